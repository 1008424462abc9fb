/*
 * Serves the exhibitor list block of a product detail page. ProductDetailsPage creates it for
 * ExhibitorListKey lookups, and getValue answers the single supported key by querying the page's
 * data source with the loaded product's id. Any other key is logged and rejected with
 * LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.ExhibitorListBlockPresenter;
import de.elmenex.messeapp.core.exhibitorlist.AzExhibitorListTab;

final class ExhibitorListFieldGetter implements FieldGetter {

	private final ProductDetailsPage productPage;
	private final Class<?> type;

	private ExhibitorListFieldGetter(final ProductDetailsPage pProductPage, final Class<?> pType) {
		productPage = pProductPage;
		type = pType;
	}

	public static FieldGetter create(final ProductDetailsPage pProductPage, final Class<?> pType) {
		return new ExhibitorListFieldGetter(pProductPage, pType);
	}

	@Override
	public Object getValue(final Enum pKey) throws LookupException {
		ExhibitorListBlockPresenter.ExhibitorListKey key = (ExhibitorListBlockPresenter.ExhibitorListKey) pKey;
		switch (key) {
		case EXHIBITOR_LIST_PAGE_ITEM:
			// The object returned by productIds must be an AzExhibitorListTab, otherwise this cast
			// throws ClassCastException before type.cast is reached.
			return type.cast(((AzExhibitorListTab) productPage.dataSource.getExhibitorLists().productIds(productPage.entity.getId())).getExhibitorList());
		default:
			String message = "cannot get field " + key.name();
			Log.w(DetailPageBase.TAG, message);
			throw new LookupException(message);
		}
	}

}
