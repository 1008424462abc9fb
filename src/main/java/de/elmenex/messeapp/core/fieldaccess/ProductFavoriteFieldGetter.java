/*
 * Answers the detail options block of a product page. Favorite status and notes come from the
 * product's relation record in the page's store, and the name comes from the loaded entity. Keys
 * outside these three are logged and rejected with LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.DetailOptionsPresenter;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

final class ProductFavoriteFieldGetter implements FieldGetter {

	private final ProductDetailsPage productPage;
	private final Class<?> type;

	private ProductFavoriteFieldGetter(final ProductDetailsPage pProductPage, final Class<?> pType) {
		productPage = pProductPage;
		type = pType;
	}

	public static FieldGetter create(final ProductDetailsPage pProductPage, final Class<?> pType) {
		return new ProductFavoriteFieldGetter(pProductPage, pType);
	}

	@Override
	public Object getValue(final Enum pKey) throws LookupException {
		DetailOptionsPresenter.DataKey key = (DetailOptionsPresenter.DataKey) pKey;
		RelationRecord relation;
		Object value;

		// The record is fetched before the switch, so every call, including name lookups and
		// unsupported keys, queries the store once.
		relation = productPage.realmQuery.getProductRecord(productPage.entity);
		switch (key) {
		case FAVORITE_STATUS:
			value = type.cast(relation.getRelation());
			break;
		case ENTITY_NAME:
			value = type.cast(productPage.entity.getName());
			break;
		case NOTES:
			value = type.cast(relation.getNotes());
			break;
		default:
			String msg = "cannot get field " + key.name();
			Log.w(DetailPageBase.TAG, msg);
			throw new LookupException(msg);
		}
		return value;
	}

}
