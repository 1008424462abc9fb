/*
 * Supplies DayListBuilder instances for dependency injection. Each get() constructs a new builder
 * around the presenter provider, then runs the members injector over it. The builder keeps the
 * provider itself, so presenters are created only when it builds.
 */
package de.elmenex.messeapp.core.eventlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DayListBuilderFactory implements Factory<DayListBuilder> {
  private final MembersInjector<DayListBuilder> membersInjector;
  private final Provider<DayListPresenter> presenterProvider;

  public DayListBuilderFactory(
      MembersInjector<DayListBuilder> membersInjector,
      Provider<DayListPresenter> presenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise null arguments
    // are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DayListBuilder get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DayListBuilder(presenterProvider));
  }

  public static Factory<DayListBuilder> create(
      MembersInjector<DayListBuilder> membersInjector,
      Provider<DayListPresenter> presenterProvider) {
    return new DayListBuilderFactory(membersInjector, presenterProvider);
  }
}
