package de.elmenex.messeapp.core.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * C2: a row of the exhibitor list opens the exhibitor's detail page, whose Web row names the
 * exhibitor's own site; its star marks the exhibitor as favourite, which the page shows again
 * when it is opened anew and the visitor's exhibitor list holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorDetailTest extends CatalogueTestBase {

    @Test
    public void rowOpensDetailPageAndStarTogglesFavourite() throws Exception {
        CoreMainActivity_ page = openDrawerPage("exhibitors");
        View content = page.findViewById(android.R.id.content);
        RecyclerView list = findRecyclerView(content);

        // row 0 is the header of section A
        tapRow(list, 1);
        waitIdle(500);
        List<String> detail = texts(page.findViewById(R.id.scrollViewExhibitorDetail));
        // blocks in the order of AppConfig.detailFieldsDefault, filled from the served data
        assertInOrder(detail, "ACME Bakery Machines GmbH", "A01", "Backstrasse 1\n10115 Berlin\nGermany",
                "+49 30 1234567", "info@acme.example", "http://acme.example", "Add to favourites", "About ACME", "Bakery machines since 1901.",
                "Ada Ms Lovelace", "Food and Drink", "110 Bakery", "Technology", "210 Packaging machines", "Dough Mixer 3000",
                "MixMaster", "Website");

        ImageView star = (ImageView) page.findViewById(R.id.ivDetailFavorite);
        assertEquals(R.drawable.ic_indicate_favorite_inactive, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        waitIdle(300);
        assertEquals(R.drawable.ic_indicate_favorite, shadowOf(star.getDrawable()).getCreatedFromResId());

        // back to the list and open the page again: the favourite is still set
        page.onBackPressed();
        waitIdle(300);
        tapRow(findRecyclerView(content), 1);
        waitIdle(500);
        star = (ImageView) page.findViewById(R.id.ivDetailFavorite);
        assertEquals(R.drawable.ic_indicate_favorite, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertTrue(texts(page.findViewById(R.id.scrollViewExhibitorDetail)).contains(page.getString(R.string.btn_favorite_delete)));

        // the visitor's exhibitor list now holds it
        CoreMainActivity_ favourites = openLinkedPage("fav-exhibitors");
        // grouped by hall, with the hall as section header
        assertEquals(Arrays.asList("Hall 1", "ACME Bakery Machines GmbH", "A01"),
                texts(findRecyclerView(favourites.findViewById(android.R.id.content))));
    }

    @Test
    public void calendarLinkKeepsItsEventWhenAnotherEventIsAddedElsewhere() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        calendar.maxId = 41;
        CoreMainActivity_ page = openDrawerPage("exhibitors");
        tapRow(findRecyclerView(page.findViewById(android.R.id.content)), 1);
        waitIdle(500);
        shadowOf(page).getNextStartedActivity();

        // the calendar app stores the new event 42, which the page links
        page.findViewById(R.id.calendar_button_layout).performClick();
        Intent insert = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        calendar.maxId = 42;
        shadowOf(page).receiveResult(insert, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the linked event is shown; meanwhile another app adds event 43
        page.findViewById(R.id.calendar_button_layout).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals("content://com.android.calendar/events/42", view.getData().toString());
        calendar.maxId = 43;
        shadowOf(page).receiveResult(view, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the exhibitor stays linked to its own event
        page.findViewById(R.id.calendar_button_layout).performClick();
        view = shadowOf(page).getNextStartedActivity();
        assertEquals("content://com.android.calendar/events/42", view.getData().toString());
    }
}
