/*
 * A Dagger Factory that builds FragmentNavigator instances around one activity provider. Each
 * get() creates a new navigator, with no caching, and every navigator shares the same provider.
 */
package de.elmenex.messeapp.core.fragments;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.activities.BaseActivity;

import javax.inject.Provider;

public final class FragmentNavigatorFactory implements Factory<FragmentNavigator> {

    private final Provider<BaseActivity> activityProvider;

    public FragmentNavigatorFactory(Provider<BaseActivity> activityProvider) {
        // This check only runs when Java assertions are enabled. Otherwise a null provider is
        // stored as it is.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }


    @Override
    public FragmentNavigator get() {
        return createNavigator();
    }

    public FragmentNavigator createNavigator() {
        return new FragmentNavigator(activityProvider);
    }

    public static Factory<FragmentNavigator> create(Provider<BaseActivity> activityProvider) {
        return new FragmentNavigatorFactory(activityProvider);
    }
}
