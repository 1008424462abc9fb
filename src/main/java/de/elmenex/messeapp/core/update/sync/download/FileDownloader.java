/*
 * Downloads one URL into one local file and reports the outcome as a DownloadResult tagged with a
 * key the caller chooses. Callers set the URL and file path, and optionally a key and an HTTP
 * client, then either call download() directly or hand the object to an executor as a Callable, as
 * both loaders do with invokeAll. Once the bytes are written, an optional listener is told on the
 * same worker thread. Any I/O or HTTP exception leaves the method and reaches the caller.
 */
package de.elmenex.messeapp.core.update.sync.download;

import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

import de.elmenex.messeapp.core.AppContext;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class FileDownloader<ID> implements Callable<DownloadResult<ID>>
{
	private final static String TAG = FileDownloader.class.getSimpleName();
	private DownloadListener listener;
	private OkHttpClient httpClient;
	/**
	 * Copied into the result so that a batch caller can tell which item a finished download
	 * belongs to.
	 */
	private ID key;
	private String url;
	private String filePath;

	/**
	 * Lets an executor run the download; an exception thrown here reaches the caller wrapped by
	 * Future.get.
	 */
	@Override
	public DownloadResult<ID> call() throws Exception
	{
		return download();
	}

	public interface DownloadListener
	{
		void onFileDownloaded(String url, String file);
	}

	public FileDownloader()
	{
	}

	public FileDownloader(DownloadListener listener)
	{
		this.listener = listener;
	}

	public void setKey(ID key)
	{
		this.key = key;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public void setHttpClient(OkHttpClient httpClient)
	{
		this.httpClient = httpClient;
	}

	public DownloadResult<ID> download() throws Exception
	{
		// success starts as false and is set only after the whole body has been written; the HTTP
		// status does not change it, so callers must read responseCode.
		DownloadResult<ID> result = new DownloadResult<>(this.key, url, filePath);
		Response response = null;
		OutputStream fos = null;

		try
		{
			if (httpClient == null)
			{
				// Without a client set beforehand, the shared client from AppContext is used and
				// kept for later calls.
				httpClient = AppContext.getInstance().getHttpClient();
			}
			CacheControl timeouts = new CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build();

			Log.i(TAG, "downloading: " + this.url);
			response = httpClient.newCall(new Request.Builder().get().url(this.url).cacheControl(timeouts).build()).execute();

			result.responseCode = getResponseCode(response);
			InputStream responseBody = response.body().byteStream();

			if (responseBody != null)
			{
				responseBody = new BufferedInputStream(responseBody);
				// Opening the stream overwrites any existing file; the parent directory must
				// already exist.
				fos = new FileOutputStream(this.filePath);
				int count;
				byte[] data = new byte[4096];
				// Copies in 4096-byte chunks until the end of the stream; an empty body gives an
				// empty file that still counts as success.
				while ((count = responseBody.read(data)) != -1)
				{
					fos.write(data, 0, count);
				}
				fos.flush();

				if (this.listener != null)
				{
					this.listener.onFileDownloaded(this.url, this.filePath);
				}

				result.success = true;
			}
		}
		finally
		{
			if (response != null)
			{
				// Closing the body releases the connection; an exception from the download still
				// propagates after both closes.
				response.body().close();
			}

			if (fos != null)
			{
				fos.close();
			}
		}

		return result;
	}

	private int getResponseCode(Response response)
	{
		return response.code();
	}
}
