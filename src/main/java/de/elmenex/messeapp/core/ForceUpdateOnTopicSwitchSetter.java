/*
 * Passes each value to AppSettings.setForceUpdateOnTopicSwitch through one shared, stateless
 * instance.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ForceUpdateOnTopicSwitchSetter implements Setter {

    private static final ForceUpdateOnTopicSwitchSetter instance = new ForceUpdateOnTopicSwitchSetter();

    private ForceUpdateOnTopicSwitchSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        // A value that is not a Boolean throws ClassCastException at this cast.
        AppSettings.setForceUpdateOnTopicSwitch((Boolean) value);
    }
}
