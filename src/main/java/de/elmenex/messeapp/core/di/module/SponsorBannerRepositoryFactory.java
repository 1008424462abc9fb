/*
 * Dagger factory for SponsorBannerRepository that caches nothing, so each get() asks the module
 * again. Only the PageComponent is resolved here; the activity Provider is handed through
 * untouched, leaving the module to decide when the activity is fetched.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

/**
 * Builds SponsorBannerRepository through provideSponsorBannerRepository, from a resolved PageComponent and
 * the activity provider.
 */
public final class SponsorBannerRepositoryFactory implements Factory<SponsorBannerRepository> {
  private final AppModule module;

  private final Provider<PageComponent> pageComponentProvider;

  private final Provider<BaseActivity> activityProvider;

  public SponsorBannerRepositoryFactory(
      AppModule module,
      Provider<PageComponent> pageComponentProvider,
      Provider<BaseActivity> activityProvider) {
    // Enforced only when assertions are enabled; otherwise a null argument is kept and surfaces as
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert pageComponentProvider != null;
    this.pageComponentProvider = pageComponentProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SponsorBannerRepository get() {
    // The PageComponent is resolved before the module is entered. A null repository from the
    // module throws NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideSponsorBannerRepository(pageComponentProvider.get(), activityProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SponsorBannerRepository> create(
      AppModule module,
      Provider<PageComponent> pageComponentProvider,
      Provider<BaseActivity> activityProvider) {
    return new SponsorBannerRepositoryFactory(module, pageComponentProvider, activityProvider);
  }
}
