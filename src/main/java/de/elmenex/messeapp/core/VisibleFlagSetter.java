package de.elmenex.messeapp.core;

/**
 * Stateless singleton; setValue casts its argument to Boolean, so any other type throws
 * ClassCastException.
 */
final class VisibleFlagSetter implements de.elmenex.common.util.function.Setter {

    private VisibleFlagSetter() {

    }

    public static de.elmenex.common.util.function.Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void setValue(Object value) {
        AppSettings.access$12300((Boolean) value);
    }

    private static final VisibleFlagSetter INSTANCE = new VisibleFlagSetter();

}
