/*
 * Dagger factory for RealmCustomListFragment. On each get() it resolves the page component,
 * sponsor banner repository and item handler providers, and hands the three values to the module's
 * provideRealmCustomListFragment. With CoreAppModule that returns a new anonymous fragment on
 * every call: it is sorted by the location title and then realmId, both ascending, and sectioned
 * by the upper-cased first letter of each item's name.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list.filter.RealmCustomListFragment;
import de.elmenex.messeapp.core.listitem.BaseItemHandler;

import javax.inject.Provider;

/**
 * Produces RealmCustomListFragment through provideRealmCustomListFragment, from three dependencies resolved
 * on each get().
 */
public final class RealmCustomListFragmentFactory implements Factory<RealmCustomListFragment> {
  private final AppModule module;

  private final Provider<PageComponent> pageComponentProvider;

  private final Provider<SponsorBannerRepository> sponsorBannerRepositoryProvider;

  private final Provider<BaseItemHandler> baseItemHandlerProvider;

  public RealmCustomListFragmentFactory(
      AppModule module,
      Provider<PageComponent> pageComponentProvider,
      Provider<SponsorBannerRepository> sponsorBannerRepositoryProvider,
      Provider<BaseItemHandler> baseItemHandlerProvider) {
    // These checks run only with assertions enabled; when disabled, a null provider is accepted
    // here and fails in get().
    assert module != null;
    this.module = module;
    assert pageComponentProvider != null;
    this.pageComponentProvider = pageComponentProvider;
    assert sponsorBannerRepositoryProvider != null;
    this.sponsorBannerRepositoryProvider = sponsorBannerRepositoryProvider;
    assert baseItemHandlerProvider != null;
    this.baseItemHandlerProvider = baseItemHandlerProvider;
  }

  /**
   * Arguments are evaluated left to right, so the page component is resolved first, then the
   * banner repository, then the item handler. A provider that throws keeps the later ones from
   * running.
   */
  @Override
  public RealmCustomListFragment get() {
    // A null fragment from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRealmCustomListFragment(
            pageComponentProvider.get(), sponsorBannerRepositoryProvider.get(), baseItemHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmCustomListFragment> create(
      AppModule module,
      Provider<PageComponent> pageComponentProvider,
      Provider<SponsorBannerRepository> sponsorBannerRepositoryProvider,
      Provider<BaseItemHandler> baseItemHandlerProvider) {
    return new RealmCustomListFragmentFactory(
        module, pageComponentProvider, sponsorBannerRepositoryProvider, baseItemHandlerProvider);
  }
}
