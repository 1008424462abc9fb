/*
 * Dagger factory for RelatedEntityList. Each get calls create, which asks both providers for their
 * current values, passes them to the constructor and then runs members injection on the new
 * instance. The static create method wraps the injector and the two providers in a new factory.
 */
package de.elmenex.messeapp.core.detail.related;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;

import javax.inject.Provider;

public final class RelatedEntityListFactory implements Factory
{
    private final MembersInjector<RelatedEntityList> memberInjector;
    private final Provider<PageComponent> listProvider;
    private final Provider<SponsorBannerRepository> analyticsProvider;


    @Override
    public Object get()
    {
        return create();
    }


    public RelatedEntityListFactory(MembersInjector<RelatedEntityList> memberInjector, Provider<PageComponent> listProvider, Provider<SponsorBannerRepository> analyticsProvider)
    {
        assert memberInjector != null;
        this.memberInjector = memberInjector;

        assert listProvider != null;
        this.listProvider = listProvider;

        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }


    public RelatedEntityList create()
    {
        // The providers are queried on every call, so each new list receives whatever page
        // component and repository they return at that moment.
        return MembersInjectors.injectMembers(memberInjector, new RelatedEntityList(listProvider.get(), analyticsProvider.get()));
    }


    public static Factory<RelatedEntityList> create(MembersInjector<RelatedEntityList> memberInjector, Provider<PageComponent> listProvider, Provider<SponsorBannerRepository> analyticsProvider)
    {
        return new RelatedEntityListFactory(memberInjector, listProvider, analyticsProvider);
    }
}
