/*
 * Shows products (SyncEntry rows from ProductStore) in a list fragment, optionally narrowed to
 * favourites and to the category, exhibitor and trademark ids that the builder sets on the
 * package-private fields. refresh must run before load, bindItem, onItemClick or getCounter,
 * because it creates the realm loader and the item binder those methods use; close releases the
 * loader. FavoriteProductQueryFunction reads the filter fields and turns them into query
 * conditions, which are applied both when loading and when counting.
 */
package de.elmenex.messeapp.core.favorites.product;

import android.view.View;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.ExhibitorItemBinder;
import de.elmenex.messeapp.core.list.search.BaseRealmList;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.realm.news.ProductStore;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class FavoriteProductList extends BaseListFragment<SyncEntry> {

	@SuppressWarnings("unused")
	private static final String TAG = FavoriteProductList.class.getSimpleName();

	/**
	 * These fields are package-private so FavoriteProductQueryFunction can read them; a null or
	 * empty array means no filter on that relation.
	 */
	String[] categoryIds;
	String[] exhibitorIds;
	String[] trademarkIds;
	boolean favoritesOnly;

	private ExhibitorItemBinder adapter;
	/**
	 * Created by refresh and read by the query function for its primary and secondary realm; it is
	 * null until refresh runs.
	 */
	BaseRealmList<SyncEntry, ProductStore> realmLoader;

	@Inject
	FavoriteProductList(final PageComponent dependencies, final SponsorBannerRepository analytics) {
		super(dependencies, analytics);

		// The header is shown only when the app config turns favourites off.
		showHeader = !AppConfig.getCurrent().showFavorites;
	}

	void setCategoryIds(final String[] ids) {
		categoryIds = ids;
	}

	void setExhibitorIds(final String[] ids) {
		exhibitorIds = ids;
	}

	void setTrademarkIds(final String[] ids) {
		trademarkIds = ids;
	}

	void setFavoritesOnly(final boolean favsOnly) {
		favoritesOnly = favsOnly;
	}

	@Override
	public void refresh() {
		realmLoader = new BaseRealmList<SyncEntry, ProductStore>(SyncEntry.class);
		realmLoader.attach(ProductStore.builder());
		// The binder is tied to the handler of the loader created just above, so each refresh
		// replaces both together.
		adapter = new ExhibitorItemBinder(fragmentContext, realmLoader.getHandler());
	}

	@Override
	public void close() {
		realmLoader.close();
	}

	@Override
	protected String getRegistrationKey() {
		return AnalyticsTracker.TrackedPath.PRODUCT_LIST.toString();
	}

	@Override
	public void onItemClick(final View view, final SyncEntry item) {
		adapter.onClick(view, item);
	}

	@Override
	public int countOfType(final Class<? extends SyncEntry> type) {
		return adapter.getLayout();
	}

	@Override
	public void bindItem(final View view, final SyncEntry item) {
		adapter.bind(view, item);
	}

	@Override
	public void load(final DataSource.ResultCallback<SyncEntry> callback, final String searchKey) {
		// Results are sorted ascending by orderKey.
		SortSpec sort = new SortSpec(new String[] { "orderKey" }, new Sort[] { Sort.ASCENDING });

		// The search key is matched against the fields from getRealmFields, and the query function
		// adds the favourite and id filters on top.
		realmLoader.fetchResults(callback, sort, searchKey, getRealmFields(), getQueryFunction());
	}

	private Function<RealmQuery<SyncEntry>, RealmQuery<SyncEntry>> getQueryFunction() {
		return FavoriteProductQueryFunction.create(this);
	}

	/**
	 * The searched fields are always the name and the tag ids; other fields depend on config
	 * flags, so with showHelp on, exhibitor names are searched as well.
	 */
	private Set<String> getRealmFields() {
		Set<String> fields = new HashSet<String>();
		fields.add("name");
		fields.add(ListUtils.joinPath("tags", "realmId"));

		if (AppConfig.getCurrent().showWeather) {
			fields.add("description");
			fields.add("descriptionTitle");
		}
		if (AppConfig.getCurrent().showTimeline) {
			fields.add(ListUtils.joinPath("categoryBindings", "category", "name"));
		}
		if (AppConfig.getCurrent().showHelp) {
			fields.add(ListUtils.joinPath("exhibitors", "name"));
		}
		if (AppConfig.getCurrent().showWelcome) {
			fields.add(ListUtils.joinPath("trademarks", "name"));
		}

		return fields;
	}

	@Override
	public ItemCounter getCounter() {
		return realmLoader.listWith(FirstLetterFunction.getInstance());
	}

	@Override
	public boolean isEmpty() {
		return !favoritesOnly;
	}

	@Override
	public int getPriority() {
		boolean opened = false;
		int priority;

		// When called before refresh, a loader is opened just for this count and afterwards closed
		// and set back to null.
		if (realmLoader == null) {
			refresh();
			opened = true;
		}

		// Counts with no search key, so only the query function's filters limit the number.
		priority = realmLoader.count(null, getRealmFields(), getQueryFunction());

		if (opened) {
			close();
			realmLoader = null;
		}

		return priority;
	}

	@Override
	public String getDisplayTitle() {
		if (!favoritesOnly)
			return super.getDisplayTitle();

		// Every call with favourites on runs a new count; for a base title T, 3 favourites give "T
		// (3)" and 0 give just T.
		long length = getPriority();
		return length > 0 ? super.getDisplayTitle() + " (" + length + ")" : super.getDisplayTitle();
	}

	@Override
	public String getKey() {
		// Favourite lists use the empty_list_product_favorites string as their key instead of the
		// inherited one.
		if (favoritesOnly)
			return AppUtils.getString(R.string.empty_list_product_favorites);

		return super.getKey();
	}

	@Override
	public void addLabels(final int position, final Collection<String> labels, final boolean isShown) {
		realmLoader.notifyChange(position, labels, isShown);
	}
}
