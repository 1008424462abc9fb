package de.elmenex.messeapp.core.pageitems;

import javax.inject.Provider;

/**
 * A Factory for creating {@link FragmentPageItemHolder} instances.
 *
 */
public final class FragmentPageItemHolderFactory implements dagger.internal.Factory<FragmentPageItemHolder> {

  private final Provider<FragmentPageItem> itemProvider;

  /**
   * Creates a factory for {@link FragmentPageItemHolder} instances.
   *
   * @param itemProvider a provider for {@link FragmentPageItem} instances. Must not be {@code null}.
   */
  public FragmentPageItemHolderFactory(Provider<FragmentPageItem> itemProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public FragmentPageItemHolder get() {
    return newInstance();
  }

  /**
   * Creates a new {@link FragmentPageItemHolder}.
   *
   * @return a new {@link FragmentPageItemHolder}. Never {@code null}.
   */
  public FragmentPageItemHolder newInstance() {
    // Each call builds a fresh holder, and all holders share the same item provider.
    return new FragmentPageItemHolder(itemProvider);
  }

  /**
   * Creates a factory for {@link FragmentPageItemHolder} instances.
   *
   * @param itemProvider a provider for {@link FragmentPageItem} instances. Must not be {@code null}.
   */
  public static dagger.internal.Factory<FragmentPageItemHolder> create(Provider<FragmentPageItem> itemProvider) {
    return new FragmentPageItemHolderFactory(itemProvider);
  }

}
