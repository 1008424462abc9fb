/*
 * Holds one timeline page's day and its filter (an event category, an event group or a category
 * id), and creates the EventTimelineFragment for it. createFragment packs the day and at most one
 * filter into the argument keys that the fragment's onCreate reads. The options menu switches to
 * the list view of the same day and filters. getRegistrationKey builds the tracked-path key from
 * the day and the category id.
 */
package de.elmenex.messeapp.core.timeline;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.OptionsMenuHandler;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateFormatter;
import de.elmenex.module.android.util.StringFormatter;

import java.util.Date;

import javax.inject.Inject;

public class TimelineScreen extends PageItem implements OptionsMenuHandler {

    /**
     * One of these is expected to be set.
     */
    private Group group;
    private String categoryId;
    private Category category;

    /**
     * Must be set before createFragment, getTitle or getRegistrationKey, all of which read it.
     */
    private Date date;
    /**
     * Supplies the list loader used by the view switch in onOptionsItemSelected.
     */
    private PageComponent pageComponent;

    @Inject
    TimelineScreen(PageComponent pageComponent) {
        this.pageComponent = pageComponent;
    }

    void setDate(Date date) {
        this.date = date;
    }

    void setCategory(Category category) {
        this.category = category;
    }

    void setGroup(Group group) {
        this.group = group;
    }

    void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public Fragment createFragment() {
        Bundle args = new Bundle();
        // The day travels as epoch milliseconds and is rebuilt into a Date in the fragment.
        args.putLong("DATE", date.getTime());
        // Only the first filter set is passed, in the order category, then group, then category
        // id, so the fragment receives at most one key.
        if(category != null)
            args.putString("EVENT_CAT_ID", category.getCategoryId());
        else if(group != null)
            args.putString("EVENT_ID", group.getId());
        else if(categoryId != null)
            args.putString("CAT_ID", categoryId);

        Fragment fragment = new EventTimelineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return DateFormatter.formatDate(date, false);
    }

    @Override
    protected String getRegistrationKey() {
        String key;
        String dayStr = AppUtils.getDateFormat().format(date);
        // Only the category id changes the key. A screen filtered by category or group gets the
        // plain day key.
        if(categoryId == null) {
            key = TrackedPath.SUBEVENT_LIST_DAY.toString() + dayStr;
        } else {
            key = StringFormatter.format(TrackedPath.SUBEVENT_LIST_CATEGORY_DAY_TEMPLATE.toString(), categoryId, dayStr);
        }
        return key;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.event_switcher_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_switch_event_view) {
            // Unlike createFragment, all three filters are passed to the list loader, with null
            // for any filter not set.
            pageComponent.subeventListLoader().withDates(date)
                    .withEventCategoryIds(category != null ? category.getCategoryId() : null)
                    .withEventIds(group != null ? group.getId() : null)
                    .withCategoryIds(categoryId).buildList().hide();
            return true;
        }
        // Returning false lets the fragment fall through to its default menu handling.
        return false;
    }

}
