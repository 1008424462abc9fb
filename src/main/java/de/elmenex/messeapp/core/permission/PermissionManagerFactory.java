package de.elmenex.messeapp.core.permission;

import a.a.b_2;

import de.elmenex.messeapp.core.activities.BaseActivity;

import javax.inject.Provider;

/**
 * Every get() builds a new PermissionManager, so each one has its own listener set.
 */
public final class PermissionManagerFactory
    implements b_2<PermissionManager> {
  private final Provider<BaseActivity> activityProvider;

  public PermissionManagerFactory(Provider<BaseActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionManager get() {
    return new PermissionManager(
        activityProvider
    );
  }

  public static b_2<PermissionManager> create(Provider<BaseActivity> activityProvider) {
    return new PermissionManagerFactory(activityProvider);
  }
}
