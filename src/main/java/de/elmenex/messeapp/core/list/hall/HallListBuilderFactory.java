package de.elmenex.messeapp.core.list.hall;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import javax.inject.Provider;

/**
 * Each get() yields a new HallListBuilder, passed together with the members injector to c_2.a.
 */
public final class HallListBuilderFactory implements b_2 {
  private final a_2<HallListBuilder> hallListBuilderMembersInjector;

  private final Provider<HallList> hallListProvider;

  public static b_2<HallListBuilder> create(
      a_2<HallListBuilder> hallListBuilderMembersInjector,
      Provider<HallList> hallListProvider) {
    return new HallListBuilderFactory(hallListBuilderMembersInjector, hallListProvider);
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public HallListBuilderFactory(
      a_2<HallListBuilder> hallListBuilderMembersInjector,
      Provider<HallList> hallListProvider) {
    // These asserts run only with assertions enabled. Otherwise nulls are stored and fail on first
    // use.
    assert hallListBuilderMembersInjector != null;
    this.hallListBuilderMembersInjector = hallListBuilderMembersInjector;
    assert hallListProvider != null;
    this.hallListProvider = hallListProvider;
  }

  public HallListBuilder newInstance() {
    return c_2.a(hallListBuilderMembersInjector, new HallListBuilder(hallListProvider));
  }
}
