/*
 * Builds a new FavoriteSyncManager on every get. The Retrofit builder and the config source are
 * resolved at that moment, while the base URL and activity providers are passed through unresolved
 * so the manager reads them at each sync or export. create is a static shortcut for the
 * constructor.
 */
package de.elmenex.messeapp.core.favorites;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.match.ConfigSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FavoriteSyncManagerFactory implements Factory<FavoriteSyncManager> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<ConfigSource> sessionProvider;

  private final Provider<BaseActivity> activityProvider;

  public FavoriteSyncManagerFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<String> baseUrlProvider,
      Provider<ConfigSource> sessionProvider,
      Provider<BaseActivity> activityProvider) {
    // These checks reject null providers only when assertions are enabled; otherwise a null
    // provider causes a NullPointerException when it is first used.
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FavoriteSyncManager get() {
    return new FavoriteSyncManager(
        retrofitBuilderProvider.get(),
        baseUrlProvider,
        sessionProvider.get(),
        activityProvider);
  }

  public static Factory<FavoriteSyncManager> create(
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<String> baseUrlProvider,
      Provider<ConfigSource> sessionProvider,
      Provider<BaseActivity> activityProvider) {
    return new FavoriteSyncManagerFactory(
        retrofitBuilderProvider, baseUrlProvider, sessionProvider, activityProvider);
  }
}
