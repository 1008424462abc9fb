package de.elmenex.messeapp.core.persons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E1: the person list of the served navigation, opened by its link after the update; a row opens
 * the person's detail page with the served title, function, company, contact and info text, and
 * under each of the person's functions the items linked to the person in it. A person saved by
 * the contacts app stays a favourite and its page offers the contact.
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

    @Test
    public void contactsAppResultKeepsFavouriteAndOffersTheContact() throws Exception {
        CoreMainActivity_ page = openLinkedPage("persons");
        // another person than the test above opens, as the marks stay for the class
        tapRow(findRecyclerView(page.findViewById(android.R.id.content)), 1);
        waitIdle(500);
        page.findViewById(R.id.fav_button_layout).performClick();
        page.findViewById(R.id.addcontact_button_layout).performClick();
        Intent insert = shadowOf(page).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        // the contacts app saved the person
        shadowOf(page).receiveResult(insert, Activity.RESULT_OK, new Intent());
        waitIdle(300);

        assertEquals(Collections.singletonList("p3"), RealmCategoryHelper.queryFavoriteTypeIds(page.getSecondaryRealm(), UserContentType.PERSON));
        assertTrue(texts(page.findViewById(R.id.llPersonDetail)).contains(page.getString(R.string.btn_contact_edit)));
    }
}
