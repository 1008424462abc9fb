package de.elmenex.messeapp.core.tools;

import java.util.ArrayList;

/**
 * The fragment back stack entries (transaction tags) that belong to a page item; PageBackStack
 * joins those of all stacked items into one snapshot.
 */
public class BackStack extends ArrayList<String> {

    public BackStack() {
    }

    /**
     * A copy of the given entries.
     */
    public BackStack(BackStack entries) {
        super(entries);
    }
}
