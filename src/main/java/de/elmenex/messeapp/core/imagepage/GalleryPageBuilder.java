/*
 * Collects an exhibitor id and an image list through chained setters. It turns them into a
 * GalleryPage taken from the injected provider, and the setters may be called in any order before
 * build.
 */
package de.elmenex.messeapp.core.imagepage;

import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

public class GalleryPageBuilder
{
	private Provider<GalleryPage> galleryPageProvider;

	private String exhibitorId;
	private ArrayList<GalleryImage> images;

	@Inject
	GalleryPageBuilder(Provider<GalleryPage> galleryPageProvider)
	{
		this.galleryPageProvider = galleryPageProvider;
	}

	public GalleryPageBuilder setExhibitorId(String exhibitorId)
	{
		this.exhibitorId = exhibitorId;

		return this;
	}

	public GalleryPageBuilder setImages(ArrayList<GalleryImage> images)
	{
		this.images = images;

		return this;
	}

	public GalleryPage build()
	{
		// Both values are required, so a missing one throws rather than yielding a page without
		// those extras.
		if(exhibitorId != null && images != null)
		{
			GalleryPage galleryPage = galleryPageProvider.get();
			galleryPage.setExhibitorId(exhibitorId);
			galleryPage.setImages(images);

			return galleryPage;
		}
		else
		{
			throw new IllegalArgumentException("exhibitor id and images must be set");
		}
	}
}
