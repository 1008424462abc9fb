/*
 * Dagger factory that builds a PdfPageItem with its no-arg constructor and runs the members
 * injector on it before returning it; create is a static shortcut for the constructor, and the
 * assert checks the injector only when assertions are enabled.
 */
package de.elmenex.messeapp.core.pageitems;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PdfPageItemFactory implements Factory<PdfPageItem> {
  private final MembersInjector<PdfPageItem> memberInjector;

  public PdfPageItemFactory(MembersInjector<PdfPageItem> memberInjector) {
    assert memberInjector != null;
    this.memberInjector = memberInjector;
  }

  @Override
  public PdfPageItem get() {
    return MembersInjectors.injectMembers(
        memberInjector, new PdfPageItem());
  }

  public static Factory<PdfPageItem> create(MembersInjector<PdfPageItem> memberInjector) {
    return new PdfPageItemFactory(memberInjector);
  }
}
