/*
 * Member injector for ProfileSettingsActivity, implementing Dagger's MembersInjector. It holds a
 * provider for FavoriteSyncManager and, on each injectMembers call, sets the activity's
 * package-visible favoriteManager field from that provider.
 */
package de.elmenex.messeapp.core.activities;

import javax.inject.Provider;

import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;

public final class ProfileSettingsInjector implements dagger.MembersInjector<ProfileSettingsActivity> {
    private final Provider<FavoriteSyncManager> favoriteManagerProvider;

    public ProfileSettingsInjector(Provider<FavoriteSyncManager> favoriteManagerProvider) {
        // The assert only runs when Java assertions are enabled; with them off, a null provider is
        // accepted here and first fails when injectMembers calls get().
        assert favoriteManagerProvider != null;
        this.favoriteManagerProvider = favoriteManagerProvider;
    }

    public static dagger.MembersInjector<ProfileSettingsActivity> create(Provider<FavoriteSyncManager> favoriteManagerProvider) {
        return new ProfileSettingsInjector(favoriteManagerProvider);
    }

    @Override
    public void injectMembers(ProfileSettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether activities share one manager depends on
        // the provider's scoping.
        instance.favoriteManager = favoriteManagerProvider.get();
    }
}
