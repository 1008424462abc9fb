package de.elmenex.messeapp.core.pageitems;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * page provider for profile settings
 */
public class ProfileSettingsPageProvider {

    private Provider<ProfileSettingsPage> provider;

    @Inject
    ProfileSettingsPageProvider(Provider<ProfileSettingsPage> provider) {
        this.provider = provider;
    }

    /**
     * get a configured instance
     *
     * @return configured instance
     */
    public ProfileSettingsPage create() {
        // Delegates to the injected provider. The page needs no further setup after construction.
        return provider.get();
    }
}
