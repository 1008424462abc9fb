/*
 * Dagger factory that returns a new GalleryPageBuilder on every get call. Each builder gets the
 * same GalleryPage provider that was passed in at construction, so builders share no field state.
 */
package de.elmenex.messeapp.core.imagepage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPageBuilderFactory implements Factory<GalleryPageBuilder>
{
	private final Provider<GalleryPage> galleryPageProvider;

	public GalleryPageBuilderFactory(Provider<GalleryPage> galleryPageProvider)
	{
		// This check runs only when the JVM has assertions enabled.
		assert galleryPageProvider != null;
		this.galleryPageProvider = galleryPageProvider;
	}

	@Override public GalleryPageBuilder get()
	{
		return newInstance();
	}

	public GalleryPageBuilder newInstance()
	{
		return new GalleryPageBuilder(galleryPageProvider);
	}

	public static Factory<GalleryPageBuilder> create(Provider<GalleryPage> galleryPageProvider)
	{
		return new GalleryPageBuilderFactory(galleryPageProvider);
	}
}
