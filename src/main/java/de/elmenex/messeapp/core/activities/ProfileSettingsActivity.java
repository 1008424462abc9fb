/*
 * Shows the profile settings screen: the match and favorites-sync sections with their divider, the
 * profile email and the match on/off status, refreshed on each resume. Event bus events for a
 * favorite sync switch the last-sync label between a syncing text, a formatted date and time, and
 * a not-synced text. A menu entry opens a delete dialog; confirming it sets match activation from
 * a checkbox, flags the profile as updated and closes the screen. The favorite sync manager is
 * injected in onCreate through the activity component.
 */
package de.elmenex.messeapp.core.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.model.ContactEntry;
import de.elmenex.messeapp.core.model.NoteEntry;
import de.elmenex.messeapp.core.model.TimestampHolder;
import de.elmenex.messeapp.core.realm.updates.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Date;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(resName = "activity_profile_settings")
public class ProfileSettingsActivity extends BaseActivity {

    /*
    Views
    */
    @ViewById(resName = "email_subheader")
    TextView emailSubheader;

    @ViewById(resName = "email")
    TextView emailView;

    @ViewById(resName = "match_profile_status")
    TextView matchStatusView;

    @ViewById(resName = "last_fav_sync_time_label")
    TextView lastFavSyncLabel;

    @ViewById(resName = "match")
    LinearLayout matchLayout;

    @ViewById(resName = "fav_sync")
    RelativeLayout favSyncLayout;

    @ViewById(resName = "match_fav_divider")
    View matchFavDivider;


    /*
    Dependencies
    */
    @Inject
    FavoriteSyncManager favoriteManager;

    /*
    Dialog items
    */
    CheckBox deactivateMatchCheckbox;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // favoriteManager stays null until this call, and syncFavorites depends on it.
        components.injectActivity(this);
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        updateSectionVisibility();
    }

    private void updateSectionVisibility() {
        // The match section follows the showBookmarks flag and the sync section follows
        // useNativeMaps. The divider shows only when both sections are visible; with match on and
        // sync off, for example, it is GONE.
        boolean matchEnabled = AppConfig.getCurrent().showBookmarks;
        boolean favSyncEnabled = AppConfig.getCurrent().useNativeMaps;

        matchLayout.setVisibility(matchEnabled ? View.VISIBLE : View.GONE);
        favSyncLayout.setVisibility(favSyncEnabled ? View.VISIBLE : View.GONE);
        matchFavDivider.setVisibility(!matchEnabled || !favSyncEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A posted sticky NoteEntry is what onFavoriteSyncStartedEvent reacts to. While one
        // exists, the label keeps its syncing text instead of being overwritten with the stored
        // timestamp.
        if (EventBus.getDefault().getStickyEvent(NoteEntry.class) == null) {
            // only update if we're not currently syncing
            updateLastSyncTime(AppUtils.getPreferences().getLong("lastFavSyncTimestamp", 0));
        }

        ConfigSource configSource = ConfigSource.getInstance();
        updateEmail(configSource.getProfile());
        matchStatusView.setText(configSource.isActivated() ? R.string.on : R.string.off);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_delete, menu);
        // The delete entry is inflated first; the superclass then adds its own entries and decides
        // the return value.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == R.id.action_delete_profile) {
            showDeleteDialog();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void showDeleteDialog() {
        AlertDialog deleteDialog = new AlertDialog.Builder(this)
                .setTitle(AppUtils.getString(R.string.user_profile_delete_title))
                .setView(R.layout.dialog_delete_profile)
                .setMessage(AppUtils.getString(R.string.user_profile_delete_message))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ConfigSource configSource = ConfigSource.getInstance();
                        // A checked box turns matching off. When showBookmarks is false the box is
                        // forced unchecked, so confirming leaves matching activated.
                        configSource.setActivation(!deactivateMatchCheckbox.isChecked());
                        AppUtils.getPreferences().edit().putBoolean(ConfigSource.PROFILE_UPDATED_ACTION, true).apply();
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setIconAttribute(android.R.attr.alertDialogIcon).show();

        // Looked up only after show(), because an AlertDialog creates the view set by setView when
        // it is shown.
        deactivateMatchCheckbox = (CheckBox) deleteDialog.findViewById(R.id.deactivate_match_checkbox);

        if (!AppConfig.getCurrent().showBookmarks) {
            deactivateMatchCheckbox.setChecked(false);
            deactivateMatchCheckbox.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean usesHomeAsUp() {
        return true;
    }

    private void updateEmail(UserProfile profile) {
        ConfigSource configSource = ConfigSource.getInstance();
        // Visibility follows hasProfile rather than the argument; the visible branch reads the
        // email through profile.getPerson().
        if (!configSource.hasProfile()) {
            emailSubheader.setVisibility(View.GONE);
            emailView.setVisibility(View.GONE);
        } else {
            emailSubheader.setVisibility(View.VISIBLE);
            emailView.setVisibility(View.VISIBLE);
            emailView.setText(profile.getPerson().getEmail());
        }
    }

    @Click(resName = "match")
    void openMatchProfile() {
        pageNavigator.getMatchPage().getItem().open();
    }

    @Click(resName = "fav_sync_button")
    void syncFavorites() {
        // A delay of 0 asks the manager to sync as soon as it can.
        favoriteManager.scheduleSyncAfter(0);
    }

    @Override
    protected int getAppNameResId() {
        return R.string.profile_settings;
    }


    /*
    Events
    */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFavoriteSyncStartedEvent(NoteEntry event) {
        // Sticky delivery means a sync that started before this activity subscribed still shows as
        // syncing. The null check covers an event that arrives before the views are bound.
        if (lastFavSyncLabel != null) {
            lastFavSyncLabel.setText(R.string.profile_fav_sync_syncing);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteSyncSuccessfulEvent(TimestampHolder event) {
        // Shows the timestamp carried by the success event rather than the stored preference
        // value.
        updateLastSyncTime(event.getTimestamp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteSyncFailedEvent(ContactEntry event) {
        // Always show the stored time of the last successful sync.
        updateLastSyncTime(AppUtils.getPreferences().getLong("lastFavSyncTimestamp", 0));
    }


    /*
    Helper
    */
    private void updateLastSyncTime(long favSyncTimestamp) {
        if (lastFavSyncLabel != null) {
            // A timestamp of 0 (never synced) or a missing profile shows the not-synced text.
            // Otherwise the label text is followed by the date and then the time, each in the
            // device's locale format.
            if (favSyncTimestamp > 0 && ConfigSource.getInstance().hasProfile()) {
                Date index = new Date(favSyncTimestamp);
                StringBuilder date = new StringBuilder(AppUtils.getString(R.string.profile_fav_sync_time_label));
                date.append(" ").append(DateFormat.getDateFormat(this).format(index));
                date.append(" ").append(DateFormat.getTimeFormat(this).format(index));
                lastFavSyncLabel.setText(date);
            } else {
                lastFavSyncLabel.setText(R.string.profile_fav_sync_not_synced);
            }
        }
    }
}
