/*
 * Dagger members injector for MatchProfileFragment: it keeps a ConfigSource provider and, on each
 * injectMembers call, assigns provider.get() to the fragment's profileManager field, rejecting a
 * null fragment.
 */
package de.elmenex.messeapp.core.fragments.matchprofile;

import dagger.MembersInjector;
import de.elmenex.messeapp.core.match.ConfigSource;

import javax.inject.Provider;

public final class MatchProfileFragmentMembersInjector implements MembersInjector<MatchProfileFragment> {
  private final Provider<ConfigSource> profileManagerProvider;

  public MatchProfileFragmentMembersInjector(Provider<ConfigSource> profileManagerProvider) {  
    // The assert only checks when assertions are enabled; otherwise a null provider is accepted
    // and fails later in injectMembers.
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
  }

  public static MembersInjector<MatchProfileFragment> create(Provider<ConfigSource> profileManagerProvider) {  
      return new MatchProfileFragmentMembersInjector(profileManagerProvider);
  }

  @Override
  public void injectMembers(MatchProfileFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider.get() on each call; whether that yields the same ConfigSource depends on
    // the binding's scope.
    instance.profileManager = profileManagerProvider.get();
  }

}
