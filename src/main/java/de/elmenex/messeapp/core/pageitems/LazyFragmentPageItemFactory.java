package de.elmenex.messeapp.core.pageitems;

/**
 * A Factory for creating {@link FragmentPageItem} instances
 * whose members are injected.
 *
 */
public final class LazyFragmentPageItemFactory implements dagger.internal.Factory<FragmentPageItem> {

  private final dagger.MembersInjector<FragmentPageItem> lazyProvider;

  /**
   * Creates a factory for {@link FragmentPageItem} instances.
   *
   * @param lazyProvider the members injector for {@link FragmentPageItem}.
   * Must not be {@code null}.
   */
  public LazyFragmentPageItemFactory(dagger.MembersInjector<FragmentPageItem> lazyProvider) {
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
    // MembersInjectors.injectMembers with lazyProvider.
    return dagger.internal.MembersInjectors.injectMembers(lazyProvider, new FragmentPageItem());
  }

  /**
   * Creates a {@link FragmentPageItem} factory.
   *
   * @param lazyProvider the members injector for {@link FragmentPageItem}.
   *
   * @return  a {@link FragmentPageItem} factory. Never {@code null}.
   */
  public static dagger.internal.Factory<FragmentPageItem> create(dagger.MembersInjector<FragmentPageItem> lazyProvider) {
    return new LazyFragmentPageItemFactory(lazyProvider);
  }

}
