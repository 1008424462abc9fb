/*
 * Dagger factory that builds a WebsitePage with its no-arg constructor, runs the members injector
 * on it and returns it; create is a static shortcut for the constructor, and the assert checks the
 * injector only when assertions are enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WebsitePageFactory implements Factory<WebsitePage> {
  private final MembersInjector<WebsitePage> memberInjector;

  public WebsitePageFactory(MembersInjector<WebsitePage> memberInjector) {
    assert memberInjector != null;
    this.memberInjector = memberInjector;
  }

  @Override
  public WebsitePage get() {
    return MembersInjectors.injectMembers(
        memberInjector, new WebsitePage());
  }

  public static Factory<WebsitePage> create(MembersInjector<WebsitePage> memberInjector) {
    return new WebsitePageFactory(memberInjector);
  }
}
