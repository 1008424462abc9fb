/*
 * Lists Company records as persons through a BaseRealmList, with section labels from
 * InitialLetterTransform. load passes PersonQueryTransform, which narrows the query by favorites
 * and mode and then calls applyFilters for the match category and the filter map. MATCH mode adds
 * a profile menu, hides the profile page when matching is not activated, and requests a match
 * update through ConfigSource at most once a minute when the list becomes visible. With a match
 * category set, the first ListLoadedEvent for this list starts a single fetch of that category's
 * persons. getPriority counts the filtered results, and it refreshes and closes a temporary source
 * if none is open.
 */
package de.elmenex.messeapp.core.favorites.person;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.fragments.OptionsMenuHandler;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.DrilldownItemBinder;
import de.elmenex.messeapp.core.list.search.BaseRealmList;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.match.MatchCommunicator;
import de.elmenex.messeapp.core.match.PersonMatcher;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.listengine.event.ListLoadedEvent;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static de.elmenex.messeapp.core.list.ListUtils.joinPath;

public class PersonListFragment extends BaseListFragment<Company> implements OptionsMenuHandler {

	private static final String logTag = PersonListFragment.class.getSimpleName();

	public enum PersonListMode {
		ALL, USER_GENERATED, NOT_USER_GENERATED, MATCH
	}

	/**
	 * PersonQueryTransform switches on this mode. ALL adds no condition. setMode also derives the
	 * header and menu flags from it.
	 */
	PersonListMode mode;

	/**
	 * When set, results are limited to the persons saved as favorites, and the title shows their
	 * count.
	 */
	boolean favoritesOnly;

	/**
	 * This map must be set before addPersonFunctionIds or applyFilters, which call put and
	 * containsKey on it.
	 */
	private Map<ListFilterKey, String[]> filterIds;

	private String matchCategoryId;

	/**
	 * The tracker exists only after setMatchCategoryId. A non-null tag means a fetch has already
	 * started.
	 */
	private PersonMatcher updateTracker;

	private DrilldownItemBinder clickHandler;

	/**
	 * The field is package-visible so PersonQueryTransform can read its secondary realm.
	 * getPriority sets it back to null after a temporary use.
	 */
	BaseRealmList<Company, CompanyRepository> listSource;

	@Inject
	PersonListFragment(PageComponent component, SponsorBannerRepository core) {
		super(component, core);
		// This default is replaced as soon as setMode runs.
		showHeader = !AppConfig.getCurrent().showFavorites;
	}

	void setMode(PersonListMode mode) {
		this.mode = mode;

		// For example, with showFavorites false the header appears only in NOT_USER_GENERATED
		// mode, and with showFavorites true it never appears.
		showHeader = !AppConfig.getCurrent().showFavorites && mode == PersonListMode.NOT_USER_GENERATED;
		hasOptionsMenu = mode == PersonListMode.MATCH;
	}

	void setFilterIds(Map<ListFilterKey, String[]> filterIds) {
		this.filterIds = filterIds;
	}

	/**
	 * Any earlier function ids are replaced. A null or empty argument leaves the map unchanged.
	 */
	public void addPersonFunctionIds(String... ids) {
		if (ids != null && ids.length > 0) {
			filterIds.put(ListFilterKey.PERSON_FUNCTION_IDS, ids);
		}
	}

	void setMatchCategoryId(String categoryId) {
		this.matchCategoryId = categoryId;
		// A fresh tracker has a null tag, so the next load of this list triggers a new fetch.
		updateTracker = new PersonMatcher();
	}

	void setFavoritesOnly(boolean favoritesOnly) {
		this.favoritesOnly = favoritesOnly;
	}

	@Override
	public void refresh() {
		listSource = new BaseRealmList<>(Company.class);
		listSource.attach(CompanyRepository.builder());
		// The click handler uses the handler of the new source, so it has to be rebuilt with the
		// source.
		clickHandler = new DrilldownItemBinder(fragmentContext, listSource.getHandler());
	}

	@Override
	public void close() {
		listSource.close();
	}

