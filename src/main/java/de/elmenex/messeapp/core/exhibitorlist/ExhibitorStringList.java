/*
 * Shows the sorted distinct values of one catalog entry field as a sectioned list and opens a
 * filtered exhibitor list when a value is tapped. load queries Realm with the search text and
 * filter map and registers a StringListCallback, which stores the result of collectSortedNames in
 * items and reports it; getCounter then sections items by initial. attributeField,
 * stringAttributeProvider and filters must be set before load or a click.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.util.StringFormatter;

import io.reactivex.functions.Function;
import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.Collator;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class ExhibitorStringList extends BaseListFragment<String> {

	private String attributeField;
	private Map<FilterKey, String[]> filters;
	Function<CatalogEntry, String> stringAttributeProvider;
	
	/**
	 * Null until the first load result arrives; written by StringListCallback, read by getCounter.
	 */
	List<String> items;

	@Inject
	ExhibitorStringList(PageComponent dataSource, SponsorBannerRepository app) {
		super(dataSource, app);
	}

	@Override
	public void refresh() {
	}

	@Override
	public void close() {
	}

	@Override
	public int countOfType(java.lang.Class type) {
		return R.layout.item_string;
	}

	@Override
	public void bindItem(View itemView, String name) {
		TextView tv = (TextView)itemView.findViewById(R.id.listitem_name);
		tv.setText(name);
	}

	void setAttributeField(String attributeField) {
		this.attributeField = attributeField;
	}

	void setStringAttributeProvider(Function<CatalogEntry, String> stringAttributeProvider) {
		this.stringAttributeProvider = stringAttributeProvider;
	}

	void setFilters(Map<FilterKey, String[]> filters) {
		this.filters = filters;
	}
	
	/**
	 * First string is searchText.
	 * 
	 */
	@Override
	public void load(DataSource.ResultCallback listener, String searchText) {

		// prepare search text
		String search = null;
		if(!StringFormatter.isEmpty(searchText)) {
			// The wildcards give a substring match, and like is case-insensitive: "ber" becomes
			// "*ber*" and matches "Berlin". Empty or null text adds no condition.
			search = "*" + searchText.toLowerCase() + "*";
		}

		// load data
		RealmQuery<CatalogEntry> query = getActivity().getRealm().where(CatalogEntry.class);

		if(search != null) {
			query.like(attributeField, search, Case.INSENSITIVE);
		}

		// Conditions chained on a Realm query are combined with AND, so an entry must match every
		// key; within a key, in accepts any of that key's values.
		if(!filters.isEmpty()) {
			query.beginGroup();
			for(FilterKey key : filters.keySet()) {
				query.in(ListUtils.bindingPath(key), filters.get(key));
			}
			query.endGroup();
		}
		// distinctAsync keeps one entry per value of attributeField and loads in the background;
		// the callback fires when the result is ready.
		query.distinctAsync(attributeField).addChangeListener(StringListCallback.create(this, listener));
	}

	List<String> collectSortedNames(RealmResults<CatalogEntry> entries) {
		List<String> items = (List<String>) io.reactivex.Observable.fromIterable(entries)
		.map(ResultMapper.create(ExhibitorStringList.this))
		.filter(NonEmptyFilter.getInstance())
		.map(ValueExtractor.getInstance())
		.toList().blockingGet();

		// Primary strength compares base letters only, so case and accents are ignored: "Äpfel"
		// and "apfel" compare equal and keep their order, as Collections.sort is stable.
		final Collator col = Collator.getInstance(Locale.getDefault());
		col.setStrength(Collator.PRIMARY);
		Collections.sort(items, col);
		return items;
	}

	@Override
	public ItemCounter getCounter() {
		return ListUtils.sectionList(items, InitialMapper.getInstance());
	}

	@Override
	public void onItemClick(View view, String name) {
		BaseListFragment list = createList(name);
		// createList returns null when attributeField is none of the four handled fields.
		if(list != null) {
			list.open();
		}
		else {
			Log.w("ExhibitorStringList", "exhibitor list for '" + attributeField + "' not configured.");
		}
	}

	private BaseListFragment createList(final String name) {
		BaseListFragment list = null;
		ExhibitorListBuilder query = fragmentContext.getExhibitorListBuilder();
		// Copied because the builder keeps the map it is given and the setter below adds a key to
		// it; without the copy that key would leak into this list's filters.
		query.setFilters(new HashMap<FilterKey, String[]>(filters));

		switch(attributeField) {
			case "city":
				list = query.cities(name).setKey(name).build();
				break;
			case "country":
				list = query.countries(name).setKey(name).build();
				break;
			case "postCode":
				list = query.plzs(name).setKey(name).build();
				break;
			case "region":
				list = query.regions(name).setKey(name).build();
				break;
		}
		return list;
	}

	@Override
	protected String getRegistrationKey() {
		String key = null;
		switch(attributeField) {
			case "city":
				key = TrackedPath.CITY_LIST.toString();
				break;
			case "country":
				key = TrackedPath.COUNTRY_LIST.toString();
				break;
			case "postCode":
				key = TrackedPath.PLZ_LIST.toString();
				break;
			case "region":
				key = TrackedPath.REGION_LIST.toString();
				break;
		}
		return key;
	}
}
