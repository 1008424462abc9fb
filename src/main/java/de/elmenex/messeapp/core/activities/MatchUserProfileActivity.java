/*
 * Hosts the match profile fragment and checks the profile before the user may leave. canFinish
 * first asks the fragment to save. It then blocks leaving with a confirmation dialog when matching
 * is activated, a profile exists, and the profile lacks a display name, an email or any category.
 * Confirming runs ProfileFlagTransaction on the default Realm, sets the profile-updated preference
 * flag, sets profileSaved and finishes. onBeforeFinish reports RESULT_OK to this activity and,
 * when present, to its parent.
 */
package de.elmenex.messeapp.core.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.fragments.matchprofile.MatchProfileFragment;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.updates.UserProfile;

import io.realm.Realm;

import org.androidannotations.annotations.EActivity;

@EActivity(resName = "activity_match_user_profile")
public class MatchUserProfileActivity extends BaseActivity {
    /**
     * Reset to false whenever the fragment is set up and set to true only after the user confirms
     * leaving, so a later canFinish call skips the completeness check.
     */
    boolean profileSaved;

    private MatchProfileFragment profileFragment;

    @Override
    public int getContentViewId() {
        return R.id.content_frame;
    }

    @Override
    protected boolean usesHomeAsUp() {
        return true;
    }

    @Override
    protected void setupContent() {
        super.setupContent();

        setupProfileFragment();
    }

    private void setupProfileFragment() {
        profileSaved = false;
        profileFragment = new MatchProfileFragment();
        AppContext.getAppComponent().getFragmentFactory()
                .showFragment(profileFragment, false);
    }

    @Override
    protected boolean canFinish() {
        // The fragment is asked to save on every leave attempt, before the profile is checked.
        profileFragment.saveProfile();

        if (!profileSaved) {
            // ask before leaving an activated but incomplete profile
            if (!isNotActivated() && !hasNoProfile() && !isProfileComplete()) {
                showIncompleteDialog();
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onBeforeFinish() {
        // The result is set on this activity, and again on the parent activity with null data when
        // one exists.
        setResult(Activity.RESULT_OK, new Intent());

        Activity parent = getParent();
        if (parent == null) {
            setResult(Activity.RESULT_OK, new Intent());
        } else {
            parent.setResult(Activity.RESULT_OK, null);
        }
    }

    private void showIncompleteDialog() {
        new AlertDialog.Builder(this)
                .setTitle(AppUtils.getString(R.string.user_profile_match_incomplete_title))
                .setMessage(AppUtils.getString(R.string.user_profile_match_confirm_leave))
                .setPositiveButton(AppUtils.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Realm realm = AppContext.getAppComponent().getDefaultRealm();

                        // The Realm is closed in finally, so it is released even if the
                        // transaction throws.
                        try {
                            realm.executeTransaction(ProfileFlagTransaction.getInstance());
                        } finally {
                            realm.close();
                        }

                        AppUtils.getPreferences().edit().putBoolean(ConfigSource.PROFILE_UPDATED_ACTION, true).apply();
                        profileSaved = true;
                        finish();
                    }
                })
                .setNegativeButton(AppUtils.getString(R.string.no), null)
                .show();
    }

    private boolean hasNoProfile() {
        return ConfigSource.getInstance().getProfile() == null;
    }

    private boolean isNotActivated() {
        return !ConfigSource.getInstance().isActivated();
    }

    /**
     * Relies on the caller's prior hasNoProfile check, so the profile is not null here. All three
     * checks must pass; an empty category list alone makes the profile incomplete.
     */
    private boolean isProfileComplete() {
        UserProfile profile = ConfigSource.getInstance().getProfile();
        Company member = profile.getPerson();

        boolean firstnameCheck = !AppUtils.isEmpty(member.getDisplayName());
        boolean emailCheck = !AppUtils.isEmpty(member.getEmail());
        boolean categoryCheck = !member.getCategories().isEmpty();

        return firstnameCheck && emailCheck && categoryCheck;
    }

}
