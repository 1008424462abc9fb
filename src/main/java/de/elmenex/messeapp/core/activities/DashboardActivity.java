/*
 * Runs the home screen. On creation it shows the data-invalid dialog if an update is due, records
 * the running version code, registers page items while no update is running, opens a subevent page
 * when the launching intent names one, and calls GcmRegistrar.register. Menu entries and clicked
 * views become a source/key entry that openPage handles: external links open in place, while page
 * and exhibitor entries start CoreMainActivity_ with request code 1. A successful update, whether
 * it returns from that activity or arrives as an event, refreshes page items, version info and the
 * banner. The banner manager is built in setupContent, started in onStart, stopped in onStop and
 * destroyed in onDestroy.
 */
package de.elmenex.messeapp.core.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.gcm.GcmRegistrar;
import de.elmenex.messeapp.core.model.update.UpdateTypes;
import de.elmenex.messeapp.core.pageitems.ExternalLinkPageItem;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateManager;
import de.elmenex.messeapp.core.update.sync.UpdateResult;
import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;

import java.util.AbstractMap;

import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity
public abstract class DashboardActivity extends BaseActivity implements View.OnClickListener {

    private UpdateManager updateManager;

    protected BannerManager bannerView;
    private BannerPlace dashboardBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setTranslucentStatusBar(this, true);
        super.onCreate(savedInstanceState);
        // Must be assigned before any menu click, onClick, onActivityResult or update event, since
        // all of those dereference updateManager without a null check.
        updateManager = AppContext.getAppComponent().getUpdateScheduler();

        if (updateManager.shouldUpdate()) {
            updateManager.showDataInvalidDialog();
        }

        // Save metadata user has launched the app
        AppUtils.getPreferences().edit().putInt("appVersionCode", AppUtils.getVersionCode()).apply();

        try {
            // Page items are only registered when no update is running; onUpdateFinishedEvent
            // registers them again after a successful update. Any exception is logged and
            // swallowed so the dashboard still opens.
            if (updateManager.isIdle())
                pageNavigator.registerPageItems();
        } catch (Exception e) {
            Log.e("DashboardActivity", "registerPageItems failed", e);
        }

        // if a subevent id was passed, open the subevent
        String subeventId = getIntent().getStringExtra("subeventId");
        if (subeventId != null) {
            // The built subevent item is stored under the key "subeventDetail" first, because the
            // entry handed to startPage carries only that key, not the item itself.
            pageNavigator.setPageItem("subeventDetail",
                    pageNavigator.getPageItemFactory().setSubeventId(subeventId).build());
            AbstractMap.SimpleEntry<AppConfig.ItemSource, String> subentry = new AbstractMap.SimpleEntry<>(AppConfig.ItemSource.PAGEITEM, "subeventDetail");
            // -1 is passed as the drawer position, the same value the options and imprint menu
            // entries use.
            this.startPage(subentry, -1);
        }

