/*
 * Factory that makes a new RealmCustomListFragmentBuilder on each get call. It passes the stored
 * RealmCustomListFragment provider to the builder unopened, so no fragment is created here, and
 * then runs the members injector held in the field named builderProvider on the builder.
 */
package de.elmenex.messeapp.core.list.filter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealmCustomListFragmentBuilderFactory implements Factory<RealmCustomListFragmentBuilder> {
  private final MembersInjector<RealmCustomListFragmentBuilder> builderProvider;
  private final Provider<RealmCustomListFragment> fragmentProvider;

  public RealmCustomListFragmentBuilderFactory(
      MembersInjector<RealmCustomListFragmentBuilder> builderProvider,
      Provider<RealmCustomListFragment> fragmentProvider) {
    // These assert checks run only when Java assertions are enabled, so a null argument is
    // otherwise stored without complaint.
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RealmCustomListFragmentBuilder get() {
    return MembersInjectors.injectMembers(builderProvider,
        new RealmCustomListFragmentBuilder(fragmentProvider));
  }

  public static Factory<RealmCustomListFragmentBuilder> create(
      MembersInjector<RealmCustomListFragmentBuilder> builderProvider,
      Provider<RealmCustomListFragment> fragmentProvider) {
    return new RealmCustomListFragmentBuilderFactory(builderProvider, fragmentProvider);
  }
}
