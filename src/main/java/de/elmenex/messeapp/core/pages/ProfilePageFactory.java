package de.elmenex.messeapp.core.pages;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import de.elmenex.messeapp.core.injection.PageComponent;

import javax.inject.Provider;

/**
 * Creates ProfilePage instances; get only delegates to newInstance.
 */
public final class ProfilePageFactory implements b_2 {
  private final a_2<ProfilePage> builder;
  private final Provider<PageComponent> provider;

  @Override
  public Object get() {
    return newInstance();
  }

  public ProfilePageFactory(a_2<ProfilePage> builder, Provider<PageComponent> provider) {  
    assert builder != null;
    this.builder = builder;    assert provider != null;
    this.provider = provider;  }

  public ProfilePage newInstance() {
    // provider.get() runs once for each new page, so the PageComponent is fetched at creation.
    return c_2.a(builder, new ProfilePage(provider.get()));
  }

  public static b_2<ProfilePage> create(a_2<ProfilePage> builder, Provider<PageComponent> provider) {
    return new ProfilePageFactory(builder, provider);
  }
}
