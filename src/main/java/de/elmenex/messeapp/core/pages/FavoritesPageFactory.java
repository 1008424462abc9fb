/*
 * Dagger factory for FavoritesPage: newInstance pulls a FavoriteSyncManager from its provider,
 * passes it to the constructor, then runs the members injector on the page. get goes through
 * newInstance, so each call makes a new page and asks the provider again.
 */
package de.elmenex.messeapp.core.pages;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;

import javax.inject.Provider;

public final class FavoritesPageFactory implements Factory {
  private final MembersInjector<FavoritesPage> builder;
  private final Provider<FavoriteSyncManager> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public FavoritesPageFactory(MembersInjector<FavoritesPage> builder, Provider<FavoriteSyncManager> provider) {  
    // Asserts act only when assertions are enabled, so a null here may pass unnoticed.
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public FavoritesPage newInstance() {
    return MembersInjectors.injectMembers(builder, new FavoritesPage(provider.get()));
  }

  public static Factory<FavoritesPage> create(MembersInjector<FavoritesPage> builder, Provider<FavoriteSyncManager> provider) {
    return new FavoritesPageFactory(builder, provider);
  }
}
