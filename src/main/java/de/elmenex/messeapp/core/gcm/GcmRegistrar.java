/*
 * Starts push registration by launching RegistrationIntentService, but only when Google Play
 * services report the success code; otherwise it logs a warning and starts nothing.
 */
package de.elmenex.messeapp.core.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;

public final class GcmRegistrar {
    private static final String TAG = GcmRegistrar.class.getSimpleName();

    /**
     * The private constructor keeps this a static-only helper.
     */
    private GcmRegistrar() {
    }

    public static void register(Context context) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

        // 0 means success
        if(resultCode != 0) {
            Log.w(TAG, "GooglePlayServices not available");
            return;
        }

        context.startService(new Intent(context, RegistrationIntentService.class));
    }
}
