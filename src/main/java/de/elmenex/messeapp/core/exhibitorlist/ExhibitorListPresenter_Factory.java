/*
 * Dagger factory that builds a new ExhibitorListPresenter on each get() call. It pulls a
 * PageComponent and a SponsorBannerRepository from their providers, then runs members injection on
 * the result.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class ExhibitorListPresenter_Factory implements Factory<ExhibitorListPresenter> {
    private final MembersInjector<ExhibitorListPresenter> membersInjector;
    private final Provider<PageComponent> dataProvider;
    private final Provider<SponsorBannerRepository> configProvider;

    public ExhibitorListPresenter_Factory(MembersInjector<ExhibitorListPresenter> membersInjector, Provider<PageComponent> dataProvider, Provider<SponsorBannerRepository> configProvider) {
        // The asserts only check for null when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public ExhibitorListPresenter get() {
        // The provider values are fetched on each call, so the scoping of the two dependencies
        // decides whether presenters share them.
        return MembersInjectors.injectMembers(membersInjector, new ExhibitorListPresenter(dataProvider.get(), configProvider.get()));
    }

    public static Factory<ExhibitorListPresenter> create(MembersInjector<ExhibitorListPresenter> membersInjector, Provider<PageComponent> dataProvider, Provider<SponsorBannerRepository> configProvider) {
        // create only wraps the constructor; no presenter is built until get() is called.
        return new ExhibitorListPresenter_Factory(membersInjector, dataProvider, configProvider);
    }
}
