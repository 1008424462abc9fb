package de.elmenex.module.android.bannerengine.event;

/**
 * Posted by SplashActivity when it closes: action 0 closed or timed out, 1 banner tapped; the
 * place id and the index of the banner shown in that place's banner list.
 */
public class SplashBannerClosedEvent {

    public final int action;

    public final String placeId;

    public final int bannerIndex;

    public SplashBannerClosedEvent(int action, String placeId, int bannerIndex) {
        this.action = action;
        this.placeId = placeId;
        this.bannerIndex = bannerIndex;
    }
}
