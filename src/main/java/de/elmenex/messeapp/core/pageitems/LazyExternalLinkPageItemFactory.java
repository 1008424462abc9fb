package de.elmenex.messeapp.core.pageitems;

/**
 * A Factory for creating {@link ExternalLinkPageItem} instances
 * whose members are injected.
 *
 */
public final class LazyExternalLinkPageItemFactory implements a.a.b_2<ExternalLinkPageItem> {

  private final a.a_2<ExternalLinkPageItem> lazyProvider;

  /**
   * Creates a factory for {@link ExternalLinkPageItem} instances.
   *
   * @param lazyProvider the members injector for {@link ExternalLinkPageItem}.
   * Must not be {@code null}.
   */
  public LazyExternalLinkPageItemFactory(a.a_2<ExternalLinkPageItem> lazyProvider) {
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
    // a.a.c_2.a with lazyProvider.
    return a.a.c_2.a(lazyProvider, new ExternalLinkPageItem());
  }

  /**
   * Creates an {@link ExternalLinkPageItem} factory.
   *
   * @param lazyProvider the members injector for {@link ExternalLinkPageItem}.
   *
   * @return  an {@link ExternalLinkPageItem} factory. Never {@code null}.
   */
  public static a.a.b_2<ExternalLinkPageItem> create(a.a_2<ExternalLinkPageItem> lazyProvider) {
    return new LazyExternalLinkPageItemFactory(lazyProvider);
  }

}
