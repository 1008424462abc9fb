package de.elmenex.messeapp.core.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import de.elmenex.messeapp.core.CoreDashboardActivity_;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.gcm.GcmListenerService;
import de.elmenex.messeapp.core.gcm.RegistrationIntentService;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.stubhost.AndroidKeyStoreProvider;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * I2: the launcher registers for push (InstanceID token, SNS endpoint with the interests over
 * Cognito credentials, both at the stand-in server) and keeps the endpoint; a segment box in the
 * options registers again with the changed interests; a push message shows a notification that
 * opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends CatalogueTestBase {

    @Test
    public void launcherRegistersEndpointAndSegmentBoxChangesItsInterests() throws Exception {
        // the device's keystore, where the AWS SDK keeps the key of its credentials cache
        AndroidKeyStoreProvider.install();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // the update from the menu dropped what the first launcher started: the app is opened again
        app.clearStartedServices();
        Robolectric.buildActivity(CoreDashboardActivity_.class).setup();
        runRegistration(() -> AppUtils.getPreferences().getString("aws_endpoint_arn", null) != null);

        String arn = AppUtils.getPreferences().getString("aws_endpoint_arn", null);
        Map<String, String> endpoint = server.getPushService().getEndpoints().get(arn);
        assertNotNull("stored endpoint unknown to SNS: " + arn, endpoint);
        JSONObject interests = new JSONObject(endpoint.get("CustomUserData"));
        assertTrue(interests.has("lang"));
        assertFalse("no segment allowed yet", interests.has("pushinterests"));

        // the options page: ticking a segment stores it and registers again
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.mn_options));
        CoreMainActivity_ options = Robolectric.buildActivity(CoreMainActivity_.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        waitIdle(300);
        LinearLayout segments = (LinearLayout) options.findViewById(R.id.option_notificationSegments);
        assertEquals(2, segments.getChildCount());
        CheckBox programme = (CheckBox) segments.getChildAt(1);
        assertEquals("Programme changes", programme.getText().toString());
        assertFalse(programme.isChecked());
        app.clearStartedServices();
        programme.performClick();
        runRegistration(() -> server.getPushService().getEndpoints().get(arn).get("CustomUserData").contains("pushinterests"));

        // the same endpoint now carries the segment among its interests
        assertEquals(1, server.getPushService().getEndpoints().size());
        assertEquals(arn, AppUtils.getPreferences().getString("aws_endpoint_arn", null));
        JSONObject changed = new JSONObject(server.getPushService().getEndpoints().get(arn).get("CustomUserData"));
        assertEquals("[\"programme\"]", changed.getJSONArray("pushinterests").toString());
    }

    @Test
    public void messageOfTheSenderShowsNotificationThatOpensTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // another sender's message is dropped
        deliver(new Intent(context, GcmListenerService.class).putExtra("from", "someone-else")
                .putExtra("message", "Not for this app"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        deliver(new Intent(context, GcmListenerService.class).putExtra("from", "YOUR_GCM_SENDER_ID")
                .putExtra("message", "Hall 2 opens at 10:00"));
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Hall 2 opens at 10:00", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // a tap opens the app's launcher
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CoreDashboardActivity_.class.getName(), opened.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(CoreDashboardActivity_.class, opened).setup().get()
                .findViewById(R.id.toolbar));
    }

    private static void deliver(Intent message) {
        Robolectric.buildService(GcmListenerService.class, message).create().startCommand(0, 1).destroy();
        idle();
    }

    /**
     * Runs the registration service the app started, until the condition holds (its work is on
     * the service's own thread).
     */
    private static void runRegistration(BooleanSupplier done) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent service;
        do {
            service = app.getNextStartedService();
            assertNotNull("push registration not started", service);
        } while (!RegistrationIntentService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(RegistrationIntentService.class, service).create().startCommand(0, 1);
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("registration did not finish within 30 s", System.currentTimeMillis() < deadline);
            waitIdle(50);
        }
    }
}
