/*
 * List fragment over dated Items that owns a Realm-backed data source, builds its queries and
 * derives analytics and banner keys from a mode, a sort order, a favorites flag and a filter map
 * set by the builder. refresh creates the data source and the click handler, and loading, binding,
 * clicks, counting and close all use them, so refresh has to run first. Queries are shaped by
 * ApplyQueryFunction, which calls back into the range methods and applyFilters, and section
 * headers come from SectionKeyFunction. Day strings in the filter map pass through
 * ParseDateFunction, ValidDatePredicate and DateExtractor.
 */
package de.elmenex.messeapp.core.daylist;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.fragments.OptionsMenuHandler;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.EventDateItemHandler;
import de.elmenex.messeapp.core.list.search.BaseRealmList;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateFormatter;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.util.StringFormatter;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class SubeventListLoader extends BaseListFragment<Item> implements OptionsMenuHandler {

	public enum ListMode {
		ALL,
		TODAY,
		CURRENT,
		UPCOMING,
		WHATS_ON_NOW
	}

	static final String TAG = SubeventListLoader.class.getSimpleName();

	/**
	 * These four are package-private so ApplyQueryFunction and SectionKeyFunction can read them;
	 * the builder's setters fill them.
	 */
	ListMode mode;
	boolean favoritesOnly;
	SortMode sortOrder;
	BaseRealmList<Item, EventDateManager> dataSource;
	private EventDateItemHandler clickHandler;
	/**
	 * Keys map to arrays of ids, day strings or location names; the map must be set before keys,
	 * menus or queries are built, since those methods read it directly.
	 */
	private Map<FilterKey, String[]> filters;

	@Inject
	SubeventListLoader(PageComponent dataSource, SponsorBannerRepository config) {
		super(dataSource, config);

		// The header is shown only when favorites are turned off in the app config.
		showHeader = !AppConfig.getCurrent().showFavorites;
	}

	void setMode(ListMode mode) {
		this.mode = mode;
	}

	void setSortOrder(SortMode sortOrder) {
		this.sortOrder = sortOrder;
	}

	void setFilters(Map<FilterKey, String[]> filters) {
		this.filters = filters;
	}

	void setFavoritesOnly(boolean favoritesOnly) {
		this.favoritesOnly = favoritesOnly;
	}

	@Override
	public void refresh() {
		// The previous source is closed before it is replaced, and the click handler is rebuilt
		// because it is bound to the handler of the new source.
		if (dataSource != null) {
			dataSource.close();
		}
		dataSource = new BaseRealmList<>(Item.class);
		dataSource.attach(EventDateManager.builder());
		clickHandler = new EventDateItemHandler(fragmentContext, dataSource.getHandler());
	}

	@Override
	public void close() {
		dataSource.close();
	}

	@Override
	protected String getRegistrationKey() {
		String registrationKey;

		// WHATS_ON_NOW with a category key takes precedence over every other case; CATEGORY_IDS
		// wins over EVENT_CATEGORY_IDS when both are present.
		if (mode == ListMode.WHATS_ON_NOW &&
			(filters.containsKey(FilterKey.CATEGORY_IDS) ||
			filters.containsKey(FilterKey.EVENT_CATEGORY_IDS))) {

			// category with "what's on now" list
			String[] categoryLabelIds = filters.containsKey(FilterKey.CATEGORY_IDS)
				? filters.get(FilterKey.CATEGORY_IDS)
				: filters.get(FilterKey.EVENT_CATEGORY_IDS);
			String categoryName = AppUtils.join("_", categoryLabelIds);

			registrationKey = StringFormatter.format(AnalyticsTracker.TrackedPath.SUBEVENT_LIST_CATEGORY_WHATS_ON_NOW_TEMPLATE.toString(),
				categoryName);
		} else if (mode == ListMode.WHATS_ON_NOW) {
			// dedicated top level "what's on now" list
			registrationKey = AnalyticsTracker.TrackedPath.SUBEVENT_LIST_WHATS_ON_NOW.toString();
		} else if (mode == ListMode.TODAY) {
			// today list
			registrationKey = AnalyticsTracker.TrackedPath.SUBEVENT_LIST_TODAY.toString();
		} else if (mode == ListMode.CURRENT) {
			// current list
			registrationKey = AnalyticsTracker.TrackedPath.SUBEVENT_LIST_CURRENT.toString();
		} else if (mode == ListMode.UPCOMING) {
			// upcoming list
			registrationKey = AnalyticsTracker.TrackedPath.SUBEVENT_LIST_UPCOMING.toString();
		} else if (!(filters.containsKey(FilterKey.CATEGORY_IDS) ||
			filters.containsKey(FilterKey.EVENT_CATEGORY_IDS))
			|| !filters.containsKey(FilterKey.DAYS)) {

			// Only mode ALL reaches this point, and only when the filters lack a category key or
			// lack DAYS; the first present key in the order category, event category, days,
			// location picks the path, so {DAYS: [d1, d2]} gives SUBEVENT_LIST_DAY followed by d1
			// and d2 joined by AppUtils.join with "_".
			if (filters.containsKey(FilterKey.CATEGORY_IDS)) {
				// category list
				registrationKey = AnalyticsTracker.TrackedPath.SUBEVENT_LIST_CATEGORY
					+ AppUtils.join("_", filters.get(FilterKey.CATEGORY_IDS));
			} else if (filters.containsKey(FilterKey.EVENT_CATEGORY_IDS)) {
				// event category list
				registrationKey = AnalyticsTracker.TrackedPath.SUBEVENT_LIST_CATEGORY
					+ AppUtils.join("_", filters.get(FilterKey.EVENT_CATEGORY_IDS));
			} else if (filters.containsKey(FilterKey.DAYS)) {
				// day list
				registrationKey = AnalyticsTracker.TrackedPath.SUBEVENT_LIST_DAY
					+ AppUtils.join("_", filters.get(FilterKey.DAYS));
			} else if (filters.containsKey(FilterKey.LOCATION_NAMES)) {
				// location list
				registrationKey = AnalyticsTracker.TrackedPath.SUBEVENT_LIST_LOCATION
					+ AppUtils.join("_", filters.get(FilterKey.LOCATION_NAMES));
			} else {
				// default list
				registrationKey = AnalyticsTracker.TrackedPath.SUBEVENT_LIST.toString();
			}
		} else {
			// category with day list
			String[] categoryLabelIds = filters.containsKey(FilterKey.CATEGORY_IDS)
				? filters.get(FilterKey.CATEGORY_IDS)
				: filters.get(FilterKey.EVENT_CATEGORY_IDS);
			// Only reached in mode ALL with both a category key and DAYS, so CATEGORY_IDS [a, b]
			// and DAYS [d] fill the template with a_b and d.
			String categoryName = AppUtils.join("_", categoryLabelIds);
			String date = AppUtils.join("_", filters.get(FilterKey.DAYS));

			registrationKey = StringFormatter.format(AnalyticsTracker.TrackedPath.SUBEVENT_LIST_CATEGORY_DAY_TEMPLATE.toString(),
				categoryName, date);
		}

		return registrationKey;
	}

	@Override
	public void onItemClick(View view, Item item) {
		clickHandler.onClick(view, item);
	}

	/**
	 * A list of a single day offers the switch to that day's timeline, when the timeline is
	 * enabled (setting useTimeline). The timeline's own switch leads back to such a list.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// parseDays counts only day strings that parse, so a DAYS filter with one valid and one
		// invalid string still offers the switch.
		if (AppConfig.getCurrent().showSorting && filters.containsKey(FilterKey.DAYS) && parseDays().size() == 1) {
			inflater.inflate(R.menu.event_switcher_list, menu);
		}
	}

	/**
	 * Opens the timeline of the day with the same filters in place of this list. Other items return
	 * false so the caller can handle them.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_switch_event_view) {
			final Realm realm = getActivity().getRealm();
			// Index 0 exists because the item appears only when parseDays found exactly one day;
			// the category and group lookups give null when their filter key is missing or empty.
			fragmentContext.timelineScreen()
				.withDate(parseDays().get(0))
				.withCategory(findFirst(realm, Category.class, "categoryId", FilterKey.EVENT_CATEGORY_IDS))
				.withGroup(findFirst(realm, Group.class, "realmId", FilterKey.EVENT_IDS))
				.withCategoryId(firstFilterValue(FilterKey.CATEGORY_IDS))
				.build()
				.hide();
			return true;
		}
		return false;
	}

	private String firstFilterValue(FilterKey key) {
		String[] values = filters.get(key);
		// A missing key and an empty array both give null.
		return values != null && values.length > 0 ? values[0] : null;
	}

	/**
	 * The timeline takes one event category and one event, so only the first id of the filter is
	 * looked up.
	 */
	private <E extends RealmModel> E findFirst(Realm realm, Class<E> type, String field, FilterKey key) {
		String id = firstFilterValue(key);
		return id == null ? null : realm.where(type).equalTo(field, id).findFirst();
	}

	@Override
	protected boolean isFavoriteButtonHit(View view, float x, float y) {
		// determine hit position relative to the area below the top row

		View header = view.findViewById(R.id.topRow);
		View btnFavorite = view.findViewById(R.id.favorite);
		float topRowHeight = header.getHeight();
		// Only y is shifted, so the favorite's position is compared as if measured from below the
		// top row while x is used as given; y 100 with a 40-pixel top row tests 60 against the
		// button's top and bottom.
		float relativeY = y - topRowHeight;

		// check for left/right
		if (btnFavorite != null && x >= btnFavorite.getX() && x <= btnFavorite.getX() + btnFavorite.getWidth()) {

			// check for bottom/top
			if (relativeY >= btnFavorite.getY() && relativeY <= btnFavorite.getY() + btnFavorite.getHeight()) {
				return true;
			}
		}

		// Also false when the row has no favorite view.
		return false;
	}

	@Override
	public int countOfType(Class<? extends Item> type) {
		// Returns the click handler's layout resource id for every type, so refresh must have run.
		return clickHandler.getLayoutResId();
	}

	@Override
	public void bindItem(View view, Item model) {
		clickHandler.bindView(view, model);
	}

	@Override
	public void load(DataSource.ResultCallback<Item> callback, final String keyword) {

	    // apply sorts
	    Sort[] sortOrders = { Sort.ASCENDING };
	    // One ascending order pairs with one column: date when chronological, otherwise orderKey,
	    // which matches the section keys from SectionKeyFunction.
	    String[] sortColumns = sortOrder == SortMode.CHRONOLOGICAL ?
	        new String[]{ "date" } :
	        new String[]{ "orderKey" };

	    SortSpec sortSpec = new SortSpec(sortColumns, sortOrders);


		// The query function from registerTitle narrows the results, and getRequiredFields lists
		// the paths passed along with the keyword.
		dataSource.fetchResults(callback, sortSpec, keyword, getRequiredFields(), registerTitle());
	}

	private io.reactivex.functions.Function<RealmQuery<Item>, RealmQuery<Item>> registerTitle() {
		// A new ApplyQueryFunction bound to this loader, so it reads mode and filters when the
		// query runs.
		return ApplyQueryFunction.create(this);
	}

	/**
	 * Keeps items on the given day whose start is missing or not after currentTime and whose end
	 * is missing or after it; Realm joins the two groups with AND.
	 */
	void applyCurrentRange(RealmQuery<Item> query, Date todayStart, Date currentTime) {
		// limit range to date
		query.equalTo("date", todayStart);

		query
			.beginGroup()
			.isNull("startTime").or()
			.lessThanOrEqualTo("startTime", currentTime)
				.endGroup();

		query
			.beginGroup()
			.isNull("endTime").or()
			.greaterThan("endTime", currentTime)
				.endGroup();
	}

	final void applyUpcomingRange(RealmQuery<Item> query, Date todayStart, Date currentTime) {
		// limit of the next 2 hours
		Date nextTwoHours = DateFormatter.addMinutes(currentTime, (60 * 2));

		// limit range to date ..
		query.equalTo("date", todayStart);


		// Start must be missing or fall in the window after currentTime up to two hours later, so
		// 12:00 gives (12:00, 14:00].
		query
			.beginGroup()
			.isNull("startTime").or()
				.beginGroup()
					.greaterThan("startTime", currentTime)
					.lessThanOrEqualTo("startTime", nextTwoHours)
				.endGroup()
			.endGroup();
	}

	// events currently on-going with a 15mins time slack
	// or just about to start (within 30 minutes)
	final void applyWhatsOnNowRange(RealmQuery<Item> query, Date todayStart, Date currentTime) {
		// time slack (15mins)
		Date prevStart = DateFormatter.addMinutes(currentTime, -15);
		Date after30mins = DateFormatter.addMinutes(currentTime, 30);
		Date prevEnd = DateFormatter.addMinutes(currentTime, 15);

		query.equalTo("date", todayStart);

		// With currentTime 10:00 this asks for a start in [09:45, 10:30) and an end that is
		// missing or at least 10:15; both groups must hold.
		query
			 .beginGroup()
				 .greaterThanOrEqualTo("startTime", prevStart)
				 .lessThan("startTime", after30mins)
				.endGroup()
			.beginGroup()
				.isNull("endTime").or()
					.greaterThanOrEqualTo("endTime", prevEnd)
				.endGroup();
	}

	void applyFilters(RealmQuery<Item> query) {
		// An empty map adds nothing, which also avoids opening an empty group.
		if (filters.isEmpty()) {
			return;
		}

		query.beginGroup();

		// Each key adds one in-condition inside a single group, so every key must match while any
		// value of a key is enough.
		for (FilterKey key : filters.keySet()) {
			String path = ListUtils.eventBindingPath(key);
			if (key == FilterKey.DAYS) {
				// Day strings that fail to parse are dropped; if none parse, the in-condition gets
				// an empty array.
				List<Date> dates = parseDays();

				query.in(path, dates.toArray(new Date[dates.size()]));

				continue;
			}

			String[] values = filters.get(key);
			if (key == FilterKey.CATEGORY_IDS) {
				// Category ids go through RealmCategoryHelper.withDescendantIds on the primary
				// realm before matching.
				values = RealmCategoryHelper.withDescendantIds(dataSource.getPrimaryRealm(), values, CategoryType.EVENTDATE);
			}

			query.in(path, values);
		}

		query.endGroup();
	}

	private List<Date> parseDays() {
		// Parses with the app date format, drops failures, unwraps the dates and blocks until the
		// list is built; every caller first makes sure that DAYS is present.
		return (List) io.reactivex.Observable.fromArray(filters.get(FilterKey.DAYS))
				.map(ParseDateFunction.getInstance())
				.filter(ValidDatePredicate.getInstance())
				.map(DateExtractor.getInstance())
				.toList()
				.blockingGet();
	}

	private Set<String> getRequiredFields() {
		// Field paths passed with each fetch and count: name, company and the location and event
		// names are always included, and the planner, networking and weather flags each add one
		// more path.
		Set<String> fields = new HashSet<>();
		fields.add("name");
		fields.add("company");
        fields.add(ListUtils.joinPath("location", "name"));
        fields.add(ListUtils.joinPath("event" , "name"));

		if (AppConfig.getCurrent().showPlanner) {
			fields.add(ListUtils.joinPath("event", "location" , "name"));
		}

		if (AppConfig.getCurrent().showNetworking) {
			fields.add(ListUtils.joinPath("personBindings", "person", "displayName"));
		}

		if (AppConfig.getCurrent().showWeather) {
			fields.add("description");
		}

		return fields;
	}

	@Override
	public ItemCounter getCounter() {
		// Sections come from SectionKeyFunction, so the counter groups by date or by the first
		// letter of orderKey.
		return dataSource.listWith(SectionKeyFunction.create(this));
	}

	@Override
	public String getKey() {
		String list_title;

		// The favorites text takes precedence over the mode.
		if (favoritesOnly) {
			list_title = AppUtils.getString(R.string.empty_list_event_favorites);
		} else if (mode == ListMode.WHATS_ON_NOW) {
			list_title = AppUtils.getString(R.string.whatson_empty);
		} else {
			list_title = super.getKey();
		}

		return list_title;
	}

	@Override
	public boolean isEmpty() {
		return !favoritesOnly;
	}

	@Override
	public int getPriority() {
		boolean opened = false;
		// Without a source, one is created, counted and closed, and the field is reset to null so
		// the loader stays unopened; refresh also replaces clickHandler.
		if (dataSource == null) {
			// create the data source temporarily if not available
			refresh();
			opened = true;
		}

		// Counts with a null keyword, using the same query function as load.
		int counter = dataSource.count(null, getRequiredFields(), registerTitle());

		if (opened) {
			close();
			dataSource = null;
		}

		return counter;
	}

	@Override
	public String getDisplayTitle() {
		if (favoritesOnly) {
			long prio = getPriority();
			// Three favorites give the base title followed by " (3)"; each call may open and close
			// a temporary data source.
			return prio > 0 ? super.getDisplayTitle() + " (" + prio + ")" : super.getDisplayTitle();
		}

		return super.getDisplayTitle();
	}

    // lazy banner initializing
    @Override
    public BannerPlace getBannerTop() {
        // Each banner key is built only once, on first access, so later filter changes do not
        // alter it.
        if (sponsorTabKey == null) {
            sponsorTabKey = buildListKey() + "_SponsorTabBar";
        }

        return super.getBannerTop();
    }

    @Override
    public BannerPlace getBannerBottom() {
        if (topBannerKey == null) {
            topBannerKey = buildListKey() + "_SponsorSplashscreen";
        }

        return super.getBannerBottom();
    }

    @Override
    public BannerPlace getBannerInline() {
        if (bottomBannerKey == null) {
            bottomBannerKey = buildListKey() + "_SponsorSandwichBanner";
        }

        return super.getBannerInline();
    }

    // build a specific key based on the available filters
    private String buildListKey() {
        // CATEGORY_IDS [a], DAYS [d1] and mode CURRENT give date_list_category_a_day_d1_current;
        // the parts always follow the order category, event category, event, day, location, mode.
        StringBuilder builder = new StringBuilder("date_list");

        if (filters.containsKey(FilterKey.CATEGORY_IDS)) {
            for(String name : filters.get(FilterKey.CATEGORY_IDS)) {
                builder.append("_category_").append(name);
            }
        }

        if (filters.containsKey(FilterKey.EVENT_CATEGORY_IDS)) {
            for(String day : filters.get(FilterKey.EVENT_CATEGORY_IDS)) {
                builder.append("_eventcategory_").append(day);
            }
        }

        if (filters.containsKey(FilterKey.EVENT_IDS)) {
            for(String day : filters.get(FilterKey.EVENT_IDS)) {
                builder.append("_event_").append(day);
            }
        }

        if (filters.containsKey(FilterKey.DAYS)) {
            for(String day : filters.get(FilterKey.DAYS)) {
                builder.append("_day_").append(day);
            }
        }

        if (filters.containsKey(FilterKey.LOCATION_NAMES)) {
            for(String location : filters.get(FilterKey.LOCATION_NAMES)) {
                builder.append("_location_").append(location);
            }
        }

        // ALL and TODAY add no suffix, so they share keys with lists that are otherwise equal.
        switch(mode) {
            case CURRENT:
                builder.append("_current");
                break;
            case UPCOMING:
                builder.append("_upcoming");
                break;
            case WHATS_ON_NOW:
                builder.append("_whatson");
                break;
        }

        return builder.toString();
    }

	@Override
	public void addLabels(int position, Collection<String> labelIds, boolean notify) {
		// Delegates to the data source, which must exist.
		dataSource.notifyChange(position, labelIds, notify);
	}
}
