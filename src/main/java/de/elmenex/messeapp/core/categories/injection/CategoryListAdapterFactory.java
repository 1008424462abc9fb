/*
 * Dagger factory for CategoryListAdapter. Each get() or createInstance() takes a page component
 * and a banner repository from their providers, builds a new adapter with them and runs member
 * injection before returning it.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class CategoryListAdapterFactory implements dagger.internal.Factory<CategoryListAdapter> {
  private final dagger.MembersInjector<CategoryListAdapter> membersInjector;

  private final Provider<PageComponent> dataProvider;

  private final Provider<SponsorBannerRepository> sessionProvider;

  public CategoryListAdapterFactory(
      dagger.MembersInjector<CategoryListAdapter> membersInjector,
      Provider<PageComponent> dataProvider,
      Provider<SponsorBannerRepository> sessionProvider) {
    // These asserts run only when Java assertions are enabled, so by default a null provider is
    // not checked here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CategoryListAdapter get() {
    return createInstance();
  }
  
  public CategoryListAdapter createInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new CategoryListAdapter(dataProvider.get(), sessionProvider.get()));
  }

  /**
   * Static creation method taking the same arguments as the constructor and returning the factory
   * under its interface type.
   */
  public static dagger.internal.Factory<CategoryListAdapter> create(
      dagger.MembersInjector<CategoryListAdapter> membersInjector,
      Provider<PageComponent> dataProvider,
      Provider<SponsorBannerRepository> sessionProvider) {
    return new CategoryListAdapterFactory(membersInjector, dataProvider, sessionProvider);
  }
}
