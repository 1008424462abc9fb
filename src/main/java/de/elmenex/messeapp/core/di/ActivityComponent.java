/*
 * Declares the activity-level injection points: a child FragmentComponent and injection into
 * ProfileSettingsActivity.
 */
package de.elmenex.messeapp.core.di;

import de.elmenex.messeapp.core.activities.ProfileSettingsActivity;

public interface ActivityComponent {

  FragmentComponent fragmentComponent();

  void injectActivity(ProfileSettingsActivity fragment);

}
