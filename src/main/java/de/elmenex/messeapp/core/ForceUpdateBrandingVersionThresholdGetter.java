/*
 * Reads AppSettings.getForceUpdateBrandingVersionThreshold afresh on each call, through one shared
 * instance, so callers see later changes.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ForceUpdateBrandingVersionThresholdGetter implements Getter {

    private ForceUpdateBrandingVersionThresholdGetter() {

    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return AppSettings.getForceUpdateBrandingVersionThreshold();
    }

    /**
     * Assigned at class initialization, before getInstance can return it.
     */
    private static final ForceUpdateBrandingVersionThresholdGetter INSTANCE = new ForceUpdateBrandingVersionThresholdGetter();

}
