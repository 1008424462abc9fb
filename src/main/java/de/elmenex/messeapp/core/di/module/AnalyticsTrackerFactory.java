/*
 * Creates the analytics Tracker from two injected inputs, an AppContext and a tracking-id String,
 * through the module's provideAnalyticsTracker. Neither the inputs nor the Tracker are stored
 * here, so each get() repeats the whole chain, and any reuse of one Tracker has to come from
 * outside this class.
 */
package de.elmenex.messeapp.core.di.module;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.AppContext;

import javax.inject.Provider;

/**
 * Produces Tracker through provideAnalyticsTracker.
 */
public final class AnalyticsTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  /**
   * Supplies the AppContext given as provideAnalyticsTracker's first argument.
   */
  private final Provider<AppContext> settingsProvider;

  private final Provider<String> trackingIdProvider;

  public AnalyticsTrackerFactory(
      AppModule module,
      Provider<AppContext> settingsProvider,
      Provider<String> trackingIdProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails with NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert trackingIdProvider != null;
    this.trackingIdProvider = trackingIdProvider;
  }

  @Override
  public Tracker get() {
    // AppContext is resolved before the tracking id string, both on every get(). A null Tracker from
    // the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(settingsProvider.get(), trackingIdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(
      AppModule module,
      Provider<AppContext> settingsProvider,
      Provider<String> trackingIdProvider) {
    return new AnalyticsTrackerFactory(module, settingsProvider, trackingIdProvider);
  }
}
