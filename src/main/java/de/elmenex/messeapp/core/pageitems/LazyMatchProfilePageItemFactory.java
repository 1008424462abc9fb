package de.elmenex.messeapp.core.pageitems;

/**
 * A Factory for creating {@link MatchProfilePageItem} instances
 * whose members are injected.
 *
 */
public final class LazyMatchProfilePageItemFactory implements dagger.internal.Factory<MatchProfilePageItem> {

  private final dagger.MembersInjector<MatchProfilePageItem> lazyProvider;

  /**
   * Creates a factory for {@link MatchProfilePageItem} instances.
   *
   * @param lazyProvider the members injector for {@link MatchProfilePageItem}.
   * Must not be {@code null}.
   */
  public LazyMatchProfilePageItemFactory(dagger.MembersInjector<MatchProfilePageItem> lazyProvider) {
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
    // MembersInjectors.injectMembers with lazyProvider.
    return dagger.internal.MembersInjectors.injectMembers(lazyProvider, new MatchProfilePageItem());
  }

  /**
   * Creates a {@link MatchProfilePageItem} factory.
   *
   * @param lazyProvider the members injector for {@link MatchProfilePageItem}.
   *
   * @return  a {@link MatchProfilePageItem} factory. Never {@code null}.
   */
  public static dagger.internal.Factory<MatchProfilePageItem> create(dagger.MembersInjector<MatchProfilePageItem> lazyProvider) {
    return new LazyMatchProfilePageItemFactory(lazyProvider);
  }

}
