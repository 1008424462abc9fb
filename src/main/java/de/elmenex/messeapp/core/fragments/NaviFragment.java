/*
 * Shows a navigation page whose layout resource id, page id and title come from the fragment
 * arguments. Views whose tag matches "pageitem##<id>" get a shared click listener that looks up
 * that page item and calls its hide(). One BannerManager drives three sponsor places named after
 * the page id. It is started in onStart, has its timer stopped and views cleared in onStop, and is
 * destroyed in onDestroyView.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.tools.ViewTagFinder;
import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.bannerengine.gallery.SponsorGalleryView;

import java.util.List;

public class NaviFragment extends BaseFragment {

	private BannerManager bannerController;
	private String pageTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);

		// The fragment must be created with arguments; getArguments() is dereferenced without a
		// check.
		pageTitle = getArguments().getString("pi_pageTitle");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		final Bundle args = getArguments();
		int layoutId = args.getInt("layoutResId");
		ViewGroup rootView = (ViewGroup) inflater.inflate(layoutId, container, false);

		bindPageItemClicks(rootView);

		ImageView rollingBannerView = (ImageView) rootView.findViewById(R.id.rollingBanner);
		ImageView sponsorTabBarView = (ImageView) rootView.findViewById(R.id.sponsorTabBar);
		SponsorGalleryView sponsorGalleryView = (SponsorGalleryView) rootView.findViewById(R.id.sponsorGallery);

		BaseActivity activity = AppContext.getInstance().getCurrentActivity();
		SponsorBannerRepository repository = AppContext.getInstance().getBannerRepository();

		// Place names embed the page id; page id "home" gives "navi_home_SponsorBanner".
		bannerController = BannerManager.builderForView(rollingBannerView)
				.forPlace(new BannerPlace("navi_" + args.getString("pageId")  + "_SponsorBanner", "SponsorBanner"))
				.setActivity(activity).setBannerHandler(repository).build();

		bannerController.bindView(sponsorTabBarView, new BannerPlace("navi_" + args.getString("pageId") + "_SponsorTabBar", "SponsorTabBar"));
		bannerController.bindView(sponsorGalleryView, new BannerPlace("navi_" + args.getString("pageId") + "_SponsorGallery", "SponsorGallery", false));

		return rootView;
	}

	protected void bindPageItemClicks(final View targetView) {

		// The enum constant name lowercased gives the prefix "pageitem", so the pattern matches
		// tags like "pageitem##agenda".
		String id = AppConfig.ItemSource.PAGEITEM.name().toLowerCase();
		String regex = id + "##.*";

		@SuppressWarnings("ConstantConditions")
		ViewGroup parent = (ViewGroup) targetView;

		List<View> pageItemButtons = ViewTagFinder.findViewsByTag(parent, regex);

		// A single stateless listener serves every button, since each click reads the target id
		// from the clicked view's own tag.
		PageItemClickListener listener = new PageItemClickListener();

		for (View button : pageItemButtons) {
			button.setOnClickListener(listener);
		}
	}

	private static class PageItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Takes the text between the first and any second "##"; "pageitem##agenda" yields
			// "agenda".
			String id = ((String) v.getTag()).split("##")[1];
			PageItem item = AppContext.getInstance().getPageComponent().getPage(id);

			if (item != null) {
				item.hide();
			} else {
				// Unknown ids are only logged; the click does nothing else.
				Log.w("NaviFragment", "no page item for '" + id + "' found.");
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// bannerController is built in onCreateView, which runs before onStart.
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
		// Destroyed before super so the manager releases its views while they still exist.
		bannerController.destroy();
		super.onDestroyView();
	}

	@Override
	protected String getTitleText() {
		return this.pageTitle;
	}
}
