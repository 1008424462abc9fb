/*
 * Dagger factory that creates a new WebserviceLoader on each get() and runs members injection on
 * it. The loader's constructor takes no arguments, so nothing else is resolved.
 */
package de.elmenex.messeapp.core.update.sync.download;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WebserviceLoaderFactory implements Factory<WebserviceLoader>
{
	private final MembersInjector<WebserviceLoader> provider;

	@Override
	public WebserviceLoader get()
	{
		return provide();
	}

	public WebserviceLoaderFactory(MembersInjector<WebserviceLoader> provider)
	{
		assert provider != null;
		this.provider = provider;
	}

	public WebserviceLoader provide()
	{
		return MembersInjectors.injectMembers(
				this.provider,
				new WebserviceLoader());
	}

	public static Factory<WebserviceLoader> create(MembersInjector<WebserviceLoader> provider)
	{
		return new WebserviceLoaderFactory(provider);
	}
}
