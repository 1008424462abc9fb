/*
 * Activity page preset in its constructor to require authentication, launch
 * ProfileSettingsActivity_ and take its title from the profile_settings string resource.
 */
package de.elmenex.messeapp.core.pageitems;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.ProfileSettingsActivity_;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

/**
 * page item for profile settings
 */
public class ProfileSettingsPage extends ActivityPage {

    @Inject
    ProfileSettingsPage() {
        requiresAuth = true;
        setActivityClass(ProfileSettingsActivity_.class);
        setTitle(AppUtils.getString(R.string.profile_settings));
    }
}
