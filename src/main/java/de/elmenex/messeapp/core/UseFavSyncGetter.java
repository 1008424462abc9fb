/*
 * Returns AppSettings.getUseFavSync() afresh on each call. INSTANCE is declared last but is set
 * during class initialization, so getInstance never returns null.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class UseFavSyncGetter implements Getter {

    private UseFavSyncGetter() {

    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppSettings.getUseFavSync();
    }

    private static final UseFavSyncGetter INSTANCE = new UseFavSyncGetter();

}
