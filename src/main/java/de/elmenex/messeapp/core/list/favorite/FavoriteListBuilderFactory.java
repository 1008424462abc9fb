/*
 * Dagger factory for FavoriteListFragmentBuilder: each get() constructs a new builder around the
 * fragment provider, then runs the members injector on it before returning it.
 */
package de.elmenex.messeapp.core.list.favorite;

import javax.inject.Provider;

public final class FavoriteListBuilderFactory implements dagger.internal.Factory<FavoriteListFragmentBuilder> {
  private final dagger.MembersInjector<FavoriteListFragmentBuilder> lazyBuilder;
  private final Provider<FavoriteListFragment> fragmentProvider;

  public FavoriteListBuilderFactory(
      dagger.MembersInjector<FavoriteListFragmentBuilder> lazyBuilder,
      Provider<FavoriteListFragment> fragmentProvider) {
    // These assertions only run when Java assertions are enabled; otherwise the arguments are
    // stored without any check.
    assert lazyBuilder != null;
    this.lazyBuilder = lazyBuilder;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FavoriteListFragmentBuilder get() {
    // A new builder is made on every call, so callers never share builder state such as the sort
    // mode.
    return dagger.internal.MembersInjectors.injectMembers(
        lazyBuilder, new FavoriteListFragmentBuilder(fragmentProvider));
  }

  public static dagger.internal.Factory<FavoriteListFragmentBuilder> create(
      dagger.MembersInjector<FavoriteListFragmentBuilder> lazyBuilder,
      Provider<FavoriteListFragment> fragmentProvider) {
    return new FavoriteListBuilderFactory(lazyBuilder, fragmentProvider);
  }
}
