package de.elmenex.messeapp.core.pageitems;

/**
 * A Factory for creating {@link FragmentPageItem} instances
 * whose members are injected.
 *
 */
public final class LazyFragmentPageItemFactory implements a.a.b_2<FragmentPageItem> {

  private final a.a_2<FragmentPageItem> lazyProvider;

  /**
   * Creates a factory for {@link FragmentPageItem} instances.
   *
   * @param lazyProvider the members injector for {@link FragmentPageItem}.
   * Must not be {@code null}.
   */
  public LazyFragmentPageItemFactory(a.a_2<FragmentPageItem> lazyProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null value is stored
    // unchecked.
    assert lazyProvider != null;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public FragmentPageItem get() {
    return newInstance();
  }

  /**
   * Creates a new {@link FragmentPageItem} and injects its members.
   *
   * @return an injected instance of {@link FragmentPageItem}.
   */
  public FragmentPageItem newInstance() {
    // Calls the constructor directly, so each call yields a separate item, which is passed to
    // a.a.c_2.a with lazyProvider.
    return a.a.c_2.a(lazyProvider, new FragmentPageItem());
  }

  /**
   * Creates a {@link FragmentPageItem} factory.
   *
   * @param lazyProvider the members injector for {@link FragmentPageItem}.
   *
   * @return  a {@link FragmentPageItem} factory. Never {@code null}.
   */
  public static a.a.b_2<FragmentPageItem> create(a.a_2<FragmentPageItem> lazyProvider) {
    return new LazyFragmentPageItemFactory(lazyProvider);
  }

}
