/*
 * Dagger factory that makes a fresh RelatedEntityListBuilder on each get. It passes the builder
 * the list provider and then runs members injection on it; the static create wraps both
 * dependencies in a new factory.
 */
package de.elmenex.messeapp.core.detail.related;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RelatedEntityListBuilderFactory implements Factory
{
    private final MembersInjector<RelatedEntityListBuilder> memberInjector;
    private final Provider<RelatedEntityList> provider;


    @Override
    public Object get()
    {
        return create();
    }


    public RelatedEntityListBuilderFactory(MembersInjector<RelatedEntityListBuilder> memberInjector, Provider<RelatedEntityList> provider)
    {
        // Java asserts run only when assertions are enabled, so these null checks may be skipped
        // at runtime.
        assert memberInjector != null;
        this.memberInjector = memberInjector;

        assert provider != null;
        this.provider = provider;
    }


    public RelatedEntityListBuilder create()
    {
        // The provider itself is handed over, not a list, so a list is obtained only when the
        // builder later builds.
        return MembersInjectors.injectMembers(memberInjector, new RelatedEntityListBuilder(provider));
    }


    public static Factory<RelatedEntityListBuilder> create(MembersInjector<RelatedEntityListBuilder> memberInjector, Provider<RelatedEntityList> provider)
    {
        return new RelatedEntityListBuilderFactory(memberInjector, provider);
    }
}
