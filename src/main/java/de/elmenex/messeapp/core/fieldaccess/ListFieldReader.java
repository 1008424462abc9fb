/*
 * Reads the LinkListKey field of a trademark page. LINK_LIST_PAGE_ITEM builds a link list page
 * item for the loaded trademark through the page component. Any other key is logged and rejected
 * with LookupException. The value class is fixed at creation and applied with type.cast.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.LinkListBlockPresenter.LinkListKey;
import de.elmenex.messeapp.core.detail.related.RelatedEntityList.EntityType;

@SuppressWarnings("rawtypes")
final class ListFieldReader implements FieldGetter {

    private final TrademarkDetailPage page;
    private final Class               type;

    private ListFieldReader( TrademarkDetailPage page, Class type ) {
        this.page = page;
        this.type = type;
    }

    public static FieldGetter create( TrademarkDetailPage page, Class type ) {
        return new ListFieldReader( page, type );
    }

    @Override
    public Object getValue( Enum key ) throws LookupException {
        LinkListKey listKey = (LinkListKey) key;
        switch ( listKey ) {

            case LINK_LIST_PAGE_ITEM:
                // A new item is built on every read, tagged with the TRADEMARK entity type and the
                // trademark's realm id, so entity must already be loaded.
                return type.cast( ( page.appComponent.linkListPageBuilder().setEntityType( EntityType.TRADEMARK ).setEntityId( page.entity.getRealmId() ) ).build() );

            default:
                String message = "cannot get field " + listKey.name();
                Log.w( TrademarkDetailPage.TAG, message );
                throw new LookupException( message );
        }
    }

}
