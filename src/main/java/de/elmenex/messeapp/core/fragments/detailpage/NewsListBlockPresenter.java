/*
 * Resolves the news list fragment from the source for ListBlockPresenter, with the news resource
 * key. A missing list yields null, which goes to the superclass unchanged.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.widget.LinearLayout;

import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.list2.BaseListFragment;

public class NewsListBlockPresenter extends ListBlockPresenter {
	
	public enum NewsListKey { NEWS_ITEMS }

	public NewsListBlockPresenter(LinearLayout blockContainer, final FieldGetter<NewsListKey, BaseListFragment<?>> source) {
		super(blockContainer, resolveList(source));
	}

	/**
	 * Static because it runs inside the super call, before the instance exists.
	 */
	static private BaseListFragment<?> resolveList(final FieldGetter<NewsListKey, BaseListFragment<?>> source) {
		BaseListFragment<?> l = null;
		try { l = source.get(NewsListKey.NEWS_ITEMS); } catch(LookupException e) { /* optional */ }
		return l;
	}

	@Override
	String getResourceKey() {
		return "detail_block_list_news";
	}
}
