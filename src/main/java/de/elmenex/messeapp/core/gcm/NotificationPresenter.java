/*
 * Shows a status-bar notification for a push bundle: the "message" string is the text, the app
 * name is the title, and a tap opens the app's main activity. The Context comes from an injected
 * provider and is fetched anew on each call.
 */
package de.elmenex.messeapp.core.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.module.android.util.StringFormatter;

import javax.inject.Inject;
import javax.inject.Provider;

public class NotificationPresenter {
    private Provider<Context> contextProvider;

    @Inject
    NotificationPresenter(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public void showNotification(Bundle data) {
        String text = data.getString("message");

        // sanity check for message, abort if empty
        if (StringFormatter.isEmpty(text)) {
            return;
        }

        Context context = contextProvider.get();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(StringFormatter.getString2(context, R.string.app_name));
        builder.setContentText(text);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(StringFormatter.getString2(context, R.string.app_name));
        style.bigText(text);

        builder.setStyle(style);

        // Any non-null "sound" value turns on the default notification sound; its content is not
        // read.
        if (data.getString("sound") != null) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        Intent intent = new Intent(context, AppContext.getInstance().getMainActivityClass());

        // The request code here, and the notification id below, come from the current time in
        // milliseconds cast to int. Successive notifications therefore normally get different ids
        // and do not replace one another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, 0);
        builder.setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = builder.build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        manager.notify((int) System.currentTimeMillis(), notification);
    }
}
