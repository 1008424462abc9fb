/*
 * Dagger factory that creates TimelineScreen instances. Each get() builds a new screen from a
 * fresh PageComponent, then runs the members injector on that screen before returning it.
 */
package de.elmenex.messeapp.core.timeline;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.elmenex.messeapp.core.injection.PageComponent;

public final class TimelineScreenFactory implements Factory<TimelineScreen> {
  private final MembersInjector<TimelineScreen> membersInjector;
  private final Provider<PageComponent> pageComponentProvider;

  @Override
  public TimelineScreen get() {
    return createScreen();
  }

  public TimelineScreenFactory(
      MembersInjector<TimelineScreen> membersInjector,
      Provider<PageComponent> pageComponentProvider) {
    // These asserts only run when assertions are enabled on the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert pageComponentProvider != null;
    this.pageComponentProvider = pageComponentProvider;
  }

  public TimelineScreen createScreen() {
    // injectMembers returns the same screen instance it was given, after injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TimelineScreen(
            pageComponentProvider.get()
            ));
  }

  /** Creates a factory for {@link de.elmenex.messeapp.core.timeline.TimelineScreen} using the provided dependencies. */
  public static Factory<TimelineScreen> create(
      MembersInjector<TimelineScreen> membersInjector,
      Provider<PageComponent> pageComponentProvider) {
    return new de.elmenex.messeapp.core.timeline.TimelineScreenFactory(membersInjector, pageComponentProvider);
  }
}