        GcmRegistrar.register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackPage(AnalyticsTracker.TrackedPath.HOME_PAGE, "Dashboard");
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        setupBanners();
    }

    private void setupBanners() {
        SponsorBannerRepository repository = AppContext.getAppComponent().getActivityManager();
        dashboardBanner = repository.loadBanner("SponsorDashboardBanner", "SponsorDashboardBanner");

        bannerView = BannerManager.builderForView(findViewById(R.id.rollingBanner))
                .forPlace(dashboardBanner)
                .setActivity(this)
                .setBannerHandler(repository)
                .build();

        // The rolling banner starts invisible; only a splash banner, when the repository returns
        // one, is handed to showPlace right away.
        bannerView.setVisibility(View.INVISIBLE);

        BannerPlace splashscreenBanner = repository.loadSplashBanner("SponsorSplashscreen");
        if (splashscreenBanner != null) {
            bannerView.showPlace(splashscreenBanner);
        }
        // Runs at the end of banner setup, so the favorites-import hook is executed during
        // setupContent, after the banner manager exists.
        handleFavImportIntent();
    }

    /**
     * Subclasses override this to handle a favorites import; the base class does nothing.
     */
    protected void handleFavImportIntent() { /* do nothing by default */ }

    @Override
    protected boolean usesHomeAsUp() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        inflater.inflate(R.menu.imprint, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the update, options and imprint ids; any other id is answered by the
        // superclass.
        boolean result = true;
        int id = item.getItemId();
        if (id == R.id.mn_update) {
            updateManager.startFullUpdate();
        } else if (id == R.id.mn_options) {
            AbstractMap.SimpleEntry<AppConfig.ItemSource, String> entry = new AbstractMap.SimpleEntry<>(AppConfig.ItemSource.PAGEITEM, "menu_options");
            this.openPage(entry, -1);
        } else if (id == R.id.mn_imprint) {
            AbstractMap.SimpleEntry<AppConfig.ItemSource, String> entry = new AbstractMap.SimpleEntry<>(AppConfig.ItemSource.PAGEITEM, AppConfig.getCurrent().impressumPage);
            this.openPage(entry, -1);
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one startPage uses. A missing "runUpdate" extra reads as
        // false, so no update starts. Every other request code or result goes to the superclass.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // update returned form CoreMainActivity
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    if (extras.getBoolean("runUpdate"))
                        updateManager.startFullUpdate();
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showVersionInfo();
        // bannerView is created in setupContent, so this assumes setupContent has already run
        // before onStart.
        bannerView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Each stop clears the timer and the banner views; onStart calls start again when the
        // screen returns.
        bannerView.stopTimer();
        bannerView.clearViews();
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the superclass tears the activity down.
        bannerView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.mn_update) {
            updateManager.startFullUpdate();
        } else {
            // A String tag is either "color|source" or a bare source. For example, "5|abc" splits
            // into two parts, so the source is parsed from "abc" and the drawer position is 5. A
            // tag of "abc" has one part, so the whole tag is parsed with position 0. A tag of
            // "a|b|c" has three parts and is also parsed whole. A non-numeric first part makes
            // Integer.parseInt throw NumberFormatException.
            Object tag = v.getTag();
            if (tag != null && tag instanceof String) {
                String key = (String) tag;
                String[] parts = key.split("\\|");
                if (parts.length == 2) {
                    AbstractMap.SimpleEntry<AppConfig.ItemSource, String> entry = AppUtils.parseSource(parts[1]);
                    int pageSourceColor = Integer.parseInt(parts[0]);
                    this.openPage(entry, pageSourceColor);
                } else {
                    AbstractMap.SimpleEntry<AppConfig.ItemSource, String> entry = AppUtils.parseSource(key);
                    this.openPage(entry, 0);
                }
            }
        }
    }

    @Override
    public void openPage(AbstractMap.SimpleEntry<AppConfig.ItemSource, String> entry, int pageSourceColor) {
        // EXTERN looks up the page item by key and opens it only if it exists. PAGEITEM and
        // EXHIBITOR both start the main page activity. Any other source falls through with no
        // action.
        switch (entry.getKey()) {
            case EXTERN:
                ExternalLinkPageItem link = (ExternalLinkPageItem) pageNavigator.getPageItem(entry.getValue());
                if (link != null)
                    link.open();
                break;
            case PAGEITEM:
            case EXHIBITOR:
                startPage(entry, pageSourceColor);
                break;
        }
    }

    private void startPage(AbstractMap.SimpleEntry<AppConfig.ItemSource, String> entry, int pageSourceColor) {
        // The pageSourceColor value becomes the drawer position. Request code 1 routes the
        // returned result to onActivityResult, which can trigger a full update.
        Intent intent = CoreMainActivity_.createIntentBuilder(this).withPageLink(entry).withDrawerPosition(Integer.valueOf(pageSourceColor)).get();
        pageNavigator.getNavigator().intent(intent).requestCode(1).build().open();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFinishedEvent(UpdateTypes event) {
        // On failure, only the data-invalid dialog is shown again if an update is still due, and
        // nothing is refreshed. On success, the update is tracked, page items and version info are
        // refreshed, and the dashboard banner is reloaded.
        if (!event.types.contains(UpdateResult.SUCCESS)) {
            if (updateManager.shouldUpdate())
                updateManager.showDataInvalidDialog();
            return;
        }

        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.DATA_UPDATE_FULL, "homeNavi_updateButton", "", 0);

        pageNavigator.registerPageItems();
        showVersionInfo();

        dashboardBanner = AppContext.getAppComponent().getActivityManager()
                .loadBanner("SponsorDashboardBanner", "SponsorDashboardBanner");

        if (dashboardBanner != null) {
            View view = findViewById(R.id.rollingBanner);
            // The view is bound only once, so repeated successful updates just advance to the next
            // banner.
            if (!bannerView.isBound(view)) {
                bannerView.bindView(view, dashboardBanner);
            }
            bannerView.showNextBanner(view);
        }
    }
}
