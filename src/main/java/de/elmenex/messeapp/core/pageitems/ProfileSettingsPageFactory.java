/*
 * Dagger factory that makes a ProfileSettingsPage with its constructor, which already sets
 * authentication, activity class and title, and then runs the members injector so that injected
 * fields are filled afterwards; create wraps the constructor, and the assert runs only with
 * assertions enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileSettingsPageFactory implements Factory<ProfileSettingsPage> {
  private final MembersInjector<ProfileSettingsPage> memberInjector;

  public ProfileSettingsPageFactory(MembersInjector<ProfileSettingsPage> memberInjector) {
    assert memberInjector != null;
    this.memberInjector = memberInjector;
  }

  @Override
  public ProfileSettingsPage get() {
    return MembersInjectors.injectMembers(
        memberInjector, new ProfileSettingsPage());
  }

  public static Factory<ProfileSettingsPage> create(
      MembersInjector<ProfileSettingsPage> memberInjector) {
    return new ProfileSettingsPageFactory(memberInjector);
  }
}
