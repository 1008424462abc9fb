package de.elmenex.messeapp.core.fragments.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.u;
import android.support.v4.app.x;

import de.elmenex.messeapp.core.fragments.FragmentProvider;

/**
 * Pages and their count come straight from the provider, so they follow whatever it returns at the
 * moment of each call.
 */
public class TabPagerAdapter extends x {

  private FragmentProvider provider;

  public TabPagerAdapter(u fm, FragmentProvider provider) {
    super(fm);
    this.provider   = provider;
  }

  @Override
  public Fragment a(int position) {
    return provider.getFragment(position);
  }

  @Override
  public int b() {
    return provider.getCount();
  }

  @Override
  public int a(Object object) {
    // position none: every page is recreated on a data set change
    return -2;
  }
}
