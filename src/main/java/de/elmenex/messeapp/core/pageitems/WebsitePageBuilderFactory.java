/*
 * Dagger factory that creates a new WebsitePageBuilder on each get call, passing it the shared
 * WebsitePage provider; create is a static shortcut, and the assert runs only with assertions
 * enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsitePageBuilderFactory implements Factory<WebsitePageBuilder> {
  private final Provider<WebsitePage> provider;

  public WebsitePageBuilderFactory(Provider<WebsitePage> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WebsitePageBuilder get() {
    return new WebsitePageBuilder(provider);
  }

  public static Factory<WebsitePageBuilder> create(Provider<WebsitePage> provider) {
    return new WebsitePageBuilderFactory(provider);
  }
}
