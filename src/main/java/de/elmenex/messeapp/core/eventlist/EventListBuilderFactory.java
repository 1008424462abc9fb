/*
 * Supplies EventListBuilder instances for dependency injection. Each get() constructs a new
 * builder around the presenter provider and then runs the members injector. The builder keeps the
 * provider and asks it for a presenter only when it builds.
 */
package de.elmenex.messeapp.core.eventlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventListBuilderFactory implements Factory<EventListBuilder> {
  private final MembersInjector<EventListBuilder> membersInjector;
  private final Provider<EventListPresenter> presenterProvider;

  public EventListBuilderFactory(
      MembersInjector<EventListBuilder> membersInjector,
      Provider<EventListPresenter> presenterProvider) {
    // These asserts take effect only with assertions enabled in the JVM; otherwise nulls are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EventListBuilder get() {
    return MembersInjectors.injectMembers(
        membersInjector, new EventListBuilder(presenterProvider));
  }

  public static Factory<EventListBuilder> create(
      MembersInjector<EventListBuilder> membersInjector,
      Provider<EventListPresenter> presenterProvider) {
    return new EventListBuilderFactory(membersInjector, presenterProvider);
  }
}
