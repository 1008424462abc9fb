package de.elmenex.messeapp.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The background news update: when a page of the app stops, an alarm is set that starts
 * DataUpdateService every 12 hours for a news update, also when no screen of the app is alive, and
 * with no dialog; news that the update brings in and that are unread (their read record made by
 * the news update that stored them) are announced in a notification, news it stores again are not;
 * each run stops the service, also when every news item has been read.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsAlarmTest extends CatalogueTestBase {

    @Test
    public void alarmRunsTheNewsUpdateAndAnnouncesNewUnreadNews() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the news list shows n1 and n2; both are read
        Intent intent = CoreMainActivity_.createIntentBuilder(dashboard).withPageLink(AppUtils.parseSource("pageitem##news")).get();
        ActivityController<CoreMainActivity_> page = Robolectric.buildActivity(CoreMainActivity_.class, intent).setup();
        waitIdle(300);
        for (int row = 0; row < 2; row++) {
            tapRow(findRecyclerView(page.get().findViewById(android.R.id.content)), row);
            waitIdle(300);
            page.get().onBackPressed();
            waitIdle(300);
        }
        // Back leaves the page and the dashboard: no screen of the app is alive when the alarm goes off
        page.pause().stop().destroy();
        dashboardController.pause().stop().destroy();
        waitIdle(300);
        int dialogs = ShadowDialog.getShownDialogs().size();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.getIntervalMs());
        Intent service = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(DataUpdateService.class.getName(), service.getComponent().getClassName());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // all news read and nothing new: the run posts nothing (and stops, as each run does)
        runAlarm(service);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // the server withdraws them for a while and adds an RSS source, whose item stays unread
        server.override("/s3/fair2026/en/news.json", 200, "application/json", "{\"lang\":\"en\",\"ns\":[]}".getBytes(StandardCharsets.UTF_8));
        serveRss("Halls are ready");
        int before = finishedUpdates();
        assertTrue(AppContext.getInstance().getUpdateManager().startNewsUpdateNow(true));
        awaitUpdate(before);
        server.clearOverrides();
        serveRss("Halls are ready");

        // nothing new on the server: the read news it serves again and the unread RSS item are no news
        runAlarm(service);
        assertEquals("a background run shows no dialog", dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // one new item: its title is announced
        server.setOverlay(new File("stubs/data/update2"));
        runAlarm(service);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.news_notification_header), shadowOf(posted.get(0)).getContentTitle());
        assertEquals("Babbage Packaging Engines at Stand A02", shadowOf(posted.get(0)).getContentText());

        // two new items: their count is announced
        notifications.cancelAll();
        serveRss("Halls are ready", "Doors open at nine", "Free coffee in Hall 2");
        runAlarm(service);
        posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(String.format(app.getString(R.string.news_notification_text_template), 2), shadowOf(posted.get(0)).getContentText());
    }

    /** Starts the service as the alarm does; it must stop itself, and is then ended as the OS does. */
    private void runAlarm(Intent service) throws InterruptedException {
        int before = finishedUpdates();
        ServiceController<DataUpdateService> run = Robolectric.buildService(DataUpdateService.class, service).create().startCommand(0, 1);
        awaitUpdate(before);
        assertTrue(shadowOf(run.get()).isStoppedBySelf());
        run.destroy();
    }

    /** Serves an RSS news source whose feed has items of the given titles. */
    private void serveRss(String... titles) {
        server.override("/s3/fair2026/en/newsSources.json", 200, "application/json",
                ("{\"newsSources\":[{\"id\":\"rss-fair\",\"url\":\"" + server.getBaseUrl() + "/web/fair-news.xml\",\"type\":\"rss\"}]}").getBytes(StandardCharsets.UTF_8));
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Fair</title>");
        for (int i = 0; i < titles.length; i++) {
            rss.append("<item><title>").append(titles[i]).append("</title><link>").append(server.getBaseUrl()).append("/web/about.html</link><guid>r")
                    .append(i).append("</guid><pubDate>").append(new String[]{"Tue, 09", "Wed, 10", "Thu, 11"}[i]).append(" Jun 2026 08:00:00 +0000</pubDate></item>");
        }
        server.override("/web/fair-news.xml", 200, "application/rss+xml", rss.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
