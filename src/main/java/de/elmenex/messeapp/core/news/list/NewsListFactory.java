/*
 * Dagger factory for NewsList. On every call, create pulls a page component and a
 * SponsorBannerRepository from their providers, constructs a new list with them and then runs
 * members injection, so no list instance is shared between calls.
 */
package de.elmenex.messeapp.core.news.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;

import javax.inject.Provider;

public final class NewsListFactory implements Factory
{
    private final MembersInjector<NewsList> memberInjector;
    private final Provider<PageComponent> listProvider;
    private final Provider<SponsorBannerRepository> analyticsProvider;


    @Override
    public Object get()
    {
        return create();
    }


    public NewsListFactory(MembersInjector<NewsList> memberInjector, Provider<PageComponent> listProvider, Provider<SponsorBannerRepository> analyticsProvider)
    {
        assert memberInjector != null;
        this.memberInjector = memberInjector;

        assert listProvider != null;
        this.listProvider = listProvider;

        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }


    public NewsList create()
    {
        // Members injection runs after the constructor, so injected members are not yet set while
        // the constructor reads AppConfig.
        return MembersInjectors.injectMembers(memberInjector, new NewsList(listProvider.get(), analyticsProvider.get()));
    }


    public static Factory<NewsList> create(MembersInjector<NewsList> memberInjector, Provider<PageComponent> listProvider, Provider<SponsorBannerRepository> analyticsProvider)
    {
        return new NewsListFactory(memberInjector, listProvider, analyticsProvider);
    }
}
