package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowExportSetter implements Setter {

    private static final ShowExportSetter INSTANCE = new ShowExportSetter();

    private ShowExportSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    /**
     * A non-Boolean value throws ClassCastException; only the current config's showExport is
     * written.
     */
    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showExport = (Boolean) obj;
    }
}
