/*
 * Describes a web content page. setUrl resolves the given address and stores it under url, and
 * createFragment returns a new SharePageFragment. The registration key appends that URL's relative
 * form to the INFOPAGE tracked path, so it relies on setUrl having run first.
 */
package de.elmenex.messeapp.core.textpage;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.SharePageFragment;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

public class WebPage extends PageItem
{
	@Inject WebPage() {}

	@Override
	protected String getRegistrationKey()
	{
		String relativeUrl = AppUtils.getRelativePath(getExtras().getString("url"));

		return AnalyticsTracker.TrackedPath.INFOPAGE + relativeUrl;
	}

	void setUrl(String url)
	{
		url = resolveUrl(url);
		getExtras().putString("url", url);
	}

	@Override
	public Fragment createFragment()
	{
		return new SharePageFragment();
	}

	// web and local file URLs are kept, anything else is resolved against the content base URL
	private String resolveUrl(String url)
	{
		// An input such as about.html gets AppUtils.getFilesUrl() prepended, while anything
		// starting with http, including https, is kept.
		boolean isAbsoluteUrl = url.startsWith("http") || url.startsWith("file:///android_asset/") || url.startsWith("file:///data/data/");

		return isAbsoluteUrl ? url : AppUtils.getFilesUrl() + url;
	}
}
