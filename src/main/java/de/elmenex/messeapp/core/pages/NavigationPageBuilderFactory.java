/*
 * Dagger factory that creates a NavigationPageBuilder over the given NavigationPage provider and
 * runs the members injector on it; get returns newInstance, so each call yields a separate builder
 * sharing one provider, and create is the static way to obtain the factory.
 */
package de.elmenex.messeapp.core.pages;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavigationPageBuilderFactory implements Factory {
  private final MembersInjector<NavigationPageBuilder> builder;
  private final Provider<NavigationPage> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public NavigationPageBuilderFactory(MembersInjector<NavigationPageBuilder> builder, Provider<NavigationPage> provider) {  
    // Asserts act only when assertions are enabled.
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public NavigationPageBuilder newInstance() {
    return MembersInjectors.injectMembers(builder, new NavigationPageBuilder(provider));
  }

  public static Factory<NavigationPageBuilder> create(MembersInjector<NavigationPageBuilder> builder, Provider<NavigationPage> provider) {
    return new NavigationPageBuilderFactory(builder, provider);
  }
}
