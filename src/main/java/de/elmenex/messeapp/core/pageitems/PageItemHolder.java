package de.elmenex.messeapp.core.pageitems;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Keeps the FragmentPage provider passed in by the injector; getItem hands out the settings
 * editor page.
 */
public class PageItemHolder {

    private Provider<FragmentPage> itemProvider;

    @Inject
    PageItemHolder(Provider<FragmentPage> itemProvider) {
        this.itemProvider = itemProvider;
    }

    public FragmentPage getItem() {
        return itemProvider.get();
    }
}
