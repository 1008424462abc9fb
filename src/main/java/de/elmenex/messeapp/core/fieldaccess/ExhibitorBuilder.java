/*
 * Builds an exhibitor detail page: after setExhibitorId, build takes a new page from the injected
 * provider, loads that exhibitor into it and passes on the scroll flag.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Inject;
import javax.inject.Provider;

public class ExhibitorBuilder {
    private int fieldFlag;
    private String exhibitorId;
    private Provider<ExhibitorDetailPage> exhibitorProvider;

    @Inject
    ExhibitorBuilder(Provider<ExhibitorDetailPage> exhibitorProvider) {
        this.exhibitorProvider = exhibitorProvider;
        fieldFlag = -1;
    }

    public ExhibitorBuilder  setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
        return this;
    }

    public ExhibitorDetailPage build() {
        // build fails before any page is made if no id was set, so setExhibitorId must be called
        // first.
        if (exhibitorId == null)throw new IllegalArgumentException("exhibitor id must be set");
        ExhibitorDetailPage page = exhibitorProvider.get();
        page.loadExhibitor(exhibitorId);
        page.setScrollToNewsEntry(fieldFlag);
        return page;

    }
}
