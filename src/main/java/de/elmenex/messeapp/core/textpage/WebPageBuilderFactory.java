/*
 * Dagger factory that returns a new WebPageBuilder on every get call. Each builder receives the
 * same WebPage provider that was passed in at construction.
 */
package de.elmenex.messeapp.core.textpage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPageBuilderFactory implements Factory<WebPageBuilder>
{
	private final Provider<WebPage> webPageProvider;

	public WebPageBuilderFactory(Provider<WebPage> webPageProvider)
	{
		// This check runs only when the JVM has assertions enabled.
		assert webPageProvider != null;
		this.webPageProvider = webPageProvider;
	}

	@Override public WebPageBuilder get()
	{
		return newInstance();
	}

	public WebPageBuilder newInstance()
	{
		return new WebPageBuilder(webPageProvider);
	}

	public static Factory<WebPageBuilder> create(Provider<WebPage> webPageProvider)
	{
		return new WebPageBuilderFactory(webPageProvider);
	}
}
