/*
 * Downloads each file record whose metadata marks it as changed, inside one Realm transaction on
 * an AsyncTask worker, and reports start, success, failure or cancellation to UpdateCallbacks.
 * onPreExecute registers with EventBus; doInBackground runs downloadFiles up to twice;
 * onPostExecute or onCancelled then unregisters and dismisses the dialog. Downloads run on an
 * eight-thread pool, and each finished file posts a ProgressRunnable to the UI thread, which
 * updates the counters shown in the dialog. The dialog appears only after a SUCCESS UpdateFailure
 * event arrives, and either a CANCELED event or cancelling the dialog cancels the task.
 */
package de.elmenex.messeapp.core.update.sync.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ContextThemeWrapper;

import okhttp3.OkHttpClient;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.model.update.UpdateFailure;
import de.elmenex.messeapp.core.realm.SyncMetadata;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
import de.elmenex.messeapp.core.realm.sponsor.Sponsor;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.exception.UpdateCancelledException;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateTask extends AsyncTask<Void, Void, Boolean> implements DialogInterface.OnCancelListener, FileDownloader.DownloadListener
{
	/**
	 * The dialog is built here but not shown; cancelling it with back or a touch outside goes to
	 * onCancel.
	 */
	@Inject
	UpdateTask(Context context, Provider<Realm> realmProvider, OkHttpClient httpClient)
	{
		this.realmProvider = realmProvider;
		this.httpClient = httpClient;
		this.pendingDownloads = new HashMap<>();

		// initialize progress dialog
		progressDialog = new ProgressDialog(new ContextThemeWrapper(context, R.style.ProgressDialog));
		progressDialog.setTitle(R.string.progress_start_update);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.setOnCancelListener(this);
	}

	/**
	 * Kept as a Provider so that each run opens its own Realm on the worker thread; doInBackground
	 * closes it.
	 */
	private Provider<Realm> realmProvider;
	ProgressDialog progressDialog;

	@SuppressWarnings("WeakerAccess")
	int totalFiles;
	@SuppressWarnings("WeakerAccess")
	int completedFiles;
	@SuppressWarnings("WeakerAccess")
	boolean realmUpdateFinished;

	private UpdateCallbacks listener;
	private OkHttpClient httpClient;
	private boolean suppressProgress;
	/**
	 * Maps each download URL (after '#' has become '%23') to its metadata. An entry is removed
	 * when its download succeeds, so whatever remains after a pass has failed and is what the
	 * retry pass fetches.
	 */
	private Map<String, SyncMetadata> pendingDownloads;

	public void setSuppressProgress(boolean suppressProgress)
	{
		this.suppressProgress = suppressProgress;
	}

	/**
	 * AsyncTask.execute throws on a second call, so each instance runs only once; the listener
	 * must be set before onPreExecute uses it.
	 */
	public void start(UpdateCallbacks listener)
	{
		this.listener = listener;
		this.execute();
	}

	/**
	 * Sets the callbacks the downloads report to. Only a full update hands its manager over, so
	 * only a full update fetches files (see start()).
	 */
	public void setManager(UpdateCallbacks manager)
	{
		this.listener = manager;
	}

	/**
	 * Starts the downloads with the callbacks given to setManager, on the main thread. Without a
	 * manager nothing is started.
	 */
	public void start()
	{
		if (listener != null)
		{
			start(listener);
		}
	}

	/**
	 * Registering here pairs with cleanup(), which unregisters on both the finished and the
	 * cancelled path. A failed copy of nativeMethods.js is only logged and does not stop the
	 * update.
	 */
	protected void onPreExecute()
	{
		listener.onUpdateStarted();

		EventBus.getDefault().register(this);

		try
		{
			AppUtils.copyAssetFile("nativeMethods.js", AppUtils.getFilesPath() + "/nativeMethods.js", AppUtils.getContext().getAssets(), new byte[1024]);
		}
		catch (IOException e)
		{
			Log.w("DownloadFiles", "could not copy nativeMethods.js", e);
		}
	}

	protected Boolean doInBackground(Void... params)
	{
		boolean success = false;

		if (!isCancelled())
		{
			Realm realm = realmProvider.get();
			// All setSyncTime changes from both passes fall into this one transaction. They are
			// committed together, or discarded if the task is cancelled or throws.
			realm.beginTransaction();

			try
			{
				success = downloadFiles(realm);
				if (!success)
				{
					Log.w("DownloadFiles", this.pendingDownloads.size() + " downloads failed, try again");
					// Retry pass: pendingDownloads now holds only the failures, so downloadFiles
					// builds its list from it instead of querying Realm. For example, if 2 of 10
					// files fail, the second pass has totalFiles 2.
					this.completedFiles = 0;
					success = downloadFiles(realm);
				}

				realm.commitTransaction();
			}
			catch (UpdateCancelledException | InterruptedException ignored)
			{
				if (realm.isInTransaction())
				{
					realm.cancelTransaction();
				}
				success = false;
			}
			catch (Throwable e)
			{
				if (realm.isInTransaction())
				{
					realm.cancelTransaction();
				}
				throw e;
			}
			finally
			{
				realm.close();
			}
		}

		return success;
	}

	private boolean downloadFiles(Realm realm) throws UpdateCancelledException, InterruptedException
	{
		// Each pass gets a new pool; shutdown in finally lets its threads end once the pass is
		// over.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		try
		{
			List<SyncMetadata> metadatas = new ArrayList<>();
			// The first pass reads every FlexNaviFile plus each Sponsor's metadata; a later pass
			// reuses the failures left in pendingDownloads.
			if (this.pendingDownloads.isEmpty())
			{
				RealmResults files = realm.where(FlexNaviFile.class).findAll();
				List<SyncMetadata> sponsorFiles = (List) io.reactivex.Observable.fromIterable(realm.where(Sponsor.class).findAll()).map(RealmItemsMapper.getInstance()).toList().blockingGet();
				metadatas.addAll(files);
				metadatas.addAll(sponsorFiles);
			}
			else
			{
				metadatas = new ArrayList<>(this.pendingDownloads.values());
			}

			// initialize file downloads
			List<SyncMetadata> candidateFiles = (List) io.reactivex.Observable.fromIterable(metadatas).filter(NeedsUpdatePredicate.getInstance()).toList().blockingGet();
			// Candidates whose local path resolves outside the files directory are dropped here
			// and are never counted or submitted.
			List<SyncMetadata> updatableFiles = new ArrayList<>();
			for (SyncMetadata candidate : candidateFiles)
			{
				if (isInsideDataPath(candidate.getLocalId()))
				{
					updatableFiles.add(candidate);
				}
				else
				{
					Log.w("DownloadFiles", "skipping file outside data directory: " + candidate.getLocalId());
				}
			}
			this.totalFiles = updatableFiles.size();
			// invokeAll returns only after every download has finished, with its futures in the
			// same order as updatableFiles; the index i below depends on that order.
			List<Future<DownloadResult<Void>>> downloads = submitDownloads(updatableFiles, pool);

			this.progressDialog.setMax(this.totalFiles);

			// wait for downloads to finish
			int i = 0;
			for (Future<DownloadResult<Void>> downloadFuture : downloads)
			{
				SyncMetadata metadata = updatableFiles.get(i);
				awaitDownload(downloadFuture, metadata);
				i++;
			}
			// A pass succeeds only when every submitted download has been removed from
			// pendingDownloads.
			return this.pendingDownloads.isEmpty();
		}
		finally
		{
			pool.shutdown();
		}
	}

	/**
	 * Resolves both paths to canonical form and requires the target to lie strictly below the
	 * base. For example, a localId of "maps/a.png" passes; "../x" resolves above the base and
	 * fails; an empty localId equals the base and also fails. Errors while resolving also give
	 * false.
	 */
	private static boolean isInsideDataPath(String localId)
	{
		try
		{
			File base = new File(AppUtils.getFilesPath()).getCanonicalFile();
			File target = new File(AppUtils.getFilesPath() + localId).getCanonicalFile();
			return target.getPath().startsWith(base.getPath() + File.separator);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	private List<Future<DownloadResult<Void>>> submitDownloads(List<SyncMetadata> localizedFiles, ExecutorService pool) throws UpdateCancelledException, InterruptedException
	{
		List<FileDownloader<Void>> downloaders = new ArrayList<>();
		for (SyncMetadata localizedFile : localizedFiles)
		{
			if (isCancelled())
			{
				throw new UpdateCancelledException();
			}

			FileDownloader<Void> downloader = new FileDownloader<>(this);

			String remoteUrl = localizedFile.getRemoteId();
			// in case of anchors in the url, we need to quote those in the url, to prevent
			// the URL parser from thinking that it needs to split off everything beginning
			// from the anchor.
			remoteUrl = remoteUrl.replace("#", "%23");
			downloader.setUrl(remoteUrl);
			downloader.setFilePath(AppUtils.getFilesPath() + localizedFile.getLocalId());
			downloader.setHttpClient(this.httpClient);
			downloaders.add(downloader);

			// The key is the URL after the '#' replacement, which matches the DownloadResult.url
			// that awaitDownload uses to remove it.
			this.pendingDownloads.put(downloader.getUrl(), localizedFile);
		}

		return pool.invokeAll(downloaders);
	}

	/**
	 * Because invokeAll has already waited, get() returns at once. A failure or an exception is
	 * only logged and leaves the entry pending for the retry.
	 */
	private void awaitDownload(Future<DownloadResult<Void>> downloadFuture, SyncMetadata metadata) throws UpdateCancelledException
	{
		if (isCancelled())
		{
			throw new UpdateCancelledException();
		}

		try
		{
			DownloadResult<Void> result = downloadFuture.get();
			if (result.success)
			{
				this.pendingDownloads.remove(result.url);
				metadata.setSyncTime(metadata.getCreatedTime());
			}
			else
			{
				Log.e("DownloadFiles", "failed to download file " + metadata.getRemoteId());
			}
		}
		catch (Exception e)
		{
			Log.e("DownloadFiles", "failed to download file " + metadata.getRemoteId(), e);
		}
	}

	@Override
	protected void onCancelled(Boolean success)
	{
		notifyCancelled(success);
	}

	@Override
	protected void onPostExecute(Boolean success)
	{
		notifyFinished(success);
	}

	protected void notifyCancelled(Boolean success)
	{
		cleanup();
		listener.onUpdateCancelled();
	}

	protected void notifyFinished(Boolean success)
	{
		cleanup();
		if (success)
		{
			listener.onUpdateSucceeded();
		}
		else
		{
			listener.onUpdateFailed();
		}
	}

	/**
	 * Cancelling the dialog interrupts the worker, which then ends through onCancelled instead of
	 * onPostExecute.
	 */
	public void onCancel(DialogInterface dialog)
	{
		this.cancel(true);
	}

	private void cleanup()
	{
		EventBus.getDefault().unregister(this);
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	/**
	 * Called on a pool thread by FileDownloader. A file is counted only if a current activity
	 * exists to run the update on the UI thread.
	 */
	public void onFileDownloaded(String url, String file)
	{
		BaseActivity activity = AppContext.getInstance().getCurrentActivity();
		if (activity != null)
		{
			activity.runOnUiThread(ProgressRunnable.create(this));
		}
	}

	/**
	 * Every event sets realmUpdateFinished. Only CANCELED and SUCCESS do more, and SUCCESS shows
	 * the dialog only when suppressProgress is false.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRealmUpdateFinishedEvent(UpdateFailure message)
	{
		this.realmUpdateFinished = true;
		switch (message.step)
		{
			case CANCELED:
				cancel(true);
				break;
			case SUCCESS:
				if (!this.suppressProgress && this.progressDialog != null && !this.progressDialog.isShowing())
				{
					this.progressDialog.show();
				}
				break;
		}
	}

	public interface UpdateCallbacks
	{
		void onUpdateStarted();

		void onUpdateSucceeded();

		void onUpdateFailed();

		void onUpdateCancelled();
	}
}
