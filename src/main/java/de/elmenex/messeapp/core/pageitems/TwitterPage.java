package de.elmenex.messeapp.core.pageitems;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

public class TwitterPage extends PageItem {

	private String hashtag;
	private String userName;
	
	@Inject
	TwitterPage() {
	}
	
	@Override
	protected void displayPage(boolean force) {
		Intent intent = null;
		// getPackageInfo throws NameNotFoundException when com.twitter.android is not installed,
		// which sends control to the web fallback.
		try {
			// check if twitter app exists
			AppUtils.getContext().getPackageManager().getPackageInfo("com.twitter.android", 0);
	
			if (userName != null) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + userName));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://search?query=%23" + hashtag));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		} catch (Exception e) {
			if (userName != null) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/intent/user?screen_name=" + userName));
			} else {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/hashtag/" + hashtag));
			}
		}
		AppUtils.startActivity(intent);
	}

	@Override
	public Fragment createFragment() {
		return null;
	}

	@Override
	protected String getRegistrationKey() {
		return null;
	}

}
