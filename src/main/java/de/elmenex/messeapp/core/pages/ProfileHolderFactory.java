/*
 * Dagger factory that makes a ProfileHolder around its ProfilePage provider with no members
 * injection step; the holder then asks that provider for a page each time getProfilePage is
 * called.
 */
package de.elmenex.messeapp.core.pages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileHolderFactory implements Factory {
  private final Provider<ProfilePage> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public ProfileHolderFactory(Provider<ProfilePage> provider) {  
    assert provider != null;
    this.provider = provider;  }

  public ProfileHolder newInstance() {
    return new ProfileHolder(provider);
  }

  public static Factory<ProfileHolder> create(Provider<ProfilePage> provider) {
    return new ProfileHolderFactory(provider);
  }
}
