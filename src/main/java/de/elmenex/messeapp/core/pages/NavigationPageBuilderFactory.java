package de.elmenex.messeapp.core.pages;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import javax.inject.Provider;

/**
 * Creates NavigationPageBuilder instances; get only delegates to newInstance.
 */
public final class NavigationPageBuilderFactory implements b_2 {
  private final a_2<NavigationPageBuilder> builder;
  private final Provider<NavigationPage> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public NavigationPageBuilderFactory(a_2<NavigationPageBuilder> builder, Provider<NavigationPage> provider) {  
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public NavigationPageBuilder newInstance() {
    // The provider itself is passed on, so pages are requested at build time, not here.
    return c_2.a(builder, new NavigationPageBuilder(provider));
  }

  public static b_2<NavigationPageBuilder> create(a_2<NavigationPageBuilder> builder, Provider<NavigationPage> provider) {
    return new NavigationPageBuilderFactory(builder, provider);
  }
}
