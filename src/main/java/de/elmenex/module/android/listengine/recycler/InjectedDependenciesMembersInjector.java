/*
 * Copies one object from each of five javax.inject providers into the matching fields of an
 * InjectedDependencies; create is a static factory that only calls the constructor. Whether
 * repeated injections share objects depends on how the component bound each provider, not on this
 * class.
 */
package de.elmenex.module.android.listengine.recycler;

import android.support.v7.widget.Toolbar;

import dagger.MembersInjector;

import de.elmenex.module.android.bannerengine.handler.BannerEngine;
import de.elmenex.module.android.listengine.a.DataSource;

import javax.inject.Provider;

/**
 * Fills the fields of InjectedDependencies from the providers of a list component. Every
 * injection asks the providers again.
 */
public final class InjectedDependenciesMembersInjector implements MembersInjector<InjectedDependencies> {
    private final Provider<DataSource<?>> listDependencyProvider;
    private final Provider<Toolbar> toolbarProvider;
    private final Provider<RecyclerItemClickListener.ClickCallback<?>> viewModelProvider;
    private final Provider<SearchHandler> handlerProvider;
    private final Provider<BannerEngine> bannerDependencyProvider;

    /**
     * Stores the providers without calling them, so no binding is resolved until injectMembers;
     * null providers are not checked here.
     */
    public InjectedDependenciesMembersInjector(Provider<DataSource<?>> listDependencyProvider,
                                       Provider<Toolbar> toolbarProvider,
                                       Provider<RecyclerItemClickListener.ClickCallback<?>> viewModelProvider,
                                       Provider<SearchHandler> handlerProvider,
                                       Provider<BannerEngine> bannerDependencyProvider) {
        this.listDependencyProvider = listDependencyProvider;
        this.toolbarProvider = toolbarProvider;
        this.viewModelProvider = viewModelProvider;
        this.handlerProvider = handlerProvider;
        this.bannerDependencyProvider = bannerDependencyProvider;
    }

    public static MembersInjector<InjectedDependencies> create(Provider<DataSource<?>> listDependencyProvider,
                                                               Provider<Toolbar> toolbarProvider,
                                                               Provider<RecyclerItemClickListener.ClickCallback<?>> viewModelProvider,
                                                               Provider<SearchHandler> handlerProvider,
                                                               Provider<BannerEngine> bannerDependencyProvider) {
        return new InjectedDependenciesMembersInjector(listDependencyProvider, toolbarProvider, viewModelProvider,
                handlerProvider, bannerDependencyProvider);
    }

    @Override
    public void injectMembers(InjectedDependencies instance) {
        // A null target fails before any provider is asked, so no instance is created only to be
        // dropped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this order, so if a provider throws, the earlier fields are already
        // assigned while the later ones keep their previous values. The click callback lands in
        // viewModel under a wildcard type; RecyclerItemClickListener casts it back to its element
        // type.
        instance.viewModel = viewModelProvider.get();
        instance.listDependency = listDependencyProvider.get();
        instance.bannerDependency = bannerDependencyProvider.get();
        instance.handler = handlerProvider.get();
        instance.toolbar = toolbarProvider.get();
    }
}
