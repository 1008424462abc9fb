/*
 * Supplies the title block of a product page. Picture version, url, hash and name are read
 * straight from the loaded entity, while the favorite status needs the product's relation record
 * from the page's store. Other keys are logged and raise LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.TitleBlockPresenter;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

final class ProductHeaderFieldGetter implements FieldGetter {

	private final ProductDetailsPage productPage;
	private final Class<?> type;

	private ProductHeaderFieldGetter(final ProductDetailsPage pProductPage, final Class<?> pType) {
		productPage = pProductPage;
		type = pType;
	}

	public static FieldGetter create(final ProductDetailsPage pProductPage, final Class<?> pType) {
		return new ProductHeaderFieldGetter(pProductPage, pType);
	}

	@Override
	public Object getValue(final Enum pKey) throws LookupException {
		TitleBlockPresenter.TitleKey key = (TitleBlockPresenter.TitleKey) pKey;
		Object value;
		switch (key) {
		// Each value goes through type.cast, so the value type requested for this getter must
		// match what the entity getter returns; null passes unchanged.
		case PICTURE_VERSION:
			value = type.cast(productPage.entity.getPictureVersion());
			break;
		case PICTURE_URL:
			value = type.cast(productPage.entity.getPictureUrl());
			break;
		case PICTURE_HASH:
			value = type.cast(productPage.entity.getPictureHash());
			break;
		case ENTITY_NAME:
			value = type.cast(productPage.entity.getName());
			break;
		case FAVORITE_STATUS:
			// This is the only key here that reads the store.
			RelationRecord relation = productPage.realmQuery.getProductRecord(productPage.entity);
			value = type.cast(relation.getRelation());
			break;
		default:
			String msg = "cannot get field " + key.name();
			Log.w(DetailPageBase.TAG, msg);
			throw new LookupException(msg);
		}
		return value;
	}

}
