/*
 * Reads AppSettings.getDefaultNewsSortOrder afresh on each call, through one shared instance, so
 * later changes show.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class DefaultNewsSortOrderGetter implements Getter {

    private DefaultNewsSortOrderGetter() {

    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppSettings.getDefaultNewsSortOrder();
    }

    /**
     * Assigned at class initialization, before getInstance can return it.
     */
    private static final DefaultNewsSortOrderGetter INSTANCE = new DefaultNewsSortOrderGetter();

}
