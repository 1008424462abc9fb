/*
 * Dagger factory that builds a FavoritesPageBuilder around the given page provider and runs the
 * members injector on it before returning it. get delegates to newInstance, so every call yields a
 * separate builder, and create is the static way to obtain the factory.
 */
package de.elmenex.messeapp.core.pages;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritesPageBuilderFactory implements Factory {
  private final MembersInjector<FavoritesPageBuilder> builder;
  private final Provider<FavoritesPage> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public FavoritesPageBuilderFactory(MembersInjector<FavoritesPageBuilder> builder, Provider<FavoritesPage> provider) {  
    // These null checks are assert statements, so they act only when Java assertions are enabled.
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public FavoritesPageBuilder newInstance() {
    return MembersInjectors.injectMembers(builder, new FavoritesPageBuilder(provider));
  }

  public static Factory<FavoritesPageBuilder> create(MembersInjector<FavoritesPageBuilder> builder, Provider<FavoritesPage> provider) {
    return new FavoritesPageBuilderFactory(builder, provider);
  }
}
