/*
 * Dagger factory that returns a new ImagePageBuilder on every get call. Each builder gets the same
 * ImagePage provider that was passed in at construction.
 */
package de.elmenex.messeapp.core.imagepage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePageBuilderFactory implements Factory<ImagePageBuilder>
{
	private final Provider<ImagePage> imagePageProvider;

	public ImagePageBuilderFactory(Provider<ImagePage> imagePageProvider)
	{
		// This check runs only when the JVM has assertions enabled.
		assert imagePageProvider != null;
		this.imagePageProvider = imagePageProvider;
	}

	@Override public ImagePageBuilder get()
	{
		return newInstance();
	}

	public ImagePageBuilder newInstance()
	{
		return new ImagePageBuilder(imagePageProvider);
	}

	public static Factory<ImagePageBuilder> create(Provider<ImagePage> imagePageProvider)
	{
		return new ImagePageBuilderFactory(imagePageProvider);
	}
}
