/*
 * Posts a reminder notification for one subevent. Each start command takes the subeventId extra
 * and passes it to a new thread via SubeventReminderRunnable, so the database lookup and the
 * notification run off the main thread. processReminder loads the subevent through
 * EventDateManager and posts only if its event date is active. All notification texts come from
 * the SubeventNotificationTexts provider that onCreate fetches from AppContext before any start
 * command arrives.
 */
package de.elmenex.messeapp.core.favorites;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.tools.AppUtils;

public class SubeventReminderService extends Service {

    private static final String TAG = SubeventReminderService.class.getSimpleName();

    private SubeventNotificationTexts textProvider;

    @Override
    public void onCreate() {
        Log.i(TAG, "service created");
        this.textProvider = AppContext.getInstance().getSubeventNotificationTexts();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String subeventId = intent.getStringExtra("subeventId");
        Thread reminderThread = new Thread(SubeventReminderRunnable.create(this, subeventId));
        reminderThread.start();
        // Not sticky: if the process is killed, the system does not restart the service to
        // redeliver this intent.
        return START_NOT_STICKY;
    }

    /**
     * Body of SubeventReminderRunnable, run on the reminder thread: shows the notification when
     * the subevent exists and is active.
     */
    void processReminder(String subeventId) {
        Item subevent = loadSubevent(subeventId);
        if (subevent != null) {
            showNotification(subevent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        return null;
    }

    /**
     * Loads the subevent with the given id from the database.
     *
     * @return a subevent if it exists and is active, else {@code null}
     */
    private Item loadSubevent(String subeventId) {
        // try-with-resources closes the manager after the lookup on every path, including the
        // early return.
        try (EventDateManager manager = EventDateManager.builder().build()) {
            Item subevent = manager.getEventDate(subeventId);
            if (subevent != null) {
                if (manager.eventDateOf(subevent).isActive()) {
                    return subevent;
                }
            }
            return null;
        }
    }

    /**
     * Shows a notification for the given subevent.
     */
    private void showNotification(Item subevent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(this.textProvider.title(subevent));
        builder.setContentText(this.textProvider.text(subevent));
        builder.setSubText(this.textProvider.subText(subevent));

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(this.textProvider.bigTitle(subevent));
        style.bigText(this.textProvider.bigText(subevent));
        style.setSummaryText(this.textProvider.summary(subevent));
        builder.setStyle(style);
        builder.setColor(AppUtils.getColor(R.color.notification_bg));

        // The tap opens the main activity class configured in AppContext, and the subeventId extra
        // carries the subevent's id to it.
        Class<?> startupActivity = (((AppContext) getApplication()).getMainActivityClass());
        Intent intent = new Intent(this, startupActivity);
        intent.putExtra("subeventId", subevent.getId());

        // Set FLAG_ACTIVITY_NEW_TASK to start the activity outside of the current task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The current time, truncated to int, serves as the request code, so each reminder gets
        // its own PendingIntent instead of reusing an earlier one with its old extras.
        PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);

        builder.setContentIntent(pIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // A time-based id makes each reminder a separate notification rather than replacing the
        // previous one.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }

    /**
     * Supplies every text of the reminder for a given subevent; the implementation comes from
     * AppContext.
     */
    public interface SubeventNotificationTexts {
        String title(Item subevent);

        String bigTitle(Item subevent);

        String text(Item subevent);

        String bigText(Item subevent);

        String subText(Item subevent);

        String summary(Item subevent);
    }
}
