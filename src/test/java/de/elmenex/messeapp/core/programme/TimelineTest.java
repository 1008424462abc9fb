package de.elmenex.messeapp.core.programme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D1: the day list of the sessions (a navigation page of kind daylistitem over "eventdates", built
 * as NavigationBuilder builds it) lists the served days; a day opens its sessions, whose menu
 * switches to that day's timeline. The day list is shown over the all-days programme, whose menu
 * must then no longer answer.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest extends CatalogueTestBase {

    @Test
    public void dayOpensItsSessionsAndSwitchesToTheTimeline() throws Exception {
        CoreMainActivity_ page = openDay(1);
        List<String> sessions = texts(findRecyclerView(page.findViewById(android.R.id.content)));
        assertTrue(sessions.toString(), sessions.contains("Panel: Sourdough at scale"));
        assertTrue(sessions.toString(), !sessions.contains("Welcome keynote"));

        assertTrue(shadowOf(page).clickMenuItem(R.id.action_switch_event_view));
        waitIdle(500);
        // locations down the side, quarter hours along the top, the sessions in the grid
        assertEquals(Arrays.asList("Hall 2, Stand B01"), texts(page.findViewById(R.id.sideScrollView)));
        assertEquals(Arrays.asList("14:00", "14:15", "14:30", "14:45"), texts(page.findViewById(R.id.topScrollView)));
        List<String> cells = texts(page.findViewById(R.id.centerScrollView_vertical));
        assertTrue(cells.toString(), String.join(" ", cells).contains("Ada Ms Lovelace"));
    }

    @Test
    public void sessionStarredFromItsCellMovesToFavourites() throws Exception {
        CoreMainActivity_ page = openDay(0);
        assertTrue(shadowOf(page).clickMenuItem(R.id.action_switch_event_view));
        waitIdle(500);
        ((ViewGroup) page.findViewById(R.id.eventArea)).getChildAt(0).performClick();
        waitIdle(500);
        page.findViewById(R.id.fav_button_layout).performClick();
        page.onBackPressed();
        waitIdle(500);
        assertEquals(Arrays.asList("Favourites", "Other", "Hall 1, Stand A01", "Hall 2"), texts(page.findViewById(R.id.sideScrollView)));
    }

    @Test
    public void drawerPageOpensAfterSwitchingToTheTimelineAndBack() throws Exception {
        CoreMainActivity_ page = openDay(1);
        assertTrue(shadowOf(page).clickMenuItem(R.id.action_switch_event_view));
        waitIdle(500);
        assertTrue(shadowOf(page).clickMenuItem(R.id.action_switch_event_view));
        waitIdle(500);
        // as the drawer's entry does
        AppContext.getInstance().getPageComponent().getPage("news").show();
        waitIdle(500);
        assertEquals(0, page.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The day list over the all-days programme, and the sessions of the day at the index. */
    private CoreMainActivity_ openDay(int index) throws InterruptedException {
        CoreMainActivity_ page = openLinkedPage("eventdates");
        AppContext.getInstance().getPageComponent().eventDateDayListBuilder().setKey("Days").build().show();
        waitIdle(500);
        RecyclerView days = findRecyclerView(page.findViewById(android.R.id.content));
        assertEquals(3, days.getAdapter().getItemCount());
        tapRow(days, index);
        waitIdle(500);
        return page;
    }
}
