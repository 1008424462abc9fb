/*
 * Collects filter values for list fragment builders in a map from FilterKey to an array of
 * accepted values. Each setter stores its array under one key and returns the builder as its own
 * type B, so calls chain from subclasses such as AzListBuilder, which read the protected map when
 * they build. A later setter for the same key replaces the earlier array rather than adding to it.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public abstract class FilterBuilder<B extends ListFragmentBuilder<B, T>, T extends BaseListFragment<?>> extends ListFragmentBuilder<B, T> {
	
	protected Map<FilterKey, String[]> filters = new HashMap<>();

	FilterBuilder(Provider<T> dataFragmentProvider) {
		super(dataFragmentProvider);
	}

	/**
	 * The unchecked cast to B keeps the subclass type through chained calls; it relies on each
	 * subclass naming itself as B.
	 */
	public B categoryIds(String... values) {
		// If nonNullArray yields null or an empty array, nothing is stored and any earlier value
		// for the key stays; every setter below follows this rule.
		String[] filter = AppUtils.nonNullArray(String.class, values);
		// Example: categoryIds("a") then categoryIds("b") leaves only ["b"] under CATEGORY_IDS.
		if(filter != null && filter.length > 0) filters.put( FilterKey.CATEGORY_IDS, filter );
		return (B)this;
	}

	public B cities(String... values) {
		String[] filter = AppUtils.nonNullArray(String.class, values);
		if(filter != null && filter.length > 0) filters.put( FilterKey.CITIES, filter );
		return (B)this;
	}

	public B countries(String... values) {
		String[] filter = AppUtils.nonNullArray(String.class, values);
		if(filter != null && filter.length > 0) filters.put( FilterKey.COUNTRIES, filter );
		return (B)this;
	}

	public B hallIds(String... values) {
		String[] filter = AppUtils.nonNullArray(String.class, values);
		if(filter != null && filter.length > 0) filters.put( FilterKey.HALL_IDS, filter );
		return (B)this;
	}

	public B newsItemIds(String... values) {
		String[] filter = AppUtils.nonNullArray(String.class, values);
		if(filter != null && filter.length > 0) filters.put( FilterKey.NEWS_ITEM_IDS, filter );
		return (B)this;
	}

	public B personIds(String... values) {
		String[] filter = AppUtils.nonNullArray(String.class, values);
		if(filter != null && filter.length > 0) filters.put( FilterKey.PERSON_IDS, filter );
		return (B)this;
	}

	public B plzs(String... values) {
		String[] filter = AppUtils.nonNullArray(String.class, values);
		if(filter != null && filter.length > 0) filters.put( FilterKey.PLZS, filter );
		return (B)this;
	}

	public B productIds(String... values) {
		String[] filter = AppUtils.nonNullArray(String.class, values);
		if(filter != null && filter.length > 0) filters.put( FilterKey.PRODUCT_IDS, filter );
		return (B)this;
	}

	public B regions(String... values) {
		String[] filter = AppUtils.nonNullArray(String.class, values);
		if(filter != null && filter.length > 0) filters.put( FilterKey.REGIONS, filter );
		return (B)this;
	}

	public B standIds(String... values) {
		String[] filter = AppUtils.nonNullArray(String.class, values);
		if(filter != null && filter.length > 0) filters.put( FilterKey.STAND_IDS, filter );
		return (B)this;
	}

	public B trademarkIds(String... values) {
		String[] filter = AppUtils.nonNullArray(String.class, values);
		if(filter != null && filter.length > 0) filters.put( FilterKey.TRADEMARK_IDS, filter );
		return (B)this;
	}

	public B setFilters(Map<FilterKey, String[]> filters) {
		// The given map is kept, not copied: later setters on this builder write into the caller's
		// map, and a null map would make those setters throw.
		this.filters = filters;
		return (B)this;
	}
}
