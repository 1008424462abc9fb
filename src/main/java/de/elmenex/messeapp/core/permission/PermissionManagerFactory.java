/*
 * Dagger factory that builds a new PermissionManager on each get(), handing it the activity
 * provider it was created with.
 */
package de.elmenex.messeapp.core.permission;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.activities.BaseActivity;

import javax.inject.Provider;

public final class PermissionManagerFactory
    implements Factory<PermissionManager> {
  private final Provider<BaseActivity> activityProvider;

  public PermissionManagerFactory(Provider<BaseActivity> activityProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // as is.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionManager get() {
    return new PermissionManager(
        activityProvider
    );
  }

  public static Factory<PermissionManager> create(Provider<BaseActivity> activityProvider) {
    return new PermissionManagerFactory(activityProvider);
  }
}
