/*
 * Presents a list of event groups filtered by category and day. refresh must run before load,
 * getCounter or close, because it creates the realm pager and item binder they use. load asks the
 * pager for Group results sorted by orderKey and passes EventListQueryFunction, which reads
 * filters and getDays to narrow the query. Filters come from setFilters, and the analytics key is
 * derived from them. Item layout, binding and clicks are handed to CategoryItemHandler.
 */
package de.elmenex.messeapp.core.eventlist;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.CategoryItemHandler;
import de.elmenex.messeapp.core.list.search.BaseRealmList;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.realm.event.EventManager;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.a.DataSource.ResultCallback;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.util.StringFormatter;

import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class EventListPresenter extends BaseListFragment<Group> {

    /**
     * Log tag, also used by DateParseFunction when a day string cannot be parsed.
     */
    static final String TAG = EventListPresenter.class.getSimpleName();

    /**
     * Package-visible so EventListQueryFunction can reach the pager's primary realm for category
     * expansion.
     */
    BaseRealmList<Group, EventManager> realmPager;

    /**
     * Set through setFilters before use; read by the analytics key and by the query function, so
     * it must not be null when they run.
     */
    Map<EventFilterKey, String[]> filters;

    private CategoryItemHandler itemBinder;

    @Inject
    EventListPresenter(PageComponent dataManager, SponsorBannerRepository session) {
        super(dataManager, session);
    }

    void setFilters(Map<EventFilterKey, String[]> filters) {
        this.filters = filters;
    }

    /**
     * Rebuilds the pager and item binder each time; the previous pager is closed first.
     */
    @Override
    public void refresh() {
        if (realmPager != null) {
            // Closing first releases the old pager before a new one replaces the reference.
            realmPager.close();
        }
        realmPager = new BaseRealmList<>(Group.class);
        realmPager.attach(EventManager.builder());

        itemBinder = new CategoryItemHandler(fragmentContext);
    }

    @Override
    public void close() {
        // Assumes refresh has run; the pager is null before that.
        realmPager.close();
    }

    @Override
    protected String getRegistrationKey() {
        final String path;
        // Four cases. With category ids {"3"} and one day string, the path is
        // EVENT_LIST_CATEGORY_DAY_TEMPLATE filled with "3" and that string. Categories alone
        // append the joined ids to EVENT_LIST_CATEGORY, and days alone append to
        // EVENT_LIST_BY_DAY. No filters give EVENT_LIST.
        if (filters.containsKey(EventFilterKey.CATEGORY_IDS) && filters.containsKey(EventFilterKey.DAYS)) {
            final String categories = AppUtils.join("_", filters.get(EventFilterKey.CATEGORY_IDS));
            final String days = AppUtils.join("_", filters.get(EventFilterKey.DAYS));
            path = StringFormatter.format(AnalyticsTracker.TrackedPath.EVENT_LIST_CATEGORY_DAY_TEMPLATE.toString(), categories, days);
        } else if (filters.containsKey(EventFilterKey.CATEGORY_IDS)) {
            path = AnalyticsTracker.TrackedPath.EVENT_LIST_CATEGORY + AppUtils.join("_", filters.get(EventFilterKey.CATEGORY_IDS));
        } else if (filters.containsKey(EventFilterKey.DAYS)) {
            path = AnalyticsTracker.TrackedPath.EVENT_LIST_BY_DAY + AppUtils.join("_", filters.get(EventFilterKey.DAYS));
        } else {
            path = AnalyticsTracker.TrackedPath.EVENT_LIST.toString();
        }
        return path;
    }

    @Override
    public void onItemClick(View view, Group model) {
        this.itemBinder.onClick(view, model);
    }

    @Override
    public int countOfType(Class<? extends Group> type) {
        return itemBinder.getLayoutResId();
    }

    @Override
    public void bindItem(View view, Group model) {
        this.itemBinder.bindView(view, model);
    }

    @Override
    public void load(ResultCallback<Group> callback, String pattern) {
        // Events are ordered by their orderKey field ascending, whatever the search pattern.
        String[] sortFields = {"orderKey"};
        Sort[] sortOrders = {Sort.ASCENDING};
        SortSpec sortSpec = new SortSpec(sortFields, sortOrders);

        // The pattern, the required fields and the filter function are all handed to the pager,
        // which applies them to its Group query.
        realmPager.fetchResults(callback, sortSpec, pattern, getRequiredFields(), registerTitle());
    }

    private io.reactivex.functions.Function<RealmQuery<Group>, RealmQuery<Group>> registerTitle() {
        // Returns a fresh query function bound to this presenter, so it always reads the current
        // filters.
        return EventListQueryFunction.create(this);
    }

    @SuppressWarnings("unchecked")
    final List<Date> getDays() {
        // Called from the query function only for the DAYS key, so the array exists there. Strings
        // that fail to parse are dropped, leaving valid Dates in input order.
        return (List<Date>) io.reactivex.Observable.fromArray(filters.get(EventFilterKey.DAYS))
                .map(DateParseFunction.getInstance())
                .filter(ValidDatePredicate.getInstance())
                .map(ParsedDateValueFunction.getInstance())
                .toList().blockingGet();
    }

    /**
     * "name" is always needed; "description" (the info text) only when the weather display is on.
     */
    private Set<String> getRequiredFields() {
        Set<String> keys = new HashSet<>();
        keys.add("name");

        if (AppConfig.getCurrent().showWeather) {
            keys.add("description");
        }

        return keys;
    }

    @Override
    public ItemCounter getCounter() {
        // The pager builds the counter using each group's upper-case initial from
        // InitialLetterFunction.
        return realmPager.listWith(InitialLetterFunction.getInstance());
    }

    @Override
    public BannerPlace getBannerTop() {
        if (super.sponsorTabKey == null) {
            // Fixed banner keys, filled only when no key was set before; the filters do not affect
            // them.
            sponsorTabKey = "event_list_SponsorTabBar";
        }
        return super.getBannerTop();
    }

    @Override
    public BannerPlace getBannerInline() {
        if (super.bottomBannerKey == null) {
            bottomBannerKey = "event_list_SponsorSandwichBanner";
        }
        return super.getBannerInline();
    }

    @Override
    public void addLabels(int pos, Collection<String> labels, boolean top) {
        // Label updates are passed straight to the pager.
        realmPager.notifyChange(pos, labels, top);
    }
}
