/*
 * Builds banner places and banners for the banner engine from sponsor data stored in Realm, and
 * records what users see and tap. Each of the three load methods opens a SponsorPlaceStore on the
 * injected activity's Realm, looks up the place's config and returns a BannerPlace whose options
 * come from that config or fall back to AppConfig values. getBanners reads the sponsors bound to a
 * place from the current activity's Realm, and onBannerClick and onBannerShown report to
 * AnalyticsTracker. A click either opens a page in the main activity or goes to ActionHandler.
 */
package de.elmenex.messeapp.core.a;

import android.content.Intent;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.ActivityHolder;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.sponsor.BannerConfig;
import de.elmenex.messeapp.core.realm.sponsor.Sponsor;
import de.elmenex.messeapp.core.realm.sponsor.SponsorPlaceStore;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.Banner;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.bannerengine.handler.BannerEngine;

import io.realm.Realm;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public class SponsorBannerRepository implements BannerEngine {

    private static final String TAG = SponsorBannerRepository.class.getSimpleName();

    /**
     * Used only by onBannerClick to open the page built for a non-URL sponsor link.
     */
    private PageComponent navigator;
    /**
     * Supplies the activity whose Realm backs the place lookups in the three load methods.
     */
    private Provider<BaseActivity> activityProvider;

    public SponsorBannerRepository(PageComponent navigator, Provider<BaseActivity> activityProvider) {
        this.navigator = navigator;
        this.activityProvider = activityProvider;
    }

    /**
     * Same as loadBannerWithFlag with showMpos set to true.
     */
    public BannerPlace loadBanner(String placeId, String sourceName) {
        return loadBannerWithFlag(placeId, sourceName, true);
    }

    /**
     * Returns null when placeId is null or no place config exists. SWITCH_INTERVAL comes from the
     * config, or from AppConfig.requestTimeoutMs when the config has none.
     */
    public BannerPlace loadBannerWithFlag(String placeId, String sourceName, boolean showMpos) {
        if (placeId == null) {
            return null;
        }
        // Try-with-resources closes the store on every return, including the early null return for
        // an unknown place.
        try (SponsorPlaceStore placeStore = SponsorPlaceStore.builder().realm(activityProvider.get().getRealm()).build()) {
            BannerConfig placeConfig = placeStore.find(placeId);
            if (placeConfig == null) {
                Log.w(TAG, "no banner place with id '" + placeId + "' defined");
                return null;
            }
            return new BannerPlace(placeId, sourceName, showMpos)
                    .setOption(BannerPlace.PlaceOption.SWITCH_INTERVAL, placeConfig.getLong(BannerPlace.PlaceOption.SWITCH_INTERVAL, AppConfig.getCurrent().requestTimeoutMs));
        }
    }

    /**
     * Uses the fixed source name "SponsorSplashscreen" with showMpos false. DISPLAY_TIME falls
     * back to splashDelayMs and DELAY falls back to cacheDurationMs when the config lacks them.
     */
    public BannerPlace loadSplashBanner(String placeId) {
        if (placeId == null) {
            return null;
        }
        try (SponsorPlaceStore placeStore = SponsorPlaceStore.builder().realm(activityProvider.get().getRealm()).build()) {
            BannerConfig placeConfig = placeStore.find(placeId);
            if (placeConfig == null) {
                Log.w(TAG, "no splash banner place with id '" + placeId + "' defined");
                return null;
            }
            return new BannerPlace(placeId, "SponsorSplashscreen", false)
                    .setOption(BannerPlace.PlaceOption.DISPLAY_TIME, placeConfig.getLong(BannerPlace.PlaceOption.DISPLAY_TIME, AppConfig.getCurrent().splashDelayMs))
                    .setOption(BannerPlace.PlaceOption.DELAY, placeConfig.getLong(BannerPlace.PlaceOption.DELAY, AppConfig.getCurrent().cacheDurationMs));
        }
    }

    /**
     * Uses the fixed source name "SponsorSandwichBanner" with showMpos false. FIRST_INDEX falls
     * back to retryCount and FREQUENCY falls back to pageSize.
     */
    public BannerPlace loadSandwichBanner(String placeId) {
        if (placeId == null) {
            return null;
        }
        try (SponsorPlaceStore placeStore = SponsorPlaceStore.builder().realm(activityProvider.get().getRealm()).build()) {
            BannerConfig placeConfig = placeStore.find(placeId);
            if (placeConfig == null) {
                Log.w(TAG, "no sandwich banner place with id '" + placeId + "' defined");
                return null;
            }
            return new BannerPlace(placeId, "SponsorSandwichBanner", false)
                    .setOption(BannerPlace.PlaceOption.FIRST_INDEX, placeConfig.getLong(BannerPlace.PlaceOption.FIRST_INDEX, AppConfig.getCurrent().retryCount))
                    .setOption(BannerPlace.PlaceOption.FREQUENCY, placeConfig.getLong(BannerPlace.PlaceOption.FREQUENCY, AppConfig.getCurrent().pageSize));
        }
    }

    @Override
    public List<Banner> getBanners(BannerPlace place) {
        // Reads from the current activity rather than activityProvider. With no current activity
        // the method returns null instead of an empty list.
        BaseActivity activity = AppContext.getInstance().getCurrentActivity();
        if (activity != null) {
            Realm realm = activity.getRealm();
            // Matches sponsors whose nested sponsorPlace realmId equals the place id.
            List<Sponsor> sponsors = realm
                    .where(Sponsor.class)
                    .equalTo(RealmCategoryHelper.joinWithDots("sponsorPlace", "realmId"), place.getId())
                    .findAll();
            List<Banner> availableBanners = new ArrayList<>();
            for (Sponsor item : sponsors) {
                // The image location is the app's files URL followed by the image's local id.
                String path = AppUtils.getFilesUrl() + item.getImage().getLocalId();
                Banner banner = new Banner(item.getId(), path, place);
                // The banner's link is the kind of the sponsor's target (e.g. "organization"), its
                // target that kind's parameter (e.g. the exhibitor id), as onBannerClick reads them.
                banner.setLinkUrl(item.getTarget());
                banner.setTarget(item.getLinkUrl());
                availableBanners.add(banner);
            }
            // mix list
            Collections.shuffle(availableBanners);
            // The shuffle gives a fresh order on each call. A place with no sponsors yields an
            // empty list.
            return availableBanners;
        }
        return null;
    }

    @Override
    public void onBannerClick(Banner banner) {
        // The click is tracked before navigating, with the banner id prefixed as "sponsor_<id>".
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SPONSOR_CLICKED, "", "sponsor_" + banner.getId(), 0L);
        BaseActivity activity = AppContext.getInstance().getCurrentActivity();
        String link = banner.getLinkUrl();
        String target = banner.getTarget();
        // For example, link "organization" with target "42" becomes the configured page link
        // "organization##42", and CLEAR_TOP brings the main activity forward. The three URL kinds
        // are compared case-insensitively.
        if (link != null && !"externUrl".equalsIgnoreCase(link) && !"internUrl".equalsIgnoreCase(link) && !"url".equalsIgnoreCase(link) && !(activity instanceof ActivityHolder)) {
            // non-URL links open the configured item in the main activity
            Intent intent = CoreMainActivity_.createIntentBuilder(activity)
                    .withPageLink(new AbstractMap.SimpleEntry<AppConfig.ItemSource, String>(AppConfig.ItemSource.CONFIGURED, link + "##" + target))
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .get();
            navigator.pageBuilder()
                    .intent(intent)
                    .build().open();
        } else {
            // Reached for a null link, any of the three URL kinds, or when the current activity is
            // an ActivityHolder.
            ActionHandler.execute(null, link, target);
        }
    }

    @Override
    public void onBannerShown(Banner banner) {
        // The place name is prefixed too, so a splash banner is tracked under
        // "sponsor_SponsorSplashscreen".
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SPONSOR_SHOWED, "sponsor_" + banner.getPlace().getName(), "sponsor_" + banner.getId(), 0L);
    }

}
