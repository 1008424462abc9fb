/*
 * Fluent builder that takes a RoutingFragment from the injected provider and applies the stored
 * title and subtitle to it.
 */
package de.elmenex.messeapp.core.routing.list;

import javax.inject.Inject;
import javax.inject.Provider;

public class RoutingFragmentBuilder {
  private Provider<RoutingFragment> fragmentProvider;
  private String title;
  private String subtitle;

  /**
   * Never assigned in this class, so build always uses the title as custom title.
   */
  private String name;

  @Inject
  RoutingFragmentBuilder(Provider<RoutingFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public RoutingFragmentBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public RoutingFragmentBuilder setSubtitle(String subTitle) {
    subtitle = subTitle;
    return this;
  }

  /**
   * Setters may be called in any order before build; unset values are passed as null.
   */
  public RoutingFragment build() {
    RoutingFragment fragment = fragmentProvider.get();
    fragment.setTitle(title);
    fragment.setCustomTitle(name == null ? title : name);
    fragment.setSubtitle(subtitle);

    return fragment;
  }
}
