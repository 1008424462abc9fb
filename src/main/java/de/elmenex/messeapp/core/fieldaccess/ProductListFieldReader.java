/*
 * Reads the ProductItemType field of a trademark page. PRODUCT_LIST_PAGE_ITEM builds a product
 * list page item limited to this trademark's id. Every other key is logged and rejected with
 * LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.ProductBlockPresenter.ProductItemType;

@SuppressWarnings("rawtypes")
final class ProductListFieldReader implements FieldGetter {

    private final TrademarkDetailPage page;
    private final Class               type;

    private ProductListFieldReader( TrademarkDetailPage page, Class type ) {
        this.page = page;
        this.type = type;
    }

    public static FieldGetter create( TrademarkDetailPage page, Class type ) {
        return new ProductListFieldReader( page, type );
    }

    @Override
    public Object getValue( Enum key ) throws LookupException {
        ProductItemType listKey = (ProductItemType) key;
        switch ( listKey ) {
            case PRODUCT_LIST_PAGE_ITEM:
                // Unlike the exhibitor list reader, build is called on the builder as returned,
                // with no cast. A new item is built on each read, and type.cast checks the result.
                return type.cast( page.appComponent.productListPageBuilder().trademarkIds( page.entity.getRealmId() ).build() );

            default:
                String message = "cannot get field " + listKey.name();
                Log.w( TrademarkDetailPage.TAG, message );
                throw new LookupException( message );
        }
    }

}
