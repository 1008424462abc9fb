/*
 * Dagger factory for ProfilePage: newInstance takes a PageComponent from its provider for the
 * constructor, which also marks the page as requiring authentication, then runs the members
 * injector; get calls newInstance, so each call makes a new page.
 */
package de.elmenex.messeapp.core.pages;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

public final class ProfilePageFactory implements Factory {
  private final MembersInjector<ProfilePage> builder;
  private final Provider<PageComponent> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public ProfilePageFactory(MembersInjector<ProfilePage> builder, Provider<PageComponent> provider) {  
    // Asserts act only when assertions are enabled.
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public ProfilePage newInstance() {
    return MembersInjectors.injectMembers(builder, new ProfilePage(provider.get()));
  }

  public static Factory<ProfilePage> create(MembersInjector<ProfilePage> builder, Provider<PageComponent> provider) {
    return new ProfilePageFactory(builder, provider);
  }
}
