package de.elmenex.messeapp.core.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.CoreDashboardActivity_;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.drawer.NavigationDrawerItem;
import de.elmenex.messeapp.core.drawer.NavigationDrawerListener;
import de.elmenex.messeapp.core.model.update.UpdateTypes;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.DataUpdateService;
import de.elmenex.messeapp.core.update.sync.UpdateResult;
import de.elmenex.messeapp.stubserver.FairServer;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a visitor does: the stand-in server runs, the launcher starts, the data update
 * runs from its menu and stores the served data; the catalogue pages are then opened from the
 * drawer.
 */
public abstract class CatalogueTestBase {

    protected FairServer server;
    protected CoreDashboardActivity_ dashboard;
    protected ActivityController<CoreDashboardActivity_> dashboardController;
    private final List<EnumSet<UpdateResult>> results = new ArrayList<>();

    @Before
    public void startAppAndUpdate() throws Exception {
        ShadowLog.stream = System.out;
        server = new FairServer(new File("stubs/data"));
        server.start(FairServer.DEFAULT_PORT);
        EventBus.getDefault().register(this);
        dashboardController = Robolectric.buildActivity(CoreDashboardActivity_.class).setup();
        dashboard = dashboardController.get();
        idle();
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFinished(UpdateTypes event) {
        results.add(event.types);
    }

    /**
     * Taps the drawer entry of the page as the launcher shows it and starts the activity it asks
     * for.
     */
    protected CoreMainActivity_ openDrawerPage(String pageId) throws InterruptedException {
        NavigationDrawerListener drawer = AppContext.getAppComponent().getAdManager();
        List<NavigationDrawerItem> items = drawer.getDrawerItems();
        boolean found = false;
        for (int i = 0; i < items.size(); i++) {
            if (("pageitem##" + pageId).equals(items.get(i).getTag())) {
                drawer.onItemClick(null, i, items.get(i));
                found = true;
            }
        }
        assertTrue("no drawer entry for " + pageId, found);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull("drawer started nothing for " + pageId, intent);
        CoreMainActivity_ activity = Robolectric.buildActivity(CoreMainActivity_.class, intent).setup().get();
        waitIdle(300);
        return activity;
    }

    /**
     * Opens a page of the served navigation by its link, as the app's links and tiles do.
     */
    protected CoreMainActivity_ openLinkedPage(String pageId) throws InterruptedException {
        Intent intent = CoreMainActivity_.createIntentBuilder(dashboard)
                .withPageLink(AppUtils.parseSource("pageitem##" + pageId)).get();
        CoreMainActivity_ activity = Robolectric.buildActivity(CoreMainActivity_.class, intent).setup().get();
        waitIdle(300);
        return activity;
    }

    protected EnumSet<UpdateResult> runUpdateFromMenu() throws InterruptedException {
        int before = results.size();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearStartedServices();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.mn_update));
        Intent service = app.getNextStartedService();
        assertNotNull(service);
        Robolectric.buildService(DataUpdateService.class, service).create().startCommand(0, 1);
        awaitUpdate(before);
        return results.get(results.size() - 1);
    }

    /**
     * How many data updates (of any kind) have finished since the app started.
     */
    /** The data set's navigation (stubs/data/backend/navigation.json) as the stand-in server serves it. */
    protected String servedNavigation() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/data/backend/navigation.json")), StandardCharsets.UTF_8)
                .replace("{{server}}", server.getBaseUrl());
    }

    /** Serves the given navigation in place of the data set's. */
    protected void serveNavigation(String navigation) {
        server.override("/backend/navigation", 200, "application/json", navigation.getBytes(StandardCharsets.UTF_8));
    }

    /** A feed of the data set (stubs/data/feeds/<name>) as the stand-in server serves it. */
    protected String servedFeed(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/data/feeds", name)), StandardCharsets.UTF_8)
                .replace("{{server}}", server.getBaseUrl());
    }

    /** Serves the given feed in place of the data set's. */
    protected void serveFeed(String name, String feed) {
        server.override("/feeds/" + name, 200, "application/xml", feed.getBytes(StandardCharsets.UTF_8));
    }

    /** How many requests the stand-in server has had whose path holds the given part. */
    protected int requests(String part) {
        int count = 0;
        for (String request : server.getRequests()) {
            if (request.contains(part)) {
                count++;
            }
        }
        return count;
    }

    protected int finishedUpdates() {
        return results.size();
    }

    /**
     * Idles the main looper until more than the given number of updates have finished.
     */
    protected void awaitUpdate(int before) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (results.size() == before && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("no update result within 60 s", results.size() > before);
    }

    protected static long exhibitorCount() {
        try (Realm realm = AppContext.getInstance().getRealm()) {
            return realm.where(CatalogEntry.class).count();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper for a while, so that async queries and background tasks deliver.
     */
    protected static void waitIdle(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        do {
            idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
    }

    /**
     * A tap (down and up) on the row at the given child index of the list.
     */
    protected static void tapRow(RecyclerView list, int index) {
        // a tap soon after the last one would count as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = list.getChildAt(index);
        float x = row.getLeft() + row.getWidth() / 4f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A long press on the row at the given child index of the list, which starts selection mode.
     */
    protected static void longPressRow(RecyclerView list, int index) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = list.getChildAt(index);
        float x = row.getLeft() + row.getWidth() / 4f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long later = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, later, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * The list of the page on top: the last visible RecyclerView in layout order.
     */
    protected static RecyclerView findRecyclerView(View view) {
        return findLastVisible(view, RecyclerView.class);
    }

    /**
     * The last visible view of the type under the view, in layout order.
     */
    private static <T extends View> T findLastVisible(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        T found = null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T inChild = findLastVisible(group.getChildAt(i), type);
                if (inChild != null) {
                    found = inChild;
                }
            }
        }
        return found;
    }

    /**
     * Fails unless the expected texts all stand in the texts, in this order.
     */
    protected static void assertInOrder(List<String> texts, String... expected) {
        int from = 0;
        for (String text : expected) {
            int index = texts.subList(from, texts.size()).indexOf(text);
            assertTrue(text + " missing (in order) in " + texts, index >= 0);
            from += index + 1;
        }
    }

    /**
     * The texts of the visible text views under the view, in layout order.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The URL last loaded by the hall plan shown under the view.
     */
    protected static String planUrl(View view) {
        WebView web = findLastVisible(view, WebView.class);
        assertNotNull("no plan shown", web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        return url;
    }

    /**
     * Stands in for the device's calendar provider: events up to maxId exist.
     */
    public static class CalendarProvider extends ContentProvider {
        public long maxId;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (projection[0].startsWith("MAX(")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"max_id"});
                cursor.addRow(new Object[]{maxId});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"title"});
            long id = Long.parseLong(selectionArgs[0]);
            if (id > 0 && id <= maxId) {
                cursor.addRow(new Object[]{"event " + id});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
