package de.elmenex.messeapp.core.pages;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import javax.inject.Provider;

/**
 * Creates NavigationGroupPageBuilder instances; get only delegates to newInstance.
 */
public final class NavigationGroupPageBuilderFactory implements b_2 {
  private final a_2<NavigationGroupPageBuilder> builder;
  private final Provider<NavigationGroupPage> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public NavigationGroupPageBuilderFactory(a_2<NavigationGroupPageBuilder> builder, Provider<NavigationGroupPage> provider) {  
    // Asserts run only when assertions are enabled, so null is not rejected otherwise.
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public NavigationGroupPageBuilder newInstance() {
    // The provider itself is handed on, so pages are requested at build time, not here.
    return c_2.a(builder, new NavigationGroupPageBuilder(provider));
  }

  public static b_2<NavigationGroupPageBuilder> create(a_2<NavigationGroupPageBuilder> builder, Provider<NavigationGroupPage> provider) {
    return new NavigationGroupPageBuilderFactory(builder, provider);
  }
}
