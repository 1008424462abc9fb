/*
 * Supplies the link list block of a product detail page with related entities. ProductDetailsPage
 * creates it for LinkListKey lookups, and getValue builds the list from the page's data source,
 * limited to product entities with the page's product id. Every other key is logged and rejected
 * with LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.LinkListBlockPresenter;
import de.elmenex.messeapp.core.detail.related.RelatedEntityList;

final class LinkListFieldGetter implements FieldGetter {

	private final ProductDetailsPage productPage;
	private final Class<?> type;

	private LinkListFieldGetter(final ProductDetailsPage pProductPage, final Class<?> pType) {
		productPage = pProductPage;
		type = pType;
	}

	public static FieldGetter create(final ProductDetailsPage pProductPage, final Class<?> pType) {
		return new LinkListFieldGetter(pProductPage, pType);
	}

	@Override
	public Object getValue(final Enum pKey) throws LookupException {
		LinkListBlockPresenter.LinkListKey key = (LinkListBlockPresenter.LinkListKey) pKey;
		switch (key) {
		case LINK_LIST_PAGE_ITEM:
			// type.cast passes null through unchanged and throws ClassCastException if the built
			// list does not match the requested value type.
			return type.cast(
					productPage.dataSource.getRelatedEntities()
							.setEntityType(RelatedEntityList.EntityType.PRODUCT)
							.setEntityId(productPage.entity.getId())
							.build());
		default:
			String message = "cannot get field " + key.name();
			Log.w(DetailPageBase.TAG, message);
			throw new LookupException(message);
		}
	}

}
