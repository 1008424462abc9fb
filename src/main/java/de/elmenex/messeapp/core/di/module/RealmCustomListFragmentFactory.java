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

  private final Provider<PageComponent> databaseProvider;

  private final Provider<SponsorBannerRepository> serviceLocatorProvider;

  private final Provider<BaseItemHandler> repositoryProvider;

  public RealmCustomListFragmentFactory(
      AppModule module,
      Provider<PageComponent> databaseProvider,
      Provider<SponsorBannerRepository> serviceLocatorProvider,
      Provider<BaseItemHandler> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert serviceLocatorProvider != null;
    this.serviceLocatorProvider = serviceLocatorProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RealmCustomListFragment get() {
    // A null fragment from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRealmCustomListFragment(
            databaseProvider.get(), serviceLocatorProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmCustomListFragment> create(
      AppModule module,
      Provider<PageComponent> databaseProvider,
      Provider<SponsorBannerRepository> serviceLocatorProvider,
      Provider<BaseItemHandler> repositoryProvider) {
    return new RealmCustomListFragmentFactory(
        module, databaseProvider, serviceLocatorProvider, repositoryProvider);
  }
}
