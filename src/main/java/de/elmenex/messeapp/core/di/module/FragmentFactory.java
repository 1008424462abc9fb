/*
 * Supplies the BaseFragment last passed to the ScreenHolder's setFragment, read again on each
 * get().
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import de.elmenex.messeapp.core.fragments.BaseFragment;

public final class FragmentFactory implements Factory<BaseFragment> {
  private final ScreenHolder holder;

  public FragmentFactory(ScreenHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public BaseFragment get() {
    // No null check here: before any setFragment call, this returns null.
    return holder.getFragment();
  }

  public static Factory<BaseFragment> create(ScreenHolder holder) {
    return new FragmentFactory(holder);
  }
}
