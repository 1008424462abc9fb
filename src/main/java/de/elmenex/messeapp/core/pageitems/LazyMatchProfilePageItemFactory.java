package de.elmenex.messeapp.core.pageitems;

/**
 * A Factory for creating {@link MatchProfilePageItem} instances
 * whose members are injected.
 *
 */
public final class LazyMatchProfilePageItemFactory implements a.a.b_2<MatchProfilePageItem> {

  private final a.a_2<MatchProfilePageItem> lazyProvider;

  /**
   * Creates a factory for {@link MatchProfilePageItem} instances.
   *
   * @param lazyProvider the members injector for {@link MatchProfilePageItem}.
   * Must not be {@code null}.
   */
  public LazyMatchProfilePageItemFactory(a.a_2<MatchProfilePageItem> lazyProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null value is stored
    // unchecked.
    assert lazyProvider != null;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public MatchProfilePageItem get() {
    return newInstance();
  }

  /**
   * Creates a new {@link MatchProfilePageItem} and injects its members.
   *
   * @return an injected instance of {@link MatchProfilePageItem}.
   */
  public MatchProfilePageItem newInstance() {
    // Calls the constructor directly, so each call yields a separate item, which is passed to
    // a.a.c_2.a with lazyProvider.
    return a.a.c_2.a(lazyProvider, new MatchProfilePageItem());
  }

  /**
   * Creates a {@link MatchProfilePageItem} factory.
   *
   * @param lazyProvider the members injector for {@link MatchProfilePageItem}.
   *
   * @return  a {@link MatchProfilePageItem} factory. Never {@code null}.
   */
  public static a.a.b_2<MatchProfilePageItem> create(a.a_2<MatchProfilePageItem> lazyProvider) {
    return new LazyMatchProfilePageItemFactory(lazyProvider);
  }

}
