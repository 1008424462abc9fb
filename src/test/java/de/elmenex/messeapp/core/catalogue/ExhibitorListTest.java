package de.elmenex.messeapp.core.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lapism.searchview.SearchView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.list.ListFragment;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * C1: the exhibitor list of the served navigation, opened from the drawer after the update.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorListTest extends CatalogueTestBase {

    @Test
    public void drawerOpensServedExhibitorsAndSearchNarrowsThem() throws Exception {
        CoreMainActivity_ page = openDrawerPage("exhibitors");
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));

        // one row per stand booking, in order-key order, under A-Z section headers as the T
        // section holds more than 10 rows; Babbage has two stands. The screen shows the first rows.
        assertEquals(Arrays.asList("A", "ACME Bakery Machines GmbH", "A01", "B", "Babbage Engines Ltd", "A02",
                "Babbage Engines Ltd", "B01", "C"), texts(list));
        assertEquals(15 + 4, list.getAdapter().getItemCount());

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
        assertEquals(15 + 4, list.getAdapter().getItemCount());

        // an update that changes other rows while the list is open leaves the searched rows alone
        search.setQuery("coffee", true);
        waitIdle(300);
        server.setOverlay(new File("stubs/data/update2"));
        runUpdateFromMenu();
        waitIdle(300);
        assertEquals(Arrays.asList("Compiler Coffee Roasters", "B02"), texts(list));
    }

    /**
     * An exhibitor served with an empty order key is stored and listed.
     */
    @Test
    public void exhibitorWithEmptyOrderKeyIsListed() throws Exception {
        String feed = new String(Files.readAllBytes(Paths.get("stubs/data/feeds/exhibitors.xml")), StandardCharsets.UTF_8)
                .replace("{{server}}", server.getBaseUrl())
                .replace("name=\"Babbage Engines Ltd\" orderkey=\"B\"", "name=\"Babbage Engines Ltd\" orderkey=\"\"");
        server.override("/feeds/exhibitors.xml", 200, "application/xml", feed.getBytes(StandardCharsets.UTF_8));
        long before = exhibitorCount();
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());
        assertEquals(before, exhibitorCount());

        RecyclerView list = findRecyclerView(openDrawerPage("exhibitors").findViewById(android.R.id.content));
        assertTrue(texts(list).contains("Babbage Engines Ltd"));
    }

    /**
     * Filters of the served navigation: a hall of the hall list and a city of the city list open
     * the exhibitors of that hall or city only.
     */
    @Test
    public void hallAndCityNarrowTheList() throws Exception {
        View content = openLinkedPage("halls").findViewById(android.R.id.content);
        tapRow(findRecyclerView(content), 0);
        waitIdle(300);
        assertEquals(Arrays.asList("ACME Bakery Machines GmbH", "A01", "Babbage Engines Ltd", "A02, ..."),
                texts(findRecyclerView(content)));

        content = openLinkedPage("cities").findViewById(android.R.id.content);
        assertEquals(Arrays.asList("Berlin", "London", "Paris", "Wien"), texts(findRecyclerView(content)));
        tapRow(findRecyclerView(content), 2);
        waitIdle(300);
        assertEquals(Arrays.asList("Turing Packaging S.A.", "B01"), texts(findRecyclerView(content)));
    }

    /** The city list's search ignores case: "ber" finds Berlin. */
    @Test
    public void citySearchIgnoresCase() throws Exception {
        CoreMainActivity_ page = openLinkedPage("cities");
        SearchView search = (SearchView) page.findViewById(R.id.searchView);
        search.setQuery("ber", true);
        waitIdle(300);
        assertEquals(Arrays.asList("Berlin"), texts(findRecyclerView(page.findViewById(android.R.id.content))));
    }

    /**
     * Selection mode on the exhibitors of hall 2 (13): all selected rows become favourites;
     * removing 10 or more selected rows asks first, fewer are removed at once.
     */
    @Test
    public void removingTenOrMoreSelectedFavouritesAsksFirst() throws Exception {
        CoreMainActivity_ page = openLinkedPage("halls");
        tapRow(findRecyclerView(page.findViewById(android.R.id.content)), 1);
        waitIdle(300);
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));
        ListFragment<?> fragment = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ListFragment) {
                fragment = (ListFragment<?>) f;
            }
        }
        longPressRow(list, 1);
        fragment.onActionItemClicked(null, new RoboMenuItem(R.id.mn_selectAll));
        fragment.onActionItemClicked(null, new RoboMenuItem(R.id.mn_addFavorite));
        waitIdle(300);
        assertEquals(13, favourites(page).size());
        // adding ended selection mode and closed the selection bar
        View close = page.getWindow().getDecorView().findViewById(R.id.action_mode_close_button);
        assertTrue(close == null || !close.isShown());

        Dialog before = ShadowDialog.getLatestDialog();
        longPressRow(list, 1);
        fragment.onActionItemClicked(null, new RoboMenuItem(R.id.mn_selectAll));
        assertEquals(13, fragment.getAdapter().getSelectedCount());
        fragment.onActionItemClicked(null, new RoboMenuItem(R.id.mn_removeFavorite));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, confirm);
        assertEquals(page.getString(R.string.list_confirmRemoveFavorites),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(13, favourites(page).size());

        // deselecting all ends selection mode; a long press starts it again on one row
        fragment.onActionItemClicked(null, new RoboMenuItem(R.id.mn_deselectAll));
        assertFalse(fragment.getAdapter().isSelectionMode());
        longPressRow(list, 1);
        assertEquals(1, fragment.getAdapter().getSelectedCount());
        fragment.onActionItemClicked(null, new RoboMenuItem(R.id.mn_removeFavorite));
        waitIdle(300);
        assertSame(confirm, ShadowDialog.getLatestDialog());
        assertEquals(12, favourites(page).size());
    }

    private static List<String> favourites(CoreMainActivity_ page) {
        return RealmCategoryHelper.queryFavoriteTypeIds(page.getSecondaryRealm(), UserContentType.EXHIBITOR);
    }
}
