package de.elmenex.messeapp.core.pageitems;

import javax.inject.Provider;

/**
 * A Factory for creating {@link PageItemHolder} instances.
 *
 */
public final class PageItemHolderFactory implements dagger.internal.Factory<PageItemHolder> {

  private final Provider<FragmentPage> itemProvider;

  /**
   * Creates a factory for {@link PageItemHolder} instances.
   *
   * @param itemProvider a provider for {@link FragmentPage} instances. Must not be {@code null}.
   */
  public PageItemHolderFactory(Provider<FragmentPage> itemProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public PageItemHolder get() {
    // Each call builds a fresh holder, and all holders share this one provider.
    return newInstance();
  }

  /**
   * Creates a new {@link PageItemHolder}.
   *
   * @return a new {@link PageItemHolder}. Never {@code null}.
   */
  public PageItemHolder newInstance() {
    return new PageItemHolder(itemProvider);
  }

  /**
   * Creates a factory for {@link PageItemHolder} instances.
   *
   * @param itemProvider a provider for {@link FragmentPage} instances. Must not be {@code null}.
   */
  public static dagger.internal.Factory<PageItemHolder> create(Provider<FragmentPage> itemProvider) {
    return new PageItemHolderFactory(itemProvider);
  }

}
