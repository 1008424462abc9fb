/*
 * Background service that runs a news-only or full data update and, when asked, notifies the user
 * about news items that appeared during that update. onStartCommand stores the intent's flags in
 * fields and posts a message to a handler on its own background thread. That handler snapshots the
 * ids of existing events and starts the update. The service stops when the update cannot start, or
 * when the UpdateTypes event announcing its end arrives on the main thread. At that point
 * checkNewNews compares unviewed news against the snapshot.
 */
package de.elmenex.messeapp.core.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.model.update.UpdateTypes;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.storage.BaseService;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateManager;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataUpdateService extends BaseService
{
    private final static String TAG = DataUpdateService.class.getSimpleName();

    @Inject
    Realm realm;
    @Inject
    Realm newsRealm;
    @Inject
    UpdateManager updater;

    /**
     * Event ids present before the update started; only filled when showNotification is set, and
     * checkNewNews is only reached in that case.
     */
    private Set<String> knownItems;
    private boolean silentMode;

    /**
     * These flags are written on the main thread in onStartCommand and read on the handler thread,
     * and a later start command overwrites them.
     */
    private boolean showNotification;
    private boolean newsUpdate;

    private UpdateHandler updateHandler;

    private class UpdateHandler extends Handler
    {
        private UpdateHandler(Looper looper)
        { super(looper); }

        @Override
        public void handleMessage(Message msg)
        {
            if (showNotification)
                loadKnownItems();

            if (newsUpdate)
            {
                // A false return means the update did not start, so no finish event will come and
                // the service stops itself here.
                if (!updater.startNewsUpdateNow(silentMode))
                    stopSelf();
            }
            else
            {
                Log.i(TAG, "update all");
                if (!updater.resetAndStartFullUpdate(silentMode))
                    stopSelf();
            }
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        Log.i(TAG, "service created");

        component.inject(this);

        // The update work runs on this thread's looper, keeping onStartCommand from blocking the
        // main thread.
        HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        updateHandler = new UpdateHandler(thread.getLooper());

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        Log.i(TAG, "service destroyed");

        EventBus.getDefault().unregister(this);

        // Quitting the looper ends the background thread; messages still queued are dropped.
        updateHandler.getLooper().quit();

        // The injected Realms were opened for this service, so they are closed with it.
        realm.close();
        newsRealm.close();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        showNotification = intent.getBooleanExtra("showNotification", false);
        newsUpdate = intent.getBooleanExtra("newsUpdate", false);
        silentMode = intent.getBooleanExtra("silentMode", false);

        Message msg = updateHandler.obtainMessage();
        msg.arg1 = startId;
        updateHandler.sendMessage(msg);
        // Not sticky: if the process is killed, the system does not restart the service.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    { return null; }

    private void loadKnownItems()
    {
        // Opens a separate Realm because this runs on the handler thread, and Realm instances may
        // only be used on the thread that opened them.
        Realm threadRealm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
        try
        {
            RealmResults<EventRecord> events = threadRealm.where(EventRecord.class).findAll();
            knownItems = new HashSet<>();
            for (EventRecord event : events)
                knownItems.add(event.getId());
        }
        finally
        {
            threadRealm.close();
        }
    }

    /**
     * Runs on the main thread, where the injected Realms are used. Example: if the snapshot held
     * events a and b and unviewed news relations point at b and c, only c is reported.
     */
    private void checkNewNews()
    {
        // The mapper turns each unviewed news relation into the realm id of its related entity;
        // the cast is needed because the mapper is a raw Function.
        List<String> newsIds = (List<String>) Observable.fromIterable(newsRealm.where(RelationRecord.class)
                .equalTo("viewed", false)
                .equalTo("typeString", UserContentType.NEWS_ITEM.name())
                .findAll()).map(RealmIdMapper.getInstance()).toList().blockingGet();
        if (newsIds.isEmpty())
            return;

        RealmResults<EventRecord> events = realm.where(EventRecord.class)
                .in("realmId", newsIds.toArray(new String[newsIds.size()])).findAll();
        Set<EventRecord> newItems = new HashSet<>();
        for (EventRecord event : events)
            if (!knownItems.contains(event.getId()))
                newItems.add(event);
        if (!newItems.isEmpty())
            showNewsNotification(newItems);
    }

    private void showNewsNotification(Set<EventRecord> newItems)
    {
        NotificationCompat.Builder b = new NotificationCompat.Builder(this);
        b.setSmallIcon(R.drawable.ic_notification);
        b.setContentTitle(AppUtils.getString(R.string.news_notification_header));
        // A single new item shows its own title; several show the count through the formatted
        // template.
        if (newItems.size() == 1)
            b.setContentText(newItems.iterator().next().getTitle());
        else
        {
            String notificationText = AppUtils.getString(R.string.news_notification_text_template);
            notificationText = String.format(notificationText, newItems.size());
            b.setContentText(notificationText);
        }

        b.setColor(AppUtils.getColor(R.color.notification_bg));

        Intent resultIntent = new Intent(this, ((AppContext)(getApplication())).getMainActivityClass());
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        b.setContentIntent(PendingIntent.getActivity(this, 0, resultIntent, 0));

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = b.build();
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 0 means each new notification replaces the previous one instead of
        // stacking.
        nm.notify(0, n);
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFinishedEvent(UpdateTypes updateTypes)
    {
        // The service stops after every finished update, and notifications are only checked on
        // success.
        if (updateTypes.types.contains(UpdateResult.SUCCESS) && showNotification)
            checkNewNews();
        stopSelf();
    }
}
