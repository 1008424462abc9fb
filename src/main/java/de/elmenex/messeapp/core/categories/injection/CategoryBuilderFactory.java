/*
 * Dagger factory that creates a CategoryBuilder around the adapter provider and then runs member
 * injection on it. get() and createInstance() each return a new builder.
 */
package de.elmenex.messeapp.core.categories.injection;

import javax.inject.Provider;

public final class CategoryBuilderFactory implements dagger.internal.Factory<CategoryBuilder> {
  private final dagger.MembersInjector<CategoryBuilder> membersInjector;

  private final Provider<CategoryListAdapter> providerProvider;

  public CategoryBuilderFactory(
      dagger.MembersInjector<CategoryBuilder> membersInjector,
      Provider<CategoryListAdapter> providerProvider) {
    // These asserts run only when Java assertions are enabled, so by default a null argument is
    // not checked here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public CategoryBuilder get() {
    return createInstance();
  }
  
  public CategoryBuilder createInstance() {
    // The provider itself is handed to the builder rather than an adapter taken from it.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new CategoryBuilder(providerProvider));
  }

  public static dagger.internal.Factory<CategoryBuilder> create(
      dagger.MembersInjector<CategoryBuilder> membersInjector,
      Provider<CategoryListAdapter> providerProvider) {
    return new CategoryBuilderFactory(membersInjector, providerProvider);
  }
}
