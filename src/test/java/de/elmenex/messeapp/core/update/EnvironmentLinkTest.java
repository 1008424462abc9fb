package de.elmenex.messeapp.core.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.CoreDashboardActivity_;
import de.elmenex.messeapp.core.CoreDeepLinkActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A fairenvironment:// link switches the server environment: the data and the user's data of the
 * old environment become invalid, the update asked for loads the data again, and the link's page
 * then opens the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentLinkTest extends CatalogueTestBase {

    @Test
    public void environmentLinkReloadsTheDataWithoutTheOldUserData() throws Exception {
        // Count taken before the switch; an equal count afterwards shows that the update loaded
        // the catalogue again.
        long exhibitors = exhibitorCount();
        // A note on exhibitor e1 stands for user data of the old environment; the switch must
        // remove it.
        try (Realm user = AppContext.getInstance().getUserRealm()) {
            user.executeTransaction(r -> {
                RelationRecord note = new RelationRecord();
                note.setRealmId("EXHIBITOR/e1");
                note.setType(UserContentType.EXHIBITOR);
                note.setRelatedEntityRealmId("e1");
                note.setNotes("seen on the old environment");
                r.copyToRealm(note);
            });
        }
        // the first start's dialog was answered through the menu
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Closing these dialogs leaves the dialog that the link opens as the latest one.
            shown.dismiss();
        }

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fairenvironment://switch?environmentKind=test"));
        CoreDeepLinkActivity_ page = Robolectric.buildActivity(CoreDeepLinkActivity_.class, link).setup().get();
        // The environment is set as soon as the page is set up, before anyone answers the dialog.
        assertEquals("test", AppUtils.getEnvironment());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing the list makes the next started service the one that the positive button
        // starts.
        app.clearStartedServices();
        int before = finishedUpdates();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Robolectric does not run a started service by itself, so the test creates it from the
        // captured intent and starts it.
        Robolectric.buildService(DataUpdateService.class, app.getNextStartedService()).create().startCommand(0, 1);
        long deadline = System.currentTimeMillis() + 60000;
        // Polls until the finished-update count rises; if 60 seconds pass first, the assertions
        // below fail.
        while (finishedUpdates() == before && System.currentTimeMillis() < deadline) {
            waitIdle(20);
        }

        try (Realm user = AppContext.getInstance().getUserRealm()) {
            // the user's data of the old environment is gone; the news loaded anew have new records
            assertEquals(0, user.where(RelationRecord.class).notEqualTo("typeString", UserContentType.NEWS_ITEM.name()).count());
        }
        assertEquals(exhibitors, exhibitorCount());
        assertTrue(AppContext.getInstance().getUpdateManager().isIdle());
        // Both checks hold only if the page hands over to the dashboard and then closes itself.
        assertEquals(CoreDashboardActivity_.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