	@Override
	public void onStart() {
		super.onStart();

		if (mode == PersonListMode.MATCH && !ConfigSource.getInstance().isActivated()) {
			fragmentContext.getProfileComponent().getProfilePage().hide();
		}
	}

 	@Override
	public void markVisible() {
		super.markVisible();

		// The preference defaults to 0, so the first visit in MATCH mode always requests an
		// update.
		if (isMatchUpdateStale()) {
			registerTitle();
		}
	}

	private void registerTitle() {
		ConfigSource.getInstance().requestActivation(MatchUpdateCallback.create(this));
	}

	// matches are refreshed at most once a minute
	private boolean isMatchUpdateStale() {
		// For example, if the last update was stored 30 s ago, nothing happens. After 61 s,
		// registerTitle asks ConfigSource again.
		return mode == PersonListMode.MATCH
			&& System.currentTimeMillis() - AppUtils.getPreferences().getLong("lastMatchUpdate", 0) > 60 * 1000;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (mode == PersonListMode.MATCH) {
			inflater.inflate(R.menu.profile, menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (mode == PersonListMode.MATCH) {
			// The profile action hides the account profile page and consumes the click. Every
			// other item falls through to false.
			if (item.getItemId() == R.id.action_profile) {
				fragmentContext.getAccountComponent().getProfilePage().hide();
				return true;
			}
		}
		return false;
	}

	@Override
	protected String getRegistrationKey() {
		return AnalyticsTracker.TrackedPath.PERSON_LIST.toString();
	}

	@Override
	public void onItemClick(View view, Company person) {
		clickHandler.onClick(view, person);
	}

	@Override
	public int countOfType(Class<? extends Company> itemClass) {
		// Every item gets the same layout, whatever its class.
		return clickHandler.getLayout();
	}

	@Override
	public int indexOfType(Class<? extends Company> itemClass) {
		// When showFilters is off, every item reports index 0.
		return AppConfig.getCurrent().showFilters ? super.indexOfType(itemClass) : 0;
	}

	@Override
	public void bindItem(View view, Company person) {
		clickHandler.bind(view, person);
	}

	@Override
	public void load(DataSource.ResultCallback<Company> callback, String searchText) {
		// Sorting is by orderKey, with lastName and then displayName breaking ties, all ascending.
		SortSpec sort = new SortSpec(
				new String[]{"orderKey", "lastName", "displayName"},
				new Sort[]{Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING}
		);
		listSource.fetchResults(callback, sort, searchText, getRequiredFields(), createQueryTransform());
	}

	private Function<RealmQuery<Company>, RealmQuery<Company>> createQueryTransform() {
		return PersonQueryTransform.create(this);
	}

	/**
	 * Each key present in filterIds adds an in() condition on a personBindings link path, and
	 * missing keys add nothing. Realm combines successive conditions with AND, so every present
	 * filter must match.
	 */
	void applyFilters(RealmQuery<Company> query) {
		if (matchCategoryId != null) {
			query.equalTo(joinPath("matchCategories", "categoryId"), matchCategoryId);
		}

		if (filterIds.containsKey(ListFilterKey.EVENT_DATE_CATEGORY_IDS)) {
			query.in(joinPath("personBindings", "eventDates", "categoryBindings", "category", "categoryId"), filterIds.get(ListFilterKey.EVENT_DATE_CATEGORY_IDS));
		}

		if (filterIds.containsKey(ListFilterKey.EVENT_IDS )) {
			query.in(joinPath("personBindings", "events", "realmId"), filterIds.get(ListFilterKey.EVENT_IDS ));
		}

		if (filterIds.containsKey(ListFilterKey.EVENT_DATE_IDS)) {
			query.in(joinPath("personBindings", "eventDates", "realmId"), filterIds.get(ListFilterKey.EVENT_DATE_IDS));
		}

		if (filterIds.containsKey(ListFilterKey.EXHIBITOR_IDS)) {
			query.in(joinPath("personBindings", "exhibitors", "realmId"), filterIds.get(ListFilterKey.EXHIBITOR_IDS));
		}

		if (filterIds.containsKey(ListFilterKey.NEWS_ITEM_IDS)) {
			query.in(joinPath("personBindings", "newsItems", "realmId"), filterIds.get(ListFilterKey.NEWS_ITEM_IDS));
		}

		if (filterIds.containsKey(ListFilterKey.PERSON_FUNCTION_IDS)) {
			query.in(joinPath("personBindings", "personFunction", "realmId"),
					filterIds.get(ListFilterKey.PERSON_FUNCTION_IDS));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onListLoadedEvent(ListLoadedEvent listLoadedEvent) {
		// Events for other lists are ignored, as they are before a match category has been set; a
		// tracker with a tag has fetched already, and the reloads that its reply brings about fetch
		// nothing.
		if (matchCategoryId == null || updateTracker == null || updateTracker.tag != null || !listLoadedEvent.key.equals(transitionName)) {
			return;
		}
		// The tag is set before the fetch, so the reloads caused by the reply return early here.
		updateTracker.tag = listLoadedEvent.key;
		MatchCommunicator.fetchMatchCategoryPersons(matchCategoryId, updateTracker);
	}

	private Set<String> getRequiredFields() {
		Set<String> requiredFields = new HashSet<>();
		// displayName is the only field passed as required to the list source.
		requiredFields.add("displayName");

		return requiredFields;
	}

	@Override
	public ItemCounter getCounter() {
		// Items are grouped by the upper-cased first letter of their index letter.
		return listSource.listWith(InitialLetterTransform.getInstance());
	}

	@Override
	public void addLabels(int itemIndex, Collection<String> added, boolean startAt1) {
		listSource.notifyChange(itemIndex, added, startAt1);
	}

	@Override
	public boolean isEmpty() {
		// Reports true exactly when favoritesOnly is off.
		return !favoritesOnly;
	}

	@Override
	public int getPriority() {
		boolean selfRelease = false;
		// Without an open source, this method refreshes one, counts, and then closes it and nulls
		// the field, leaving the fragment as it found it.
		if (listSource == null) {
			refresh();
			selfRelease = true;
		}

		// The count uses the same transform as load but a null search text. When favorites are
		// requested and none exist, the transform yields null.
		int count = listSource.count(null, getRequiredFields(), createQueryTransform());
		if (selfRelease) {
			close();
			listSource = null;
		}
		return count;
	}

	@Override
	public String getDisplayTitle() {
		if (!favoritesOnly) {
			return super.getDisplayTitle();
		}
		// Each call runs a count query. For example, 3 favorites give "Title (3)", and 0 gives the
		// plain title.
		long priority = getPriority();
		return priority > 0 ? super.getDisplayTitle() + " (" + priority + ")" : super.getDisplayTitle();
	}

	@Override
	public String getKey() {
		// Precedence is favorites first, then match category, then MATCH mode, then the inherited
		// key.
		if (favoritesOnly) {
			return AppUtils.getString(R.string.empty_list_person_favorites);
		}
		else if (matchCategoryId != null) {
			return AppUtils.getString(R.string.empty_list_match_category_persons);
		}
		else if (mode == PersonListMode.MATCH) {
			return AppUtils.getString(R.string.empty_list_match_persons);
		}
		return super.getKey();
	}

	@Override
	public BannerPlace getBannerTop() {
		// The default is filled only when the key is unset, so a value set earlier wins. The same
		// holds for the two banner methods below.
		if (sponsorTabKey == null) {
			sponsorTabKey = "person_list_SponsorTabBar";
		}
		return super.getBannerTop();
	}

	@Override
	public BannerPlace getBannerBottom() {
		if (topBannerKey == null) {
			topBannerKey = "person_list_SponsorSplashscreen";
		}
		return super.getBannerBottom();
	}

	@Override
	public BannerPlace getBannerInline() {
		if (bottomBannerKey == null) {
			bottomBannerKey = "person_list_SponsorSandwichBanner";
		}
		return super.getBannerInline();
	}

}
