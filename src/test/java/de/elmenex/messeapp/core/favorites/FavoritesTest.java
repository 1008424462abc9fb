/*
 * Robolectric tests of favourites and notes. Each test runs the real data update service against a
 * local FairServer and then acts through the UI. EventBus subscribers count update, sync and
 * import results. The polling helpers idle the main looper until one of those counters, or a view
 * state, reaches its target or a deadline passes. Every test begins with startAfterUpdate, which
 * clears all RelationRecord rows in the secondary realm. The sync tests first register a match
 * profile and confirm it, because the login starts the first favourite sync.
 */
package de.elmenex.messeapp.core.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.CoreDashboardActivity_;
import de.elmenex.messeapp.core.CoreDeepLinkActivity_;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.list.ListFragment;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.match.MatchCommunicator;
import de.elmenex.messeapp.core.model.SyncFlag;
import de.elmenex.messeapp.core.model.TimestampHolder;
import de.elmenex.messeapp.core.model.update.UpdateTypes;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.update.DataUpdateService;
import de.elmenex.messeapp.stubserver.FairServer;
import de.elmenex.messeapp.stubserver.FavoriteSyncService;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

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
 * Favourites as the app joins them, each test after the data update started from the launcher's
 * menu: stars in the exhibitor list and on the exhibitor page (the list's empty hint once the last
 * favourite is removed there), multi-selection, notes, the favourite and notes pages of the served
 * navigation, the CSV export of the favourites page, the favourite sync that the login starts,
 * later syncs and a sync without server, and favimport links. All marks live in
 * user_content.realm.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * This address registers the match profile and is also the key for looking up the token that
     * the server mails to it.
     */
    private static final String EMAIL = "visitor@example.org";

    private FairServer server;
    /**
     * Counted by onUpdateFinished. runUpdateFromLauncher waits until this is above zero, so a test
     * that runs a second update resets it first.
     */
    private int updates;
    /**
     * Counted by onImportFinished.
     */
    private int imports;
    /**
     * Counted by onSyncFinished since this test instance was created. awaitSyncs compares against
     * this running total, not against new syncs only.
     */
    private int syncs;

    @Before
    public void setUp() throws IOException {
        // The server serves the files under stubs/data; one test later switches it to an overlay
        // directory.
        server = new FairServer(new File("stubs/data"));
        server.start(FairServer.DEFAULT_PORT);
        // The default EventBus is shared across the whole run, so each test instance registers
        // here and unregisters in tearDown. Without the unregister, instances from earlier tests
        // would keep counting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * With ThreadMode.MAIN, events are delivered on the main looper, so the counters only move
     * while a test idles that looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFinished(UpdateTypes event) {
        updates++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFinished(TimestampHolder event) {
        syncs++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImportFinished(SyncFlag event) {
        imports++;
    }

    @Test
    public void starInExhibitorListShowsInFavoriteList() {
        CoreMainActivity_ activity = startAfterUpdate();

        String name = starFirstExhibitor(activity);

        // Marks and notes live in the secondary realm. The record is looked up by the type's enum
        // name and by the exhibitor's realm id taken from the catalogue realm.
        Realm userContent = activity.getSecondaryRealm();
        CatalogEntry exhibitor = activity.getRealm().where(CatalogEntry.class).equalTo("name", name).findFirst();
        RelationRecord record = userContent.where(RelationRecord.class)
                .equalTo("typeString", UserContentType.EXHIBITOR.name())
                .equalTo("relatedEntityRealmId", exhibitor.getRealmId()).findFirst();
        assertNotNull(record);
        // The record must be active, not merely present.
        assertTrue(record.isActive());

        // fav-exhibitors is the page id of the exhibitor favourites in the served navigation.
        PageItem favorites = AppContext.getInstance().getPageComponent().getPage("fav-exhibitors");
        assertNotNull(favorites);
        favorites.show();
        RecyclerView favoriteList = waitForRows(activity, favorites, 1);
        // Comparing sets ignores order. rowTexts skips rows without a name view, such as section
        // headers.
        assertEquals(new HashSet<>(Collections.singletonList(name)), new HashSet<>(rowTexts(favoriteList, R.id.listitem_name)));
    }

    @Test
    public void starInListShowsSelectedAtOnceAndUnselectedOnSecondTap() {
        CoreMainActivity_ activity = startAfterUpdate();
        PageItem exhibitors = AppContext.getInstance().getPageComponent().getExhibitorLists().getExhibitorList();
        exhibitors.show();
        RecyclerView list = waitForRows(activity, exhibitors, 1);
        // Only a row whose star is visible and measured can be tapped at the star's centre.
        int position = firstRowWithStar(list);

        String name = tapStar(list, position);
        // awaitStar checks the drawable resource that is shown, so this tests what the list draws,
        // not just the stored mark.
        awaitStar(list, name, R.drawable.ic_icon_favorites_selected);
        // tapStar idles one second of looper time first, so this second tap is not taken as a
        // double tap.
        tapStar(list, position);
        awaitStar(list, name, R.drawable.ic_icon_favorites_unselected);
    }

    @Test
    public void starAndNoteOnExhibitorPageShowInFavoriteAndNotesLists() {
        CoreMainActivity_ activity = startAfterUpdate();

        PageItem exhibitors = AppContext.getInstance().getPageComponent().getExhibitorLists().getExhibitorList();
        exhibitors.show();
        RecyclerView list = waitForRows(activity, exhibitors, 1);
        View row = list.findViewHolderForAdapterPosition(firstRowWithStar(list)).itemView;
        String name = ((TextView) row.findViewById(R.id.listitem_name)).getText().toString();
        // A point 10 px from the row's left edge hits the row body rather than the star, which
        // opens the exhibitor's page.
        tap(list, row.getLeft() + 10, row.getTop() + row.getHeight() / 2f);
        idle();
        View star = activity.findViewById(R.id.ivDetailFavorite);
        assertNotNull(star);
        assertTrue(star.performClick());
        idle();
        EditText notes = (EditText) activity.findViewById(R.id.editTextNotes);
        assertNotNull(notes);
        // No save step follows; the notes page opened next is expected to list the exhibitor with
        // just this text set.
        notes.setText("ask for the spring prices");

        PageItem notesPage = AppContext.getInstance().getPageComponent().getPage("notes");
        assertNotNull(notesPage);
        notesPage.show();
        RecyclerView notesList = waitForRows(activity, notesPage, 1);
        assertEquals(Collections.singletonList(name), rowTexts(notesList, R.id.listitem_name));
        // The only record with a note is the exhibitor's, so isNotNull("notes") selects it.
        RelationRecord record = activity.getSecondaryRealm().where(RelationRecord.class).isNotNull("notes").findFirst();
        assertEquals("ask for the spring prices", record.getNotes());
        assertEquals(UserContentType.EXHIBITOR, record.getType());

        PageItem favorites = AppContext.getInstance().getPageComponent().getPage("fav-exhibitors");
        favorites.show();
        RecyclerView favoriteList = waitForRows(activity, favorites, 1);
        assertEquals(new HashSet<>(Collections.singletonList(name)), new HashSet<>(rowTexts(favoriteList, R.id.listitem_name)));
    }

    @Test
    public void lastFavoriteRemovedOnItsPageLeavesTheEmptyListAfterBack() {
        CoreMainActivity_ activity = startAfterUpdate();
        starFirstExhibitor(activity);
        PageItem favorites = AppContext.getInstance().getPageComponent().getPage("fav-exhibitors");
        favorites.show();
        RecyclerView favoriteList = waitForRows(activity, favorites, 1);
        // its row, among section headers; a tap soon after the star's would count as a double tap
        View row = null;
        // The loop keeps the last child that has a name view. With one favourite, that is the only
        // item row.
        for (int i = 0; i < favoriteList.getChildCount(); i++) {
            if (favoriteList.getChildAt(i).findViewById(R.id.listitem_name) != null) {
                row = favoriteList.getChildAt(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(favoriteList, row.getLeft() + 10, row.getTop() + row.getHeight() / 2f);
        idle();
        assertTrue(activity.findViewById(R.id.ivDetailFavorite).performClick());
        idle();

        activity.onBackPressed();
        idle();
        // The page fragment is found by its transition name, the same tag that waitForRows uses.
        View page = activity.getSupportFragmentManager().findFragmentByTag(favorites.getTransitionName()).getView();
        TextView hint = (TextView) page.findViewById(R.id.empty_indicator);
        assertTrue(hint.isShown());
        assertEquals(activity.getString(R.string.empty_list_exhibitor_favorites), hint.getText().toString());
        // The empty hint must show while the list has no laid-out children at all.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerListView)).getChildCount());
    }

    @Test
    public void exportWritesCsvOfFavoritesAndSharesIt() throws IOException {
        CoreMainActivity_ activity = startAfterUpdate();
        String name = starFirstExhibitor(activity);
        // notes of two kinds: on the starred exhibitor and on a starred product
        Realm userContent = activity.getSecondaryRealm();
        String exhibitorId = activity.getRealm().where(CatalogEntry.class).equalTo("name", name).findFirst().getRealmId();
        userContent.beginTransaction();
        // The CSV later has exactly one exhibitor row carrying both the star's mark and this note.
        RealmCategoryHelper.createUserContent(userContent, UserContentType.EXHIBITOR, exhibitorId).setNotes("ask for prices");
        // pr1 is a product id; the export prints it as the product's name.
        RelationRecord product = RealmCategoryHelper.createUserContent(userContent, UserContentType.PRODUCT, "pr1");
        product.setNotes("see the demo");
        // Setting a ContactEntry relation is what the CSV shows as X in the favourite column.
        product.setRelation(new ContactEntry(System.currentTimeMillis(), false));
        userContent.commitTransaction();

        PageItem favoritesPage = AppContext.getInstance().getPageComponent().getPage("favorites");
        assertNotNull(favoritesPage);
        favoritesPage.show();
        idle();
        // Clearing earlier starts makes the next started activity the one the export menu item
        // launches.
        shadowOf(activity).clearNextStartedActivities();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_export_favorites));
        idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("favoritesAndNotes.csv", uri.getLastPathSegment());
        // the app's FileProvider answers for the Uri; the file is the one in the export directory
        File csv = new File(activity.getExternalCacheDir(), "favoritesAndNotes.csv");
        // The display name and size that the content resolver reports for the Uri must match the
        // file in the external cache directory.
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("favoritesAndNotes.csv", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(csv.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        // Three lines are the header plus one row for each kind; the message prints the lines if
        // the count differs.
        assertEquals(lines.toString(), 3, lines.size());
        // Splitting on commas requires that no header title contains a comma.
        assertEquals(Arrays.asList(activity.getString(R.string.favorites_csv_title_type), activity.getString(R.string.favorites_csv_title_name),
                activity.getString(R.string.favorites_csv_title_note), activity.getString(R.string.favorites_csv_title_favorite),
                activity.getString(R.string.favorites_csv_title_url)), Arrays.asList(lines.get(0).split(",")));
        // type, name, note, marked, the exhibitor's web address; each row under its own type
        assertTrue(lines.get(1), lines.get(1).startsWith(activity.getString(R.string.favorites_csv_type_exhibitor) + "," + name + ",ask for prices,X,http"));
        // A product row ends with an empty web-address column.
        assertEquals(activity.getString(R.string.favorites_csv_type_product) + ",Dough Mixer 3000,see the demo,X,", lines.get(2));
    }

    @Test
    public void exportKeepsAFavouriteWhoseExhibitorALaterUpdateDropped() throws IOException, ReflectiveOperationException {
        CoreMainActivity_ activity = startAfterUpdate();
        Realm userContent = activity.getSecondaryRealm();
        userContent.beginTransaction();
        // Turing Packaging S.A., no longer served by the second update
        RealmCategoryHelper.createUserContent(userContent, UserContentType.EXHIBITOR, "e4")
                .setRelation(new ContactEntry(System.currentTimeMillis(), false));
        userContent.commitTransaction();
        server.setOverlay(new File("stubs/data/update2"));
        // Resetting the counter makes the wait below cover this second update rather than the
        // first.
        updates = 0;
        runUpdateFromLauncher();
        // A fresh activity reads the catalogue as the second update left it.
        activity = Robolectric.buildActivity(CoreMainActivity_.class).setup().get();
        idle();

        PageItem favoritesPage = AppContext.getInstance().getPageComponent().getPage("favorites");
        favoritesPage.show();
        idle();
        // Without this, FileProvider would resolve paths against the cache directory of an earlier
        // test.
        forgetFileProviderRoots();
        shadowOf(activity).clearNextStartedActivities();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_export_favorites));
        idle();

        assertNotNull(shadowOf(activity).getNextStartedActivity());
        List<String> lines = Files.readAllLines(new File(activity.getExternalCacheDir(), "favoritesAndNotes.csv").toPath(), StandardCharsets.UTF_8);
        // lines.get(0) is compared with itself, so this checks only the line count and the second
        // row. That row keeps the exhibitor type and the X, with empty name, note and address.
        assertEquals(Arrays.asList(lines.get(0), activity.getString(R.string.favorites_csv_type_exhibitor) + ",,,X,"), lines);
    }

    /** FileProvider keeps the roots it read first for the whole run, i.e. another test's cache directory. */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Clearing the static sCache map makes the next FileProvider lookup read its roots again
        // from this run's context.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void loginSyncSendsLocalFavoritesAndBringsBackAnotherDevicesOne() {
        assertNotNull("the sync test needs its own stand-in server", server);
        CoreMainActivity_ activity = startAfterUpdate();
        String name = starFirstExhibitor(activity);
        String starredId = activity.getRealm().where(CatalogEntry.class).equalTo("name", name).findFirst().getRealmId();
        // The second id is chosen to differ from the starred one: e3 if the star landed on e1,
        // otherwise e1.
        String otherId = "e1".equals(starredId) ? "e3" : "e1";

        String personId = registerVisitor();
        // the person's other device marked another exhibitor a minute ago
        server.getFavoriteService().putFavorite("fair2026", personId, "organization", otherId, false, System.currentTimeMillis() - 60000);
        loginAndAwaitSync();

        List<String> onServer = new ArrayList<>();
        for (FavoriteSyncService.Favorite favorite : server.getFavoriteService().getFavorites("fair2026", personId)) {
            // Neither favourite may come back as a deleted entry.
            assertFalse(favorite.deleted);
            onServer.add(favorite.kind + "/" + favorite.id);
        }
        // The set must hold exactly these two kind/id pairs: the local star went up and the other
        // device's mark stayed.
        assertEquals(new HashSet<>(Arrays.asList("organization/" + starredId, "organization/" + otherId)), new HashSet<>(onServer));
        // The login sync must also have written the other device's mark into the local realm.
        assertEquals(new HashSet<>(Arrays.asList(starredId, otherId)),
                new HashSet<>(RealmCategoryHelper.queryFavoriteTypeIds(activity.getSecondaryRealm(), UserContentType.EXHIBITOR)));
    }

    @Test
    public void laterSyncsApplyServerChangesToOneRecordPerItem() {
        CoreMainActivity_ activity = startAfterUpdate();
        String personId = registerVisitor();
        FavoriteSyncService favorites = server.getFavoriteService();
        favorites.putFavorite("fair2026", personId, "organization", "e3", false, System.currentTimeMillis() - 60000);
        loginAndAwaitSync();
        // the list looks up the record of each exhibitor it shows
        PageItem exhibitors = AppContext.getInstance().getPageComponent().getExhibitorLists().getExhibitorList();
        exhibitors.show();
        // The star is drawn selected only once the login sync has written the server's mark.
        awaitStar(waitForRows(activity, exhibitors, 1), "Compiler Coffee Roasters", R.drawable.ic_icon_favorites_selected);

        // the other device removes that mark and marks another exhibitor
        favorites.putFavorite("fair2026", personId, "organization", "e3", true, System.currentTimeMillis() - 30000);
        favorites.putFavorite("fair2026", personId, "organization", "e1", false, System.currentTimeMillis() - 30000);
        // A delay of 0 starts the next sync at once instead of waiting for the usual interval.
        AppContext.getAppComponent().getFavoritesStore().scheduleSyncAfter(0);
        // The target is 2 because the counter also holds the sync started by the login.
        awaitSyncs(2);

        Realm userContent = activity.getSecondaryRealm();
        // Only e1 remains a favourite exhibitor.
        assertEquals(Collections.singletonList("e1"), RealmCategoryHelper.queryFavoriteTypeIds(userContent, UserContentType.EXHIBITOR));
        // The removal must update e3's existing record, not add a second record for the same item.
        assertEquals(1, userContent.where(RelationRecord.class).equalTo("relatedEntityRealmId", "e3").count());
    }

    @Test
    public void syncWithServerStoppedShowsItsToastAndTheAppGoesOn() {
        CoreMainActivity_ activity = startAfterUpdate();
        registerVisitor();
        loginAndAwaitSync();
        // The login sync has already finished, so only later syncs meet the stopped server.
        server.stop();

        // the star's change goes out with the sync 5 s later, which finds no server
        String name = starFirstExhibitor(activity);
        // Advancing the looper clock by five seconds runs the delayed sync that carries the star's
        // change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        long deadline = System.currentTimeMillis() + 10000;
        // The failed request can finish on another thread, so the loop idles and sleeps in real
        // time until a toast appears or 10 s pass.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            idle();
            SystemClock.sleep(20);
        }
        assertEquals(activity.getString(R.string.fav_sync_failed), ShadowToast.getTextOfLatestToast());

        PageItem favorites = AppContext.getInstance().getPageComponent().getPage("fav-exhibitors");
        favorites.show();
        // The star stays in the local favourites even though it was never sent.
        assertEquals(Collections.singletonList(name), rowTexts(waitForRows(activity, favorites, 1), R.id.listitem_name));
    }

    @Test
    public void favImportLinkMarksListedItems() throws ClassNotFoundException {
        startAfterUpdate();
        // The link carries favoritesUrl, URL-encoded, and topic as query parameters.
        BaseActivity target = openFavImportLink(
                "fairfavimport://import?favoritesUrl=http%3A%2F%2F127.0.0.1%3A8089%2Ffavimport%2Ffair-picks.json&topic=fair2026");
        long deadline = System.currentTimeMillis() + 20000;
        while (imports == 0 && System.currentTimeMillis() < deadline) {
            idle();
            SystemClock.sleep(20);
        }
        // Exactly one import must finish; a second one would mean the link was handled twice.
        assertEquals(1, imports);

        Realm userContent = target.getSecondaryRealm();
        assertEquals(new HashSet<>(Arrays.asList("e1", "e3")), new HashSet<>(RealmCategoryHelper.queryFavoriteTypeIds(userContent, UserContentType.EXHIBITOR)));
        assertEquals(new HashSet<>(Arrays.asList("d1", "d3")), new HashSet<>(RealmCategoryHelper.queryFavoriteTypeIds(userContent, UserContentType.EVENT_DATE)));
        // The two exhibitors, two event dates and one product add up to the five items that the
        // success dialog reports.
        assertEquals(Collections.singletonList("pr2"), RealmCategoryHelper.queryFavoriteTypeIds(userContent, UserContentType.PRODUCT));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        // The message is the success string formatted with that count of 5.
        assertEquals(String.format(target.getString(R.string.import_favorites_dialog_success), 5), message.getText().toString());
    }

    @Test
    public void favImportLinkWithoutFavoritesUrlIsRefused() throws ClassNotFoundException {
        startAfterUpdate();
        BaseActivity target = openFavImportLink("fairfavimport://import?topic=fair2026");
        // The real-time sleep gives any background import time to start before the idle; neither
        // the counter nor the realm may change.
        SystemClock.sleep(500);
        idle();

        assertEquals(0, imports);
        assertEquals(0, target.getSecondaryRealm().where(RelationRecord.class).count());
    }

    /**
     * Opens the link in the deep-link activity and delivers the intent it starts (the last
     * activity, with the link as extra) as Android would.
     */
    private static BaseActivity openFavImportLink(String link) throws ClassNotFoundException {
        // An ACTION_VIEW intent with the link as its data, as a browser would send it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        CoreDeepLinkActivity_ deepLink = Robolectric.buildActivity(CoreDeepLinkActivity_.class, view).setup().get();
        idle();
        Intent next;
        // Each activity that the deep-link activity started is checked in order; only the one
        // carrying favImport_uri is built and returned.
        while ((next = shadowOf(deepLink).getNextStartedActivity()) != null) {
            if (next.hasExtra("favImport_uri")) {
                assertEquals(Uri.parse(link), next.getParcelableExtra("favImport_uri"));
                // The class comes from the intent's component. asSubclass throws if that class is
                // not a BaseActivity.
                Class<? extends BaseActivity> last = Class.forName(next.getComponent().getClassName()).asSubclass(BaseActivity.class);
                BaseActivity target = Robolectric.buildActivity(last, next).setup().get();
                idle();
                return target;
            }
        }
        // no activity before it: the deep-link activity imports itself
        return deepLink;
    }

    /**
     * Registers a match profile through the app's match calls (the stand-in server mails a token)
     * and returns the person's id.
     */
    private static String registerVisitor() {
        // The session is a process-wide singleton, so its profile state carries over between calls
        // in the same test.
        ConfigSource session = ConfigSource.getInstance();
        MatchCommunicator.registerMatchProfile(session, EMAIL);
        long deadline = System.currentTimeMillis() + 20000;
        // Registration runs asynchronously; the loop polls until a profile exists or 20 s pass.
        while (!session.hasProfile() && System.currentTimeMillis() < deadline) {
            idle();
            SystemClock.sleep(20);
        }
        return session.getProfile().getUserId();
    }

    /**
     * Confirms the mailed token, which logs in, and waits for the favourite sync the login starts.
     */
    private void loginAndAwaitSync() {
        ConfigSource session = ConfigSource.getInstance();
        // The token is looked up on the server by topic and e-mail, just as the visitor would read
        // it from the mail.
        MatchCommunicator.confirmMatchProfile(session, server.getMatchService().pendingToken("fair2026", EMAIL));
        // The wait for 1 holds only while no sync has yet run in this test.
        awaitSyncs(1);
        assertTrue(session.isActivated());
    }

    private void awaitSyncs(int count) {
        // The test waits up to 20 s for the running total to reach count, idling the looper so
        // that MAIN-thread events are delivered.
        long deadline = System.currentTimeMillis() + 20000;
        while (syncs < count && System.currentTimeMillis() < deadline) {
            idle();
            SystemClock.sleep(20);
        }
        // Equality, not at least, so one sync too many also fails.
        assertEquals(count, syncs);
    }

    /**
     * Taps the star of the first exhibitor row of the A-Z list and returns the exhibitor's name.
     */
    private String starFirstExhibitor(CoreMainActivity_ activity) {
        PageItem exhibitors = AppContext.getInstance().getPageComponent().getExhibitorLists().getExhibitorList();
        exhibitors.show();
        // The list must have at least one laid-out row before a star can be looked for.
        RecyclerView list = waitForRows(activity, exhibitors, 1);
        return tapStar(list, firstRowWithStar(list));
    }

    /**
     * Taps the star of the row at the adapter position and returns the row's name.
     */
    private static String tapStar(RecyclerView list, int position) {
        // a tap soon after the last one would count as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // findViewHolderForAdapterPosition returns a holder only for a laid-out row, so the
        // position must be on screen.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        String name = ((TextView) row.findViewById(R.id.listitem_name)).getText().toString();
        View star = row.findViewById(R.id.favorite);
        // The star's centre is moved into list coordinates by adding the row's offset to the
        // star's offset within the row.
        tap(list, row.getLeft() + star.getX() + star.getWidth() / 2f, row.getTop() + star.getY() + star.getHeight() / 2f);
        idle();
        return name;
    }

    /**
     * Idles until the star of the shown row with the name is drawn with the drawable; fails when
     * it is not within 5 s.
     */
    private static void awaitStar(RecyclerView list, String name, int drawable) {
        long deadline = System.currentTimeMillis() + 5000;
        // 0 is never a resource id, so the loop runs at least once and ends only when the drawable
        // matches or time runs out.
        int shown = 0;
        while (shown != drawable && System.currentTimeMillis() < deadline) {
            idle();
            SystemClock.sleep(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView text = (TextView) row.findViewById(R.id.listitem_name);
                if (text != null && name.contentEquals(text.getText())) {
                    // The Robolectric drawable shadow reports the resource id the drawable was
                    // created from, which tells the selected icon from the unselected one.
                    shown = shadowOf(((ImageView) row.findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId();
                }
            }
        }
        // The row's name is the failure message.
        assertEquals(name, drawable, shown);
    }

    /**
     * The app after an update, with no marks or notes left from an earlier test in this process.
     */
    private CoreMainActivity_ startAfterUpdate() {
        // Every test starts from the served data, so catalogue ids such as e1 or pr1 exist.
        runUpdateFromLauncher();
        CoreMainActivity_ activity = Robolectric.buildActivity(CoreMainActivity_.class).setup().get();
        idle();
        Realm userContent = activity.getSecondaryRealm();
        userContent.beginTransaction();
        // The realm file outlives a single test in this process, so all relation records are
        // deleted to start without marks or notes.
        userContent.delete(RelationRecord.class);
        userContent.commitTransaction();
        return activity;
    }

    /**
     * Presses Update in the launcher's menu, runs the service it starts and waits for the result.
     */
    private void runUpdateFromLauncher() {
        CoreDashboardActivity_ launcher = Robolectric.buildActivity(CoreDashboardActivity_.class).setup().get();
        idle();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing earlier starts makes the next started service the one that the update menu item
        // starts.
        app.clearStartedServices();
        assertTrue(shadowOf(launcher).clickMenuItem(R.id.mn_update));
        Intent service = app.getNextStartedService();
        assertNotNull(service);
        // Robolectric does not run started services by itself, so the service is built and given
        // one start command with flags 0 and start id 1.
        Robolectric.buildService(DataUpdateService.class, service).create().startCommand(0, 1);
        long deadline = System.currentTimeMillis() + 60000;
        // The update downloads and stores on its own threads; the result arrives as an UpdateTypes
        // event counted in updates.
        while (updates == 0 && System.currentTimeMillis() < deadline) {
            idle();
            SystemClock.sleep(20);
        }
        assertTrue("no update result within 60 s", updates > 0);
    }

    private static int firstRowWithStar(RecyclerView list) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            View star = holder == null ? null : holder.itemView.findViewById(R.id.favorite);
            // A star that is hidden or not yet measured cannot be hit at its centre, so that row
            // is skipped.
            if (star != null && star.getVisibility() == View.VISIBLE && star.getWidth() > 0) {
                return position;
            }
        }
        fail("no row with a star");
        // Never reached after fail, but the method still needs a return value.
        return -1;
    }

    private static RecyclerView waitForRows(CoreMainActivity_ activity, PageItem page, int rows) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            // The page's fragment is tagged with its transition name; until it is attached, its
            // view and list are null and the loop keeps waiting.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(page.getTransitionName());
            View view = fragment == null ? null : fragment.getView();
            RecyclerView list = view == null ? null : (RecyclerView) view.findViewById(R.id.recyclerListView);
            // The adapter must hold at least rows items, and at least one row must be laid out,
            // because the callers read and tap children.
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= rows && list.getChildCount() > 0) {
                return list;
            }
            SystemClock.sleep(20);
        }
        fail("the list " + page.getTitle() + " shows no rows");
        return null;
    }

    private static List<String> rowTexts(RecyclerView list, int viewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are read, and rows without this view, such as headers, are
            // skipped.
            View text = list.getChildAt(i).findViewById(viewId);
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    private static void tap(RecyclerView list, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // The events are recycled once dispatched, so they go back to the MotionEvent pool.
        down.recycle();
        up.recycle();
    }

    private static void idle() {
        // idle runs only tasks due now; delayed tasks need idleFor to move the looper clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
