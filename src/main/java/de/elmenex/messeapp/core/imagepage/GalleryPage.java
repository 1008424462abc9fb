/*
 * Describes a gallery page for one exhibitor. The exhibitor id and image list are stored in the
 * page extras under the keys exhibitorId and images, and createFragment returns a new
 * ImageGalleryFragment on each call.
 */
package de.elmenex.messeapp.core.imagepage;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.fragments.ImageGalleryFragment;
import de.elmenex.messeapp.core.injection.PageItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class GalleryPage extends PageItem
{
	@Inject GalleryPage() {}

	/**
	 * Gallery pages produce no registration key and return null here.
	 */
	@Override
	protected String getRegistrationKey()
	{
		return null;
	}

	void setExhibitorId(String exhibitorId)
	{
		getExtras().putString("exhibitorId", exhibitorId);
	}

	void setImages(ArrayList<GalleryImage> images)
	{
		getExtras().putParcelableArrayList("images", images);
	}

	@Override
	public Fragment createFragment()
	{
		return new ImageGalleryFragment();
	}
}
