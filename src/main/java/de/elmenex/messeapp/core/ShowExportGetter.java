package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ShowExportGetter implements Getter {

    private static final ShowExportGetter INSTANCE = new ShowExportGetter();

    private ShowExportGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads showExport from whichever config is current at call time, not registration time.
     */
    @Override
    public Object get() {
        return AppConfig.getCurrent().showExport;
    }
}
