/*
 * Checks the analytics opt-out on the options page. It first confirms an update was tracked, then
 * unticks the statistics box. It then runs another update and requires the tracker's hit count to
 * stay the same.
 */
package de.elmenex.messeapp.core.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.google.android.gms.analytics.Tracker;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import java.util.EnumSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * I3: the options page's statistics box turns tracking off: nothing is tracked after it.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest extends CatalogueTestBase {

    @Test
    public void statisticsBoxTurnsTrackingOff() throws Exception {
        Tracker tracker = AppContext.getAppComponent().getTracker();
        boolean updateTracked = false;
        for (Map<String, String> hit : tracker.getHits()) {
            // &ec is the analytics event-category field; any single hit with DATA_UPDATE_FULL is
            // enough.
            updateTracked |= "DATA_UPDATE_FULL".equals(hit.get("&ec"));
        }
        assertTrue("the update from the menu was not tracked", updateTracked);

        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.mn_options));
        CoreMainActivity_ options = Robolectric.buildActivity(CoreMainActivity_.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        waitIdle(300);
        CheckBox statistics = (CheckBox) options.findViewById(R.id.btn_analytics);
        assertTrue(statistics.isChecked());
        statistics.performClick();
        assertFalse(statistics.isChecked());
        // Unticking the box also turns off the app-wide flag that AppConfig reports.
        assertFalse(AppConfig.isAnalyticsAllowed());

        // The hit count before the second update is the baseline; a successful update must not add
        // to it.
        int hits = tracker.getHits().size();
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());
        waitIdle(300);
        assertEquals("tracked after the opt-out", hits, tracker.getHits().size());
    }
}
