package de.elmenex.messeapp.core.pages;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import javax.inject.Provider;

/**
 * Creates FavoritesPageBuilder instances; get only delegates to newInstance.
 */
public final class FavoritesPageBuilderFactory implements b_2 {
  private final a_2<FavoritesPageBuilder> builder;
  private final Provider<FavoritesPage> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public FavoritesPageBuilderFactory(a_2<FavoritesPageBuilder> builder, Provider<FavoritesPage> provider) {  
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public FavoritesPageBuilder newInstance() {
    // The provider itself is passed on, so pages are requested at build time, not here.
    return c_2.a(builder, new FavoritesPageBuilder(provider));
  }

  public static b_2<FavoritesPageBuilder> create(a_2<FavoritesPageBuilder> builder, Provider<FavoritesPage> provider) {
    return new FavoritesPageBuilderFactory(builder, provider);
  }
}
