/*
 * Forwards Setter.set to AppSettings.setUseFavSync after a Boolean cast. INSTANCE, declared at the
 * end, is initialized before any getInstance call returns.
 */
package de.elmenex.messeapp.core;

final class UseFavSyncSetter implements de.elmenex.commons.util.function.Setter {

    private UseFavSyncSetter() {

    }

    public static de.elmenex.commons.util.function.Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppSettings.setUseFavSync((Boolean) value);
    }

    private static final UseFavSyncSetter INSTANCE = new UseFavSyncSetter();

}
