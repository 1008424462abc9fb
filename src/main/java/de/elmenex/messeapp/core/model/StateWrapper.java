/*
 * Holds a PageItem state, set once in the constructor and returned unchanged by getState.
 */
package de.elmenex.messeapp.core.model;

import de.elmenex.messeapp.core.injection.PageItem;

public class StateWrapper {
    private PageItem state;

    public StateWrapper(PageItem state) {
        this.state = state;
    }

    public PageItem getState() {
        return state;
    }
}
