/*
 * Subclass of ProfileSettingsActivity that connects the layout to the superclass once it is
 * inflated. onCreate installs its own notifier, registers itself, runs superclass setup, restores
 * the previous notifier and inflates activity_profile_settings. The setContentView overloads
 * notify the listener. onViewChanged then reads the layout's views into the superclass fields,
 * attaches two click handlers and only then calls afterViews, so that method sees bound fields.
 */
package de.elmenex.messeapp.core.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileSettingsActivity_
    extends ProfileSettingsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ lands on whichever notifier is current, hence the swap before
        // and the restore after superclass setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_profile_settings);
    }

    /**
     * HasViews lookup; the activity's own findViewById.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the layout lacks that id, and the field then stays null.
        emailSubheader = ((TextView) hasViews.findViewById(R.id.email_subheader));
        emailView = ((TextView) hasViews.findViewById(R.id.email));
        lastFavSyncLabel = ((TextView) hasViews.findViewById(R.id.last_fav_sync_time_label));
        matchStatusView = ((TextView) hasViews.findViewById(R.id.match_profile_status));
        matchLayout = ((LinearLayout) hasViews.findViewById(R.id.match));
        favSyncLayout = ((RelativeLayout) hasViews.findViewById(R.id.fav_sync));
        matchFavDivider = hasViews.findViewById(R.id.match_fav_divider);
        // The sync button is only needed for its click handler, so it stays local instead of going
        // into a field.
        View viewFavSyncButton = hasViews.findViewById(R.id.fav_sync_button);
        {
            View view = matchLayout;
            // Without a match layout no handler is attached; a tap on it calls openMatchProfile.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProfileSettingsActivity_.this.openMatchProfile();
                    }

                });
            }
        }
        // A tap on the sync button calls syncFavorites; a missing button gets no handler.
        if (viewFavSyncButton!= null) {
            viewFavSyncButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileSettingsActivity_.this.syncFavorites();
                }

            });
        }
        // Called last so afterViews runs with every field and click handler already in place.
        afterViews();
    }

}
