package de.elmenex.messeapp.core.pages;

import a.a.b_2;

import javax.inject.Provider;

public final class ProfileHolderFactory implements b_2 {
  private final Provider<ProfilePage> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public ProfileHolderFactory(Provider<ProfilePage> provider) {  
    assert provider != null;
    this.provider = provider;  }

  /**
   * Passes the provider through unchanged, so creating the holder requests no ProfilePage.
   */
  public ProfileHolder newInstance() {
    return new ProfileHolder(provider);
  }

  public static b_2<ProfileHolder> create(Provider<ProfilePage> provider) {
    return new ProfileHolderFactory(provider);
  }
}
