/*
 * Reads the contact fields of the exhibitor held by an ExhibitorDetailPage for the address block,
 * one AddressKey at a time. Each result is cast to the value class fixed at creation. Values come
 * from page.entity or page.getAddress on every getValue call, so they follow whatever entity the
 * page holds at that moment.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.AddressBlockPresenter;
import de.elmenex.module.android.util.StringFormatter;

final class ContactFieldGetter implements FieldGetter {

    private final ExhibitorDetailPage page;
    private final Class fieldType;

    private ContactFieldGetter(ExhibitorDetailPage page, Class fieldType) {
        this.page = page;
        this.fieldType = fieldType;
    }

    public static FieldGetter create(ExhibitorDetailPage bookmarkDetailPage, Class fieldType) {
        return new ContactFieldGetter(bookmarkDetailPage, fieldType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object getValue(final Enum key) throws LookupException {
        // A key of any other enum class fails on this cast with ClassCastException before the
        // switch is reached. AddressKey constants not handled below fall to the default, which
        // logs them and throws LookupException.
        final AddressBlockPresenter.AddressKey contactKey = (AddressBlockPresenter.AddressKey) key;
        Object value;
        switch (contactKey) {
            case WEB:
                value = this.fieldType.cast(this.page.entity.getWebUrl());
                break;
            case ADDRESS:
                value = this.fieldType.cast(this.page.getAddress());
                break;
            case PHONE:
                value = this.fieldType.cast(this.page.entity.getPhone());
                break;
            case FAX:
                value = this.fieldType.cast(this.page.entity.getFax());
                break;
            case MAIL:
                value = this.fieldType.cast(this.page.entity.getContactEmail());
                break;
			case MAP_URL:
				// The pattern takes the street, then zip code and city separated by a space, then
				// the country, with commas between them. For example, Main St 1, 12345, Town and
				// XY give q=Main St 1,12345 Town,XY.
				value = this.fieldType.cast(StringFormatter.format("https://maps.google.com/maps?q=%s,%s %s,%s", this.page.entity.getStreet(), this.page.entity.getZipCode(), this.page.entity.getCity(), this.page.entity.getCountry()));
				break;
            default:
                String msg = "cannot get field " + key.name();
                Log.w(DetailPageBase.TAG, msg);
                throw new LookupException(msg);
        }
        return value;
    }
}
