/*
 * Injectable holder of a TwitterPage provider, created through TwitterPageProviderFactory.
 */
package de.elmenex.messeapp.core.pageitems;

import javax.inject.Inject;
import javax.inject.Provider;

public class TwitterPageProvider {

    private Provider<TwitterPage> provider;

    @Inject
    TwitterPageProvider(Provider<TwitterPage> provider) {
        this.provider = provider;
    }


}
