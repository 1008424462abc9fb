/*
 * Describes a single-image page. The image resource id, image URL and background color are kept in
 * the page extras, and createFragment returns a new ImageFragment. The registration key joins the
 * IMAGE tracked path with the relative form of the stored URL, so it depends on setImageUrl having
 * stored one first.
 */
package de.elmenex.messeapp.core.imagepage;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.ImageFragment;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

public class ImagePage extends PageItem
{
	@Inject ImagePage() {}

	@Override
	protected String getRegistrationKey()
	{
		String relativePath = AppUtils.getRelativePath(getExtras().getString("imageUrl"));

		return AnalyticsTracker.TrackedPath.IMAGE + relativePath;
	}

	void setImageResId(int imageResId)
	{
		getExtras().putInt("imageResId", imageResId);
	}

	void setImageUrl(String imageUrl)
	{
		// relative image paths are prefixed with the files path, which ImageFragment decodes from
		if(AppUtils.isUrl(imageUrl))
		{
			getExtras().putString("imageUrl", imageUrl);
		}
		else
		{
			getExtras().putString("imageUrl", AppUtils.getFilesPath() + imageUrl);
		}
	}

	void setBackgroundColor(int backgroundColor)
	{
		getExtras().putInt("backgroundColor", backgroundColor);
	}

	@Override
	public Fragment createFragment()
	{
		return new ImageFragment();
	}
}
