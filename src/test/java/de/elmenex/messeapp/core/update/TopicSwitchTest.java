package de.elmenex.messeapp.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppDataStore;
import de.elmenex.messeapp.core.CoreApplication;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An app whose config lists two fairs (topics): the current one is the latest, and a switch to
 * the other one makes its data invalid until the update loads that fair's data, which replaces
 * the news of the first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TopicSwitchTest.TwoFairsApplication.class)
public class TopicSwitchTest extends CatalogueTestBase {

    /**
     * The app with last year's fair beside this year's in its topic list.
     */
    public static class TwoFairsApplication extends CoreApplication {
        @Override
        protected AppConfig buildComponent(Context context) {
            AppConfig config = super.buildComponent(context);
            config.topics = new Topic[]{config.topics[0],
                    new Topic("fair2025", "Trade fair 2025", "11 to 13 June 2025", "2025-06-11 09:00", "2025-06-13 18:00")};
            return config;
        }
    }

    /**
     * The same app after an update of its config that dropped the fair the visitor had selected.
     */
    public static class DroppedFairApplication extends TwoFairsApplication {
        @Override
        protected AppConfig buildComponent(Context context) {
            // AppUtils keeps the preferences of the first app started in this JVM.
            SharedPreferences preferences = AppUtils.getPreferences() != null
                    ? AppUtils.getPreferences() : PreferenceManager.getDefaultSharedPreferences(context);
            preferences.edit().putString("selectedTopic", "fair2024").commit();
            return super.buildComponent(context);
        }
    }

    @Test
    @Config(application = TopicSwitchTest.DroppedFairApplication.class)
    public void selectedFairNoLongerListedFallsBackToTheCurrentFair() throws Exception {
        assertEquals("fair2026", AppContext.getInstance().getDataStore().getCurrentTopic().getId());
    }

    @Test
    public void switchedTopicLoadsTheDataOfTheOtherFair() throws Exception {
        AppDataStore topics = AppContext.getInstance().getDataStore();
        assertEquals("fair2026", topics.getCurrentTopic().getId());

        assertTrue(topics.switchTopic(topics.getTopic("fair2025", false), true));
        assertTrue(AppContext.getInstance().getUpdateManager().shouldUpdate());
        assertEquals(EnumSet.of(UpdateResult.SUCCESS), runUpdateFromMenu());

        assertTrue(AppUtils.getFilesPath().endsWith("/fair2025/"));
        assertTrue(topics.getCurrentTopic().isLoaded());
        try (Realm realm = AppContext.getInstance().getRealm()) {
            List<String> titles = new ArrayList<>();
            for (EventRecord news : realm.where(EventRecord.class).findAll()) {
                titles.add(news.getTitle());
            }
            assertEquals(Collections.singletonList("The 2025 fair in numbers"), titles);
        }
    }
}
