/*
 * Forwards Setter.set to AppSettings.setShowTopicsForUpdate. INSTANCE is declared last but is
 * still assigned during class initialization, before getInstance can return it. Non-Boolean input
 * throws ClassCastException.
 */
package de.elmenex.messeapp.core;

final class ShowTopicsForUpdateSetter implements de.elmenex.commons.util.function.Setter {

    private ShowTopicsForUpdateSetter() {

    }

    public static de.elmenex.commons.util.function.Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppSettings.setShowTopicsForUpdate((Boolean) value);
    }

    private static final ShowTopicsForUpdateSetter INSTANCE = new ShowTopicsForUpdateSetter();

}
