/*
 * Dagger factory for NavigationDrawerListener. Each get() resolves the PageComponent, then passes
 * it, together with the still unresolved activity Provider, to the module's
 * provideNavigationDrawerListener. When the module is CoreAppModule, that method wraps both in a
 * new CoreDrawerListener, so every get() yields a fresh listener and nothing is cached here.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.drawer.NavigationDrawerListener;

import javax.inject.Provider;

/**
 * Produces NavigationDrawerListener through provideNavigationDrawerListener.
 */
public final class NavigationDrawerListenerFactory implements Factory<NavigationDrawerListener> {
  private final AppModule module;

  /**
   * Stored and passed on as a Provider, not a BaseActivity, so this factory never resolves the
   * activity itself; that is left to the module and the listener it builds.
   */
  private final Provider<BaseActivity> activityProvider;

  private final Provider<PageComponent> pageComponentProvider;

  public NavigationDrawerListenerFactory(
      AppModule module,
      Provider<BaseActivity> activityProvider,
      Provider<PageComponent> pageComponentProvider) {
    // These checks run only with assertions on; when they are off, a null argument is accepted and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert pageComponentProvider != null;
    this.pageComponentProvider = pageComponentProvider;
  }

  @Override
  public NavigationDrawerListener get() {
    // The activity provider goes in unresolved, while the page component is resolved first. The
    // module decides when, or whether, the activity is fetched. A null listener throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNavigationDrawerListener(activityProvider, pageComponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationDrawerListener> create(
      AppModule module, Provider<BaseActivity> activityProvider, Provider<PageComponent> pageComponentProvider) {
    return new NavigationDrawerListenerFactory(module, activityProvider, pageComponentProvider);
  }
}
