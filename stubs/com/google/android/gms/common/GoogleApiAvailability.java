/*
 * Stand-in for Google Play services' availability check, which no registry here serves: the
 * stand-in services (InstanceID, GcmListenerService) are always there, so it answers SUCCESS.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * @return 0 (ConnectionResult.SUCCESS)
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
