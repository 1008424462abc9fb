package de.elmenex.messeapp.core.di;

import de.elmenex.messeapp.core.activities.ActivityTarget;

/**
 * Graph for activities; fragment injection is reached through fragmentComponent().
 */
public interface ActivityComponent {

  FragmentComponent fragmentComponent();

  void injectActivity(ActivityTarget fragment);

}
