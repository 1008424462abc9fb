/*
 * Receives Google Cloud Messaging pushes and passes those from the expected sender to the app
 * component's GCM client for display. It holds an EventBusRegistrar that is created in onCreate
 * and closed in onDestroy.
 */
package de.elmenex.messeapp.core.gcm;

import android.os.Bundle;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.di.AppComponent;
import de.elmenex.messeapp.core.storage.EventBusRegistrar;

public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {
    private static final String TAG = GcmListenerService.class.getSimpleName();

    private EventBusRegistrar store;

    @Override
    public void onCreate() {
        super.onCreate();

        store = EventBusRegistrar.create(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        store.close();
    }

    @Override
    public void onMessageReceived(String from, Bundle data){
        AppComponent component = AppContext.getAppComponent();

        // Messages from any other sender are dropped silently. The sender string must match the
        // one RegistrationIntentService uses when it requests its token.
        if ("YOUR_GCM_SENDER_ID".equals(from)) {
            Log.d(TAG, "message received: " + data.getString("message"));

            component.getGcmClient().showNotification(data);
        }
    }
}
