package de.elmenex.messeapp.core.pages;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

/**
 * Creates NavigationPage instances. The page takes no dependency, so only the builder argument is
 * kept.
 */
public final class NavigationPageFactory implements b_2 {
  private final a_2<NavigationPage> builder;

  @Override
  public Object get() {
    return newInstance();
  }

  public NavigationPageFactory(a_2<NavigationPage> builder) {  
    assert builder != null;
    this.builder = builder;  }

  public NavigationPage newInstance() {
    return c_2.a(builder, new NavigationPage());
  }

  public static b_2<NavigationPage> create(a_2<NavigationPage> builder) {
    return new NavigationPageFactory(builder);
  }
}
