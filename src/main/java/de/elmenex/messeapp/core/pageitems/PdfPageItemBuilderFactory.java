/*
 * Dagger factory that creates a new PdfPageItemBuilder on each get call and passes it the
 * PdfPageItem provider; create wraps the constructor, and the null check on the provider runs only
 * with assertions enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfPageItemBuilderFactory implements Factory<PdfPageItemBuilder> {
  private final Provider<PdfPageItem> itemProvider;

  public PdfPageItemBuilderFactory(Provider<PdfPageItem> itemProvider) {
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public PdfPageItemBuilder get() {
    return new PdfPageItemBuilder(itemProvider);
  }

  public static Factory<PdfPageItemBuilder> create(Provider<PdfPageItem> itemProvider) {
    return new PdfPageItemBuilderFactory(itemProvider);
  }
}
