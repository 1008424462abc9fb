/*
 * Supplies the description block of a product page with the description title and body text of the
 * loaded entity. Each is cast to the value type requested when the getter was created, and any
 * other key is logged and rejected with LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.DescriptionBlockPresenter;

final class ProductTextFieldGetter implements FieldGetter {

	private final ProductDetailsPage productPage;
	private final Class<?> type;

	private ProductTextFieldGetter(final ProductDetailsPage pProductPage, final Class<?> pType) {
		productPage = pProductPage;
		type = pType;
	}

	public static FieldGetter create(final ProductDetailsPage pProductPage, final Class<?> pType) {
		return new ProductTextFieldGetter(pProductPage, pType);
	}

	@Override
	public Object getValue(final Enum pKey) throws LookupException {
		Object value;
		// The key cast happens before the switch, so a key from another enum throws
		// ClassCastException instead of LookupException.
		DescriptionBlockPresenter.DescriptionKey key = (DescriptionBlockPresenter.DescriptionKey) pKey;
		switch (key) {
		case TITLE:
			value = type.cast(productPage.entity.getDescriptionTitle());
			break;
		case TEXT:
			value = type.cast(productPage.entity.getText());
			break;
		default:
			String message = "cannot get field " + key.name();
			Log.w(DetailPageBase.TAG, message);
			throw new LookupException(message);
		}

		return value;
	}
}
