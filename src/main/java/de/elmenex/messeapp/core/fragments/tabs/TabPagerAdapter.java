/*
 * Feeds a view pager with fragments from a FragmentProvider, asking it for the page count and for
 * each page's fragment by position. Because getItemPosition reports every page as gone,
 * notifyDataSetChanged makes the pager drop and recreate all pages.
 */
package de.elmenex.messeapp.core.fragments.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.elmenex.messeapp.core.fragments.FragmentProvider;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

  private FragmentProvider provider;

  public TabPagerAdapter(FragmentManager fm, FragmentProvider provider) {
    super(fm);
    this.provider   = provider;
  }

  @Override
  public Fragment getItem(int position) {
    // Called only when the pager has no live fragment for the position. This state-keeping adapter
    // destroys off-screen fragments and keeps their saved state.
    return provider.getFragment(position);
  }

  @Override
  public int getCount() {
    return provider.getCount();
  }

  @Override
  public int getItemPosition(Object object) {
    // position none: every page is recreated on a data set change
    return -2;
  }
}
