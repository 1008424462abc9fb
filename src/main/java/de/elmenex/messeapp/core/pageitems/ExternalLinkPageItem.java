/*
 * Represents a page that is not drawn as a fragment but is opened in another app through an
 * ACTION_VIEW intent. loadUrl keeps the raw url and stores its normalized form in the extras under
 * "url", where getRegistrationKey reads it to build the tracking path. displayPage records
 * analytics, then normalizes the raw url again and starts the viewer.
 */
package de.elmenex.messeapp.core.pageitems;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedEvent;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

/**
 * Implementation of a pageitem, which loads the webpage in an extern app.
 * Use {@link ExternalLinkPageItemBuilder} to create new pageitem instances.
 *
 */
public class ExternalLinkPageItem extends PageItem {

	private static final String TAG = "ExternalLinkPageItem";

	private String url;

	@Inject
	ExternalLinkPageItem() {
		// empty
	}

	void loadUrl(String url) {
		this.url = url;
		getExtras().putString("url", normalizeUrl(url));
	}

	private String normalizeUrl(String url) {
		if (AppUtils.isEmpty(url)) {
			return null;
		}

		boolean startsWithHttp = url.startsWith("http");
		boolean startsWithAssets = url.startsWith("file:///android_asset/");
		boolean startsWithLocal = url.startsWith("file:///data/data/");
		boolean startsWithProtocol = startsWithHttp || startsWithAssets || startsWithLocal;

		if (!startsWithProtocol) {
			url = AppUtils.getFilesUrl() + url;
		}

		return url;
	}

	@Override
	protected String getRegistrationKey() {
		String urlParams = AppUtils.getUrlParams(getExtras().getString("url"));
		return TrackedPath.INFOPAGE + urlParams;
	}

	@Override
	public Fragment createFragment() {
		return null;
	}

	@Override
	protected void displayPage(boolean isExpanding) {
		// Only a null url is rejected here; an empty one passes, normalizes to null and opens
		// Uri.EMPTY.
		if (url == null) {
			Log.w(TAG, "tried to open null url");
		} else {
			AnalyticsTracker.getInstance().trackEvent(TrackedEvent.OPEN_URL, "external_" + getPageId(), "url_" + url, 0L);
			Log.d(TAG, "openExternURL(" + url + ")");
			AnalyticsTracker.getInstance().trackPage(TrackedPath.WEBSITE, url);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			String target = normalizeUrl(url);
			browserIntent.setData(target == null ? Uri.EMPTY : Uri.parse(target));
			AppUtils.startActivity(browserIntent);
		}
	}

}
