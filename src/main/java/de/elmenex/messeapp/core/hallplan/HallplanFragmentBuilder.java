/*
 * Collects hall-plan settings through chainable with-methods and applies them to a freshly
 * provided HallplanFragment in build. Fields start null and keep their values between builds, so a
 * builder reused for several fragments carries earlier settings forward unless they are
 * overwritten.
 */
package de.elmenex.messeapp.core.hallplan;

import javax.inject.Inject;
import javax.inject.Provider;

public class HallplanFragmentBuilder {
  private Provider<HallplanFragment> provider;

  @Inject
  HallplanFragmentBuilder(Provider<HallplanFragment> provider) {
    this.provider = provider;
  }

  private String hallName;
  private String markedStandName;
  private String categoryIds;
  private String whereAmIStandName;
  private String title;
  private String subtitle;

  public HallplanFragmentBuilder withHallName(String hallName) {
    this.hallName = hallName;
    return this;
  }

  public HallplanFragmentBuilder withMarkedStandName(String markedStandName) {
    this.markedStandName = markedStandName;
    return this;
  }

  public HallplanFragmentBuilder withCategoryIds(String categoryIds) {
    this.categoryIds = categoryIds;
    return this;
  }

  public HallplanFragmentBuilder withWhereAmIStandName(String whereAmIStandName) {
    this.whereAmIStandName = whereAmIStandName;
    return this;
  }

  public HallplanFragmentBuilder withTitle(String title) {
    this.title = title;
    return this;
  }

  public HallplanFragmentBuilder withSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  /**
   * Every setter is called even with null values; of the fragment's setters, the category one
   * skips null input and the where-am-I one skips empty input.
   */
  public HallplanFragment build() {
    HallplanFragment fragment = provider.get();
    fragment.setHallName(hallName);
    fragment.setMarkedStandName(markedStandName);
    fragment.setCategoryIds(this.categoryIds);
    fragment.setWhereAmIStandName(this.whereAmIStandName);
    fragment.setTitle(title);
    fragment.setSubtitle(subtitle);

    return fragment;
  }

}
