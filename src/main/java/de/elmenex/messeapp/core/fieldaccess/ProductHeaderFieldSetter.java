/*
 * Writes the title block of a product page. The picture hash goes directly onto the loaded entity.
 * The favorite status is set on the product's relation record, which is then saved to the user
 * realm and announced through a SessionStatus event. Any other key is only logged.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.fragments.detailpage.TitleBlockPresenter;
import de.elmenex.messeapp.core.model.SessionStatus;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import org.greenrobot.eventbus.EventBus;

final class ProductHeaderFieldSetter implements FieldSetter {

	private final ProductDetailsPage productPage;

	private ProductHeaderFieldSetter(final ProductDetailsPage pProductPage) {
		productPage = pProductPage;
	}

	public static FieldSetter create(final ProductDetailsPage pProductPage) {
		return new ProductHeaderFieldSetter(pProductPage);
	}

	@Override
	public void set(final Enum pKey, final Object pValue) {
		TitleBlockPresenter.TitleKey key = (TitleBlockPresenter.TitleKey) pKey;
		switch (key) {
		case PICTURE_HASH:
			// pValue must be a Long; any other type throws ClassCastException here.
			productPage.entity.setPictureHash((Long) pValue);
			break;
		case FAVORITE_STATUS:
			ContactEntry contact = (ContactEntry) pValue;
			RelationRecord relation = productPage.realmQuery.getProductRecord(productPage.entity);
			relation.setRelation(contact);
			// The record returned by copyToRealmOrUpdate is the one posted, so listeners receive the
			// stored instance.
			relation = productPage.realmQuery.getUserRealm().copyToRealmOrUpdate(relation);
			EventBus.getDefault().post(new SessionStatus(relation));
			break;
		default:
			// No exception is thrown, so a caller that writes an unsupported key gets no signal
			// other than the log entry.
			Log.w(DetailPageBase.TAG, "cannot set field " + key.name());
		}
	}

}
