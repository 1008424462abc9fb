/*
 * Dagger factory that wraps a NavigationGroupPage provider in a new NavigationGroupPageBuilder and
 * runs the members injector on that builder before returning it. get goes through newInstance, so
 * every call gives a separate builder, while all of them share the one page provider.
 */
package de.elmenex.messeapp.core.pages;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavigationGroupPageBuilderFactory implements Factory {
  private final MembersInjector<NavigationGroupPageBuilder> builder;
  private final Provider<NavigationGroupPage> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public NavigationGroupPageBuilderFactory(MembersInjector<NavigationGroupPageBuilder> builder, Provider<NavigationGroupPage> provider) {  
    // These checks run only when assertions are enabled.
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public NavigationGroupPageBuilder newInstance() {
    return MembersInjectors.injectMembers(builder, new NavigationGroupPageBuilder(provider));
  }

  public static Factory<NavigationGroupPageBuilder> create(MembersInjector<NavigationGroupPageBuilder> builder, Provider<NavigationGroupPage> provider) {
    return new NavigationGroupPageBuilderFactory(builder, provider);
  }
}
