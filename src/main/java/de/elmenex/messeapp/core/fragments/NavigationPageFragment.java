/*
 * Builds a vertical list from page ids passed as "naviItem0" to "naviItem<n-1>", where n is
 * "naviItemCount". Each id that resolves to a PageItem becomes one row with title, optional
 * subtitle and icon, and tapping a row calls that page's hide(). Up to four sponsor banner places
 * for the page id are loaded, and only those found are shown or bound. The BannerManager follows
 * the fragment lifecycle. When a share context id is passed, its ShareContext is read from the
 * activity's Realm, and the share menu item sends its subject and text through a chooser.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.pages.NavigationListPage;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;

public class NavigationPageFragment extends BaseFragment implements View.OnClickListener {

	private ShareContext shareEntry;
	private String pageTitle;
	private BannerManager bannerController;

	public NavigationPageFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Used both for getTitleText and as the analytics label in sharePage.
		this.pageTitle = this.getArguments().getString("pi_pageTitle");

		String shareContextId = getArguments().getString("shareContextId");
		if (shareContextId != null) {

			// findFirst may return null, in which case shareEntry stays null and no share item is
			// offered.
			shareEntry = activity.getRealm()
					.where(ShareContext.class)
					.equalTo("realmId", shareContextId)
					.findFirst();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		Bundle args = this.getArguments();
		ViewGroup rootView = (ViewGroup) inflater.inflate(args.getInt("layoutId"), container, false);
		ViewGroup container2 = (ViewGroup) rootView.findViewById(R.id.navigationList);

		// holt sich die Navigationseinträge
		int naviItemCounter = args.getInt("naviItemCount");
		// Marks the first row of each group; a null id ends a group, so the next row gets a top
		// margin. For ids [a, null, b] both a and b get the margin.
		boolean firstItem = true;

		for (int i = 0; i < naviItemCounter; i++) {
			String naviId = args.getString("naviItem" + i);
			// A missing id acts as a group break, not as an error.
			if (naviId == null) {
				firstItem = true;
				continue;
			}
			PageItem page = presenter.getPage(naviId);
			if (page == null) {
				Log.w("NavigationPageFragment", "Konnte zur ID " + naviId + " kein PageItem finden.");
				// An unresolved id is skipped without resetting firstItem, so the next resolved
				// row still gets the group margin.
				continue;
			}
			LinearLayout listItem = (LinearLayout) inflater.inflate(R.layout.navi_item, container2, false);

			if (firstItem) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// Converts 10dp to pixels for the current density; at density 2.0 this is 20 px.
				int value = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
				params.setMargins(0, value, 0, 0);
				listItem.setLayoutParams(params);
				listItem.requestLayout();
				firstItem = false;
			}

			// The tag carries the navi id for onClick to resolve.
			listItem.setTag(naviId);
			listItem.setOnClickListener(this);

			TextView titleView = (TextView) listItem.findViewById(R.id.title);
			titleView.setText(page.getDisplayTitle());

			TextView subtitleView = (TextView) listItem.findViewById(R.id.subtitle);
			String subtitle = page.getSubtitle();
			// Only null hides the subtitle; an empty string still shows an empty view.
			if (subtitle == null) {
				subtitleView.setVisibility(View.GONE);
			} else {
				subtitleView.setVisibility(View.VISIBLE);
				subtitleView.setText(subtitle);
			}

			if (page.getIcon() != null) {
				// The icon is drawn to the left of the title at its intrinsic size.
				titleView.setCompoundDrawablesWithIntrinsicBounds(page.getIcon(), null, null, null);
			}

			container2.addView(listItem);
		}

		// only when an expanded navigation list page is on top of the back stack
		PageItem item = PageBackStack.peek();
		if (item instanceof NavigationListPage && ((NavigationListPage) item).isExpanded()) {
			getHostActivity().attachNavigationView(rootView);
		}

		setupBanners(rootView, args.getString("pageId"));
		return rootView;
	}

	private void setupBanners(View rootView, String pageId) {

		BaseActivity activity = AppContext.getInstance().getCurrentActivity();
		SponsorBannerRepository repository = AppContext.getInstance().getBannerRepository();

		View rollingBannerView = rootView.findViewById(R.id.rollingBanner);
		View sponsorTabBarView = rootView.findViewById(R.id.sponsorTabBar);
		View sponsorGalleryView = rootView.findViewById(R.id.sponsorGallery);

		// Each load may return null, and a null place is simply not shown or bound.
		BannerPlace splash = repository.loadSplashBanner("navi_" + pageId  + "_SponsorSplashscreen");
		BannerPlace rolling = repository.loadBanner("navi_" + pageId + "_SponsorBanner", "SponsorBanner");
		BannerPlace tabBar = repository.loadBanner("navi_" + pageId + "_SponsorTabBar", "SponsorTabBar");
		BannerPlace gallery = repository.loadBannerWithFlag("navi_" + pageId + "_SponsorGallery", "SponsorGallery", false);

		// Unlike NaviFragment, the manager is built without a view, and each view is bound
		// separately below.
		bannerController = BannerManager.newBuilder().setActivity(activity).setBannerHandler(repository).build();

		if (splash != null) {
			// The splash place is shown directly rather than bound to a view.
			bannerController.showPlace(splash);
		}

		if (gallery != null) {
			bannerController.bindView(sponsorGalleryView, gallery);
		}

		if (rolling != null) {
			bannerController.bindView(rollingBannerView, rolling);
		}

		if (tabBar != null) {
			bannerController.bindView(sponsorTabBarView, tabBar);
		}
	}

	@Override
	public void onClick(View v) {
		// Reads the id stored by setTag in onCreateView.
		String naviId = (String) v.getTag();
		PageItem page = presenter.getPage(naviId);
		page.hide();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// The share item is offered only with a share context, which guards the dereference in
		// sharePage.
		if (this.shareEntry != null) {
			inflater.inflate(R.menu.share, menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean retval;

		// The share item is inflated only when shareEntry exists, so sharePage never runs without
		// one.
		if (item.getItemId() == R.id.menu_item_share) {
			sharePage();
			retval = true;
		} else {
			retval = super.onOptionsItemSelected(item);
		}
		return retval;
	}

	@Override
	public void onStart() {
		super.onStart();

		Intent i = getActivity().getIntent();

		if (i.hasExtra("favImport_uri")) {
		}

		// bannerController was created by setupBanners during onCreateView, which precedes
		// onStart.
		bannerController.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		bannerController.stopTimer();
		bannerController.clearViews();
	}

	@Override
	public void onDestroyView() {
		// Destroyed before super so the views it was bound to still exist.
		bannerController.destroy();
		super.onDestroyView();
	}

	@Override
	protected String getTitleText() {
		return this.pageTitle;
	}

	private void sharePage() {
		// The label joins the page title; title "Program" gives "naviPage_Program".
		AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SOCIAL_MEDIA_POST, "naviPage", "naviPage_" + this.pageTitle, 0L);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, this.shareEntry.getShareSubject());
		share.putExtra(Intent.EXTRA_TEXT, this.shareEntry.getShareText());
		startActivity(Intent.createChooser(share, AppUtils.getString(R.string.share_intent_title)));
	}
}
