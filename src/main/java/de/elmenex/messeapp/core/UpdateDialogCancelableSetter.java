package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Setter of the "updateDialogCancelable" setting: writes showHome of the current config. A value that is not
 * a Boolean throws ClassCastException.
 */
final class UpdateDialogCancelableSetter implements Setter {

    private static final UpdateDialogCancelableSetter INSTANCE = new UpdateDialogCancelableSetter();

    private UpdateDialogCancelableSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppConfig.getCurrent().showHome = (Boolean) value;
    }

}
