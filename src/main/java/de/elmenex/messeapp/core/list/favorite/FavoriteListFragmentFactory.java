/*
 * Dagger factory for FavoriteListFragment: each get() takes a PageComponent and a
 * SponsorBannerRepository from their providers, constructs a new fragment with them and runs the
 * members injector on it before returning it.
 */
package de.elmenex.messeapp.core.list.favorite;

import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class FavoriteListFragmentFactory implements dagger.internal.Factory<FavoriteListFragment> {
  private final dagger.MembersInjector<FavoriteListFragment> lazyFragment;
  /**
   * Supplies the PageComponent that becomes the fragment's first constructor argument.
   */
  private final Provider<PageComponent> navigatorProvider;
  /**
   * Supplies the SponsorBannerRepository that the fragment uses as its banner source.
   */
  private final Provider<SponsorBannerRepository> contextProvider;

  public FavoriteListFragmentFactory(
      dagger.MembersInjector<FavoriteListFragment> lazyFragment,
      Provider<PageComponent> navigatorProvider,
      Provider<SponsorBannerRepository> contextProvider) {
    // Checked only when Java assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert lazyFragment != null;
    this.lazyFragment = lazyFragment;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteListFragment get() {
    // Both providers are queried on every get(), so each fragment receives whatever instances they
    // return at that moment.
    return dagger.internal.MembersInjectors.injectMembers(
        lazyFragment, new FavoriteListFragment(navigatorProvider.get(), contextProvider.get()));
  }

  public static dagger.internal.Factory<FavoriteListFragment> create(
      dagger.MembersInjector<FavoriteListFragment> lazyFragment,
      Provider<PageComponent> navigatorProvider,
      Provider<SponsorBannerRepository> contextProvider) {
    return new FavoriteListFragmentFactory(lazyFragment, navigatorProvider, contextProvider);
  }
}
