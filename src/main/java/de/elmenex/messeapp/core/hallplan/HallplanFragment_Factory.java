package de.elmenex.messeapp.core.hallplan;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

/**
 * Builds each fragment with a page component taken from the provider at that moment. Both
 * dependencies must be non-null, but the asserts check this only when assertions are enabled.
 */
public final class HallplanFragment_Factory implements b_2<HallplanFragment> {
  private final a_2<HallplanFragment> hallplanFragmentMembersInjector;
  private final Provider<PageComponent> pageComponentProvider;

  public HallplanFragment_Factory(
      a_2<HallplanFragment> hallplanFragmentMembersInjector,
      Provider<PageComponent> pageComponentProvider) {
    assert hallplanFragmentMembersInjector != null;
    this.hallplanFragmentMembersInjector = hallplanFragmentMembersInjector;
    assert pageComponentProvider != null;
    this.pageComponentProvider = pageComponentProvider;
  }

  @Override
  public HallplanFragment get() {
    return c_2.a(hallplanFragmentMembersInjector, new HallplanFragment(pageComponentProvider.get()));
  }

  public static b_2<HallplanFragment> create(
      a_2<HallplanFragment> hallplanFragmentMembersInjector,
      Provider<PageComponent> pageComponentProvider) {
    return new HallplanFragment_Factory(hallplanFragmentMembersInjector, pageComponentProvider);
  }
}
