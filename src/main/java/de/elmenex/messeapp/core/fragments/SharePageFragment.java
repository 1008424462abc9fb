/*
 * Extends the web-view detail fragment for share pages. It adds a JavaScript bridge named
 * "android" and an optional ShareContext loaded from the activity's Realm. For page id "hallplan"
 * it adds hall and where-am-I menu items. Whether the share button shows depends on whether a
 * share context was found. The inherited shareItem is overridden to send that context's subject
 * and text through a chooser.
 */
package de.elmenex.messeapp.core.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.listitem.HallItemHandler;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.WebAppInterface;

public class SharePageFragment extends NewsDetailFragment {

	private ShareContext shareEntry;
	private String pageTitle2;

	public SharePageFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		String shareContextId = getArguments().getString("shareContextId");
		if (shareContextId != null) {
			// findFirst returns null when no context matches, which hides the share button later.
			shareEntry = activity.getRealm()
					.where(ShareContext.class)
					.equalTo("realmId", shareContextId)
					.findFirst();
		}
		this.pageTitle2 = this.getArguments().getString("pi_pageTitle");
		// Without this the fragment's onCreateOptionsMenu is not called.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@SuppressLint("AddJavascriptInterface")
	@Override
	protected void setupWebView(View view) {
		super.setupWebView(view);
		// Makes WebAppInterface reachable from the page's JavaScript under the global name
		// "android".
		this.webView.addJavascriptInterface(new WebAppInterface(), "android");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Assigned before super.onCreateOptionsMenu runs, so the inherited flag matches this
		// fragment's share context by the time the parent builds its menu.
		showShareButton = shareEntry != null;
		super.onCreateOptionsMenu(menu, inflater);
		if ("hallplan".equals(this.getArguments().getString("pageId"))) {
			inflater.inflate(R.menu.hall_menu, menu);
			// The where-am-I item is added only when the current config enables detail tabs.
			if (AppConfig.getCurrent().showDetailTabs) {
				inflater.inflate(R.menu.whereami_menu, menu);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean retVal = true;

		if (item.getItemId() == R.id.mn_halls) {
			// Opens the hall list in hall plan mode.
			presenter.hallListBuilder()
					.setListType(HallItemHandler.HallMode.HALLPLAN)
					.buildHallList()
					.hide();
		} else if (item.getItemId() == R.id.mn_whereami) {
			presenter.whereAmIPageBuilder().create().hide();
		} else {
			// Other items, such as share, are handled by the parent.
			retVal = super.onOptionsItemSelected(item);
		}

		return retVal;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected String getTitleText() {
		return this.pageTitle2;
	}

	@Override
	protected void shareItem() {
		// The analytics label joins the page title; title "Halls" gives "info_Halls".
		AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SOCIAL_MEDIA_POST, "info", "info_" + this.pageTitle2, 0L);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, this.shareEntry.getShareSubject());
		share.putExtra(Intent.EXTRA_TEXT, this.shareEntry.getShareText());
		this.startActivity(Intent.createChooser(share, AppUtils.getString(R.string.share_intent_title)));
	}
}
