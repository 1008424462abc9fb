package de.elmenex.messeapp.core.persons;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E1: the person list of the served navigation, opened by its link after the update; a row opens
 * the person's detail page with the served title, function, company, contact and info text, and
 * under each of the person's functions the items linked to the person in it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonListTest extends CatalogueTestBase {

    @Test
    public void linkOpensServedPersonsAndRowOpensDetail() throws Exception {
        CoreMainActivity_ page = openLinkedPage("persons");
        View content = page.findViewById(android.R.id.content);
        RecyclerView list = findRecyclerView(content);

        // all served persons by last name, with their company as subtitle
        assertEquals(Arrays.asList("Charles Mr Babbage", "Babbage Engines", "Grace Dr. Ms Hopper",
                "Compiler Coffee Roasters", "Hedy Ms Lamarr", "Ada Ms Lovelace", "ACME Bakery Machines",
                "Alan Mr Turing", "Turing Packaging"), texts(list));

        tapRow(list, 0);
        waitIdle(500);
        List<String> detail = texts(page.findViewById(R.id.llPersonDetail));
        assertInOrder(detail, "Charles Mr Babbage", "Sales manager", "Babbage Engines", "+44 20 7654321",
                "charles@babbage.example", page.getString(R.string.btn_favorite_add), "Sells packaging engines across Europe.",
                "Sales manager", "Babbage Engines Ltd");
    }
}
