package de.elmenex.messeapp.core.pageitems;

import javax.inject.Provider;

/**
 * A Factory for creating {@link MatchProfilePageItemHolder} instances.
 *
 */
public final class MatchProfilePageItemHolderFactory implements dagger.internal.Factory<MatchProfilePageItemHolder> {

  private final Provider<MatchProfilePageItem> itemProvider;

  /**
   * Creates a factory for {@link MatchProfilePageItemHolder} instances.
   *
   * @param itemProvider a provider for {@link MatchProfilePageItem} instances. Must not be {@code null}.
   */
  public MatchProfilePageItemHolderFactory(Provider<MatchProfilePageItem> itemProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public MatchProfilePageItemHolder get() {
    return newInstance();
  }

  /**
   * Creates a new {@link MatchProfilePageItemHolder}.
   *
   * @return a new {@link MatchProfilePageItemHolder}. Never {@code null}.
   */
  public MatchProfilePageItemHolder newInstance() {
    // Each call builds a fresh holder, and all holders share the same item provider.
    return new MatchProfilePageItemHolder(itemProvider);
  }

  /**
   * Creates a factory for {@link MatchProfilePageItemHolder} instances.
   *
   * @param itemProvider a provider for {@link MatchProfilePageItem} instances. Must not be {@code null}.
   */
  public static dagger.internal.Factory<MatchProfilePageItemHolder> create(Provider<MatchProfilePageItem> itemProvider) {
    return new MatchProfilePageItemHolderFactory(itemProvider);
  }

}
