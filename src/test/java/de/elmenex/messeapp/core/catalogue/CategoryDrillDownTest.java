package de.elmenex.messeapp.core.catalogue;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.list.ListFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * C4: the exhibitor category tree of the served navigation; a node opens the next level, a leaf
 * the exhibitor list filtered by that category.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryDrillDownTest extends CatalogueTestBase {

    @Test
    public void nodeOpensNextLevelAndLeafOpensExhibitorsOfCategory() throws Exception {
        CoreMainActivity_ page = openLinkedPage("categories");
        View content = page.findViewById(android.R.id.content);
        assertEquals(Arrays.asList("100 Food and Drink", "›", "200 Technology", "›"), texts(findRecyclerView(content)));

        tapRow(findRecyclerView(content), 0);
        waitIdle(300);
        assertEquals(Arrays.asList("110 Bakery", "›", "120 Coffee", "›"), texts(findRecyclerView(content)));

        tapRow(findRecyclerView(content), 1);
        waitIdle(300);
        assertEquals(Arrays.asList("Compiler Coffee Roasters", "B02"), texts(findRecyclerView(content)));
    }

    /**
     * A list filtered by a category that has sub-categories also lists the exhibitors of the
     * sub-categories (no exhibitor is bound to "Food and Drink" itself).
     */
    @Test
    public void categoryFilterTakesInSubcategories() throws Exception {
        CoreMainActivity_ page = openLinkedPage("exhibitors");
        AppContext.getInstance().getPageComponent().organizationListBuilder()
                .categoryIds("c-food").setKey("Food and Drink").build().open();
        waitIdle(300);
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));
        assertEquals(Arrays.asList("ACME Bakery Machines GmbH", "A01", "Compiler Coffee Roasters", "B02"), texts(list));
    }

    /**
     * Selection mode on the filtered list: a long press selects the first exhibitor, taps add the
     * others, and "add to favourites" stores them all as the visitor's exhibitors.
     */
    @Test
    public void selectedExhibitorsBecomeFavourites() throws Exception {
        CoreMainActivity_ page = openLinkedPage("categories");
        View content = page.findViewById(android.R.id.content);
        tapRow(findRecyclerView(content), 1);
        waitIdle(300);
        tapRow(findRecyclerView(content), 0);
        waitIdle(300);
        RecyclerView list = findRecyclerView(content);
        assertEquals(Arrays.asList("ACME Bakery Machines GmbH", "A01", "Babbage Engines Ltd", "A02, ...",
                "Turing Packaging S.A.", "B01"), texts(list));

        longPressRow(list, 0);
        tapRow(list, 1);
        tapRow(list, 2);
        ListFragment<?> fragment = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ListFragment) {
                fragment = (ListFragment<?>) f;
            }
        }
        assertEquals(3, fragment.getAdapter().getSelectedCount());
        fragment.onActionItemClicked(null, new RoboMenuItem(R.id.mn_addFavorite));
        waitIdle(300);

        CoreMainActivity_ favourites = openLinkedPage("fav-exhibitors");
        assertEquals(Arrays.asList("Hall 1", "ACME Bakery Machines GmbH", "A01", "Babbage Engines Ltd", "A02",
                "Hall 2", "Babbage Engines Ltd", "B01", "Turing Packaging S.A.", "B01"),
                texts(findRecyclerView(favourites.findViewById(android.R.id.content))));
    }
}
