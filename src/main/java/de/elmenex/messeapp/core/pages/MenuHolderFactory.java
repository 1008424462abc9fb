/*
 * Dagger factory that makes a MenuHolder around its MenuPage provider; there is no members
 * injection step, so newInstance is only the constructor call, and get returns a new holder each
 * time.
 */
package de.elmenex.messeapp.core.pages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuHolderFactory implements Factory {
  private final Provider<MenuPage> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public MenuHolderFactory(Provider<MenuPage> provider) {  
    assert provider != null;
    this.provider = provider;  }

  public MenuHolder newInstance() {
    return new MenuHolder(provider);
  }

  public static Factory<MenuHolder> create(Provider<MenuPage> provider) {
    return new MenuHolderFactory(provider);
  }
}
