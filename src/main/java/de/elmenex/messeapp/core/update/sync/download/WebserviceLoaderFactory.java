package de.elmenex.messeapp.core.update.sync.download;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

public final class WebserviceLoaderFactory implements b_2<WebserviceLoader>
{
	private final a_2<WebserviceLoader> provider;

	@Override
	public WebserviceLoader get()
	{
		return provide();
	}

	public WebserviceLoaderFactory(a_2<WebserviceLoader> provider)
	{
		assert provider != null;
		this.provider = provider;
	}

	/**
	 * Returns a new loader on each call, since an AsyncTask can be executed only once.
	 */
	public WebserviceLoader provide()
	{
		return c_2.a(
				this.provider,
				new WebserviceLoader());
	}

	public static b_2<WebserviceLoader> create(a_2<WebserviceLoader> provider)
	{
		return new WebserviceLoaderFactory(provider);
	}
}
