package de.elmenex.messeapp.core.programme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.tools.ActionHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D4: a link to a served custom entity (special show) opens its dynamic page, laid out from the
 * entity's detail page, sections and parts; a button part follows its link, to an exhibitor or
 * to a stand on the plan. (Entity parts are not
 * laid out: the first commit logs them as not yet implemented.)
 */
@RunWith(RobolectricTestRunner.class)
public class CustomEntityTest extends CatalogueTestBase {

    @Test
    public void customEntityLinkOpensItsDynamicPage() throws Exception {
        CoreMainActivity_ page = openLinkedPage("events");
        View content = page.findViewById(android.R.id.content);

        ActionHandler.dispatch("test", ActionHandler.toActionType("customentitylink"), "sfi1");
        waitIdle(500);
        List<String> texts = texts(content);
        int title = texts.indexOf("Bread Art Show");
        assertTrue(texts.toString(), title >= 0);
        assertEquals(Arrays.asList("Bread Art Show", "About", "Exhibitor", "ACME Bakery Machines GmbH", "Stand",
                "Hall 1, Stand A01"), texts.subList(title, texts.size()));

        // the section's button follows its link to the exhibitor
        View button = findViewWithText(content, "ACME Bakery Machines GmbH");
        ((View) button.getParent()).performClick();
        waitIdle(500);
        assertTrue(texts(content).contains("Bakery machines since 1901."));

        // the stand button opens the plan of the stand's hall with the stand marked
        ActionHandler.dispatch("test", ActionHandler.toActionType("customentitylink"), "sfi1");
        waitIdle(500);
        ((View) findViewWithText(content, "Hall 1, Stand A01").getParent()).performClick();
        waitIdle(500);
        String url = planUrl(content);
        assertTrue(url, url.contains("target=Hall_1"));
        assertTrue(url, url.contains("{\"stands\":\"Hall_1,1A01\",\"markType\":\"selected\"}"));
    }

    @Test
    public void rowOfTheSpecialShowsListOpensItsDynamicPage() throws Exception {
        CoreMainActivity_ page = openLinkedPage("events");
        View content = page.findViewById(android.R.id.content);
        AppContext.getInstance().getPageComponent().getRealmCustomListFragmentBuilder().setCategoryIds("sc-special").build().show();
        waitIdle(500);
        RecyclerView list = findRecyclerView(content);
        assertTrue(texts(list).toString(), texts(list).contains("Bread Art Show"));

        tapRow(list, 0);
        waitIdle(500);
        assertTrue(texts(content).toString(), texts(content).contains("About"));
    }

    private static View findViewWithText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(found.size() - 1);
    }
}
