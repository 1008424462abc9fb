package de.elmenex.messeapp.core.pageitems;

import javax.inject.Provider;

/**
 * A Factory for creating {@link FragmentPageItemBuilder} instances.
 *
 */
public final class FragmentPageItemBuilderFactory implements dagger.internal.Factory<FragmentPageItemBuilder> {

  private final Provider<SecondFragmentPageItem> itemProvider;

  /**
   * Creates a factory for {@link FragmentPageItemBuilder} instances.
   *
   * @param itemProvider a provider for {@link SecondFragmentPageItem} instances. Must not be {@code null}.
   */
  public FragmentPageItemBuilderFactory(Provider<SecondFragmentPageItem> itemProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public FragmentPageItemBuilder get() {
    return newInstance();
  }

  /**
   * Creates a new {@link FragmentPageItemBuilder}.
   *
   * @return a new {@link FragmentPageItemBuilder}. Never {@code null}.
   */
  public FragmentPageItemBuilder newInstance() {
    // Every builder gets the same item provider, but builder state is never shared between calls.
    return new FragmentPageItemBuilder(itemProvider);
  }

  /**
   * Creates a factory for {@link FragmentPageItemBuilder} instances.
   *
   * @param itemProvider a provider for {@link SecondFragmentPageItem} instances. Must not be {@code null}.
   */
  public static dagger.internal.Factory<FragmentPageItemBuilder> create(Provider<SecondFragmentPageItem> itemProvider) {
    return new FragmentPageItemBuilderFactory(itemProvider);
  }

}
