/*
 * Drives one filtered exhibitor list screen. refresh opens a data source for the filter map, and
 * load queries it through ExhibitorListCallback. That callback stores the full list and the top
 * entries in package-private fields, and getCounter turns those fields into section labels and
 * counts. The filter map must be set before any other method runs, and refresh must run before
 * load, binding or clicks. The filter map also picks the analytics key and the banner keys.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list.search.ExhibitorRealmList;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.listitem.ExhibitorItemHandler;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.a.DataSource.ResultCallback;
import de.elmenex.module.android.listengine.a.ItemCounter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ExhibitorListPresenter extends BaseListFragment<CatalogEntry> {
	
	@Inject
	ExhibitorListPresenter(PageComponent component, SponsorBannerRepository configuration) {
		super(component, configuration);
		// Hides the list header whenever the app config turns favorites on.
		showHeader = !AppConfig.getCurrent().showFavorites;
	}
	
	private ExhibitorRealmList<CatalogEntry, ExhibitorRepository> dataSource;
	private ExhibitorItemHandler clickHandler;
	private Map<FilterKey, String[]> filterParams;
	/**
	 * Written by ExhibitorListCallback on each load and read by registerTitle and getCounter; both
	 * fields are null before the first load.
	 */
	List<CatalogEntry> allExhibitors, topExhibitors;
	
	void setFilterParams(Map<FilterKey, String[]> filterParams) {
		this.filterParams = filterParams;
	}
	
	@Override
	public void refresh() {
		// The previous source is closed before it is replaced, so repeated refreshes do not leave
		// earlier sources open.
		if (dataSource != null)
			dataSource.close();
		dataSource = new ExhibitorRealmList<>(CatalogEntry.class, filterParams);
		dataSource.attach(ExhibitorRepository.builder());
		// The click handler is rebuilt from the new source's handler, so items bind and open
		// through the current source.
		clickHandler = new ExhibitorItemHandler(fragmentContext, dataSource.getHandler());
	}

	@Override
	public void close() {
		dataSource.close();
	}
	
	@Override
	protected String getRegistrationKey() {
		// The first key present in this fixed order wins, and its values are joined with
		// underscores; e.g. CATEGORY_IDS ["12", "7"] gives EXHIBITOR_LIST_CATEGORY followed by
		// "12_7". If CATEGORY_IDS is present, any HALL_IDS are ignored. A map with only news,
		// person or stand keys falls back to the plain EXHIBITOR_LIST path.
		return filterParams.containsKey(FilterKey.CATEGORY_IDS) ? TrackedPath.EXHIBITOR_LIST_CATEGORY + AppUtils.join("_", filterParams.get(FilterKey.CATEGORY_IDS)) :
			filterParams.containsKey(FilterKey.CITIES) ? TrackedPath.EXHIBITOR_LIST_CITY + AppUtils.join("_", filterParams.get(FilterKey.CITIES)):
			filterParams.containsKey(FilterKey.COUNTRIES) ? TrackedPath.EXHIBITOR_LIST_COUNTRY + AppUtils.join("_", filterParams.get(FilterKey.COUNTRIES)) :
			filterParams.containsKey(FilterKey.HALL_IDS) ? TrackedPath.EXHIBITOR_LIST_HALL + AppUtils.join("_", filterParams.get(FilterKey.HALL_IDS)):
			filterParams.containsKey(FilterKey.PLZS) ? TrackedPath.EXHIBITOR_LIST_PLZ + AppUtils.join("_", filterParams.get(FilterKey.PLZS)):
			filterParams.containsKey(FilterKey.PRODUCT_IDS) ? TrackedPath.EXHIBITOR_LIST_PRODUCT + AppUtils.join("_", filterParams.get(FilterKey.PRODUCT_IDS)): 
			filterParams.containsKey(FilterKey.REGIONS) ? TrackedPath.EXHIBITOR_LIST_REGION + AppUtils.join("_", filterParams.get(FilterKey.REGIONS)) : 
			filterParams.containsKey(FilterKey.TRADEMARK_IDS) ? TrackedPath.EXHIBITOR_LIST_TRADEMARK + AppUtils.join("_", filterParams.get(FilterKey.TRADEMARK_IDS)) :
			TrackedPath.EXHIBITOR_LIST.toString();
	}
	
	@Override
	public void onItemClick(View view, CatalogEntry item) {
		clickHandler.onClick(view, item);
	}
	
	@Override
	public int countOfType(Class<? extends CatalogEntry> type) {
		// Returns the item layout resource id from the click handler, whatever type is asked for.
		return clickHandler.getLayoutResId();
	}

	@Override
	public void bindItem(View view, CatalogEntry item) {
		clickHandler.bindExhibitor(view, item);
	}

	@Override
	public void load(ResultCallback<CatalogEntry> callback, String filter) {
		// The callback is wrapped so the top entries are prepended before the caller sees the
		// result.
		dataSource.queryOrdered(ExhibitorListCallback.create(this, callback), filter);
	}
	
	// Top-listed exhibitors: for a single category those bound to it, without filters those having a sort key
	final List<CatalogEntry> registerTitle() {
		// The empty list is kept when there are several categories or any filter other than
		// categories, so no top section appears in those cases.
		List<CatalogEntry> entries = Collections.emptyList();
		if (filterParams.containsKey(FilterKey.CATEGORY_IDS)) {
			// Exactly one category id selects the entries bound to that category; two or more ids
			// give no top list.
			if (filterParams.get(FilterKey.CATEGORY_IDS).length == 1)
				entries = filterByCategory(filterParams.get(FilterKey.CATEGORY_IDS)[0]);
		} else if (filterParams.isEmpty())
			entries = io.reactivex.Observable.fromIterable(allExhibitors)
					.filter(SortKeyPresentPredicate.getInstance())
					.sorted(ExhibitorNameComparator.getInstance())
					.toList()
					.blockingGet();

		return entries;
	}

	private List<CatalogEntry> filterByCategory(String categoryId) {
		Map<String, CategoryBinding> keyValues  = new HashMap<>();
		// The predicate fills keyValues with each matched entry's binding while filtering. Because
		// sorted buffers every item before comparing, the comparator finds a binding for each
		// entry it sees.
		return io.reactivex.Observable.fromIterable(allExhibitors)
				.filter(NameMatchPredicate.create(categoryId, keyValues ))
				.sorted(MapKeyComparator.create(keyValues ))
				.toList()
				.blockingGet();
	}
	
	@Override
	public ItemCounter getCounter() {
		// The sections are the upper-cased first letters of the sort names.
		ItemCounter counter = dataSource.listWith(InitialLetterFunction.getInstance());
		if (topExhibitors != null && !topExhibitors.isEmpty()) {
			// A counter without dynamic sections gets one label for all loaded exhibitors, counted
			// as the list size minus the tops; e.g. 40 loaded plus 3 tops make 43 entries and a
			// count of 40.
			if (!counter.dynamic) {
				counter.dynamic = true;
				counter.labels.add(AppUtils.getString(R.string.fav_exhibitors));
				counter.extras.add(allExhibitors.size() - topExhibitors.size());
			}

			// The top heading goes at index 0 of both labels and extras so the pairs stay aligned;
			// in the example above its count is 3.
			counter.labels.add(0, AppUtils.getString(R.string.toplist_heading));
			counter.extras.add(0, topExhibitors.size());
		}
	
		return counter;
	}
	
	@Override
	public BannerPlace getBannerTop() {
		// The key is built once on the first request and then reused, so later filter changes do
		// not rebuild it.
		if (sponsorTabKey == null)
			sponsorTabKey = this.buildCacheSuffix() + "_SponsorTabBar";
		return super.getBannerTop();
	}

	@Override
	public BannerPlace getBannerBottom() {
		if (topBannerKey == null)
			topBannerKey = this.buildCacheSuffix() + "_SponsorSplashscreen";
		return super.getBannerBottom();
	}

	@Override
	public BannerPlace getBannerInline() {
		// The inline key is the same for every filter combination.
		if (bottomBannerKey == null)
			bottomBannerKey = "organization_list_SponsorSandwichBanner";
		return super.getBannerInline();
	}
	
	private String buildCacheSuffix() {
		// Each filter's values are appended in this fixed key order, whatever the map order; e.g.
		// CATEGORY_IDS ["5"] with HALL_IDS ["2"] gives "organization_list_category_5_hall_2".
		StringBuilder cacheSuffix = new StringBuilder("organization_list");
		if (filterParams.containsKey(FilterKey.CATEGORY_IDS)) {
			for (String categoryId : filterParams.get(FilterKey.CATEGORY_IDS))
				cacheSuffix.append("_category_").append(categoryId);
		}

		if (filterParams.containsKey(FilterKey.TRADEMARK_IDS)) {
			for (String trademarkId : filterParams.get(FilterKey.TRADEMARK_IDS))
				cacheSuffix.append("_trademark_").append(trademarkId);
		}
		
		if (filterParams.containsKey(FilterKey.CITIES)) {
			for (String city : filterParams.get(FilterKey.CITIES))
				cacheSuffix.append("_city_").append(city);
		}
		
		if (filterParams.containsKey(FilterKey.COUNTRIES)) {
			for (String country : filterParams.get(FilterKey.COUNTRIES))
				cacheSuffix.append("_country_").append(country);
		}
		
		if (filterParams.containsKey(FilterKey.HALL_IDS)) {
			for (String hallId : filterParams.get(FilterKey.HALL_IDS))
				cacheSuffix.append("_hall_").append(hallId);
		}
		
		if (filterParams.containsKey(FilterKey.NEWS_ITEM_IDS)) {
			for (String newsItemId : filterParams.get(FilterKey.NEWS_ITEM_IDS))
				cacheSuffix.append("_news_").append(newsItemId);
		}
		
		if (filterParams.containsKey(FilterKey.PERSON_IDS)) {
			for (String personId : filterParams.get(FilterKey.PERSON_IDS))
				cacheSuffix.append("_person_").append(personId);
		}
		
		if (filterParams.containsKey(FilterKey.PLZS)) {
			for (String plz : filterParams.get(FilterKey.PLZS))
				cacheSuffix.append("_plz_").append(plz);
		}
		
		if (filterParams.containsKey(FilterKey.PRODUCT_IDS)) {
			for (String productId : filterParams.get(FilterKey.PRODUCT_IDS))
				cacheSuffix.append("_product_").append(productId);
		}
		
		if (filterParams.containsKey(FilterKey.REGIONS)) {
			for (String region : filterParams.get(FilterKey.REGIONS))
				cacheSuffix.append("_region_").append(region);
		}
		
		if (filterParams.containsKey(FilterKey.STAND_IDS)) {
			for (String standId : filterParams.get(FilterKey.STAND_IDS))
				cacheSuffix.append("_stand_").append(standId);
		}
		
		return cacheSuffix.toString();
	}

	@Override
	public void addLabels(int position, Collection<String> labels, boolean condition) {
		dataSource.notifyChange(position, labels, condition);
	}
}
