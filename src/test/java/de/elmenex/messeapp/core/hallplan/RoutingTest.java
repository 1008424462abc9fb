package de.elmenex.messeapp.core.hallplan;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lapism.searchview.SearchView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * G2: with favourite exhibitors in two halls, the routing screen lists their stands grouped by
 * hall in the order of the route from the chosen entrance to the chosen exit, and follows the
 * entrance and exit arrows.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest extends CatalogueTestBase {

    /**
     * AppUtils initialises once per process, so its files path (and the stores under it, with the
     * favourites of earlier tests) would be the first test's: it is initialised for this test's
     * app before the app starts.
     */
    @Before
    @Override
    public void startAppAndUpdate() throws Exception {
        Field initialized = AppUtils.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        AppUtils.init(RuntimeEnvironment.getApplication());
        super.startAppAndUpdate();
    }

    @Test
    public void routeListsFavouriteStandsByHallInRouteOrder() throws Exception {
        // Turing Packaging (hall 2) and ACME (hall 1) become favourites
        toggleFavourites();

        CoreMainActivity_ routing = openLinkedPage("routing");
        waitIdle(1000);
        // from the only entrance through hall 1 and hall 2 to the only exit, which the route
        // passes last
        assertEquals(Arrays.asList("Start", "Entrance North", "Main entrance"),
                texts(routing.findViewById(R.id.start_switcher)).subList(2, 5));
        assertEquals(Arrays.asList("Hall 1", "ACME Bakery Machines GmbH", "A01", "Hall 2", "Turing Packaging S.A.",
                "B01", "↓", "n-out", "Pass through", "↓"), texts(routing.findViewById(R.id.routingList)));
        assertEquals(Arrays.asList("Destination", "Exit South"),
                texts(routing.findViewById(R.id.end_switcher)).subList(2, 4));

        // the south entrance lies at hall 2 and the west exit at hall 1: the route turns round
        routing.findViewById(R.id.start_switcher).findViewById(R.id.arrowRight).performClick();
        waitIdle(1000);
        routing.findViewById(R.id.end_switcher).findViewById(R.id.arrowRight).performClick();
        waitIdle(1000);
        assertEquals(Arrays.asList("Entrance South", "Exit West"), Arrays.asList(
                texts(routing.findViewById(R.id.start_switcher)).get(3), texts(routing.findViewById(R.id.end_switcher)).get(3)));
        assertEquals(Arrays.asList("Hall 2", "Turing Packaging S.A.", "B01", "Hall 1", "ACME Bakery Machines GmbH", "A01",
                "↓", "w-out", "Pass through", "↓"), texts(routing.findViewById(R.id.routingList)));
    }

    /** Each exhibitor, found by the search, has the star on its page tapped. */
    private void toggleFavourites() throws InterruptedException {
        CoreMainActivity_ page = openLinkedPage("exhibitors");
        View content = page.findViewById(android.R.id.content);
        for (String name : new String[] {"turing", "acme"}) {
            ((SearchView) page.findViewById(R.id.searchView)).setQuery(name, true);
            waitIdle(300);
            tapRow(findRecyclerView(content), 0);
            waitIdle(500);
            page.findViewById(R.id.ivDetailFavorite).performClick();
            waitIdle(300);
            page.onBackPressed();
            waitIdle(300);
        }
    }

    /**
     * The arrows pressed while no exhibitor is a favourite start no route; once the same
     * favourites are starred again, the page routes the pair its header shows, not the old one.
     */
    @Test
    public void arrowsPressedWithoutFavouritesRouteTheNewPairOnceStarredAgain() throws Exception {
        toggleFavourites();
        CoreMainActivity_ first = openLinkedPage("routing");
        waitIdle(1000);
        assertEquals("Exit South", texts(first.findViewById(R.id.end_switcher)).get(3));
        toggleFavourites();
        CoreMainActivity_ empty = openLinkedPage("routing");
        empty.findViewById(R.id.start_switcher).findViewById(R.id.arrowRight).performClick();
        waitIdle(1000);
        empty.findViewById(R.id.end_switcher).findViewById(R.id.arrowRight).performClick();
        waitIdle(1000);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.routingEmpty).getVisibility());

        toggleFavourites();
        CoreMainActivity_ routing = openLinkedPage("routing");
        waitIdle(1000);
        assertEquals(Arrays.asList("Entrance South", "Exit West"), Arrays.asList(
                texts(routing.findViewById(R.id.start_switcher)).get(3), texts(routing.findViewById(R.id.end_switcher)).get(3)));
        assertEquals(Arrays.asList("Hall 2", "Turing Packaging S.A.", "B01", "Hall 1", "ACME Bakery Machines GmbH", "A01",
                "↓", "w-out", "Pass through", "↓"), texts(routing.findViewById(R.id.routingList)));
    }

    @Test
    public void withoutFavouritesShowsEmptyView() throws Exception {
        CoreMainActivity_ routing = openLinkedPage("routing");
        waitIdle(1000);
        assertEquals(Arrays.asList(), texts(routing.findViewById(R.id.routingList)));
        assertEquals(View.VISIBLE, routing.findViewById(R.id.routingEmpty).getVisibility());
        assertEquals(View.GONE, routing.findViewById(R.id.progress_bar).getVisibility());

        // another entrance: still nothing to route, the hint stays and no route is calculated
        routing.findViewById(R.id.start_switcher).findViewById(R.id.arrowRight).performClick();
        waitIdle(1000);
        assertEquals("Entrance South", texts(routing.findViewById(R.id.start_switcher)).get(3));
        assertEquals(View.VISIBLE, routing.findViewById(R.id.routingEmpty).getVisibility());
        assertEquals(View.GONE, routing.findViewById(R.id.progress_bar).getVisibility());
    }
}
