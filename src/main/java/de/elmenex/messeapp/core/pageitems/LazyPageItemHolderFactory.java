package de.elmenex.messeapp.core.pageitems;

/**
 * A Factory for creating {@link FragmentPage} instances
 * whose members are injected.
 *
 */
public final class LazyPageItemHolderFactory implements dagger.internal.Factory<FragmentPage> {

  private final dagger.MembersInjector<FragmentPage> lazyProvider;

  /**
   * Creates a factory for {@link FragmentPage} instances.
   *
   * @param lazyProvider the members injector for {@link FragmentPage}.
   * Must not be {@code null}.
   */
  public LazyPageItemHolderFactory(dagger.MembersInjector<FragmentPage> lazyProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null value is stored
    // unchecked.
    assert lazyProvider != null;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public FragmentPage get() {
    return newInstance();
  }

  /**
   * Creates a new {@link FragmentPage} and injects its members.
   *
   * @return an injected instance of {@link FragmentPage}.
   */
  public FragmentPage newInstance() {
    // Calls the constructor directly, so every call gets a separate FragmentPage, which is passed
    // to MembersInjectors.injectMembers with lazyProvider.
    return dagger.internal.MembersInjectors.injectMembers(lazyProvider, new FragmentPage());
  }

  /**
   * Creates a {@link FragmentPage} factory.
   *
   * @param lazyProvider the members injector for {@link FragmentPage}.
   *
   * @return  a {@link FragmentPage} factory. Never {@code null}.
   */
  public static dagger.internal.Factory<FragmentPage> create(dagger.MembersInjector<FragmentPage> lazyProvider) {
    return new LazyPageItemHolderFactory(lazyProvider);
  }

}
