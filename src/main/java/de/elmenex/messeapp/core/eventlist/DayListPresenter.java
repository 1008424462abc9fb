/*
 * Shows one row per day on which event groups occur, optionally restricted to categories. load
 * queries Group asynchronously, and DayListChangeListener fills dates before calling the callback;
 * getCounter then reports that fixed size. Clicking a day opens an event list filtered to that day
 * and the same categories. Banner keys and the analytics key are derived from the category ids.
 */
package de.elmenex.messeapp.core.eventlist;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.a.DataSource.ResultCallback;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.util.DateFormatter;

import io.realm.RealmQuery;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DayListPresenter extends BaseListFragment<Date> {

    private String[] categoryIds;

    @Inject
    DayListPresenter(PageComponent dataManager, SponsorBannerRepository session) {
        super(dataManager, session);
    }

    @Override
    protected String getRegistrationKey() {
        // Example: ids {"7","9"} give DAY_LIST_EVENT_CATEGORY followed by the ids joined with "_";
        // null or empty ids give plain DAY_LIST_EVENT.
        return categoryIds == null || categoryIds.length == 0 ?
                AnalyticsTracker.TrackedPath.DAY_LIST_EVENT.toString() :
                AnalyticsTracker.TrackedPath.DAY_LIST_EVENT_CATEGORY.toString() + AppUtils.join("_", categoryIds);
    }

    /**
     * Sorted distinct days, written by DayListChangeListener; null until the first load result
     * arrives.
     */
    List<Date> dates;

    void setCategoryIds(String[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void close() {
    }

    /**
     * Opens the event list for the clicked day: the date goes in as a DAYS filter, its formatted
     * form becomes the key, and the category ids carry over.
     */
    @Override
    public void onItemClick(View view, Date model) {
        ((EventListBuilder) fragmentContext.eventListBuilder()
                .withDates(new Date[]{model})
                .setKey(DateFormatter.formatDate(model, false)))
                .withCategoryIds(categoryIds)
                .buildPresenter()
                .show();
    }

    @Override
    public int countOfType(Class<? extends Date> type) {
        // Returns the same item layout for every date row, whatever the type asked for.
        return R.layout.item_string;
    }

    @Override
    public void bindItem(View view, Date model) {
        ((TextView) view.findViewById(R.id.listitem_name)).setText(DateFormatter.formatDate(model, true));
    }

    @Override
    public void load(ResultCallback<Date> callback, String pattern) {
        final RealmQuery result = getActivity().getRealm().where(Group.class);
        // Without category ids the query covers all groups.
        if (categoryIds != null && categoryIds.length > 0) {
            result.in(ListUtils.dayBindingPath(EventFilterKey.CATEGORY_IDS), categoryIds);
        }

        // Results arrive asynchronously; the listener derives the day list and invokes the
        // callback once.
        result.findAllAsync().addChangeListener(DayListChangeListener.create(this, callback));
    }

    @Override
    public ItemCounter getCounter() {
        final ItemCounter counter = new ItemCounter();
        counter.dynamic = false;
        // Reads dates, so this must run only after load has delivered; the count is fixed rather
        // than dynamic.
        counter.fixedCount = dates.size();
        return counter;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty regardless of how many days were found.
        return false;
    }

    @Override
    public BannerPlace getBannerTop() {
        // Each banner key is filled on first access from registerTitle and then kept, so later
        // changes to categoryIds do not alter it.
        if (super.sponsorTabKey == null) {
            sponsorTabKey = registerTitle() + "_SponsorTabBar";
        }
        return super.getBannerTop();
    }

    @Override
    public BannerPlace getBannerBottom() {
        if (super.topBannerKey == null) {
            topBannerKey = registerTitle() + "_SponsorSplashscreen";
        }
        return super.getBannerBottom();
    }

    @Override
    public BannerPlace getBannerInline() {
        if (super.bottomBannerKey == null) {
            bottomBannerKey = registerTitle() + "_SponsorSandwichBanner";
        }
        return super.getBannerInline();
    }

    private String registerTitle() {
        // Example: ids {"7","9"} give "day_list_events_category_7_category_9"; null or no ids give
        // "day_list_events".
        final StringBuilder pathBuilder = new StringBuilder("day_list_events");

        if (categoryIds != null) {
            for (String id : categoryIds) {
                pathBuilder.append("_category_").append(id);
            }
        }

        return pathBuilder.toString();
    }
}
