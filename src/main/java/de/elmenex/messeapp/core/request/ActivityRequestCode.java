/*
 * Gives each request constant a fixed int code. The declaration order differs from the code order
 * (ADD_CONTACT_REQUEST_CODE is 6 but is listed before 4 and 5), so an ordinal is not the code.
 */
package de.elmenex.messeapp.core.request;

public enum ActivityRequestCode {
    UNDEFINED(0),
    CORE_MAIN_ACTIVITY_REQUEST_CODE(1),
    START_SPONSOR_SPLASH_ACTIVITY_REQUEST_CODE(2),
    CALENDAR_REQUEST_CODE(3),
    ADD_CONTACT_REQUEST_CODE(6),
    DEFAULT_PERMISSION_REQUEST_CODE(4),
    MATCH_PROFILE(5),
    DASHBOARD_ACTIVIY_REQUEST_CODE(7);

    public final int code;

    ActivityRequestCode(int code) {
        this.code = code;
    }

    /**
     * Scans values() linearly for a match: fromCode(6) returns ADD_CONTACT_REQUEST_CODE, and
     * fromCode(8), with no match, falls back to UNDEFINED rather than null.
     */
    public static ActivityRequestCode fromCode(int code) {
        ActivityRequestCode target = null;
        for (ActivityRequestCode requestCode : ActivityRequestCode.values()) {
            if (requestCode.code == code) {
                target = requestCode;
                break;
            }
        }
        if(target == null) target = ActivityRequestCode.UNDEFINED;
        return target;
    }
}
