/*
 * Supplies the current BaseActivity from a shared ScreenHolder, reading it again on every get().
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import de.elmenex.messeapp.core.activities.BaseActivity;

public final class ActivityFactory implements Factory<BaseActivity> {
  private final ScreenHolder holder;

  public ActivityFactory(ScreenHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public BaseActivity get() {
    // Returns null without complaint when the holder's context is unset or is not a BaseActivity.
    return holder.getActivity();
  }

  public static Factory<BaseActivity> create(ScreenHolder holder) {
    return new ActivityFactory(holder);
  }
}
