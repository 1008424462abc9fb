/*
 * Creates a list block for trademarks by looking up a ready-made list fragment under
 * TRADEMARK_LIST_PAGE_ITEM and passing it to ListBlockPresenter, together with the resource key
 * for the block title.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.widget.LinearLayout;

import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.list2.BaseListFragment;

/**
 * simple wrapper for creating a trademark list block
 */

public class TrademarkListBlock extends ListBlockPresenter {

    public enum TrademarkKey {
        TRADEMARK_LIST_PAGE_ITEM,
    }

    public TrademarkListBlock(LinearLayout parent, FieldGetter<TrademarkKey, BaseListFragment<?>> values) {
        super(parent, findTrademarkList(values));
    }

    /**
     * Static because it runs inside the super constructor call, before any instance state exists.
     */
    private static BaseListFragment<?> findTrademarkList(FieldGetter<TrademarkKey, BaseListFragment<?>> values) {
        try {
            // A failed lookup passes null on to the base class.
            return values.get(TrademarkKey.TRADEMARK_LIST_PAGE_ITEM);
        } catch (LookupException e) {
            // lookup failed
            // allow for no data
            return null;
        }
    }

    @Override
    String getResourceKey() {
        return "detail_block_list_trademarks";
    }
}
