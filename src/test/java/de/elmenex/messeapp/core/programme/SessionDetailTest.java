/*
 * Exercises the session detail page opened from the programme list. Starring schedules a wake-up
 * alarm, whose service intent is then run by hand to post the notification. The calendar button
 * sends an insert intent, and once a new calendar event appears it switches to viewing that event.
 * A note typed while the layout is shrunk survives reopening the session. The last three tests
 * rewrite the served feeds and run an update from the menu before opening the page, to check
 * persons grouped by function, sessions on indented XML lines and A-Z sorting; rows are tapped by
 * index, so the served order matters.
 */
package de.elmenex.messeapp.core.programme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.elmenex.messeapp.core.CoreDashboardActivity_;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.favorites.SubeventReminderService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * D1 and D3: the programme page lists the served sessions by day; a session opens its detail page,
 * whose star sets the reminder alarm 15 minutes before the start; the alarm's service posts the
 * notification that opens the launcher on the session; the calendar button sends the insert
 * intent and links the event the calendar app inserted.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDetailTest extends CatalogueTestBase {

    @Test
    public void sessionFromDayListSetsReminderThatPostsItsNotification() throws Exception {
        CoreMainActivity_ page = openDrawerPage("eventdates");
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));
        List<String> firstRow = texts(list.getChildAt(0));
        assertTrue(firstRow.toString(), firstRow.contains("Welcome keynote"));
        // The row shows the session's start and end as a range.
        assertTrue(firstRow.toString(), firstRow.contains("10:00 - 11:00"));
        assertTrue(texts(list.getChildAt(1)).contains("Press tour"));

        // Row 0 is the keynote, so its detail page opens.
        tapRow(list, 0);
        waitIdle(500);
        List<String> detail = texts(page.findViewById(R.id.scrollViewSubeventDetail));
        assertTrue(detail.toString(), detail.contains("Welcome keynote"));
        assertTrue(detail.toString(), detail.contains("Welcome to the fair."));
        assertTrue(detail.toString(), detail.contains("Hall 1, Stand A01"));
        // The detail names the event the session belongs to.
        assertTrue(detail.toString(), detail.contains("Opening Ceremony"));

        page.findViewById(R.id.fav_button_layout).performClick();
        waitIdle(200);
        // The star's label switching to the delete text shows the session is now a favourite.
        assertEquals(page.getString(R.string.btn_favorite_delete), ((TextView) page.findViewById(R.id.fav_button_text)).getText().toString());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) page.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("no reminder alarm", alarm);
        // RTC_WAKEUP means a wall-clock trigger time that wakes the device.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // SimpleDateFormat parses in the default time zone, so the expected trigger matches only
        // if the session time is read in that zone too.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2026-06-10 10:00").getTime();
        // The reminder fires 15 × 60 × 1000 = 900,000 ms before the start, so a 10:00 session
        // triggers at 09:45.
        assertEquals(start - 15 * 60 * 1000, alarm.getTriggerAtMs());
        // The alarm's PendingIntent holds the intent that starts the reminder service; it is
        // reused below to run that service by hand.
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SubeventReminderService.class.getName(), reminder.getComponent().getClassName());

        // the alarm goes off
        Robolectric.buildService(SubeventReminderService.class, reminder).create().startCommand(0, 1);
        // The service may post after startCommand returns, so the loop idles in 50 ms steps until
        // a notification exists or 5 seconds pass; the size check then fails instead of hanging.
        NotificationManager notifications = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        long deadline = System.currentTimeMillis() + 5000;
        while (shadowOf(notifications).getAllNotifications().isEmpty() && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Welcome keynote", shadowOf(posted.get(0)).getContentTitle().toString());
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(CoreDashboardActivity_.class.getName(), open.getComponent().getClassName());
        // The tap target carries the session's id, d1, so the launcher can open that session.
        assertEquals("d1", open.getStringExtra("subeventId"));

        // unstarring cancels the alarm
        page.findViewById(R.id.fav_button_layout).performClick();
        waitIdle(200);
        // A second click on the star removes the favourite and must leave no alarm scheduled.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void calendarButtonInsertsAndLinksTheCalendarEvent() throws Exception {
        // The page reads the calendar to find the event it inserted, which needs this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        // Registered under the calendar authority, this provider answers the page's calendar
        // queries. maxId is raised from 41 to 42 below to make a new event appear, and 42 is the
        // id expected in the view link.
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        calendar.maxId = 41;
        CoreMainActivity_ page = openDrawerPage("eventdates");
        // Row 1 is the Press tour session.
        tapRow(findRecyclerView(page.findViewById(android.R.id.content)), 1);
        waitIdle(500);
        // Drops any activity started while opening the detail, so the next read returns the
        // calendar intent.
        shadowOf(page).getNextStartedActivity();

        page.findViewById(R.id.addcalendar_button_layout).performClick();
        Intent insert = shadowOf(page).getNextStartedActivity();
        assertNotNull("no calendar intent", insert);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Press tour", insert.getStringExtra(CalendarContract.Events.TITLE));
        long begin = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2026-06-10 11:30").getTime();
        assertEquals(begin, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The session lasts one hour: end is begin plus 60 × 60 × 1000 = 3,600,000 ms, 11:30 to
        // 12:30.
        assertEquals(begin + 60 * 60 * 1000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("Hall 2", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));

        // the calendar app stores the event and returns
        calendar.maxId = 42;
        // Feeds RESULT_OK back for the insert intent, as the calendar app would on returning.
        shadowOf(page).receiveResult(insert, android.app.Activity.RESULT_OK, null);
        // the page looks for the new event a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the lookup the button offers editing, showing the event was linked.
        assertEquals(page.getString(R.string.btn_calendar_edit), ((TextView) page.findViewById(R.id.addcalendar_button_text)).getText().toString());

        // a second tap shows the linked event
        page.findViewById(R.id.addcalendar_button_layout).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view link ends in 42, the id that appeared after the insert, not 41.
        assertEquals("content://com.android.calendar/events/42", view.getData().toString());
    }

    @Test
    public void noteTypedWhileKeyboardIsOpenIsKept() throws Exception {
        CoreMainActivity_ page = openDrawerPage("eventdates");
        View content = page.findViewById(android.R.id.content);
        tapRow(findRecyclerView(content), 0);
        waitIdle(500);
        // Before any note exists, the button offers adding one.
        assertEquals(page.getString(R.string.btn_note_add), ((TextView) page.findViewById(R.id.notes_button_text)).getText().toString());

        page.findViewById(R.id.notes_button_layout).performClick();
        idle();
        EditText notes = (EditText) page.findViewById(R.id.editTextNotes);
        // Opening the editor puts focus on the text field.
        assertTrue(notes.hasFocus());
        // the keyboard opens: the main layout shrinks; typing; the keyboard closes
        View mainLayout = page.findViewById(R.id.main_layout);
        // The real height is kept so it can be restored once the keyboard closes.
        int height = mainLayout.getHeight();
        // Shrinking the layout to 50 px and dispatching a global layout is how the keyboard
        // opening reaches the page's layout listeners.
        mainLayout.layout(mainLayout.getLeft(), mainLayout.getTop(), mainLayout.getRight(), mainLayout.getTop() + 50);
        mainLayout.getViewTreeObserver().dispatchOnGlobalLayout();
        notes.setText("Ask about the dough mixer");
        // Restoring the height and dispatching again plays the keyboard closing; the label check
        // below shows the note was taken at that point.
        mainLayout.layout(mainLayout.getLeft(), mainLayout.getTop(), mainLayout.getRight(), mainLayout.getTop() + height);
        mainLayout.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
        assertEquals(page.getString(R.string.btn_note_edit), ((TextView) page.findViewById(R.id.notes_button_text)).getText().toString());

        // the session opened anew shows the note
        page.onBackPressed();
        // Going back and reopening the session shows the note was kept beyond the open view.
        waitIdle(300);
        tapRow(findRecyclerView(content), 0);
        waitIdle(500);
        assertEquals("Ask about the dough mixer", ((EditText) page.findViewById(R.id.editTextNotes)).getText().toString());
    }

    /** D3: a session page lists its persons under each of their functions; a tap opens the person's page. */
    @Test
    public void sessionPageListsItsPersonsByFunction() throws Exception {
        // Adds person p2 in the sales function after speaker p5 on the date whose persons end with
        // p5. String.replace changes every match and does nothing if the served text differs, in
        // which case the checks below fail.
        String events = new String(Files.readAllBytes(Paths.get("stubs/data/feeds/events.xml")), StandardCharsets.UTF_8)
                .replace("<person idref=\"p5\" functionidref=\"f-speaker\"/></persons><links/></date>",
                        "<person idref=\"p5\" functionidref=\"f-speaker\"/><person idref=\"p2\" functionidref=\"f-sales\"/></persons><links/></date>");
        // The server answers the events feed with the patched XML, and the update from the menu
        // loads it.
        server.override("/feeds/events.xml", 200, "application/xml", events.getBytes(StandardCharsets.UTF_8));
        runUpdateFromMenu();
        CoreMainActivity_ page = openDrawerPage("eventdates");
        tapRow(findRecyclerView(page.findViewById(android.R.id.content)), 0);
        waitIdle(500);
        List<String> detail = texts(page.findViewById(R.id.subeventDetailRootLinearLayout));
        assertInOrder(detail, "Speakers", "Hedy Ms Lamarr", "Notes");
        assertInOrder(detail, "Sales", "Charles Mr Babbage", "Babbage Engines", "Notes");
        // Hedy appears once, so the speaker is not repeated under the Sales section.
        assertEquals(detail.toString(), 1, Collections.frequency(detail, "Hedy Ms Lamarr"));

        // the last list of the page is the Sales section's
        tapRow(findRecyclerView(page.findViewById(R.id.subeventDetailRootLinearLayout)), 0);
        waitIdle(500);
        // The person page shows the name, the function's title and the company.
        assertInOrder(texts(page.findViewById(R.id.llPersonDetail)), "Charles Mr Babbage", "Sales manager", "Babbage Engines");
    }

    /** D1: sessions served with their date elements laid out on indented lines are listed. */
    @Test
    public void sessionsServedOnIndentedLinesAreListed() throws Exception {
        // The first replace moves every such date's first child onto an indented new line. The
        // rename proves the rows come from the patched feed rather than earlier data.
        String events = new String(Files.readAllBytes(Paths.get("stubs/data/feeds/events.xml")), StandardCharsets.UTF_8)
                .replace("fulltime=\"false\"><", "fulltime=\"false\">\n                <")
                .replace("name=\"Press tour\"", "name=\"Press tour and lunch\"");
        server.override("/feeds/events.xml", 200, "application/xml", events.getBytes(StandardCharsets.UTF_8));
        runUpdateFromMenu();
        RecyclerView list = findRecyclerView(openDrawerPage("eventdates").findViewById(android.R.id.content));
        // tall enough for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Welcome keynote", "Press tour and lunch", "Panel: Sourdough at scale", "Packaging trends")));
    }

    /** D1: a session list served with sortMode "lexicographical" lists its sessions A-Z. */
    @Test
    public void sessionListServedLexicographicalListsAToZ() throws Exception {
        // Adds sortMode lexicographical to the Programme entry of the served navigation JSON.
        String navigation = servedNavigation()
                .replace("\"title\":\"Programme\",", "\"title\":\"Programme\",\"sortMode\":\"lexicographical\",");
        serveNavigation(navigation);
        // The update loads the changed navigation before the page is opened.
        runUpdateFromMenu();
        RecyclerView list = findRecyclerView(openDrawerPage("eventdates").findViewById(android.R.id.content));
        // tall enough for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = texts(list);
        // retainAll keeps only the four titles, in list order, and drops every other text.
        texts.retainAll(Arrays.asList("Welcome keynote", "Press tour", "Panel: Sourdough at scale", "Packaging trends"));
        // Sorted A-Z by title: Packaging precedes Panel because c sorts before n at the third
        // letter, then Press, then Welcome.
        assertEquals(Arrays.asList("Packaging trends", "Panel: Sourdough at scale", "Press tour", "Welcome keynote"), texts);
    }
}
