package de.elmenex.messeapp.core.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.ai;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppResources;
import de.elmenex.module.android.util.StringFormatter;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Posts one system notification per push message bundle.
 */
public class NotificationPresenter {
    private Provider<Context> contextProvider;

    @Inject
    NotificationPresenter(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public void showNotification(Bundle data) {
        // The "message" value is the notification text. Without it, nothing is shown.
        String text = data.getString("message");

        // sanity check for message, abort if empty
        if (StringFormatter.isEmpty(text)) {
            return;
        }

        Context context = contextProvider.get();

        ai.d_2 builder = new ai.d_2(context);
        builder.setSmallIcon(AppResources.DrawableIds.ic_notification);
        builder.setContentTitle(StringFormatter.getString(context, AppResources.StringResources.app_name));
        builder.setContentText(text);

        ai.c_2 style = new ai.c_2();
        style.a(StringFormatter.getString(context, AppResources.StringResources.app_name));
        style.c(text);

        builder.setStyle(style);

        // Any non-null "sound" value enables the default notification sound, even an empty one;
        // the value itself is never used.
        if (data.getString("sound") != null) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        Intent intent = new Intent(context, AppContext.getNavigationConfig().getMainActivityClass());

        // A time-based request code gives each notification its own PendingIntent. The int cast
        // truncates the millisecond time, and two calls in the same millisecond share a code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, 0);
        builder.setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = builder.build();
        // The notification is dismissed when tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // A time-based id means each message adds a new notification instead of replacing the
        // previous one.
        manager.notify((int) System.currentTimeMillis(), notification);
    }
}
