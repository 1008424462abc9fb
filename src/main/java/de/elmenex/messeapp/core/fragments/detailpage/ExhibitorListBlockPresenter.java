/*
 * Resolves the exhibitor list fragment from the source and hands it to ListBlockPresenter, with a
 * resource key naming the block's strings. A LookupException yields null, which goes to the
 * superclass unchanged.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.widget.LinearLayout;

import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.list2.BaseListFragment;

public class ExhibitorListBlockPresenter extends ListBlockPresenter {

	public enum ExhibitorListKey {
		EXHIBITOR_LIST_PAGE_ITEM
	}
	
	public ExhibitorListBlockPresenter(LinearLayout blockContainer, final FieldGetter<ExhibitorListKey, BaseListFragment<?>> source) {
		super(blockContainer, resolveList(source));
	}

	/**
	 * Static because it runs inside the super call, before the instance exists.
	 */
	static private BaseListFragment<?> resolveList(final FieldGetter<ExhibitorListKey, BaseListFragment<?>> source) {
		BaseListFragment<?> l = null;
		try { l = source.get(ExhibitorListKey.EXHIBITOR_LIST_PAGE_ITEM); } catch(LookupException e) { /* optional */ }
		return l;
	}

	@Override
	String getResourceKey() {
		return "detail_block_list_exhibitors";
	}
	
}
