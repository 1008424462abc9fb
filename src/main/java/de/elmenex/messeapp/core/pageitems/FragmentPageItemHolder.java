/*
 * Hands out FragmentPageItem objects by asking the injected provider on each getItem call.
 */
package de.elmenex.messeapp.core.pageitems;

import javax.inject.Inject;
import javax.inject.Provider;

public class FragmentPageItemHolder {

    private Provider<FragmentPageItem> itemProvider;

    @Inject
    FragmentPageItemHolder(Provider<FragmentPageItem> itemProvider) {
        this.itemProvider = itemProvider;
    }

    public FragmentPageItem getItem() {
        return itemProvider.get();
    }
}
