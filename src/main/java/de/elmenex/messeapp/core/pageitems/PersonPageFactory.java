/*
 * Dagger factory that constructs a PersonPage with its no-arg constructor, then applies the
 * members injector and returns the same instance; create is a static shortcut, and the assert runs
 * only when assertions are enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonPageFactory implements Factory<PersonPage> {
  private final MembersInjector<PersonPage> memberInjector;

  public PersonPageFactory(MembersInjector<PersonPage> memberInjector) {
    assert memberInjector != null;
    this.memberInjector = memberInjector;
  }

  @Override
  public PersonPage get() {
    return MembersInjectors.injectMembers(
        memberInjector, new PersonPage());
  }

  public static Factory<PersonPage> create(MembersInjector<PersonPage> memberInjector) {
    return new PersonPageFactory(memberInjector);
  }
}
