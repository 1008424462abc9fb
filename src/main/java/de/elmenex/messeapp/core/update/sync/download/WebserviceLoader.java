/*
 * Downloads the XML webservice files for an update in an AsyncTask and hands a map from
 * WebserviceType to entry to a listener. start records the mode and listener, then executes.
 * onPreExecute makes sure the webservices folder exists; doInBackground runs all downloads on a
 * five-thread pool and sorts each result; onPostExecute or onCancelled reports to the listener. A
 * 403 drops only that service, a 304 marks it as unchanged, and any other failure fails the whole
 * load.
 */
package de.elmenex.messeapp.core.update.sync.download;

import android.os.AsyncTask;
import android.util.Log;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class WebserviceLoader extends AsyncTask<Void, Void, WebserviceLoader.LoadResult>
{
	@Inject
	WebserviceLoader()
	{
	}

	public interface WebserviceLoadListener
	{
		void onWebservicesLoaded(Map<WebserviceType, WebserviceEntry> webservices);

		void onLoadFailed();

		void onLoadCancelled();
	}

	private WebserviceLoadListener listener;
	/**
	 * Decides whether buildWebservices adds the FULL-only services, so it must be set before
	 * execute.
	 */
	private UpdateManager.UpdateType updateMode;

	public void start(UpdateManager.UpdateType updateMode, WebserviceLoadListener listener)
	{
		this.updateMode = updateMode;
		this.listener = listener;
		this.execute();
	}

	private void createWebserviceDir()
	{
		// mkdir creates only the last folder level, so the files path itself must already exist.
		File dir = new File(AppUtils.getFilesPath() + "webservices");
		if (!dir.exists())
		{
			dir.mkdir();
		}
	}

	protected void onPreExecute()
	{
		createWebserviceDir();
	}

	protected LoadResult doInBackground(Void... params)
	{
		ExecutorService pool = Executors.newFixedThreadPool(5);
		LoadResult result = new LoadResult();
		try
		{
			List<FileDownloader<WebserviceType>> downloaders = new ArrayList<>();
			Map<WebserviceType, WebserviceEntry> webservices = buildWebservices();
			// Downloaders are added in keySet order. invokeAll returns its futures in that same
			// order, which the index i below relies on.
			for (WebserviceType type : webservices.keySet())
			{
				if (isCancelled())
				{
					// A load cancelled early returns its empty result, which reaches onCancelled
					// rather than onPostExecute.
					return result;
				}

				WebserviceEntry rws = webservices.get(type);
				// No listener and no client are set, so the AppContext client is used and no
				// per-file callback fires.
				FileDownloader<WebserviceType> downloader = new FileDownloader<>();
				downloader.setKey(type);
				downloader.setUrl(rws.localizedUrl);
				downloader.setFilePath(rws.filePath);
				downloaders.add(downloader);
			}

			// invokeAll blocks until every download has finished.
			List<Future<DownloadResult<WebserviceType>>> downloads = pool.invokeAll(downloaders);
			int i = 0;
			for (Future<DownloadResult<WebserviceType>> downloadFuture : downloads)
			{
				if (isCancelled())
				{
					pool.shutdownNow();
					return result;
				}

				FileDownloader<WebserviceType> downloader = downloaders.get(i);
				String url = downloader.getUrl();

				try
				{
					DownloadResult<WebserviceType> downloadResult = downloadFuture.get();
					// 403 is checked before success because the downloader reports success
					// whenever the body was written, whatever the status. Removing the type keeps
					// it from ever reaching the listener.
					if (downloadResult.responseCode == 403)
					{
						webservices.remove(downloadResult.key);
						Log.w("DownloadFiles", "webservice not available: " + downloadResult.url);
					}
					else if (!downloadResult.success)
					{
						// The first other failure ends the loop, and later results are not read.
						result.errorMessage = "cannot load webservice " + url;
						return result;
					}
					else
					{
						// A successful download with status 304 marks the entry as unchanged; any
						// other status clears the flag.
						webservices.get(downloadResult.key).notModified = downloadResult.responseCode == 304;
					}
				}
				catch (Exception e)
				{
					result.errorMessage = "cannot load webservice " + url;
					result.exception = e;
					return result;
				}

				i++;
			}

			// The map is set only once every result has been handled, so onLoadFinished can rely
			// on errorMessage alone.
			result.webservices = webservices;
		}
		catch (InterruptedException e)
		{
			// Reached when the wait inside invokeAll is interrupted.
			result.errorMessage = "cannot load webservice";
			result.exception = e;
		}
		finally
		{
			pool.shutdown();
		}

		return result;
	}

	@Override
	protected void onCancelled(LoadResult result)
	{
		onLoadCancelled(result);
	}

	@Override
	protected void onPostExecute(LoadResult result)
	{
		onLoadFinished(result);
	}

	/**
	 * A cancelled load always reports onLoadCancelled, whatever the result holds.
	 */
	protected void onLoadCancelled(LoadResult result)
	{
		this.listener.onLoadCancelled();
	}

	/**
	 * A non-null errorMessage means failure, even if webservices was filled.
	 */
	protected void onLoadFinished(LoadResult result)
	{
		if (result.errorMessage != null)
		{
			Log.e("DownloadFiles", result.errorMessage, result.exception);
			this.listener.onLoadFailed();
		}
		else
		{
			this.listener.onWebservicesLoaded(result.webservices);
		}
	}

	/**
	 * Three services are always loaded, and a FULL update adds fourteen more, covering all
	 * seventeen WebserviceType values.
	 */
	private Map<WebserviceType, WebserviceEntry> buildWebservices()
	{
		Map<WebserviceType, WebserviceEntry> webservices = new HashMap<>();

		webservices.put(WebserviceType.NEWS_CATEGORIES, new WebserviceEntry(R.string.url_news_category, "newsCategories.xml"));
		webservices.put(WebserviceType.PERSONS, new WebserviceEntry(R.string.url_person_webservice, "persons.xml"));
		webservices.put(WebserviceType.PERSON_FUNCTIONS, new WebserviceEntry(R.string.url_person_function_webservice, "personFunctions.xml"));
		if (this.updateMode == UpdateManager.UpdateType.FULL)
		{
			webservices.put(WebserviceType.SPONSORS, new WebserviceEntry(R.string.url_sponsor_webservice, "sponsors.xml"));
			webservices.put(WebserviceType.EXHIBITORS, new WebserviceEntry(R.string.url_exhibitor_webservice, "exhibitors.xml"));
			webservices.put(WebserviceType.CATEGORIES, new WebserviceEntry(R.string.url_category_webservice, "categories.xml"));
			webservices.put(WebserviceType.EVENTS, new WebserviceEntry(R.string.url_events_webservice, "events.xml"));
			webservices.put(WebserviceType.EVENT_CATEGORIES, new WebserviceEntry(R.string.url_event_category_webservice, "eventCategories.xml"));
			webservices.put(WebserviceType.EVENTDATE_CATEGORIES, new WebserviceEntry(R.string.url_date_category_webservice, "eventDateCategories.xml"));
			webservices.put(WebserviceType.CUSTOM_ENTITIES, new WebserviceEntry(R.string.url_special_fair_items, "sfi.xml"));
			webservices.put(WebserviceType.CUSTOM_ENTITY_CATEGORIES, new WebserviceEntry(R.string.url_special_fair_categories, "sfiCategories.xml"));
			webservices.put(WebserviceType.HALLS, new WebserviceEntry(R.string.url_halls_webservice, "halls.xml"));
			webservices.put(WebserviceType.MATCH_CATEGORIES, new WebserviceEntry(R.string.url_match_category_webservice, "matchCategories.xml"));
			webservices.put(WebserviceType.PRODUCTS, new WebserviceEntry(R.string.url_product_webservice, "products.xml"));
			webservices.put(WebserviceType.PRODUCT_CATEGORIES, new WebserviceEntry(R.string.url_product_category_webservice, "productCategories.xml"));
			webservices.put(WebserviceType.TRADEMARKS, new WebserviceEntry(R.string.url_trademark_webservice, "trademarks.xml"));
			webservices.put(WebserviceType.TRADEMARK_CATEGORIES, new WebserviceEntry(R.string.url_trademark_category_webservice, "trademarkCategories.xml"));
		}
		return webservices;
	}

	/**
	 * Carries the outcome from the worker to the UI thread. A set errorMessage marks failure and
	 * may come with an exception; webservices is filled only on success.
	 */
	static class LoadResult
	{
		public String errorMessage;
		public Exception exception;
		public Map<WebserviceType, WebserviceEntry> webservices;
	}
}
