/*
 * Writes the detail options block of a product page. Only the favorite status can be written: the
 * given contact is stored on the product's relation record, the record is copied into the user
 * realm, and a SessionStatus event carries the stored record to EventBus subscribers.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.fragments.detailpage.DetailOptionsPresenter;
import de.elmenex.messeapp.core.model.SessionStatus;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import org.greenrobot.eventbus.EventBus;

final class ProductFavoriteFieldSetter implements FieldSetter {

	private final ProductDetailsPage productPage;

	private ProductFavoriteFieldSetter(final ProductDetailsPage pProductPage) {
		productPage = pProductPage;
	}

	public static FieldSetter create(final ProductDetailsPage pProductPage) {
		return new ProductFavoriteFieldSetter(pProductPage);
	}

	@Override
	public void set(final Enum pKey, final Object pValue) {
		DetailOptionsPresenter.DataKey key = (DetailOptionsPresenter.DataKey) pKey;
		RelationRecord relation;
		switch (key) {
		case FAVORITE_STATUS:
			relation = productPage.realmQuery.getProductRecord(productPage.entity);
			ContactEntry contact = (ContactEntry) pValue;
			relation.setRelation(contact);
			relation = productPage.realmQuery.getUserRealm().copyToRealmOrUpdate(relation);
			EventBus.getDefault().post(new SessionStatus(relation));
			break;
		// Name and notes fall through to the default path: they are logged as not settable, and
		// the value is dropped without an exception.
		case ENTITY_NAME:
		case NOTES:
		default:
			Log.w(DetailPageBase.TAG, "cannot set field " + key.name());
		}
	}

}
