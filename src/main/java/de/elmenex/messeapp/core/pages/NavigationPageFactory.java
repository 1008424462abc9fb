/*
 * Dagger factory for NavigationPage: the page takes no constructor arguments, so newInstance just
 * constructs one and runs the members injector on it, and each get returns a new page.
 */
package de.elmenex.messeapp.core.pages;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NavigationPageFactory implements Factory {
  private final MembersInjector<NavigationPage> builder;

  @Override
  public Object get() {
    return newInstance();
  }

  public NavigationPageFactory(MembersInjector<NavigationPage> builder) {  
    assert builder != null;
    this.builder = builder;  }

  public NavigationPage newInstance() {
    return MembersInjectors.injectMembers(builder, new NavigationPage());
  }

  public static Factory<NavigationPage> create(MembersInjector<NavigationPage> builder) {
    return new NavigationPageFactory(builder);
  }
}
