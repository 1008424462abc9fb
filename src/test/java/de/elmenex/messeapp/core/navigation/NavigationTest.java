/*
 * Checks the page registry and how pages are hosted after CatalogueTestBase has started the app
 * and run its update. The tests look pages up in AppContext's PageComponent, or click dashboard
 * tiles and drawer rows and read the intents that Robolectric records. They also build
 * CoreMainActivity_ from such intents and compare the top of PageBackStack, the toolbar title and
 * the texts in the content frame. PageBackStack is static, so it is cleared before each start. The
 * helpers send a back key, read the toolbar title and find drawer rows by laying out every
 * RecyclerView in the window.
 */
package de.elmenex.messeapp.core.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.fieldaccess.ExhibitorDetailPage;
import de.elmenex.messeapp.core.fragments.NavigationPageFragment;
import de.elmenex.messeapp.core.fragments.NotAvailableFragment;
import de.elmenex.messeapp.core.hallplan.HallplanFragment;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.pages.FavoritesPage;
import de.elmenex.messeapp.core.pages.NavigationPage;
import de.elmenex.messeapp.core.pages.ProfilePage;
import de.elmenex.messeapp.core.textpage.WebPage;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Navigation from the app's start: the launcher runs a data update against the stand-in server,
 * which rebuilds the pages from the served navigation (stubs/data/backend/navigation.json); the
 * dashboard's tiles and drawer open them in CoreMainActivity_, which hosts them with a back stack.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends CatalogueTestBase {

    /** Ids and titles of the served navigation items. */
    private static final String[][] SERVED = {{"home", "Trade fair 2026"}, {"exhibitors", "Exhibitors"}, {"products", "Products"},
            {"trademarks", "Brands"}, {"persons", "Persons"}, {"categories", "Categories"}, {"events", "Events"},
            {"eventdates", "Programme"}, {"news", "News"}, {"halls", "Halls"}, {"hallplan", "Hall plan"}, {"routing", "Route"},
            {"info", "Visitor information"}, {"favorites", "My fair"}, {"fav-exhibitors", "My exhibitors"},
            {"fav-eventdates", "My programme"}, {"notes", "Notes"}, {"calendar", "Calendar"}};

    @Before
    @Override
    public void startAppAndUpdate() throws Exception {
        // Cleared before the app starts, so the first page the update or a test opens is the only
        // page on the stack.
        PageBackStack.clear();
        super.startAppAndUpdate();
    }

    /** A4: the update rebuilds the page registry, one page per served item, of the item's kind. */
    @Test
    public void updateBuildsOnePagePerServedNavigationItem() {
        PageComponent pages = AppContext.getInstance().getPageComponent();
        for (String[] served : SERVED) {
            // Each served id must resolve to a page that reports the same id and the served title.
            PageItem page = pages.getPage(served[0]);
            assertNotNull("no page for " + served[0], page);
            assertEquals(served[0], page.getPageId());
            assertEquals(served[1], page.getTitle());
        }
        // The kind of page follows the served item: the home menu, favourites, web info and the
        // hall plan each get their own class.
        assertTrue(pages.getPage("home") instanceof NavigationPage);
        assertTrue(pages.getPage("favorites") instanceof FavoritesPage);
        assertTrue(pages.getPage("info") instanceof WebPage);
        assertTrue(pages.getPage("hallplan") instanceof HallplanFragment);
        // the app's own options page is registered beside the served ones
        assertNotNull(pages.getPage("menu_options"));
    }

    /** A2: a dashboard tile and a drawer entry start CoreMainActivity_ with the page's link. */
    @Test
    public void dashboardTileAndDrawerEntryStartTheMainActivityWithThePage() {
        ShadowActivity shadow = shadowOf(dashboard);
        // The tile is found by its tag, which holds the drawer position and the page id that the
        // intent carries: 6 and favorites.
        dashboard.getWindow().getDecorView().findViewWithTag("6|pageitem##favorites").performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(1, started.requestCode);
        assertEquals(CoreMainActivity_.class.getName(), started.intent.getComponent().getClassName());
        // The page link is a pair of source and id; SimpleEntry compares both the key and the
        // value.
        assertEquals(new AbstractMap.SimpleEntry<>(AppConfig.ItemSource.PAGEITEM, "favorites"), started.intent.getSerializableExtra("pagelink"));
        assertEquals(6, started.intent.getSerializableExtra("selectedDrawerPosition"));

        // findDrawerEntry measures and lays out the lists first, because a RecyclerView only has
        // row children after layout.
        View newsEntry = findDrawerEntry(dashboard, "News");
        assertNotNull("no drawer entry News", newsEntry);
        newsEntry.performClick();
        started = shadow.getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(CoreMainActivity_.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(new AbstractMap.SimpleEntry<>(AppConfig.ItemSource.PAGEITEM, "news"), started.intent.getSerializableExtra("pagelink"));
    }

    /** A4: the drawer's entry for the served home menu page opens it, which names the other pages. */
    @Test
    public void drawerEntryOpensServedHomeMenuPage() throws Exception {
        CoreMainActivity_ main = openDrawerPage("home");
        assertEquals("Trade fair 2026", toolbarTitle(main));
        // The home page lists the served items as its own rows; the exhibitor row shows a count in
        // brackets.
        assertEquals(Arrays.asList("Exhibitors (15)", "Products", "Brands", "Persons", "Categories", "Events", "Programme",
                "News", "Halls", "Hall plan", "Route", "Visitor information", "My fair", "Settings"), texts(main.findViewById(R.id.content_frame)));
    }

    /**
     * A3: the main activity shows the tile's menu page, a child opens on top, back returns to the
     * menu page, a drawer entry replaces the pages, and a profile-only page first asks for the
     * profile.
     */
    @Test
    public void mainActivityHostsPagesWithBackStackAndProfileGate() {
        dashboard.getWindow().getDecorView().findViewWithTag("6|pageitem##favorites").performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        // The intent from the tile is fed into a real activity, so the page it opens comes from
        // the link, exactly as it would after the click.
        CoreMainActivity_ main = Robolectric.buildActivity(CoreMainActivity_.class, intent).setup().get();
        idle();

        PageComponent pages = AppContext.getInstance().getPageComponent();
        PageItem favorites = pages.getPage("favorites");
        // assertSame: the registry's own page instance sits on the stack, not a copy of it.
        assertSame(favorites, PageBackStack.peek());
        assertEquals("My fair", toolbarTitle(main));
        assertEquals(Arrays.asList("My exhibitors", "My programme", "Notes", "Calendar"), texts(main.findViewById(R.id.content_frame)));

        main.findViewById(R.id.content_frame).findViewWithTag("fav-exhibitors").performClick();
        idle();
        assertSame(pages.getPage("fav-exhibitors"), PageBackStack.peek());
        assertEquals("My exhibitors", toolbarTitle(main));
        // The child page is added on the fragment back stack, so one entry here is what back will
        // pop.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        pressBack(main);
        assertSame(favorites, PageBackStack.peek());
        assertEquals("My fair", toolbarTitle(main));
        // Back pops both stacks together, so the menu page's fragment is shown again and the
        // activity stays open.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NavigationPageFragment);
        assertTrue(!main.isFinishing());

        findDrawerEntry(main, "News").performClick();
        idle();
        assertSame(pages.getPage("news"), PageBackStack.peek());
        assertEquals("News", toolbarTitle(main));

        PageItem profilePage = pages.getProfileComponent().getProfilePage();
        assertTrue(profilePage instanceof ProfilePage);
        // With no profile entered, opening the profile-only page leaves News on top and shows a
        // dialog with an email field instead.
        profilePage.open();
        idle();
        assertSame(pages.getPage("news"), PageBackStack.peek());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.inputEmail));
    }

    /** A3: the link's source decides what opens; an unknown page id opens the fallback page. */
    @Test
    public void mainActivityOpensExhibitorConfiguredLinkAndFallbackPage() {
        // An EXHIBITOR link carries the exhibitor's id, and the activity opens that exhibitor's
        // detail page under its name.
        CoreMainActivity_ main = openInMain(AppConfig.ItemSource.EXHIBITOR, "e1");
        assertEquals("ACME Bakery Machines GmbH", toolbarTitle(main));
        // the detail page stays on top: its blocks were built in the fragment's context
        assertTrue(PageBackStack.peek() instanceof ExhibitorDetailPage);

        // A CONFIGURED link's value, pagelink##info, resolves to the registered info page itself.
        main = openInMain(AppConfig.ItemSource.CONFIGURED, "pagelink##info");
        assertSame(AppContext.getInstance().getPageComponent().getPage("info"), PageBackStack.peek());

        main = openInMain(AppConfig.ItemSource.PAGEITEM, "no-such-page");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NotAvailableFragment);
        // The fallback page is put on the stack without a page id, so its id reads null.
        assertNull(PageBackStack.peek().getPageId());
    }

    private CoreMainActivity_ openInMain(AppConfig.ItemSource source, String value) {
        // Builds the intent with the activity's generated intent builder, starting from the
        // dashboard, then runs the full lifecycle and drains the looper before the checks.
        Intent intent = CoreMainActivity_.createIntentBuilder(dashboard)
                .withPageLink(new AbstractMap.SimpleEntry<>(source, value)).get();
        CoreMainActivity_ main = Robolectric.buildActivity(CoreMainActivity_.class, intent).setup().get();
        idle();
        return main;
    }

    private static void pressBack(CoreMainActivity_ activity) {
        // Sends both halves of a back key press, then drains the looper so the page pop completes
        // before the caller asserts.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static String toolbarTitle(android.app.Activity activity) {
        // String.valueOf turns a null title into "null" rather than throwing.
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    /** The row of the drawer's list (the material drawer's RecyclerView) that shows the text. */
    private static View findDrawerEntry(android.app.Activity activity, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        findRecyclerViews(activity.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            // A fixed 320 by 480 pixel size lays out only the rows that fit, so only those rows
            // are searched; the first row whose texts contain the text is returned, and null if
            // none does.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 480);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (texts(row).contains(text)) {
                    return row;
                }
            }
        }
        return null;
    }

    private static void findRecyclerViews(View view, List<RecyclerView> found) {
        // Depth-first: the view itself is added before its children, and a RecyclerView's own rows
        // are searched too.
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findRecyclerViews(group.getChildAt(i), found);
            }
        }
    }
}
