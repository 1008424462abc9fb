package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Getter of the "updateDialogCancelable" setting: reads showHome from the config current at each call.
 */
final class UpdateDialogCancelableGetter implements Getter {

    private static final UpdateDialogCancelableGetter INSTANCE = new UpdateDialogCancelableGetter();

    private UpdateDialogCancelableGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppConfig.getCurrent().showHome;
    }

}
