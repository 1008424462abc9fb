/*
 * Builds a BannerEngine for the sponsor banner repository binding through the module's
 * provideBannerEngine. It keeps no reference to either the repository or the engine between calls,
 * so reuse across calls has to come from the provider or the module.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.module.android.bannerengine.handler.BannerEngine;

import javax.inject.Provider;

public final class BannerEngineFactory implements Factory<BannerEngine> {
  private final AppModule module;

  /**
   * Read only inside get(), not at construction, so the repository binding is resolved when an
   * engine is requested rather than when this factory is built.
   */
  private final Provider<SponsorBannerRepository> sponsorBannerRepositoryProvider;

  public BannerEngineFactory(
      AppModule module, Provider<SponsorBannerRepository> sponsorBannerRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert sponsorBannerRepositoryProvider != null;
    this.sponsorBannerRepositoryProvider = sponsorBannerRepositoryProvider;
  }

  @Override
  public BannerEngine get() {
    // Each get() first obtains a SponsorBannerRepository from its provider, then hands it to
    // provideBannerEngine. A null engine throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBannerEngine(sponsorBannerRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BannerEngine> create(
      AppModule module, Provider<SponsorBannerRepository> sponsorBannerRepositoryProvider) {
    return new BannerEngineFactory(module, sponsorBannerRepositoryProvider);
  }
}
