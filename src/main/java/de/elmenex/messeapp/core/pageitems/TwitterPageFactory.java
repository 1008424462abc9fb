/*
 * Dagger factory that builds a TwitterPage with its no-arg constructor, runs the members injector
 * on it and returns it; create is a static shortcut for the constructor, and the assert checks the
 * injector only when assertions are enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TwitterPageFactory implements Factory<TwitterPage> {
  private final MembersInjector<TwitterPage> memberInjector;

  public TwitterPageFactory(MembersInjector<TwitterPage> memberInjector) {
    assert memberInjector != null;
    this.memberInjector = memberInjector;
  }

  @Override
  public TwitterPage get() {
    return MembersInjectors.injectMembers(
        memberInjector, new TwitterPage());
  }

  public static Factory<TwitterPage> create(MembersInjector<TwitterPage> memberInjector) {
    return new TwitterPageFactory(memberInjector);
  }
}
