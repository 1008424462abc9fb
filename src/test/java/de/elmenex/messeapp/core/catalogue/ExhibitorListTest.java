package de.elmenex.messeapp.core.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lapism.searchview.SearchView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C1: the exhibitor list of the served navigation, opened from the drawer after the update.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorListTest extends CatalogueTestBase {

    @Test
    public void drawerOpensServedExhibitorsAndSearchNarrowsThem() throws Exception {
        CoreMainActivity_ page = openDrawerPage("exhibitors");
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));

        // one row per stand booking, in order-key order; Babbage has two stands
        assertEquals(Arrays.asList("ACME Bakery Machines GmbH", "A01", "Babbage Engines Ltd", "A02",
                "Babbage Engines Ltd", "B01", "Compiler Coffee Roasters", "B02", "Turing Packaging S.A.", "B01"),
                texts(list));

        SearchView search = (SearchView) page.findViewById(R.id.searchView);
        search.setQuery("coffee", true);
        waitIdle(300);
        assertEquals(Arrays.asList("Compiler Coffee Roasters", "B02"), texts(list));

        // the search also looks at the stand names
        search.setQuery("b01", true);
        waitIdle(300);
        assertEquals(Arrays.asList("Babbage Engines Ltd", "B01", "Turing Packaging S.A.", "B01"), texts(list));

        search.setQuery("zzz", true);
        waitIdle(300);
        TextView empty = (TextView) page.findViewById(R.id.empty_indicator);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(page.getString(R.string.list_has_no_data), empty.getText().toString());
        assertTrue(texts(list).isEmpty());

        search.setQuery("", true);
        waitIdle(300);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(10, texts(list).size());
    }
}
