/*
 * Checks that action strings of the form name##target, given to the main activity as a configured
 * page link, land on the right page. Each row of PAGES is opened in a new activity, and the test
 * compares the page on top of the static PageBackStack and the toolbar title. Actions that leave
 * the app are checked through the intents Robolectric records as started. Ignored actions are
 * checked by an unchanged back-stack top. Before every test, ActionHandler's static screenFactory
 * is repointed by reflection at the current app's page component, so configured links and the
 * web-view bridge both reach this test's pages.
 */
package de.elmenex.messeapp.core.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.eventlist.EventListPresenter;
import de.elmenex.messeapp.core.daylist.SubeventListLoader;
import de.elmenex.messeapp.core.favorites.product.FavoriteProductList;
import de.elmenex.messeapp.core.fieldaccess.DetailPageRoute;
import de.elmenex.messeapp.core.list.filter.RealmCustomListFragment;
import de.elmenex.messeapp.core.trademarks.TrademarkListPage;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorListPresenter;
import de.elmenex.messeapp.core.fieldaccess.EventRoute;
import de.elmenex.messeapp.core.fieldaccess.ExhibitorDetailPage;
import de.elmenex.messeapp.core.fieldaccess.PersonDetailsPage;
import de.elmenex.messeapp.core.fieldaccess.ProductDetailsPage;
import de.elmenex.messeapp.core.fieldaccess.SubeventDetailPage;
import de.elmenex.messeapp.core.fieldaccess.TrademarkDetailPage;
import de.elmenex.messeapp.core.hallplan.HallplanFragment;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.list.hall.HallList;
import de.elmenex.messeapp.core.news.list.NewsList;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.WebAppInterface;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * H3: the action names of links (banner targets, configured page links, detail page rows, web page
 * scripts) reach their screens through ActionHandler, on the data of the app's own update.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionLinkTest extends CatalogueTestBase {

    /** Action names, their aliases and targets, with the page each opens and its title. */
    private static final Object[][] PAGES = {
            {"organization##e1", ExhibitorDetailPage.class, "ACME Bakery Machines GmbH"},
            {"organizationlink##e1", ExhibitorDetailPage.class, "ACME Bakery Machines GmbH"},
            {"productlink##pr1", ProductDetailsPage.class, "Dough Mixer 3000"},
            {"trademarklink##t1", TrademarkDetailPage.class, "MixMaster"},
            {"personlink##p1", PersonDetailsPage.class, "Ada Ms Lovelace"},
            {"eventlink##ev1", EventRoute.class, "Opening Ceremony"},
            {"eventdatelink##d1", SubeventDetailPage.class, "Welcome keynote"},
            {"halllink##h1", HallplanFragment.class, null},
            {"standlink##s1", HallplanFragment.class, null},
            {"organizationcategorylink##c-bakery", ExhibitorListPresenter.class, "Bakery"},
            {"eventcategorylink##ec-show", EventListPresenter.class, "Shows"},
            {"eventdatecategorylink##dc-keynote", SubeventListLoader.class, "Keynote"},
            {"trademarkcategorylink##tc-premium", TrademarkListPage.class, "Premium brands"},
            {"productcategorylink##pc-machines", FavoriteProductList.class, "Machines"},
            {"customentitylink##sfi1", DetailPageRoute.class, null},
            {"customentitycategorylink##sc-special", RealmCustomListFragment.class, "Special shows"},
            {"pagelink##news", NewsList.class, "News"},
            {"hallList##h1", HallList.class, "Halls"}};

    /**
     * ActionHandler takes the page component of the app once, when the class loads, as one process
     * has one Application on a device; Robolectric makes a new one for every test.
     */
    @Before
    public void useThisAppsPages() throws Exception {
        // getDeclaredField finds the field even though it is private, and setAccessible lifts the
        // access check. The null receiver in set works only because the field is static.
        Field field = ActionHandler.class.getDeclaredField("screenFactory");
        field.setAccessible(true);
        field.set(null, AppContext.getInstance().getPageComponent());
    }

    @Test
    public void configuredLinksOpenTheirTargets() throws Exception {
        // Each row builds its own activity, and every assertion message starts with the row's
        // action string, so a failure names the action that broke.
        for (Object[] expected : PAGES) {
            CoreMainActivity_ main = openConfigured((String) expected[0]);
            PageItem top = PageBackStack.peek();
            // isInstance is used rather than comparing classes, so a subclass of the expected page
            // type also passes.
            assertTrue(expected[0] + " opened " + top, ((Class<?>) expected[1]).isInstance(top));
            // Rows whose third cell is null (hall, stand, custom entity) check only the page type
            // and skip the title.
            if (expected[2] != null) {
                // The title is read from the toolbar of the activity this row just built, so it
                // belongs to the page this action opened.
                assertEquals((String) expected[0], expected[2], String.valueOf(((Toolbar) main.findViewById(R.id.toolbar)).getTitle()));
            }
        }
    }

    /** URLs, PDFs and mail leave the app through intents; an unknown name or a missing id opens nothing. */
    @Test
    public void urlPdfAndMailActionsSendIntentsAndUnknownNamesDoNothing() throws Exception {
        // The shadow keeps a queue of started activities. Clearing it first ties each
        // getNextStartedActivity below to the openConfigured call just before it.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();

        // The part after ## is the address itself, and the ACTION_VIEW intent must carry it
        // unchanged as its data.
        openConfigured("externURL##http://example.org/fair");
        Intent view = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org/fair", view.getDataString());

        // The address ends in an upper-case .PDF and must still be sent with the PDF MIME type, so
        // the suffix check may not depend on case.
        openConfigured("url##http://example.org/plan.PDF");
        Intent pdf = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());

        // The target carries a query: the part before ? becomes the only EXTRA_EMAIL entry, and
        // the subject arrives decoded, with %20 turned into a space.
        openConfigured("sendMail##info@fair.example?subject=Stand%20A01");
        Intent mail = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(Arrays.asList("info@fair.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Stand A01", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // the "displayRoot" of a configured link (as a banner's) is no CC
        assertNull(mail.getStringArrayExtra(Intent.EXTRA_CC));

        // Five actions follow that must change nothing: an unknown name, a known name with an id
        // the data lacks, and three names for which this data opens nothing. An identical top item
        // afterwards and an empty intent queue show that none of them opened a page or sent an
        // intent.
        PageItem before = PageBackStack.peek();
        openConfigured("nosuchaction##e1");
        openConfigured("organization##no-such-exhibitor");
        openConfigured("organizationnewslink##e1");
        openConfigured("organizationnewscategorylink##nc-press");
        openConfigured("personfunctionlink##f-speaker");
        assertSame(before, PageBackStack.peek());
        // The three intents above were already taken from the queue, so getNextStartedActivity
        // returns null only if the ignored actions started nothing.
        assertNull(app.getNextStartedActivity());
    }

    /** A category link whose category the data does not hold opens nothing. */
    @Test
    public void categoryLinkOfAnUnknownCategoryOpensNothing() throws Exception {
        // A known category is opened first so that the back-stack top is a real page. Comparing
        // identity afterwards shows whether the unknown category pushed anything.
        openConfigured("organizationcategorylink##c-bakery");
        PageItem before = PageBackStack.peek();
        openConfigured("organizationcategorylink##no-such-category");
        assertSame(before, PageBackStack.peek());
    }

    /** A stand link opens the plan of the stand's hall with the stand marked. */
    @Test
    public void standLinkOpensThePlanOfItsHallWithTheStandMarked() throws Exception {
        // The action names only the stand, so the plan page must find the stand's hall itself and
        // pass both to the plan.
        CoreMainActivity_ main = openConfigured("standlink##s1");
        String url = planUrl(main.findViewById(android.R.id.content));
        // The contains checks allow other parameters around the hall target and the JSON mark
        // object, in which the stand id is prefixed by its hall.
        assertTrue(url, url.contains("target=Hall_1"));
        assertTrue(url, url.contains("{\"stands\":\"Hall_1,1A01\",\"markType\":\"selected\"}"));
    }

    /** A script of a served web page runs an action through the "android" bridge of the web view. */
    @Test
    public void webPageScriptReachesActionsThroughTheBridge() throws Exception {
        // The info entry is a web page, so opening it yields a web view with the JavaScript bridge
        // registered under the name android.
        CoreMainActivity_ info = openLinkedPage("info");
        WebView webView = (WebView) info.findViewById(R.id.content_frame).findViewById(R.id.webview);
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("android");

        // execute takes the action name and the target as two arguments, not one name##target
        // string. The wait lets the page change take effect before the back stack is read.
        bridge.execute("trademarklink", "t1");
        waitIdle(200);

        assertTrue(PageBackStack.peek() instanceof TrademarkDetailPage);
        // The title is read from the info activity, so the detail page must open inside that same
        // activity, not a new one.
        assertEquals("MixMaster", String.valueOf(((Toolbar) info.findViewById(R.id.toolbar)).getTitle()));
    }

    /**
     * Builds the main activity from the dashboard with the link tagged as a configured item. setup
     * runs it through create, start and resume, and the wait lets the link's page open before the
     * caller reads the static back stack. The back stack outlives each activity, which is why
     * tests compare its top across calls.
     */
    private CoreMainActivity_ openConfigured(String link) throws InterruptedException {
        Intent intent = CoreMainActivity_.createIntentBuilder(dashboard)
                .withPageLink(new AbstractMap.SimpleEntry<>(AppConfig.ItemSource.CONFIGURED, link)).get();
        CoreMainActivity_ main = Robolectric.buildActivity(CoreMainActivity_.class, intent).setup().get();
        waitIdle(200);
        return main;
    }
}
