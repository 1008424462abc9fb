/*
 * Dagger factory for MenuPage: newInstance calls the no-argument constructor and then runs the
 * members injector on the result, and get returns a new page from newInstance on every call;
 * create wraps an injector into a factory.
 */
package de.elmenex.messeapp.core.pages;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MenuPageFactory implements Factory {
  private final MembersInjector<MenuPage> builder;

  @Override
  public Object get() {
    return newInstance();
  }

  public MenuPageFactory(MembersInjector<MenuPage> builder) {  
    assert builder != null;
    this.builder = builder;  }

  public MenuPage newInstance() {
    return MembersInjectors.injectMembers(builder, new MenuPage());
  }

  public static Factory<MenuPage> create(MembersInjector<MenuPage> builder) {
    return new MenuPageFactory(builder);
  }
}
