/*
 * Page item for the routing screen, created by injection; each createFragment call builds a new
 * routing fragment, and it supplies no registration key.
 */
package de.elmenex.messeapp.core.routing.list;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

import de.elmenex.messeapp.core.fragments.routing.RoutingFragment_;
import de.elmenex.messeapp.core.injection.PageItem;

public class RoutingFragment extends PageItem {
  @Inject
  RoutingFragment() {}

  @Override
  public Fragment createFragment() {
    // Creates a new routing list fragment on every call.
    return RoutingFragment_.builder().create();
  }

  @Override
  protected String getRegistrationKey() {
    return null;
  }
}
