/*
 * Hands out MatchProfilePageItem objects by asking the injected provider on each getItem call.
 */
package de.elmenex.messeapp.core.pageitems;

import javax.inject.Inject;
import javax.inject.Provider;

public class MatchProfilePageItemHolder {

    private Provider<MatchProfilePageItem> itemProvider;

    @Inject
    MatchProfilePageItemHolder(Provider<MatchProfilePageItem> itemProvider) {
        this.itemProvider = itemProvider;
    }

    public MatchProfilePageItem getItem() {
        return itemProvider.get();
    }
}
