/*
 * Drives the news list and the info page through the main activity, opening pages from the drawer
 * and reading rows and texts with the inherited helpers. Some tests first change what the server
 * serves, either with an overlay folder written into a JUnit temporary folder or with a direct
 * override, then run an update from the menu before opening the news. Read marks are checked
 * directly in the user content Realm through isRead. Intents that leave the app are read from
 * Robolectric's started-activity queue.
 */
package de.elmenex.messeapp.core.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.news.list.NewsList;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * H1/H2: the news list and the info page of the served navigation, opened from the drawer after
 * the app's own update from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends CatalogueTestBase {

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so overlays written
     * there do not carry over into other tests.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    /** H1: the served news are listed; a native item opens its detail page and is marked viewed. */
    @Test
    public void newsListOpensNativeDetailAndMarksItViewed() throws Exception {
        CoreMainActivity_ page = openDrawerPage("news");
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));
        // The whole list of row texts is compared, so both the order and the number of rows
        // matter.
        assertEquals(Arrays.asList("ACME presents the Dough Mixer 3000", "ACME Bakery Machines GmbH", "The fair opens its doors"),
                texts(list));
        // The item is checked as unread before the tap, so the later true result can only come
        // from opening it.
        assertFalse(isRead("n1"));

        tapRow(list, 0);
        waitIdle(300);

        assertEquals("ACME presents the Dough Mixer 3000", String.valueOf(((Toolbar) page.findViewById(R.id.toolbar)).getTitle()));
        List<String> detail = texts(page.findViewById(R.id.content_frame));
        assertTrue(detail.toString(), detail.contains("ACME Bakery Machines shows its new spiral mixer in Hall 1, Stand A01."));
        assertTrue(detail.toString(), detail.contains("Product page"));
        assertTrue(isRead("n1"));
        // The second item stays unread: opening one item marks only that one.
        assertFalse(isRead("n2"));

        // share offers the news title, its link and the app's download page to other apps
        assertTrue(shadowOf(page).clickMenuItem(R.id.menu_item_share));
        // getNextStartedActivity takes the oldest queued intent. This test does not clear the
        // queue, so the chooser must be the first intent it started.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ACME presents the Dough Mixer 3000", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the title, the item's web link, a blank line, then an invitation
        // built from the app-name and download-address resources.
        assertEquals("ACME presents the Dough Mixer 3000\n" + server.getBaseUrl() + "/web/n1.html\n\nGet the "
                + page.getString(R.string.app_name) + " app: " + page.getString(R.string.app_download_url), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * H1: after an item was opened and left with Back, pulling the list down fetches the news
     * again and the list shows the new item.
     */
    @Test
    public void pullToRefreshAfterBackFetchesNewNews() throws Exception {
        CoreMainActivity_ page = openDrawerPage("news");
        tapRow(findRecyclerView(page.findViewById(android.R.id.content)), 0);
        waitIdle(300);
        // Back returns from the detail to the list, and the list is looked up again below rather
        // than reusing an earlier reference.
        page.onBackPressed();
        waitIdle(300);
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));
        // Three rows before the refresh hold the data of the first update. The overlay switched in
        // next serves an item the list does not show yet.
        assertEquals(3, texts(list).size());
        // setOverlay changes only what is served. The list keeps its old rows until the refresh
        // below fetches again.
        server.setOverlay(new File("stubs/data/update2"));

        Fragment fragment = page.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull(findSwipeRefresh(fragment.getView()));
        // what the SwipeRefreshLayout calls when the user pulls the list down
        ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();

        // Polls for up to a minute, giving the app time through waitIdle(100) on each turn. The
        // assertion after the loop prints the rows if the item never arrived.
        long deadline = System.currentTimeMillis() + 60000;
        while (!texts(list).contains("Babbage Packaging Engines at Stand A02") && System.currentTimeMillis() < deadline) {
            waitIdle(100);
        }
        assertTrue(texts(list).toString(), texts(list).contains("Babbage Packaging Engines at Stand A02"));
        // The refresh indicator must be off once the new data shows, so the fragment must end the
        // refresh itself.
        assertFalse(findSwipeRefresh(fragment.getView()).isRefreshing());
    }

    /**
     * H1: with an RSS source served, its items stand newest first in the list, and a tap opens the
     * item's link in the in-app web view.
     */
    @Test
    public void rssItemsStandNewestFirstAndOpenInTheWebView() throws Exception {
        // Files in the overlay are served at their relative paths. The loaded URL compared later
        // shows that {{server}} is replaced by the server's base URL.
        File overlay = temporaryFolder.newFolder("rss");
        write(new File(overlay, "s3/en/newsSources.json"), "{\"newsSources\":[{\"id\":\"rss-fair\",\"url\":\"{{server}}/web/fair-news.xml\",\"type\":\"rss\"}]}");
        write(new File(overlay, "web/fair-news.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Fair</title>"
                + "<item><title>Halls are ready</title><link>{{server}}/web/about.html</link><guid>r1</guid>"
                + "<description>Both halls are set up.</description><pubDate>Tue, 09 Jun 2026 08:00:00 +0000</pubDate></item>"
                + "<item><title>Doors open at nine</title><link>{{server}}/web/app.html</link><guid>r2</guid>"
                + "<description>Entrance North opens first.</description><pubDate>Wed, 10 Jun 2026 07:30:00 +0000</pubDate></item>"
                + "</channel></rss>");
        server.setOverlay(overlay);
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());

        CoreMainActivity_ page = openDrawerPage("news");
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));
        List<String> rows = texts(list);
        // The item with the later pubDate must come first even though it is second in the feed.
        // The >= 0 check also fails when that item is missing, since indexOf then returns -1.
        assertTrue(rows.toString(), rows.indexOf("Doors open at nine") >= 0 && rows.indexOf("Doors open at nine") < rows.indexOf("Halls are ready"));

        // Row 0 is the newest RSS item, so the web view must load that item's link.
        tapRow(list, 0);
        waitIdle(300);
        WebView webView = findWebView(page.findViewById(R.id.content_frame));
        assertNotNull(webView);
        assertEquals(server.getBaseUrl() + "/web/app.html", shadowOf(webView).getLastLoadedUrl());
    }

    /** H1: an RSS feed in ISO-8859-1, as its XML declaration says, keeps its umlauts in the list. */
    @Test
    public void rssFeedInLatin1KeepsItsUmlauts() throws Exception {
        File overlay = temporaryFolder.newFolder("rss-latin1");
        write(new File(overlay, "s3/en/newsSources.json"), "{\"newsSources\":[{\"id\":\"rss-fair\",\"url\":\"{{server}}/web/fair-news.xml\",\"type\":\"rss\"}]}");
        server.setOverlay(overlay);
        // override replaces the feed with bytes encoded as ISO-8859-1, matching its XML
        // declaration, while the overlay supplies only the source list. Decoding these bytes as
        // UTF-8 would not give the umlauts back.
        server.override("/web/fair-news.xml", 200, "application/xml", ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><rss version=\"2.0\"><channel><title>Messe</title>"
                + "<item><title>Neuheiten für Bäcker</title><link>" + server.getBaseUrl() + "/web/about.html</link><guid>r1</guid>"
                + "<description>Halle 1</description><pubDate>Tue, 09 Jun 2026 08:00:00 +0000</pubDate></item>"
                + "</channel></rss>").getBytes(StandardCharsets.ISO_8859_1));
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());

        CoreMainActivity_ page = openDrawerPage("news");
        List<String> rows = texts(findRecyclerView(page.findViewById(android.R.id.content)));
        assertTrue(rows.toString(), rows.contains("Neuheiten für Bäcker"));
    }

    /**
     * H1: with a YouTube playlist and a Vimeo feed served as news sources, their videos are listed
     * and a tap hands the video's address to an external app.
     */
    @Test
    public void youtubeAndVimeoItemsOpenInTheExternalApp() throws Exception {
        File overlay = temporaryFolder.newFolder("videos");
        // Two sources of different types share one list: the playlist is JSON with the id under
        // resourceId, and the other is an RSS feed whose item link ends in the video number.
        write(new File(overlay, "s3/en/newsSources.json"), "{\"newsSources\":[{\"id\":\"yt-fair\",\"url\":\"{{server}}/web/yt.json\",\"type\":\"youtube\"},"
                + "{\"id\":\"vimeo-fair\",\"url\":\"{{server}}/web/vimeo.xml\",\"type\":\"vimeo\"}]}");
        write(new File(overlay, "web/yt.json"), "{\"items\":[{\"snippet\":{\"publishedAt\":\"2026-06-10T10:00:00.000Z\",\"title\":\"Fair tour\","
                + "\"description\":\"A walk through Hall 1.\",\"thumbnails\":{\"default\":{\"url\":\"{{server}}/img/yt1.png\"}},\"resourceId\":{\"videoId\":\"yt1\"}}}]}");
        write(new File(overlay, "web/vimeo.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Fair videos</title>"
                + "<item><title>Mixer demo</title><link>https://vimeo.com/4711</link><guid>v1</guid>"
                + "<pubDate>Tue, 09 Jun 2026 08:00:00 +0000</pubDate></item></channel></rss>");
        server.setOverlay(overlay);
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();

        CoreMainActivity_ page = openDrawerPage("news");
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));
        // rowWith finds the row by its text, because this test does not check the order of the two
        // videos.
        tapRow(list, rowWith(list, "Fair tour"));
        waitIdle(200);
        Intent youtube = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        // The videoId from resourceId becomes part of a watch address that another app is asked to
        // view.
        assertEquals("https://www.youtube.com/watch?v=yt1", youtube.getDataString());

        tapRow(list, rowWith(list, "Mixer demo"));
        waitIdle(200);
        Intent vimeo = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, vimeo.getAction());
        // The number at the end of the item's link is put into a player address instead of the
        // link being passed on as given.
        assertEquals("http://player.vimeo.com/video/4711", vimeo.getDataString());
        // the videos leave the app: the news list stays the page shown
        assertTrue(PageBackStack.peek() instanceof NewsList);
    }

    /**
     * Looks only at rows the RecyclerView has laid out as child views, so it returns a child
     * index, which is what tapRow receives. An item outside the shown rows is not found, and the
     * error lists the rows that are shown.
     */
    private static int rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static void write(File file, String text) throws Exception {
        // Missing parent folders are created first, because the overlay paths are nested. The text
        // is written as UTF-8, replacing any existing file.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** H2: the info entry of the navigation shows the served file in the in-app web view. */
    @Test
    public void infoPageShowsServedFile() throws Exception {
        CoreMainActivity_ page = openDrawerPage("info");
        WebView webView = findWebView(page.findViewById(R.id.content_frame));
        assertNotNull(webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.startsWith(AppUtils.getFilesUrl()));
        File file = new File(url.substring("file://".length()));
        assertTrue(url, file.isFile());
        // The file holds the opening-hours text of the served info file, which shows the right
        // file was stored.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("daily 9:00 to 18:00"));
    }

    /** Read marks live in the user content realm, which updates keep. */
    private static boolean isRead(String newsId) {
        // A Realm instance is opened from the user realm configuration on each call and closed in
        // finally, so no instance stays open between checks.
        Realm cache = Realm.getInstance(AppContext.getInstance().getUserRealmConfiguration());
        try {
            // Read marks are keyed by NEWS_ITEM/ followed by the news id. A missing record counts
            // as unread, so isRead of n2 is false whether it has no record or one not marked read.
            RelationRecord record = cache.where(RelationRecord.class).equalTo("realmId", "NEWS_ITEM/" + newsId).findFirst();
            return record != null && record.isRead();
        } finally {
            cache.close();
        }
    }

    /**
     * Depth-first search for the first SwipeRefreshLayout, with the view tested before its
     * children; it returns null when the fragment's view holds none.
     */
    private static SwipeRefreshLayout findSwipeRefresh(View view) {
        if (view instanceof SwipeRefreshLayout) {
            return (SwipeRefreshLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeRefreshLayout found = findSwipeRefresh(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same search for the first WebView, checking each view before its children and returning null
     * when none is found.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
