package de.elmenex.messeapp.core.hallplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import de.elmenex.messeapp.core.AppContext;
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
 * G1: the hall list shows the served halls; a hall opens its plan, whose URL marks the selected
 * stand and the favourites' stands; the booth row of an exhibitor's page opens the plan, under its
 * title, with the exhibitor's stand marked; a stand picked on the where-am-I page is marked so.
 */
@RunWith(RobolectricTestRunner.class)
public class HallplanTest extends CatalogueTestBase {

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
    public void hallListOpensPlanAndBoothLinkMarksStand() throws Exception {
        // the hall plan page lists the served halls; a hall opens its plan
        CoreMainActivity_ plan = openDrawerPage("hallplan");
        View planContent = plan.findViewById(android.R.id.content);
        RecyclerView halls = findRecyclerView(planContent);
        assertEquals(Arrays.asList("Hall 1", "›", "Hall 2", "›"), texts(halls));
        tapRow(halls, 1);
        waitIdle(500);
        String url = planUrl(planContent);
        assertTrue(url, url.contains("hallplan.html?lang="));
        assertTrue(url, url.contains("target=Hall_2"));

        // the exhibitor's page: mark it as favourite, then tap its booth row
        CoreMainActivity_ page = openLinkedPage("exhibitors");
        View content = page.findViewById(android.R.id.content);
        // row 0 is the header of section A
        tapRow(findRecyclerView(content), 1);
        waitIdle(500);
        page.findViewById(R.id.ivDetailFavorite).performClick();
        waitIdle(300);
        page.findViewById(R.id.standLayout).performClick();
        waitIdle(500);
        url = planUrl(content);
        assertTrue(url, url.contains("target=Hall_1"));
        // the stand under its number (1A01), not its shown name (A01), as the favourites are
        assertTrue(url, url.contains("\"stands\":\"Hall_1,1A01\",\"markType\":\"selected\""));
        assertTrue(url, url.contains("\"stands\":\"Hall_1,1A01\",\"markType\":\"favorite\""));
        // the plan's title, not the exhibitor's page's
        assertEquals("Hall plan", String.valueOf(((Toolbar) page.findViewById(R.id.toolbar)).getTitle()));
    }

    @Test
    public void whereAmIMarksThePickedStand() throws Exception {
        CoreMainActivity_ page = openDrawerPage("hallplan");
        AppContext.getInstance().getPageComponent().whereAmIPageBuilder().create().open();
        waitIdle(500);
        View content = page.findViewById(android.R.id.content);
        // row 0 is the header of section A, row 1 ACME at A01
        tapRow(findRecyclerView(content), 1);
        waitIdle(500);
        String url = planUrl(content);
        assertTrue(url, url.contains("target=Hall_1"));
        assertTrue(url, url.contains("markedstands=[{\"stands\":\"Hall_1,1A01\",\"markType\":\"whereami\"}]"));
    }
}
