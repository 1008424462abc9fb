/*
 * Dagger factory that creates a new ProfileSettingsPageProvider on each get call, wrapping the
 * shared ProfileSettingsPage provider; create is a static shortcut, and the null check on the
 * provider applies only when assertions are enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSettingsPageProviderFactory implements Factory<ProfileSettingsPageProvider> {
  private final Provider<ProfileSettingsPage> provider;

  public ProfileSettingsPageProviderFactory(Provider<ProfileSettingsPage> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProfileSettingsPageProvider get() {
    return new ProfileSettingsPageProvider(provider);
  }

  public static Factory<ProfileSettingsPageProvider> create(Provider<ProfileSettingsPage> provider) {
    return new ProfileSettingsPageProviderFactory(provider);
  }
}
