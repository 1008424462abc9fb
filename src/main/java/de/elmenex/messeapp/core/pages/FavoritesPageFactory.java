package de.elmenex.messeapp.core.pages;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;

import javax.inject.Provider;

/**
 * Creates FavoritesPage instances; get only delegates to newInstance.
 */
public final class FavoritesPageFactory implements b_2 {
  private final a_2<FavoritesPage> builder;
  private final Provider<FavoriteSyncManager> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public FavoritesPageFactory(a_2<FavoritesPage> builder, Provider<FavoriteSyncManager> provider) {  
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public FavoritesPage newInstance() {
    // provider.get() runs once for each new page, so the FavoriteSyncManager is fetched at
    // creation rather than held by the factory.
    return c_2.a(builder, new FavoritesPage(provider.get()));
  }

  public static b_2<FavoritesPage> create(a_2<FavoritesPage> builder, Provider<FavoriteSyncManager> provider) {
    return new FavoritesPageFactory(builder, provider);
  }
}
