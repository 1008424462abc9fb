package de.elmenex.messeapp.core.pages;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

/**
 * Creates MenuPage instances. The page takes no dependency, so only the builder argument is kept.
 */
public final class MenuPageFactory implements b_2 {
  private final a_2<MenuPage> builder;

  @Override
  public Object get() {
    return newInstance();
  }

  public MenuPageFactory(a_2<MenuPage> builder) {  
    assert builder != null;
    this.builder = builder;  }

  public MenuPage newInstance() {
    return c_2.a(builder, new MenuPage());
  }

  public static b_2<MenuPage> create(a_2<MenuPage> builder) {
    return new MenuPageFactory(builder);
  }
}
