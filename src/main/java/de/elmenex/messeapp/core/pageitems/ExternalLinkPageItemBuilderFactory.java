package de.elmenex.messeapp.core.pageitems;

import javax.inject.Provider;

/**
 * A Factory for creating {@link ExternalLinkPageItemBuilder} instances.
 *
 */
public final class ExternalLinkPageItemBuilderFactory implements dagger.internal.Factory<ExternalLinkPageItemBuilder> {

  private final Provider<ExternalLinkPageItem> itemProvider;

  /**
   * Creates a factory for {@link ExternalLinkPageItemBuilder} instances.
   *
   * @param itemProvider a provider for {@link ExternalLinkPageItem} instances. Must not be {@code null}.
   */
  public ExternalLinkPageItemBuilderFactory(Provider<ExternalLinkPageItem> itemProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public ExternalLinkPageItemBuilder get() {
    return newInstance();
  }

  /**
   * Creates a new {@link ExternalLinkPageItemBuilder}.
   *
   * @return a new {@link ExternalLinkPageItemBuilder}. Never {@code null}.
   */
  public ExternalLinkPageItemBuilder newInstance() {
    // Every builder gets the same item provider, but builder state is never shared between calls.
    return new ExternalLinkPageItemBuilder(itemProvider);
  }

  /**
   * Creates a factory for {@link ExternalLinkPageItemBuilder} instances.
   *
   * @param itemProvider a provider for {@link ExternalLinkPageItem} instances. Must not be {@code null}.
   */
  public static dagger.internal.Factory<ExternalLinkPageItemBuilder> create(Provider<ExternalLinkPageItem> itemProvider) {
    return new ExternalLinkPageItemBuilderFactory(itemProvider);
  }

}
