/*
 * Entry point for deep links. A data URI whose scheme contains "favimport" is forwarded to the
 * last registered activity, or kept in this activity's own intent when there is none. Any other
 * URI may switch the stored environment and mark pending data as invalid. On each resume, and
 * after an unsuccessful update event, routeAfterLaunch decides whether to move on to the main
 * activity. A successful update event moves on directly, starting the main activity and finishing
 * this one.
 */
package de.elmenex.messeapp.core.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppDataStore;
import de.elmenex.messeapp.core.model.update.UpdateTypes;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateManager;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity
public abstract class DeepLinkActivity extends BaseActivity {
    protected AppDataStore appRouter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.setTranslucentStatusBar(this, true);

        // Read before super.onCreate runs, so it reflects the activity registered before this one
        // was created.
        BaseActivity lastActivity = AppContext.getAppComponent().getActivityRegistry();

        super.onCreate(savedInstanceState);
        appRouter = AppContext.getAppComponent().getAppHolder();

        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            handleUri(uri, lastActivity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        routeAfterLaunch();
    }

    /**
     * Handles a deep link uri for a favorites import or an environment change.
     */
    private void handleUri(Uri uri, BaseActivity lastActivity) {
        // With a previous activity, its class is relaunched with FLAG_ACTIVITY_CLEAR_TOP and the
        // URI under "favImport_uri". Without one, the URI is stored in this activity's own intent
        // under the same key.
        if (uri.getScheme().contains("favimport")) {
            if (lastActivity != null) {
                Class last = lastActivity.getClass();

                Intent intent = new Intent(this, last);
                intent.putExtra("favImport_uri", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
            } else {
                getIntent().putExtra("favImport_uri", uri);
            }
        } else {
            String envKind = uri.getQueryParameter("environmentKind");
            // The environment is saved, and the update scheduler told the data is invalid, only
            // when the link carries a non-empty kind that differs from the current environment; a
            // link with the current environment changes nothing.
            if (!AppUtils.isEmptyOrNull(envKind) && !envKind.equals(AppUtils.getEnvironment()))
            {
                AppUtils.getPreferences().edit().putString("environment", envKind).apply();
                AppContext.getAppComponent().getUpdateScheduler().addPendingStatus(UpdateManager.PendingStatus.ENVIRONMENT_INVALID);
            }
        }
    }

    @Override
    protected boolean usesHomeAsUp() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFinishedEvent(UpdateTypes eventTypes) {
        // A successful update continues to the main activity regardless of how many topics the
        // config has.
        if (eventTypes.types.contains(UpdateResult.SUCCESS)) {
            popAllPages();
        } else {
            routeAfterLaunch();
        }
    }

    private void routeAfterLaunch() {
        // with a single menu item, continue to the main activity
        if (AppConfig.getCurrent().topics.length == 1) {
            UpdateManager updateManager = AppContext.getAppComponent().getUpdateScheduler();
            // The key is written by DashboardActivity.onCreate; before that it reads 0. With a
            // stored 0 and a configured threshold of 5, for example, 0 < 5, so the dialog is shown
            // instead of continuing.
            int newVersionCode = AppUtils.getPreferences().getInt("appVersionCode", 0);

            // Update first if required or if the stored version code is too old
            if (updateManager.shouldUpdate() || newVersionCode < AppConfig.getCurrent().sortMode) {
                updateManager.showDataInvalidDialog();
            } else {
                popAllPages();
            }
        }
    }

    private void popAllPages() {
        // finish() removes this activity so pressing back from the main activity does not return
        // to the deep link screen.
        Intent intent = new Intent(this, AppContext.getInstance().getMainActivityClass());
        startActivity(intent);
        finish();
    }
}
