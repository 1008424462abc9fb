/*
 * Checks that a change of the device language after the first update makes the launcher ask for an
 * update. Confirming that dialog starts DataUpdateService, which the test runs by hand. The update
 * must fetch the news from the German path and leave the manager idle with no update still due.
 * The exhibitor count must also match the count from before the change.
 */
package de.elmenex.messeapp.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.CoreDashboardActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.update.sync.UpdateManager;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A changed device language makes the loaded data invalid: the next start of the launcher asks
 * for an update, which wipes the data and loads it again in the new language.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageChangeTest extends CatalogueTestBase {

    @After
    public void restoreLocale() {
        // Locale.setDefault changes the whole JVM, so later tests would otherwise run in German.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void changedLanguageAsksForAnUpdateInTheNewLanguage() throws Exception {
        UpdateManager manager = AppContext.getInstance().getUpdateManager();
        // No update is due at first, so the dialog that appears later can only come from the
        // language change.
        assertFalse(manager.shouldUpdate());
        long exhibitors = exhibitorCount();
        // the first start's dialog was answered through the menu
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }

        // The new launcher sees the German locale when it starts, which differs from the language
        // of the loaded data.
        Locale.setDefault(Locale.GERMANY);
        Robolectric.buildActivity(CoreDashboardActivity_.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearStartedServices();
        // Marks where this update's requests begin, so the sublist below holds only the requests
        // of this run.
        int requests = server.getRequests().size();
        int before = finishedUpdates();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent service = app.getNextStartedService();
        Robolectric.buildService(DataUpdateService.class, service).create().startCommand(0, 1);
        long deadline = System.currentTimeMillis() + 60000;
        while (finishedUpdates() == before && System.currentTimeMillis() < deadline) {
            waitIdle(20);
        }

        List<String> sent = server.getRequests().subList(requests, server.getRequests().size());
        // The message lists every request sent, to help when the German news path is missing.
        assertTrue(sent.toString(), sent.contains("GET /s3/fair2026/de/news.json"));
        assertTrue(manager.isIdle());
        // Once the data is loaded in German, the new language no longer calls for an update.
        assertFalse(manager.shouldUpdate());
        assertEquals(exhibitors, exhibitorCount());
    }
}
