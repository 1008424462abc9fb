package de.elmenex.module.android.bannerengine;

import java.util.Comparator;

/**
 * Comparator for ordering banners.<br/>
 * <br/>
 * Only respects {@link Banner#getPriority()}.<br/>
 */
public class BannerOrderComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        // A raw Comparator, so arguments that are not Banners throw ClassCastException.
        return compareBanners((Banner) object1, (Banner) object2);
    }

    /**
     * Compare two banners only by their priority.<br/>
     * <br/>
     *
     * @param lhs
     *            banner 1
     * @param rhs
     *            banner 2
     * @return comparison result as defined in {@link Comparator#compare(Object, Object)}
     */
    public int compareBanners(Banner lhs, Banner rhs) {
        final int result;
        // Null sorts before any banner. Equal priorities compare as 0, and because
        // Collections.sort is stable those banners keep their query order.
        if (lhs == rhs) {
            result = 0;
        } else {
            if (lhs == null) {
                result = -1;
            } else {
                if (rhs == null) {
                    result = 1;
                } else {
                    // Ascending order, so priority 1 comes before 2.
                    result = ((Integer) lhs.getPriority()).compareTo(rhs.getPriority());
                }
            }
        }

        return result;
    }

}
