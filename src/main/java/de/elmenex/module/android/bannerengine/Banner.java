package de.elmenex.module.android.bannerengine;

/**
 * Banner metadata: image path, owning place, and an optional link and target. Link and target stay
 * null until set.
 */
public class Banner {

    private static final String TAG = Banner.class.getSimpleName();

    private String id;
    private String imagePath;
    private String linkUrl;
    private String target;
    private BannerPlace place;
    /**
     * This class has no setter for it, so here it remains 0.
     */
    private int priority;

    public Banner(String id, String imagePath, BannerPlace place) {
        this.id = id;
        this.imagePath = imagePath;
        this.place = place;
    }

    /**
     * Get unique identifier for this banner.<br/>
     *
     * @return banner id
     */
    public String getId() {
        return id;
    }

    /**
     * Get path to image resource.<br/>
     *
     * @return path to image
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * Get link URL.<br/>
     *
     * @return the link url
     */
    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Set link URL.<br/>
     *
     * @param linkUrl link url
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Get browser target.<br/>
     *
     * @return actual target
     */
    public String getTarget() {
        return target;
    }

    /**
     * Set browser target.<br/>
     *
     * @param target actual target
     */
    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * The only sort key used by BannerOrderComparator.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Get banner place.<br/>
     *
     * @return banner place
     */
    public BannerPlace getPlace() {
        return place;
    }

}
