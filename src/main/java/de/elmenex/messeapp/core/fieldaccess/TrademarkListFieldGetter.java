/*
 * Supplies the trademark list block of a product page. For its one supported key it builds a
 * trademark list from the page's data source, limited to the loaded product's id, and casts it to
 * the requested value type. Other keys are logged and raise LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.TrademarkListBlock;

final class TrademarkListFieldGetter implements FieldGetter {

	private final ProductDetailsPage productPage;
	private final Class<?> type;

	private TrademarkListFieldGetter(final ProductDetailsPage pProductPage, final Class<?> pType) {
		productPage = pProductPage;
		type = pType;
	}

	public static FieldGetter create(final ProductDetailsPage pProductPage, final Class<?> pType) {
		return new TrademarkListFieldGetter(pProductPage, pType);
	}

	@Override
	public Object getValue(final Enum pKey) throws LookupException {
		Object value;
		TrademarkListBlock.TrademarkKey key = (TrademarkListBlock.TrademarkKey) pKey;
		switch (key) {
		case TRADEMARK_LIST_PAGE_ITEM:
			value = type.cast(productPage.dataSource.getTrademarks().withProductIds(productPage.entity.getId()).build());
			break;
		default:
			String message = "cannot get field " + key.name();
			Log.w(DetailPageBase.TAG, message);
			throw new LookupException(message);
		}

		return value;
	}

}
