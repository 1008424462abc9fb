/*
 * Dagger factory that makes a new NewsListBuilder on each get from the NewsList provider and then
 * applies members injection. The builder keeps the provider and asks it for a list only when it
 * builds.
 */
package de.elmenex.messeapp.core.news.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsListBuilderFactory implements Factory
{
    private final MembersInjector<NewsListBuilder> memberInjector;
    private final Provider<NewsList> provider;


    @Override
    public Object get()
    {
        return create();
    }


    public NewsListBuilderFactory(MembersInjector<NewsListBuilder> memberInjector, Provider<NewsList> provider)
    {
        // These asserts run only when Java assertions are enabled.
        assert memberInjector != null;
        this.memberInjector = memberInjector;

        assert provider != null;
        this.provider = provider;
    }


    public NewsListBuilder create()
    {
        return MembersInjectors.injectMembers(memberInjector, new NewsListBuilder(provider));
    }


    public static Factory<NewsListBuilder> create(MembersInjector<NewsListBuilder> memberInjector, Provider<NewsList> provider)
    {
        return new NewsListBuilderFactory(memberInjector, provider);
    }
}
