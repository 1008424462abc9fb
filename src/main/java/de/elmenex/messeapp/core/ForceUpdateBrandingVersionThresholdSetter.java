package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

/**
 * Setter of the "forceUpdateBrandingVersionThreshold" setting: writes sortMode of the current config. A value that is not
 * an Integer throws ClassCastException.
 */
final class ForceUpdateBrandingVersionThresholdSetter implements Setter {

    private static final ForceUpdateBrandingVersionThresholdSetter INSTANCE = new ForceUpdateBrandingVersionThresholdSetter();

    private ForceUpdateBrandingVersionThresholdSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    @Override
    public void set(Object value) {
        AppConfig.getCurrent().sortMode = (Integer) value;
    }

}
