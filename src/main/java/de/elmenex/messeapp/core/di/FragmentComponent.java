package de.elmenex.messeapp.core.di;

import de.elmenex.messeapp.core.fragments.matchprofile.MatchProfileFragment;

/**
 * Graph for fragments; inject fills the fields of a MatchProfileFragment.
 */
public interface FragmentComponent {

  void inject(MatchProfileFragment fragment);

}
