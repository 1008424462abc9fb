package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.ExhibitorListBlockPresenter.ExhibitorListKey;
import de.elmenex.messeapp.core.exhibitorlist.AzExhibitorListTab;

@SuppressWarnings("rawtypes")
final class ExhibitorListFieldReader implements FieldGetter {

    private final TrademarkDetailPage page;
    private final Class               type;

    private ExhibitorListFieldReader( TrademarkDetailPage page, Class type ) {
        this.page = page;
        this.type = type;
    }

    public static FieldGetter create( TrademarkDetailPage page, Class type ) {
        return new ExhibitorListFieldReader( page, type );
    }

    @Override
    public Object getValue( Enum key ) throws LookupException {
        ExhibitorListKey listKey = (ExhibitorListKey) key;
        switch ( listKey ) {
            case EXHIBITOR_LIST_PAGE_ITEM:
                // The result of trademarkIds is cast to AzExhibitorListTab before build, so it
                // must be one or ClassCastException is thrown. A new item is built on every read.
                return type.cast( ( (AzExhibitorListTab)page.appComponent.exhibitorListPageBuilder().trademarkIds( page.entity.getRealmId() ) ).build() );

            default:
                String message = "cannot get field " + listKey.name();
                Log.w( TrademarkDetailPage.TAG, message );
                throw new LookupException( message );
        }
    }

}
