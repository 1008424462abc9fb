/*
 * Builds an old ORMLite SQLite file holding exhibitor and news user content before the app starts.
 * It then waits until the start-up migration has run after the first update. It checks that only
 * the rows with a favourite, a note or a read mark end up as relation records in the user realm.
 * It also checks that the task's class name is stored among the finished migration tasks.
 */
package de.elmenex.messeapp.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.Realm;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app that an older version used leaves its favourites, notes and read news in an ORMLite
 * SQLite file. The migration task, scheduled at the start, moves them into the user content realm
 * after the first full update.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDataMigrationTest extends CatalogueTestBase {

    /**
     * Overrides the base set-up so that the old file exists before the app starts, because the
     * migration task is scheduled at start.
     */
    @Before
    @Override
    public void startAppAndUpdate() throws Exception {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("messeORMLite.db");
        // A fresh Robolectric app may not have its databases folder yet, and opening the file
        // there would fail without it.
        file.getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            db.execSQL("CREATE TABLE ExhibitorUserContent (topic TEXT, exhibitorId TEXT, favoriteTimestamp INTEGER,"
                    + " favoriteDeleted INTEGER, notes TEXT, contactLookupKey TEXT, calendarLookupKey INTEGER)");
            // e1 has a favourite timestamp and a note, so it should become a favourite relation
            // record with that note.
            db.execSQL("INSERT INTO ExhibitorUserContent VALUES (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{"fair2026", "fair2026##e1", 1700000000000L, 0, "ask for a demo", null, 0});
            // e2 has no favourite timestamp and an empty note, so it is a row that should not be
            // moved.
            db.execSQL("INSERT INTO ExhibitorUserContent VALUES (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{"fair2026", "fair2026##e2", 0, 0, "", null, 0});
            db.execSQL("CREATE TABLE NewsItemUserContent (topic TEXT, newsItemId TEXT, favoriteTimestamp INTEGER,"
                    + " favoriteDeleted INTEGER, notes TEXT, isRead INTEGER)");
            // n1 is marked read (isRead 1), so the record for n1 must end up read.
            db.execSQL("INSERT INTO NewsItemUserContent VALUES (?, ?, ?, ?, ?, ?)",
                    new Object[]{"fair2026", "fair2026##n1", 0, 0, null, 1});
        }
        // The normal start and full update run only after the file is written.
        super.startAppAndUpdate();
    }

    @Test
    public void oldUserDataMovesIntoTheUserRealmAfterTheFirstUpdate() throws Exception {
        int bundled = RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.appcore_version);
        long deadline = System.currentTimeMillis() + 20000;
        // The app's appcore version reaches the bundled resource value only when the migration has
        // finished; the loop polls for up to 20 seconds.
        while (AppContext.getInstance().getAppcoreVersion() != bundled && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        assertEquals("migration finished", bundled, AppContext.getInstance().getAppcoreVersion());

        try (Realm realm = AppContext.getInstance().getUserRealm()) {
            // only rows with a favourite, a note or a read mark are moved (beside the records
            // that the update made for n1 and n2)
            assertEquals(3, realm.where(RelationRecord.class).count());
            // Only e1 counts as an exhibitor favourite, because e2's timestamp of 0 gives no
            // favourite.
            assertEquals(Arrays.asList("e1"), RealmCategoryHelper.queryFavoriteTypeIds(realm, UserContentType.EXHIBITOR));
            assertEquals("ask for a demo", realm.where(RelationRecord.class).equalTo("realmId", "EXHIBITOR/e1").findFirst().getNotes());
            RelationRecord news = realm.where(RelationRecord.class).equalTo("realmId", "NEWS_ITEM/n1").findFirst();
            assertNotNull(news);
            assertTrue(news.isRead());
        }
        // The set is keyed by the migration task's full class name.
        assertTrue(AppUtils.getPreferences().getStringSet("finishedMigrationTasks", null)
                .contains("de.elmenex.messeapp.core.datamigration.OrmLiteUserContentMigrationTask"));
    }
}
