package de.elmenex.module.android.bannerengine.handler;

import de.elmenex.module.android.bannerengine.Banner;
import de.elmenex.module.android.bannerengine.BannerPlace;

import java.sql.SQLException;
import java.util.List;

/**
 * Source and sink of the banner engine: delivers the banners of a place and is told when a banner
 * was shown or clicked.
 */
public interface BannerEngine {

    /**
     * The banners to show in the place.
     */
    List<Banner> getBanners(BannerPlace place) throws SQLException;

    /**
     * A banner with a link was clicked; opens its target.
     */
    void onBannerClick(Banner banner);

    /**
     * A banner has been displayed.
     */
    void onBannerShown(Banner banner);
}
