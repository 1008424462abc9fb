package de.elmenex.messeapp.core.tools;

import android.content.SharedPreferences;

/**
 * Switches for variants of screens (block order of the exhibitor page, banner in the hall plan).
 * Each toggle's value is kept in the app preferences under "featureToggle_" plus its name; a
 * toggle never set is OFF.
 */
public class FeatureToggles {

    public enum Toggle {
        HALLPLAN_HIDE_BANNER,
        REORDER_EXHIBITOR_DETAILS_1
    }

    public enum Value {
        OFF,
        ON
    }

    private final SharedPreferences preferences;

    public FeatureToggles(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * True if the toggle currently has the given value.
     */
    public boolean hasValue(Toggle toggle, Value value) {
        String stored = preferences.getString("featureToggle_" + toggle.name(), Value.OFF.name());
        return value.name().equals(stored);
    }
}
