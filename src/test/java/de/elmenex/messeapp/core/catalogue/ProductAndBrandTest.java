/*
 * Robolectric tests that drive the served product and brand lists through the helpers inherited
 * from CatalogueTestBase. Each test opens a linked page, reads the texts shown in its
 * RecyclerView, taps a row or the favourite star, and checks the detail page that opens. Every tap
 * is followed by waitIdle so that the page change and its binding have run before texts are read.
 * The logo test rewrites the served feeds before each menu update and then counts the server's
 * requests for each logo file.
 */
package de.elmenex.messeapp.core.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lapism.searchview.SearchView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C3: the product and brand lists of the served navigation and their detail pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductAndBrandTest extends CatalogueTestBase {

    @Test
    public void productListOpensProductPageAndStarMarksFavourite() throws Exception {
        CoreMainActivity_ page = openLinkedPage("products");
        View content = page.findViewById(android.R.id.content);
        RecyclerView list = findRecyclerView(content);
        // Each product row gives two texts, the product's name and then the name of the exhibitor
        // that offers it, so these eight entries are four rows in the order the list shows them.
        assertEquals(Arrays.asList("Dough Mixer 3000", "ACME Bakery Machines GmbH", "Espresso Blend No. 7",
                "Compiler Coffee Roasters", "Shrink Wrapper SW-2", "Babbage Engines Ltd", "Sourdough Starter",
                "ACME Bakery Machines GmbH"), texts(list));

        // The first row is starred before it is opened, so its page must show the delete-favourite
        // label rather than the add one; the idle lets the mark be stored before the tap on the
        // row.
        tapStar(list, 0);
        waitIdle(300);
        tapRow(list, 0);
        waitIdle(500);
        List<String> detail = texts(page.findViewById(R.id.scrollViewExhibitorDetail));
        // assertInOrder checks only the relative order, so other texts may sit between these. The
        // button label comes from resources, so the check follows the app's strings.
        assertInOrder(detail, "Dough Mixer 3000", "Offered by", "ACME Bakery Machines GmbH", "A01", "Brands", "MixMaster",
                "Data sheet", page.getString(R.string.btn_favorite_delete), "Spiral mixer for up to 80 kg of dough.");

        // the exhibitor that offers it opens its page; Back shows the product's page with all its
        // blocks
        ArrayList<View> offeredBy = new ArrayList<>();
        // findViewsWithText matches views whose text contains the name, ignoring case; the first
        // match is taken as the exhibitor entry in the "Offered by" block.
        page.findViewById(R.id.scrollViewExhibitorDetail).findViewsWithText(offeredBy, "ACME Bakery Machines GmbH", View.FIND_VIEWS_WITH_TEXT);
        View row = offeredBy.get(0);
        // The match is a text view somewhere inside a row, so the loop climbs its parents until it
        // reaches the direct child of a RecyclerView. That child's index is the one tapRow
        // expects.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tapRow((RecyclerView) row.getParent(), ((RecyclerView) row.getParent()).indexOfChild(row));
        waitIdle(500);
        // The exhibitor page is expected to show its name, its stand and a products block.
        assertInOrder(texts(page.findViewById(android.R.id.content)), "ACME Bakery Machines GmbH", "A01", "Products");
        page.onBackPressed();
        waitIdle(500);
        assertInOrder(texts(page.findViewById(R.id.scrollViewExhibitorDetail)), "Dough Mixer 3000", "Offered by",
                "ACME Bakery Machines GmbH", "A01", "Brands", "MixMaster");
    }

    @Test
    public void brandListSearchAndBrandPage() throws Exception {
        CoreMainActivity_ page = openLinkedPage("trademarks");
        View content = page.findViewById(android.R.id.content);
        RecyclerView list = findRecyclerView(content);
        // As in the product list, each brand row gives the brand's name followed by its
        // exhibitor's name, so six texts are three rows.
        assertEquals(Arrays.asList("Bean There", "Compiler Coffee Roasters", "MixMaster", "ACME Bakery Machines GmbH",
                "WrapIt", "Babbage Engines Ltd"), texts(list));

        ((SearchView) page.findViewById(R.id.searchView)).setQuery("wrap", true);
        waitIdle(300);
        assertEquals(Arrays.asList("WrapIt", "Babbage Engines Ltd"), texts(list));

        // After filtering, the only remaining row is at child index 0.
        tapRow(list, 0);
        waitIdle(500);
        // Nothing is starred in this test, so the brand page shows the add-favourite label under
        // its products.
        assertInOrder(texts(page.findViewById(R.id.scrollViewExhibitorDetail)), "WrapIt", "Offered by",
                "Babbage Engines Ltd", "Products", "Shrink Wrapper SW-2", page.getString(R.string.btn_favorite_add));
    }

    /** A brand's and a product's page load the logo again only when its url or version changes. */
    @Test
    public void logosAreNotLoadedAgainAfterAnUpdateThatKeepsThem() throws Exception {
        // The logo attribute is spliced in by replacing the exact name attribute text of the
        // served XML, and the url points at this server so that its requests can be counted.
        String brands = servedFeed("trademarks.xml").replace("name=\"WrapIt\"",
                "name=\"WrapIt\" logo=\"" + server.getBaseUrl() + "/img/wrapit-logo.png\"");
        String products = servedFeed("products.xml").replace("name=\"Dough Mixer 3000\"",
                "name=\"Dough Mixer 3000\" logo=\"" + server.getBaseUrl() + "/img/mixer-logo.png\"");
        serveFeed("trademarks.xml", brands);
        serveFeed("products.xml", products);
        // The first update and the first visit to both pages load each logo once.
        runUpdateFromMenu();
        openBrandAndProductPages("Packaging machines.");

        // the next update brings new descriptions and the same logos
        serveFeed("trademarks.xml", brands.replace("Packaging machines.", "Packaging machines and film."));
        serveFeed("products.xml", products.replace("Spiral mixer", "Spiral kneader"));
        runUpdateFromMenu();
        // Waiting for the new description shows that the second update was applied before the
        // requests are counted.
        openBrandAndProductPages("Packaging machines and film.");
        // A single request per logo across both rounds means the pages opened after the second
        // update did not fetch it again.
        assertEquals(1, requests("/img/wrapit-logo.png"));
        assertEquals(1, requests("/img/mixer-logo.png"));
    }

    /** Opens the page of the brand WrapIt, which shows the given description, and of the first product. */
    private void openBrandAndProductPages(String brandDescription) throws InterruptedException {
        CoreMainActivity_ page = openLinkedPage("trademarks");
        // Child index 2 is the third brand row, which is WrapIt in the unfiltered order the brand
        // test checks.
        tapRow(findRecyclerView(page.findViewById(android.R.id.content)), 2);
        waitIdle(500);
        // List.contains compares whole texts, so the description has to be one complete text on
        // the page.
        assertTrue(texts(page.findViewById(R.id.scrollViewExhibitorDetail)).contains(brandDescription));
        page = openLinkedPage("products");
        // Child index 0 of the product list is the mixer, whose logo is counted.
        tapRow(findRecyclerView(page.findViewById(android.R.id.content)), 0);
        waitIdle(500);
    }

    /**
     * A tap on the favourite star of the row at the given child index.
     */
    private static void tapStar(RecyclerView list, int index) {
        // The index is a child index of the laid-out rows, not an adapter position.
        View row = list.getChildAt(index);
        View star = row.findViewById(R.id.favorite);
        assertEquals(View.VISIBLE, star.getVisibility());
        // The star's position is relative to its row and the row's position is relative to the
        // list, so their sum is the point in list coordinates that dispatchTouchEvent expects. For
        // example, a row left of 0, star x of 300 and width of 48 give x = 324.
        float x = row.getLeft() + star.getX() + star.getWidth() / 2f;
        float y = row.getTop() + star.getY() + star.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, are read as a tap, and the list passes
        // it to the star under that point.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
