/*
 * Stores a PageItem state from the constructor and offers no getter.
 */
package de.elmenex.messeapp.core.model;

import de.elmenex.messeapp.core.injection.PageItem;

public class StateHolder {
    private PageItem state;

    public StateHolder(PageItem state) {
        this.state = state;
    }
}
