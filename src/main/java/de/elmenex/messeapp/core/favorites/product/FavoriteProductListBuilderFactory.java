/*
 * Makes a new FavoriteProductListBuilder on every provide call and then runs members injection on
 * it. It hands the builder the FavoriteProductList provider, so lists are created later, when the
 * builder builds; get returns provide's result, and create wraps the arguments in a new factory.
 */
package de.elmenex.messeapp.core.favorites.product;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoriteProductListBuilderFactory implements Factory {
  private final MembersInjector<FavoriteProductListBuilder> membersInjector;

  private final Provider<FavoriteProductList> builderProvider;

  public FavoriteProductListBuilderFactory(
      MembersInjector<FavoriteProductListBuilder> membersInjector,
      Provider<FavoriteProductList> builderProvider) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public FavoriteProductListBuilder provide() {
    return MembersInjectors.injectMembers(
        membersInjector, new FavoriteProductListBuilder(builderProvider));
  }

  public static Factory<FavoriteProductListBuilder> create(
      MembersInjector<FavoriteProductListBuilder> membersInjector,
      Provider<FavoriteProductList> builderProvider) {
    return new FavoriteProductListBuilderFactory(membersInjector, builderProvider);
  }
}
