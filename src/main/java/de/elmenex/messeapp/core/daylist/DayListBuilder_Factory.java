/*
 * Dependency-injection factory for DayListBuilder. get delegates to get2, which builds a new
 * builder around the adapter provider and then runs members injection on it.
 */
package de.elmenex.messeapp.core.daylist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DayListBuilder_Factory  implements Factory<DayListBuilder> {
  private final MembersInjector<DayListBuilder> membersInjector;

  private final Provider<DayListAdapter> adapterProvider;

  @Override
  public DayListBuilder get() {
    return get2();
  }

  public DayListBuilder_Factory(MembersInjector<DayListBuilder> membersInjector, Provider<DayListAdapter> adapterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public DayListBuilder get2() {
    // The provider itself is passed, not an adapter, so each build on the builder obtains its
    // adapter from it.
    return MembersInjectors.injectMembers(
        membersInjector, new DayListBuilder(adapterProvider));
  }

  public static Factory<DayListBuilder> create(MembersInjector<DayListBuilder> membersInjector, Provider<DayListAdapter> adapterProvider) {
    return new DayListBuilder_Factory(membersInjector, adapterProvider);
  }
}
