/*
 * Robolectric tests run the data update end to end against a stub FairServer that serves
 * stubs/data on its default port. Before each test, AppUtils is initialised again, EventBus
 * subscribers left by earlier tests' apps are removed, the test registers itself to collect
 * UpdateTypes results, and the dashboard is launched. runUpdateFromMenu clicks Update, starts the
 * DataUpdateService that the click requested, then idles the main looper until a new result
 * arrives. Server overrides and the update2 overlay change the served answers between runs to
 * cover skipped feeds, failures, replacement and the news refresh.
 */
package de.elmenex.messeapp.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.CoreDashboardActivity_;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.model.update.UpdateTypes;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;
import de.elmenex.messeapp.core.update.sync.UpdateManager;
import de.elmenex.messeapp.core.update.sync.UpdateResult;
import de.elmenex.messeapp.stubserver.FairServer;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.sponsor.Sponsor;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.Realm;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.EnumSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The full data update as the app runs it: the Update menu of the launcher starts
 * DataUpdateService, which loads the feeds from the stand-in server, parses them in one async
 * Realm transaction and fetches the files; the test waits for the UpdateTypes event and reads the
 * content realm.
 */
@RunWith(RobolectricTestRunner.class)
public class DataUpdateTest {

    /**
     * Reassigned in serverDownEndsInTheErrorMessage after a restart, so tearDown stops whichever
     * server is current.
     */
    private FairServer server;
    private CoreDashboardActivity_ activity;
    /**
     * Filled on the main thread by onUpdateFinished; callers record its size before starting an
     * update and treat any growth past that size as the new result.
     */
    private final List<EnumSet<UpdateResult>> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server is up before the activity is built, and earlier apps' subscribers are removed
        // before this app's activity exists, so that removal cannot hit this test's own manager or
        // service.
        server = startServer();
        initAppUtilsForThisApp();
        unregisterEarlierApps();
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(CoreDashboardActivity_.class).setup().get();
        // Lets the dashboard finish starting, including the first-start dialog that
        // firstStartAsksForTheDataInATitledDialog reads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * The app's URLs name port 8089; while another run's server holds it, this waits (up to a
     * minute) instead of testing against a server whose answers it can't set.
     */
    private static FairServer startServer() throws Exception {
        FairServer fairServer = new FairServer(new File("stubs/data"));
        // Retries every 500 ms, about 120 attempts in total; once the minute has passed, the last
        // BindException is thrown.
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                fairServer.start(FairServer.DEFAULT_PORT);
                return fairServer;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /**
     * AppUtils initialises once per process (context, preferences, files path), as one process
     * has one Application on a device. Robolectric makes a new Application for every test, so it
     * is initialised again for this test's app: otherwise the content realm and the preferences of
     * the first test's app would be used.
     */
    private static void initAppUtilsForThisApp() throws Exception {
        // Clears the private static flag by reflection so that the next init call runs again for
        // this test's Application.
        Field initialized = AppUtils.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        AppUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Robolectric makes a new application for every test, but EventBus' default bus is static: the
     * update managers and services of earlier tests' apps would still answer this test's events.
     */
    private static void unregisterEarlierApps() throws Exception {
        // Reads EventBus's private map keyed by subscriber. The keys are copied under the bus's
        // lock so that unregister does not change the map while it is being iterated.
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        List<Object> subscribers;
        synchronized (EventBus.getDefault()) {
            subscribers = new ArrayList<>(((Map<Object, ?>) field.get(EventBus.getDefault())).keySet());
        }
        for (Object subscriber : subscribers) {
            // Only UpdateManager and DataUpdateService instances are removed; any other subscriber
            // stays registered.
            if (subscriber instanceof UpdateManager || subscriber instanceof DataUpdateService) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /**
     * MAIN delivery goes through the main looper, which is why awaitResult idles the looper while
     * it waits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFinished(UpdateTypes event) {
        results.add(event.types);
    }

    /** A2: at first start, with no data yet, the launcher asks for the data in a titled dialog. */
    @Test
    public void firstStartAsksForTheDataInATitledDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Data update", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("The fair's data on this device is missing or out of date. Please load the current data.",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void fullUpdateFromMenuStoresServedData() throws Exception {
        // A successful run yields exactly the one flag SUCCESS.
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            // Prints each model's count to standard output as a diagnostic; nothing is asserted on
            // it.
            printCounts(realm);
            // Counts here and below are those of the served base feeds.
            assertEquals(14, realm.where(CatalogEntry.class).count());
            CatalogEntry acme = realm.where(CatalogEntry.class).equalTo("name", "ACME Bakery Machines GmbH").findFirst();
            assertNotNull(acme);
            assertEquals("Berlin", acme.getCity());
            // The first binding is used; the later check shows Acme's first stand is A01 in Hall
            // 1.
            Stand stand = acme.getStandBindings().get(0).getStand();
            assertEquals("A01", stand.getName());
            assertEquals("Hall 1", stand.getHall().getDisplayName());
            assertEquals(new HashSet<>(Arrays.asList("c-bakery", "c-pack")), categoryIds(acme.categoryBindings));
            CatalogEntry babbage = realm.where(CatalogEntry.class).equalTo("name", "Babbage Engines Ltd").findFirst();
            assertEquals(2, babbage.getStandBindings().size());

            assertEquals(2, realm.where(Hall.class).count());
            assertEquals(4, realm.where(Stand.class).count());

            assertEquals(2, realm.where(Group.class).count());
            Item keynote = realm.where(Item.class).equalTo("name", "Welcome keynote").findFirst();
            assertNotNull(keynote);
            assertEquals("Opening Ceremony", keynote.getGroup().getName());
            // Both formats use Locale.US and the JVM's default time zone.
            assertEquals("2026-06-10", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(keynote.getDate()));
            assertEquals("10:00", new SimpleDateFormat("HH:mm", Locale.US).format(keynote.getStartTime()));
            assertEquals(4, realm.where(Item.class).count());

            assertEquals(new HashSet<>(Arrays.asList("ACME presents the Dough Mixer 3000", "The fair opens its doors")), newsTitles(realm));
            EventRecord acmeNews = realm.where(EventRecord.class).equalTo("realmId", "n1").findFirst();
            assertEquals("ACME Bakery Machines GmbH", acmeNews.getExhibitor().getName());
            assertEquals(new HashSet<>(Collections.singletonList("nc-press")), categoryIds(acmeNews.categoryBindings));

            assertEquals(21, realm.where(FlexNaviItem.class).count());

            // the files of the navigation and the sponsor images are fetched after the transaction
            assertTrue(realm.where(FlexNaviFile.class).count() > 0);
            // The path is the files path joined directly to the local id with no separator added,
            // so the check depends on one of the two supplying it.
            for (FlexNaviFile file : realm.where(FlexNaviFile.class).findAll()) {
                assertTrue(file.getLocalId(), new File(AppUtils.getFilesPath() + file.getLocalId()).isFile());
            }
            Sponsor sponsor = realm.where(Sponsor.class).findFirst();
            assertNotNull(sponsor);
            assertTrue(new File(AppUtils.getFilesPath() + sponsor.getSyncMetadata().getLocalId()).isFile());
        } finally {
            realm.close();
        }
    }

    @Test
    public void forbiddenFeedIsSkippedAndTheRestStored() throws Exception {
        // The sponsors feed answers 403 with no body; the run still reports SUCCESS, no sponsors
        // are stored, and the other feeds keep their base counts.
        server.override("/feeds/sponsors.xml", 403, "text/plain", null);

        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            assertEquals(0, realm.where(Sponsor.class).count());
            assertEquals(14, realm.where(CatalogEntry.class).count());
            assertEquals(2, realm.where(Group.class).count());
        } finally {
            realm.close();
        }
    }

    /** An element other than a sponsor place in the places section is passed over. */
    @Test
    public void otherElementAmongSponsorPlacesIsPassedOver() throws Exception {
        // The served feed's {{server}} placeholder is replaced with the running server's base URL.
        // An extra note element is then inserted just before the places section closes.
        String sponsors = new String(Files.readAllBytes(Paths.get("stubs/data/feeds/sponsors.xml")), StandardCharsets.UTF_8)
                .replace("{{server}}", server.getBaseUrl())
                .replace("</sponsorPlaces>", "<note>places of the fair</note>\n    </sponsorPlaces>");
        server.override("/feeds/sponsors.xml", 200, "text/xml", sponsors.getBytes(StandardCharsets.UTF_8));

        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            // The extra element changes nothing: all 6 sponsors are still stored.
            assertEquals(6, realm.where(Sponsor.class).count());
        } finally {
            realm.close();
        }
    }

    @Test
    public void failingNavigationFailsTheUpdateAndKeepsTheOldData() throws Exception {
        // The first run stores the base data. The update2 overlay plus a failing navigation
        // endpoint then make the second run end in ERROR.
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());
        server.setOverlay(new File("stubs/data/update2"));
        server.override("/backend/navigation", 500, "text/plain", null);

        assertEquals(EnumSet.of(UpdateResult.ERROR), runUpdateFromMenu());

        // The failure is reported with the same timeout message that is used when the server is
        // down.
        assertEquals(activity.getString(R.string.alert_update_timeout), ShadowToast.getTextOfLatestToast());
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            // The counts equal the first run's (14 entries, 21 navigation items), so the failed
            // update left the stored data as it was.
            assertEquals(14, realm.where(CatalogEntry.class).count());
            assertNotNull(realm.where(CatalogEntry.class).equalTo("name", "Babbage Engines Ltd").findFirst());
            assertEquals(21, realm.where(FlexNaviItem.class).count());
        } finally {
            realm.close();
        }
    }

    @Test
    public void serverDownEndsInTheErrorMessage() throws Exception {
        // With no earlier update in this test, the realm must stay empty after the failed run.
        server.stop();

        assertEquals(EnumSet.of(UpdateResult.ERROR), runUpdateFromMenu());

        assertEquals(activity.getString(R.string.alert_update_timeout), ShadowToast.getTextOfLatestToast());
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            assertEquals(0, realm.where(CatalogEntry.class).count());
        } finally {
            realm.close();
        }
        // the same manager runs the next update once the server is back
        server = startServer();
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());
    }

    @Test
    public void secondUpdateReplacesChangedAndDeletesRemovedData() throws Exception {
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());
        // From here on, update2 is served: 3 exhibitors remain, Turing and Babbage Engines are
        // gone, and Babbage Packaging Engines binds only stand A02.
        server.setOverlay(new File("stubs/data/update2"));

        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            assertEquals(3, realm.where(CatalogEntry.class).count());
            assertNull(realm.where(CatalogEntry.class).equalTo("name", "Turing Packaging S.A.").findFirst());
            assertNull(realm.where(CatalogEntry.class).equalTo("name", "Babbage Engines Ltd").findFirst());
            CatalogEntry babbage = realm.where(CatalogEntry.class).equalTo("name", "Babbage Packaging Engines Ltd").findFirst();
            assertNotNull(babbage);
            assertEquals(1, babbage.getStandBindings().size());
            assertEquals("A02", babbage.getStandBindings().get(0).getStand().getName());
            assertEquals(3, realm.where(EventRecord.class).count());
        } finally {
            realm.close();
        }
    }

    @Test
    public void newsRefreshAddsNews() throws Exception {
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());
        server.setOverlay(new File("stubs/data/update2"));
        // The count is taken before the refresh starts, so awaitResult waits for this refresh's
        // own event.
        int before = results.size();

        // pull-to-refresh of the news list
        assertTrue(AppContext.getInstance().getUpdateManager().startNewsUpdateNow(true));

        assertEquals(EnumSet.of(UpdateResult.SUCCESS), awaitResult(before));
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        try {
            assertTrue(newsTitles(realm).contains("Babbage Packaging Engines at Stand A02"));
            assertEquals(3, realm.where(EventRecord.class).count());
            // a news refresh leaves the exhibitors as they were
            assertNotNull(realm.where(CatalogEntry.class).equalTo("name", "Babbage Engines Ltd").findFirst());
        } finally {
            realm.close();
        }
    }

    /**
     * Collects ids into a set, so the comparison ignores order and duplicates.
     */
    private static Set<String> categoryIds(List<CategoryBinding> bindings) {
        Set<String> ids = new HashSet<>();
        for (CategoryBinding binding : bindings) {
            ids.add(binding.getCategory().categoryId);
        }
        return ids;
    }

    /**
     * Reads the titles of all stored news records into a set for order-free comparison.
     */
    private static Set<String> newsTitles(Realm realm) {
        Set<String> titles = new HashSet<>();
        for (EventRecord item : realm.where(EventRecord.class).findAll()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private static void printCounts(Realm realm) {
        // Lists the models whose counts are printed after the full update.
        Class<?>[] kinds = {CatalogEntry.class, Hall.class, Stand.class, Group.class, Item.class, EventRecord.class, FlexNaviItem.class,
                Category.class, Person.class, Sponsor.class, FlexNaviFile.class};
        for (Class kind : kinds) {
            System.out.println("stored " + kind.getSimpleName() + ": " + realm.where(kind).count());
        }
    }

    /**
     * Presses Update in the launcher's menu and runs the service it starts, as Android would, then
     * waits (main looper idled in between) for the update's result event.
     */
    private EnumSet<UpdateResult> runUpdateFromMenu() throws InterruptedException {
        // Recorded before the click so that only a result from this run ends the wait.
        int before = results.size();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clears earlier starts so that getNextStartedService returns the service requested by
        // this click.
        app.clearStartedServices();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.mn_update));
        Intent service = app.getNextStartedService();
        assertNotNull(service);
        assertEquals(DataUpdateService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the test creates it and
        // delivers the start command with flags 0 and startId 1.
        Robolectric.buildService(DataUpdateService.class, service).create().startCommand(0, 1);
        return awaitResult(before);
    }

    /**
     * Polls every 20 ms for up to 60 s, idling the main looper each round so that the MAIN-mode
     * event can be delivered. It fails if the results list has not grown in that time.
     */
    private EnumSet<UpdateResult> awaitResult(int before) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (results.size() == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no update result within 60 s", results.size() > before);
        // Returns the newest result, which is the one this run added.
        return results.get(results.size() - 1);
    }
}
