/*
 * Shared singleton forwarding set(Object) to AppSettings.setMatchPrivacyPolicyPageId after casting
 * to String; a non-String argument throws ClassCastException, so AppSettings only receives a
 * String or null.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class MatchPrivacyPolicyPageIdSetter implements Setter {

    private static final MatchPrivacyPolicyPageIdSetter instance = new MatchPrivacyPolicyPageIdSetter();

    private MatchPrivacyPolicyPageIdSetter() {}

    public static Setter getInstance() {
        return instance;
    }

    @Override
    public void set(Object value) {
        AppSettings.setMatchPrivacyPolicyPageId((String) value);
    }
}
