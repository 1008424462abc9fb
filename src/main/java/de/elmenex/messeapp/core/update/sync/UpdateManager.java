/*
 * Coordinates data updates: an update is started either through DataUpdateService or directly, a
 * WebserviceLoader fetches the webservice payloads, and an UpdateRunner session writes them in an
 * asynchronous Realm transaction. Completion needs two signals: the UpdateFailure event, which
 * carries the result, and a session callback, which sets the stage. Whichever of the two arrives
 * second calls finishUpdate, which resets the per-update state and posts UpdateTypes. Pending
 * statuses stored in the preferences decide whether an update is needed and whether only modified
 * payloads are written. Progress and cancel dialogs follow the progress events and the progress
 * dialog's cancel listener.
 */
package de.elmenex.messeapp.core.update.sync;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppDataStore;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.datamigration.DataMigrationManager;
import de.elmenex.messeapp.core.datamigration.DataMigrationTask;
import de.elmenex.messeapp.core.model.update.UpdateFailure;
import de.elmenex.messeapp.core.model.update.UpdateProgress;
import de.elmenex.messeapp.core.model.update.UpdateTypes;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.DataUpdateService;
import de.elmenex.messeapp.core.update.sync.download.UpdateTask;
import de.elmenex.messeapp.core.update.sync.download.WebserviceEntry;
import de.elmenex.messeapp.core.update.sync.download.WebserviceLoader;
import de.elmenex.messeapp.core.update.sync.download.WebserviceType;
import de.elmenex.module.android.core.event.SponsorUpdateFinishedEvent;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateManager implements DialogInterface.OnCancelListener, UpdateTask.UpdateCallbacks, WebserviceLoader.WebserviceLoadListener
{
	/**
	 * Where the session stands; null means no session callback has arrived yet, and together with
	 * result it decides when finishUpdate may run.
	 */
	private enum UpdateStage
	{
		STARTED, SUCCESS, ERROR, CANCELED
	}

	public enum UpdateType
	{
		FULL,
		NEWS
	}

	/**
	 * Ausstehende Update-Status, werden in den Preferences gespeichert.
	 */
	public enum PendingStatus
	{
		// Datenbasis nicht zu verwenden, bei einem Full-Update werden auch die Nutzerdaten gelöscht
		ENVIRONMENT_INVALID,
		// Sprache hat sich geändert
		LANGUAGE_INVALID,
		// Noch keine Datenbasis
		NO_DATA
	}

	private static final String TAG = UpdateManager.class.getSimpleName();

	private UpdateType type;
	/**
	 * Step from the last UpdateFailure event; it stays null until that event arrives, and
	 * finishUpdate needs it non-null because it builds an EnumSet from it.
	 */
	private UpdateResult result;
	private UpdateStage stage;

	private WebserviceLoader task;
	private RealmAsyncTask realmTask;
	private UpdateRunner session;

	private AlertDialog confirmDialog;
	private ProgressDialog cancelDialog;
	/**
	 * Created on the main thread by postProgressDialog and updated by onProgressUpdateEvent.
	 */
	ProgressDialog progressDialog;
	/**
	 * Last progress text from an event that was not completed; completed events are appended to
	 * it.
	 */
	String progressMessage;

	/**
	 * Mirror of the preference set "pendingUpdateStatus"; each change goes through
	 * savePendingStatus so both stay equal.
	 */
	EnumSet<PendingStatus> pendingStatus;

	private boolean showNotification;

	private boolean cancelable;
	/**
	 * running is set by startUpdate and started by startUpdateService; resetState is the only
	 * place that clears them.
	 */
	private boolean running;
	private boolean started;

	private Realm realm;
	private Provider<Context> contextProvider;
	private Provider<Realm> realmProvider;
	private AppDataStore dataStore;
    private Provider<WebserviceLoader> taskProvider;
    private Provider<UpdateRunner> sessionProvider;


	@Inject
	UpdateManager(Provider<Context> contextProvider, Provider<Realm> realmProvider, AppDataStore dataStore, Provider<WebserviceLoader> taskProvider, Provider<UpdateRunner> sessionProvider)
	{
		this.contextProvider = contextProvider;
		this.realmProvider = realmProvider;
		this.dataStore = dataStore;
		this.taskProvider = taskProvider;
		this.sessionProvider = sessionProvider;
		// pendingStatus is still null here, so loadPendingStatus reads the preferences and assigns
		// the field itself.
		pendingStatus = loadPendingStatus();

		// From here on the @Subscribe methods below receive UpdateProgress and UpdateFailure
		// events from the default bus.
		EventBus.getDefault().register(this);
	}

	private void postProgressDialog(final Context context, final boolean cancelable)
	{
		// Posted to the main looper so the dialog is built on the UI thread, whatever thread calls
		// startUpdate.
		Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(() -> {
			progressMessage = AppUtils.getString(R.string.progress_start_update);
			progressDialog = new ProgressDialog(new ContextThemeWrapper(context, R.style.ProgressDialog));
			progressDialog.setTitle(R.string.progress_start_update);
			progressDialog.setMessage(progressMessage);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
			progressDialog.setOnCancelListener(UpdateManager.this);

			// The dialog is created in every case so progress events have a target, but it is
			// shown only for updates that are not cancelable.
			if (!cancelable) {
				progressDialog.show();
			}
		});
	}

    /**
     * Runs in-process at once, bypassing DataUpdateService and its started guard.
     */
    public boolean startNewsUpdateNow(boolean cancelable)
    {
        return startUpdate(contextProvider.get(), UpdateType.NEWS, cancelable);
    }

    public boolean startFullUpdate()
    {
        return startUpdateService(contextProvider.get(), UpdateType.FULL, false);
    }

	public boolean startNewsUpdate()
	{
		return startUpdateService(contextProvider.get(), UpdateType.NEWS, false);
	}

	public boolean startNewsUpdateWithSilent(boolean silent)
	{
		return startUpdateService(contextProvider.get(), UpdateType.NEWS, silent);
	}

	/**
	 * Refuses while an update is started or running; started is set before the service runs, so a
	 * second call in between returns false. The extras tell the service which type to run and
	 * whether to stay silent.
	 */
	private boolean startUpdateService(Context context, UpdateType type, boolean silent)
    {
        boolean startUpdate = false;
        if (!started && !running)
        {
            started = startUpdate = true;
            AppUtils.setKeepScreenOn(true);
            Intent intent = new Intent(context, DataUpdateService.class);
            intent.putExtra("newsUpdate", type == UpdateType.NEWS);
            intent.putExtra("silentMode", silent);
            intent.putExtra("showNotification", showNotification);
            context.startService(intent);
        }

        return startUpdate;
    }

    /**
     * Wipes invalid data first when the language or environment is invalid, then runs a full
     * update directly.
     */
    public boolean resetAndStartFullUpdate(boolean cancelable)
    {
    	resetInvalidDatabases();
		return startUpdate(contextProvider.get(), UpdateType.FULL, cancelable);
    }

    public void addPendingStatus(PendingStatus pending)
    {
        pendingStatus.add(pending);
        savePendingStatus();
    }

    /**
     * Afterwards the set holds only the given status, for example NO_DATA after a wipe.
     */
    public void replacePendingStatus(PendingStatus pending)
    {
        pendingStatus.clear();
        addPendingStatus(pending);
    }

    public void clearPendingStatus()
    {
        pendingStatus.clear();
        savePendingStatus();
    }

    /**
     * Lazy: only the first call reads the preferences, and later calls return the cached set. With
     * no stored key the app is treated as having no data yet, and NO_DATA is written back at once.
     */
    public EnumSet<PendingStatus> loadPendingStatus()
    {
        if (pendingStatus == null)
        {
            pendingStatus = EnumSet.noneOf(PendingStatus.class);
			if (!AppUtils.getPreferences().contains("pendingUpdateStatus"))
			{
				replacePendingStatus(PendingStatus.NO_DATA);
			}
			else
			{
				Set<String> pending = AppUtils.getPreferences().getStringSet("pendingUpdateStatus", new HashSet<>());
				// Each stored name is mapped back to its constant with valueOf.
				io.reactivex.Observable.fromIterable(pending).subscribe(p -> {
					pendingStatus.add(PendingStatus.valueOf(p));
				});
			}
        }
        return pendingStatus;
    }

    private void savePendingStatus()
    {
		Set<String> pending = new HashSet<>();
		io.reactivex.Observable.fromIterable(pendingStatus).subscribe(p -> pending.add(p.name()));
		AppUtils.getPreferences().edit().putStringSet("pendingUpdateStatus", pending).apply();
    }

	/**
	 * Idle means that no status is pending, not that no update is running.
	 */
	public boolean isIdle()
	{
		return pendingStatus.isEmpty();
	}

    public boolean shouldUpdate()
    {
        // May add LANGUAGE_INVALID first, so a language switch makes this method return true.
        checkLanguageChange(AppUtils.getPreferences());

        // Keine ausstehenden Änderungen
        if (isIdle())
        {
	        // Without a stored "appVersionCode" the value 0 is compared, so any positive sortMode
	        // asks for an update; a stored 2 with a sortMode of 3 also gives true.
	        int savedVersion = AppUtils.getPreferences().getInt("appVersionCode", 0);
	        return !AppContext.getInstance().getDataStore().getCurrentTopic().isLoaded() || savedVersion < AppConfig.getCurrent().sortMode;
        }

        return true;
    }

    private void checkLanguageChange(SharedPreferences preferences)
    {
        String lastLanguage = preferences.getString("lastDeviceLanguage", null);
        String currentLanguage = AppUtils.getLanguage();
        // Sprache geändert
        if (lastLanguage == null || !lastLanguage.equalsIgnoreCase(currentLanguage))
        {
            preferences.edit().putString("lastDeviceLanguage", currentLanguage).apply();
            addPendingStatus(PendingStatus.LANGUAGE_INVALID);
        }
    }

	public void showDataInvalidDialog()
	{
		// Skips when the dialog is already showing, so repeated calls do not stack dialogs.
		if (confirmDialog == null || !confirmDialog.isShowing())
		{
			Context context = contextProvider.get();
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
			// The showHome flag decides whether the user may dismiss the dialog without updating.
			boolean cancelable = AppConfig.getCurrent().showHome;
			dialogBuilder.setCancelable(cancelable);

			View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_data_update, null);
			dialogBuilder.setView(dialogView);
			String dialogTitle = AppUtils.getString(R.string.alert_invalid_data_title);
			// The title is set only when the string resource is not empty, so a blank translation
			// gives no title.
			if (!AppUtils.isEmpty(dialogTitle))
			{
				dialogBuilder.setTitle(R.string.alert_invalid_data_title);
			}

			TextView message = (TextView) dialogView.findViewById(R.id.message);
			message.setText(R.string.alert_invalid_data);
			// Confirming cancels the dialog and starts a full update through DataUpdateService.
			dialogBuilder.setPositiveButton(AppUtils.getString(R.string.btn_update_ok), RetryClickListener.create(UpdateManager.this));
			Spinner topicSpinner = (Spinner) dialogView.findViewById(R.id.topicSpinner);
			topicSpinner.setVisibility(View.GONE);
			if (cancelable)
			{
				dialogBuilder.setNegativeButton(AppUtils.getString(R.string.btn_update_cancel), CancelClickListener.instance());
			}

			confirmDialog = dialogBuilder.create();
			confirmDialog.setCanceledOnTouchOutside(cancelable);
			confirmDialog.show();
		}
	}

	/**
	 * Checks only running, so it may follow a startUpdateService call whose started flag is still
	 * set. When offline it posts an OFFLINE failure and returns true without marking the update as
	 * running; onRealmUpdateFinishedEvent then finishes that failure.
	 */
	private boolean startUpdate(Context context, UpdateType type, boolean cancelable)
	{
		boolean startUpdate = false;

		if (!running)
		{
			if (!AppUtils.isNetworkAvailable())
			{
				postFailure(UpdateResult.OFFLINE);
				startUpdate = true;
			}
			else
			{
				running = true;
				this.cancelable = cancelable;
				this.type = type;

				// When started is set, startUpdateService has already turned keep-screen-on on.
				if (!started)
				{
					AppUtils.setKeepScreenOn(true);
				}
				postProgressDialog(context, cancelable);

				task = taskProvider.get();
				// The loader answers through onWebservicesLoaded, onLoadFailed or onLoadCancelled.
				task.start(type, this);
				startUpdate = true;
			}
		}

		return startUpdate;
	}

	@Override
	public void onWebservicesLoaded(Map<WebserviceType, WebserviceEntry> payloads)
	{
		session = sessionProvider.get();
		// Only changed payloads are written when nothing is pending and the previous update
		// succeeded; otherwise all payloads are written, for example after a failed update or
		// while NO_DATA is pending.
		if (isIdle() && !AppUtils.getPreferences().getBoolean("lastUpdateFailed", false))
		{
			session.setPayloads(filterPending(payloads));
		}
		else
		{
			session.setPayloads(payloads);
		}
		session.setManager(UpdateManager.this);
		session.setMode(type);
		// A cancelable update is handed to the session as a partial one.
		session.setPartial(cancelable);
		realm = realmProvider.get();
		// The session serves as the Realm transaction and as its success and error callbacks; the
		// returned task is kept so onCancel can stop it.
		realmTask = realm.executeTransactionAsync(session, session, session);
	}

    @Override
    public void onLoadFailed()
    {
        postFailure(UpdateResult.ERROR);
    }

    @Override
    public void onLoadCancelled()
    {
        postFailure(UpdateResult.CANCELED);
    }

	/**
	 * Keeps each entry whose notModified flag is false; three entries with one of them unmodified
	 * give a map of two.
	 */
	private Map<WebserviceType, WebserviceEntry> filterPending(final Map<WebserviceType, WebserviceEntry> payloads)
	{
		Map<WebserviceType, WebserviceEntry> result = new HashMap<>();
		for (WebserviceType type : payloads.keySet())
		{
			WebserviceEntry payload = payloads.get(type);
			if (!payload.notModified)
			{
				result.put(type, payload);
			}
		}
		return result;
	}

	/**
	 * Called when the progress dialog is canceled. Before the Realm transaction exists, only the
	 * loader is canceled; once it exists, the transaction is canceled as well and a blocking
	 * dialog waits for the session to stop.
	 */
	@Override
    public void onCancel(DialogInterface dialog)
    {
        if (task != null)
        {
            task.cancel(true);
        }

        if (realmTask != null)
        {
            realmTask.cancel();
            showCancellingDialog();
        }
    }

    private void postFailure(UpdateResult step)
    {
        UpdateFailure failure = new UpdateFailure();
        failure.step = step;
        // A null stage means no session callback will come, so CANCELED lets the event handler
        // finish the update at once instead of waiting for one.
        if (stage == null)
        {
            stage = UpdateStage.CANCELED;
        }
        EventBus.getDefault().post(failure);
    }

    private void showCancellingDialog()
    {
        // The progress dialog is replaced by a cancel dialog that the user cannot dismiss;
        // onRealmUpdateFinishedEvent closes it.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        cancelDialog = new ProgressDialog(new ContextThemeWrapper(contextProvider.get(), R.style.ProgressDialog));
        cancelDialog.setMessage(AppUtils.getString(R.string.progress_update_cancelling));
        cancelDialog.setIndeterminate(true);
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();

        // Dialog erst nach Ende des Updates oder Timeout wieder schließen
        new TimeoutWatcher().start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressUpdateEvent(UpdateProgress event)
    {
        if (progressDialog != null)
        {
            String message;
            if (event.progress > 0)
            {
                message = AppUtils.getString(event.progress);
            }
            else
            {
                message = event.message;
            }

            if (event.completed)
            {
                progressDialog.setMessage(progressMessage + message);
            }
            else
            {
                progressMessage = message;
                progressDialog.setMessage(progressMessage);
            }
        }
    }

    /**
     * Handles each UpdateFailure on the main thread, including those from postFailure; the step is
     * the outcome of the update, SUCCESS included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealmUpdateFinishedEvent(UpdateFailure failure)
    {
        if (realm != null)
        {
            realm.close();
        }
        Context context = contextProvider.get();

        result = failure.step;
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        if (cancelDialog != null && cancelDialog.isShowing())
        {
            cancelDialog.dismiss();
        }
		// Stored so that the next onWebservicesLoaded writes all payloads after a failure.
		AppUtils.getPreferences().edit().putBoolean("lastUpdateFailed", failure.step != UpdateResult.SUCCESS).apply();
        switch (failure.step)
        {
            case OFFLINE:
				Toast.makeText(context, R.string.alert_update_no_network, Toast.LENGTH_LONG).show();
                break;

            case ERROR:
                Log.e(TAG, "update error", failure.error);
				Toast.makeText(context, R.string.alert_update_timeout, Toast.LENGTH_LONG).show();
                break;

            case CANCELED:
				Toast.makeText(context, R.string.alert_update_canceled, Toast.LENGTH_LONG).show();
                break;

            case SUCCESS:
                if (type == UpdateType.NEWS)
                {
                    runPostUpdateMigrations();
                }
                else if (type == UpdateType.FULL)
                {
                    DataMigrationManager.getInstance().runTasksForMode(DataMigrationTask.DataMigrationMode.AFTER_FULL_UPDATE);
                }
                break;
        }

        // While the stage is still STARTED, the success, failure or cancel callback of the session
        // finishes the update later, since result is now set.
        if (stage != UpdateStage.STARTED)
        {
            finishUpdate();
        }
    }

    @Override
    public void onUpdateStarted()
    {
        stage = UpdateStage.STARTED;
    }

	/**
	 * Finishes only if the result event has already come; otherwise onRealmUpdateFinishedEvent
	 * finishes the update when it arrives, because the stage is no longer STARTED.
	 */
	@Override
    public void onUpdateSucceeded()
    {
        stage = UpdateStage.SUCCESS;

		if (result != null)
        {
            finishUpdate();
        }
    }

    @Override
	public void onUpdateFailed()
    {
		Context context = contextProvider.get();
		Toast.makeText(context, R.string.file_load_timeout_message, Toast.LENGTH_LONG).show();

        // The ERROR stage later makes finishUpdate add FILE_ERROR to the posted results.
        stage = UpdateStage.ERROR;
		if (result != null)
        {
            finishUpdate();
        }
    }

	@Override
	public void onUpdateCancelled()
	{
		stage = UpdateStage.CANCELED;
		if (result != null)
		{
			finishUpdate();
		}
	}

	private void runPostUpdateMigrations()
    {
        // Migrations-Tasks ausführen
        DataMigrationManager.getInstance().runTasksForMode(DataMigrationTask.DataMigrationMode.AFTER_YOUTUBE_UPDATE);
        DataMigrationManager.getInstance().runTasksForMode(DataMigrationTask.DataMigrationMode.AFTER_RSS_NEWS_UPDATE);
    }

    /**
     * Needs a non-null result, which both callers check. Pending statuses are cleared and the
     * topic is marked loaded only when both the stage and the result report success.
     */
    private void finishUpdate()
    {
        AppUtils.setKeepScreenOn(false);
		EnumSet<UpdateResult> results = EnumSet.of(result);

        if (stage == UpdateStage.SUCCESS && result == UpdateResult.SUCCESS)
        {
            clearPendingStatus();
			dataStore.getCurrentTopic().setLoaded(true);
			// The sponsors and their images are in place: banner managers reload their banners.
			EventBus.getDefault().post(new SponsorUpdateFinishedEvent());
        }

		if (stage == UpdateStage.ERROR)
		{
			results.add(UpdateResult.FILE_ERROR);
		}

        // State is reset before UpdateTypes is posted, so subscribers that start a new update find
        // the manager free.
        resetState();
		EventBus.getDefault().post(new UpdateTypes(results));
    }

    /**
     * Runs inside the transaction from resetInvalidDatabases and empties the default Realm.
     */
    private static void flushAction(Realm realm)
    {
	    realm.deleteAll();
    }

    /**
     * Runs inside a transaction on the user content Realm and empties it.
     */
    private static void commitAction(Realm mgr)
    {
	    mgr.deleteAll();
    }

	/**
	 * Clears only per-update state; pendingStatus, confirmDialog and cancelDialog keep their
	 * values.
	 */
	private void resetState()
	{
		running = false;
		started = false;
		type = null;
		result = null;
		stage = null;
		progressDialog = null;
		realmTask = null;
		realm = null;
		cancelable = false;
		showNotification = false;
		session = null;
		task = null;
	}

	private void resetInvalidDatabases()
	{
		// Names that are skipped at any depth: the Realm files and their lock, management and temp
		// entries, whose contents are emptied by transaction instead.
		Set<String> ignore = new HashSet<>(Arrays.asList(new String[] {"default.realm", "default.realm.lock", "default.realm.management",
				"user_content.realm", "user_content.realm.lock", "user_content.realm.management", ".realm.temp" }));

		// Does nothing unless the language or the environment is invalid; afterwards only NO_DATA
		// is pending, so the next update writes all payloads.
		if (pendingStatus.contains(PendingStatus.LANGUAGE_INVALID)|| pendingStatus.contains(PendingStatus.ENVIRONMENT_INVALID))
		{

			try (Realm realm = realmProvider.get())
			{
				realm.executeTransaction(UpdateManager::flushAction);

				// Every other entry in the database directory is deleted.
				File realmData = new File(AppUtils.getDatabasePath()).getParentFile();
				for (File child : realmData.listFiles())
				{
					deleteRecursively(child, ignore);
				}
				AppUtils.clearDatabaseCache();
			}


			// Only an invalid environment also wipes the user content Realm, in line with
			// PendingStatus.ENVIRONMENT_INVALID.
			if (pendingStatus.contains(PendingStatus.ENVIRONMENT_INVALID))
			{
				try (Realm mgr = AppContext.getInstance().getUserRealm())
				{
					mgr.executeTransaction(UpdateManager::commitAction);
				}
			}

			replacePendingStatus(PendingStatus.NO_DATA);
		}
	}

	/**
	 * Children are deleted first so that a directory is empty when its own delete runs; an ignored
	 * name skips its whole subtree, and a failed delete is only logged.
	 */
	private void deleteRecursively(File resource, Set<String> ignore)
    {
        // Systemgeneratierte Dateien oder Verzeichnisse nicht löschen
        if (!ignore.contains(resource.getName()))
        {
            if (resource.isDirectory())
            {
                File[] children = resource.listFiles();
                for (File child : children)
                {
                    deleteRecursively(child, ignore);
                }
            }

            if (!resource.delete())
            {
                Log.w(TAG, "File konnte nicht gelöscht werden: " + resource.getName());
            }
        }
    }

    /**
     * Runs off the UI thread after a cancel: it polls each second until the session is finished,
     * then waits at most 5 seconds for a result. If none has come, it posts a CANCELED failure,
     * which closes the cancel dialog through onRealmUpdateFinishedEvent.
     */
    private class TimeoutWatcher extends Thread
    {
        @Override
        public void run()
        {
            try
            {
	            // Wait for completion of the update session
                while (session != null && !session.isFinished())
                {
                    Thread.sleep(1000);
                }

                // Wait for completion of realm transaction, max. 5 seconds
                long timeout = System.currentTimeMillis();
                // If no result arrives, this loop ends after about five one-second sleeps.
                while (session != null && result == null && System.currentTimeMillis() - timeout < 5000L)
                {
                    Thread.sleep(1000);
                }

                if (session != null && result == null)
                {
                    postFailure(UpdateResult.CANCELED);
                }
            }
            catch (InterruptedException e)
            {
                // ignorieren
            }
        }
    }
}
