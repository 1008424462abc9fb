package de.elmenex.messeapp.core.pageitems;

/**
 * A Factory for creating {@link SecondFragmentPageItem} instances
 * whose members are injected.
 *
 */
public final class LazySecondFragmentPageItemFactory implements dagger.internal.Factory<SecondFragmentPageItem> {

  private final dagger.MembersInjector<SecondFragmentPageItem> lazyProvider;

  /**
   * Creates a factory for {@link SecondFragmentPageItem} instances.
   *
   * @param lazyProvider the members injector for {@link SecondFragmentPageItem}.
   * Must not be {@code null}.
   */
  public LazySecondFragmentPageItemFactory(dagger.MembersInjector<SecondFragmentPageItem> lazyProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null value is stored
    // unchecked.
    assert lazyProvider != null;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public SecondFragmentPageItem get() {
    return newInstance();
  }

  /**
   * Creates a new {@link SecondFragmentPageItem} and injects its members.
   *
   * @return an injected instance of {@link SecondFragmentPageItem}.
   */
  public SecondFragmentPageItem newInstance() {
    // Calls the constructor directly, so each call yields a separate item, which is passed to
    // MembersInjectors.injectMembers with lazyProvider.
    return dagger.internal.MembersInjectors.injectMembers(lazyProvider, new SecondFragmentPageItem());
  }

  /**
   * Creates a {@link SecondFragmentPageItem} factory.
   *
   * @param lazyProvider the members injector for {@link SecondFragmentPageItem}.
   *
   * @return  a {@link SecondFragmentPageItem} factory. Never {@code null}.
   */
  public static dagger.internal.Factory<SecondFragmentPageItem> create(dagger.MembersInjector<SecondFragmentPageItem> lazyProvider) {
    return new LazySecondFragmentPageItemFactory(lazyProvider);
  }

}
