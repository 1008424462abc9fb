/*
 * Forwards values to AppSettings.setUseEventInheritance after a Boolean cast, which throws
 * ClassCastException for other types. One instance, made at class load, serves every caller.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class UseEventInheritanceSetter implements Setter {

    private static final UseEventInheritanceSetter instance = new UseEventInheritanceSetter();

    private UseEventInheritanceSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        AppSettings.setUseEventInheritance((Boolean) value);
    }
}
