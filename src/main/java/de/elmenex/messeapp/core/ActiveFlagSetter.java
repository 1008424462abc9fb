package de.elmenex.messeapp.core;

/**
 * Stateless singleton; setValue casts its argument to Boolean, so any other type throws
 * ClassCastException.
 */
final class ActiveFlagSetter implements de.elmenex.common.util.function.Setter {

    private ActiveFlagSetter() {

    }

    public static de.elmenex.common.util.function.Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void setValue(Object value) {
        AppSettings.access$12500((Boolean) value);
    }

    private static final ActiveFlagSetter INSTANCE = new ActiveFlagSetter();

}
