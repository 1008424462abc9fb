package de.elmenex.messeapp.core.exhibitorlist;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import javax.inject.Provider;

/**
 * Each get() yields a new ExhibitorListBuilder, passed together with the members injector to
 * c_2.a.
 */
public final class ExhibitorListBuilderFactory implements b_2 {
  private final a_2<ExhibitorListBuilder> exhibitorListBuilderMembersInjector;

  private final Provider<ExhibitorFilter> exhibitorListProvider;

  public static b_2<ExhibitorListBuilder> create(
      a_2<ExhibitorListBuilder> exhibitorListBuilderMembersInjector,
      Provider<ExhibitorFilter> exhibitorListProvider) {
    return new ExhibitorListBuilderFactory(exhibitorListBuilderMembersInjector, exhibitorListProvider);
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public ExhibitorListBuilderFactory(
      a_2<ExhibitorListBuilder> exhibitorListBuilderMembersInjector,
      Provider<ExhibitorFilter> exhibitorListProvider) {
    // These asserts run only with assertions enabled. Otherwise a null argument is stored and
    // fails later, on first use.
    assert exhibitorListBuilderMembersInjector != null;
    this.exhibitorListBuilderMembersInjector = exhibitorListBuilderMembersInjector;
    assert exhibitorListProvider != null;
    this.exhibitorListProvider = exhibitorListProvider;
  }

  public ExhibitorListBuilder newInstance() {
    // A new builder is made on every call, always with the same stored provider.
    return c_2.a(exhibitorListBuilderMembersInjector, new ExhibitorListBuilder(exhibitorListProvider));
  }
}
