package de.elmenex.messeapp.core.update.sync.download;

import android.util.Log;

import c.aa;
import c.ac;
import c.d_2;
import c.x;

import de.elmenex.messeapp.core.AppContext;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Downloads one URL to one file path. The key is only carried into the result so callers can match
 * results to their own entries.
 */
public class FileDownloader<ID> implements Callable<DownloadResult<ID>>
{
	private final static String TAG = FileDownloader.class.getSimpleName();
	private DownloadListener listener;
	private x httpClient;
	private ID key;
	private String url;
	private String filePath;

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

	public void setHttpClient(x httpClient)
	{
		this.httpClient = httpClient;
	}

	public DownloadResult<ID> download() throws Exception
	{
		DownloadResult<ID> result = new DownloadResult<>(this.key, url, filePath);
		ac response = null;
		OutputStream fos = null;

		try
		{
			// Without an injected client the app-wide one from AppContext is used.
			// WebserviceLoader never sets one.
			if (httpClient == null)
			{
				httpClient = AppContext.getInstance().getHttpClient();
			}
			d_2 timeouts = new d_2.a_2().a(1, TimeUnit.SECONDS).c();

			Log.i(TAG, "downloading: " + this.url);
			response = httpClient.a(new aa.a_2().a().a(this.url).a(timeouts).b()).b();

			// The code is recorded before the body is read, so it is present even when writing
			// fails. WebserviceLoader checks it for 403 and 304.
			result.responseCode = getResponseCode(response);
			InputStream responseBody = response.h().byteStream();

			// success only means the body was written to filePath. It is set whatever the response
			// code is.
			if (responseBody != null)
			{
				responseBody = new BufferedInputStream(responseBody);
				fos = new FileOutputStream(this.filePath);
				int count;
				byte[] data = new byte[4096];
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
			// Exceptions from the request or the write still reach the caller after these closes.
			if (response != null)
			{
				response.h().close();
			}

			if (fos != null)
			{
				fos.close();
			}
		}

		return result;
	}

	private int getResponseCode(ac response)
	{
		ac previousResponse = response.j();
		return previousResponse != null ? previousResponse.c() : response.c();
	}
}
