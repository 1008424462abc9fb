package de.elmenex.messeapp.core;

/**
 * Stateless singleton; setValue casts its argument to Boolean, so any other type throws
 * ClassCastException.
 */
final class EnabledFlagSetter implements de.elmenex.common.util.function.Setter {

    private EnabledFlagSetter() {

    }

    public static de.elmenex.common.util.function.Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void setValue(Object value) {
        AppSettings.access$12100((Boolean) value);
    }

    private static final EnabledFlagSetter INSTANCE = new EnabledFlagSetter();

}
