/*
 * Dagger factory that builds an ActivityPage with its no-arg constructor, runs the members
 * injector on it and returns it; create is a static shortcut for the constructor, whose null check
 * runs only when assertions are enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivityPageFactory implements Factory<ActivityPage> {
  private final MembersInjector<ActivityPage> memberInjector;

  public ActivityPageFactory(MembersInjector<ActivityPage> memberInjector) {
    assert memberInjector != null;
    this.memberInjector = memberInjector;
  }

  @Override
  public ActivityPage get() {
    return MembersInjectors.injectMembers(
        memberInjector, new ActivityPage());
  }

  public static Factory<ActivityPage> create(MembersInjector<ActivityPage> memberInjector) {
    return new ActivityPageFactory(memberInjector);
  }
}
