package de.elmenex.messeapp.core.pages;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

/**
 * Creates NavigationGroupPage instances; get only delegates to newInstance.
 */
public final class NavigationGroupPageFactory implements b_2 {
  private final a_2<NavigationGroupPage> builder;
  private final Provider<PageComponent> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public NavigationGroupPageFactory(a_2<NavigationGroupPage> builder, Provider<PageComponent> provider) {  
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public NavigationGroupPage newInstance() {
    // provider.get() runs once for each new page, so the PageComponent is fetched at creation
    // rather than held by the factory.
    return c_2.a(builder, new NavigationGroupPage(provider.get()));
  }

  public static b_2<NavigationGroupPage> create(a_2<NavigationGroupPage> builder, Provider<PageComponent> provider) {
    return new NavigationGroupPageFactory(builder, provider);
  }
}
