/*
 * Supplies HallplanFragment instances for dependency injection: get asks the PageComponent
 * provider for a component, constructs the fragment with it, then runs the members injector on the
 * new instance before returning it.
 */
package de.elmenex.messeapp.core.hallplan;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class HallplanFragment_Factory implements Factory<HallplanFragment> {
  private final MembersInjector<HallplanFragment> hallplanFragmentMembersInjector;
  private final Provider<PageComponent> pageComponentProvider;

  public HallplanFragment_Factory(
      MembersInjector<HallplanFragment> hallplanFragmentMembersInjector,
      Provider<PageComponent> pageComponentProvider) {
    // These asserts reject null dependencies only when Java assertions are enabled; otherwise a
    // null provider fails later, at get.
    assert hallplanFragmentMembersInjector != null;
    this.hallplanFragmentMembersInjector = hallplanFragmentMembersInjector;
    assert pageComponentProvider != null;
    this.pageComponentProvider = pageComponentProvider;
  }

  @Override
  public HallplanFragment get() {
    // Member injection runs after construction, on the already built fragment.
    return MembersInjectors.injectMembers(hallplanFragmentMembersInjector, new HallplanFragment(pageComponentProvider.get()));
  }

  public static Factory<HallplanFragment> create(
      MembersInjector<HallplanFragment> hallplanFragmentMembersInjector,
      Provider<PageComponent> pageComponentProvider) {
    return new HallplanFragment_Factory(hallplanFragmentMembersInjector, pageComponentProvider);
  }
}
