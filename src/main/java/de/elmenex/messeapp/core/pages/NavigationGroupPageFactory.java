/*
 * Dagger factory for NavigationGroupPage: newInstance takes a PageComponent from its provider,
 * hands it to the constructor as the page registry, then runs the members injector. Each get
 * builds a new page this way, and the page keeps that registry for its priority lookups.
 */
package de.elmenex.messeapp.core.pages;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class NavigationGroupPageFactory implements Factory {
  private final MembersInjector<NavigationGroupPage> builder;
  private final Provider<PageComponent> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public NavigationGroupPageFactory(MembersInjector<NavigationGroupPage> builder, Provider<PageComponent> provider) {  
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public NavigationGroupPage newInstance() {
    return MembersInjectors.injectMembers(builder, new NavigationGroupPage(provider.get()));
  }

  public static Factory<NavigationGroupPage> create(MembersInjector<NavigationGroupPage> builder, Provider<PageComponent> provider) {
    return new NavigationGroupPageFactory(builder, provider);
  }
}
