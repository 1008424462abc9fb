package de.elmenex.messeapp.core.pageitems;

/**
 * A Factory for creating {@link ExternalLinkPageItem} instances
 * whose members are injected.
 *
 */
public final class LazyExternalLinkPageItemFactory implements dagger.internal.Factory<ExternalLinkPageItem> {

  private final dagger.MembersInjector<ExternalLinkPageItem> lazyProvider;

  /**
   * Creates a factory for {@link ExternalLinkPageItem} instances.
   *
   * @param lazyProvider the members injector for {@link ExternalLinkPageItem}.
   * Must not be {@code null}.
   */
  public LazyExternalLinkPageItemFactory(dagger.MembersInjector<ExternalLinkPageItem> lazyProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null value is stored
    // unchecked.
    assert lazyProvider != null;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public ExternalLinkPageItem get() {
    return newInstance();
  }

  /**
   * Creates a new {@link ExternalLinkPageItem} and injects its members.
   *
   * @return an injected instance of {@link ExternalLinkPageItem}.
   */
  public ExternalLinkPageItem newInstance() {
    // Calls the constructor directly, so each call yields a separate item, which is passed to
    // MembersInjectors.injectMembers with lazyProvider.
    return dagger.internal.MembersInjectors.injectMembers(lazyProvider, new ExternalLinkPageItem());
  }

  /**
   * Creates an {@link ExternalLinkPageItem} factory.
   *
   * @param lazyProvider the members injector for {@link ExternalLinkPageItem}.
   *
   * @return  an {@link ExternalLinkPageItem} factory. Never {@code null}.
   */
  public static dagger.internal.Factory<ExternalLinkPageItem> create(dagger.MembersInjector<ExternalLinkPageItem> lazyProvider) {
    return new LazyExternalLinkPageItemFactory(lazyProvider);
  }

}
