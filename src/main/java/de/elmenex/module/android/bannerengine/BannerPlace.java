/*
 * Describes one banner area: its id and name, the views it draws into, its cached banner list and
 * its numeric options. The views are held through weak references, so a bound view can still be
 * garbage collected. The banner list starts empty and is replaced through setBanners. Options are
 * checked when they are set and parsed again when they are read, falling back to a default. Two
 * places are equal when their ids match, so a set of places keeps at most one place per id.
 */
package de.elmenex.module.android.bannerengine;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerPlace {

    /** log tag. */
    private static final String TAG = BannerPlace.class.getSimpleName();

    private String id;

    private String name;

    /**
     * Entries are only ever appended, and a cleared or collected reference stays in the list, so
     * readers must null-check each get().
     */
    private List<WeakReference<View>> views;

    private List<de.elmenex.module.android.bannerengine.Banner> banners;

    /**
     * When set and the place is not switching, the place is shown as a splash screen instead of
     * inside its bound views.
     */
    private boolean pending;

    private boolean switching;

    private Map<PlaceOption, String> options;

    public BannerPlace(String id, String name) {
        // Places built without the flag switch banners.
        this(id, name, true);
    }

    public BannerPlace(String id, String name, boolean isSwitching) {
        this.id = id;
        this.name = name;
        switching = isSwitching;
        views = new ArrayList<>();
        banners = new ArrayList<>();
        options = new HashMap<>();
    }

    /**
     * Get unique identifier for this banner place.<br/>
     *
     * @return banner place id
     */
    public String getId() {
        return id;
    }

    /**
     * Get banner place name.<br/>
     * <br/>
     *
     * @return banner place name
     */
    public String getName() {
        return name;
    }

    List<WeakReference<View>> getViews() {
        return views;
    }

    void addView(View view) {
        if (view != null) {
            // A null view is ignored, so each entry wraps a view that was non-null when it was
            // added.
            views.add(new WeakReference<>(view));
        }
    }

    boolean isPending() {
        return pending;
    }

    void setPending(boolean pending) {
        this.pending = pending;
    }

    public List<de.elmenex.module.android.bannerengine.Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<de.elmenex.module.android.bannerengine.Banner> banners) {
        this.banners = banners;
    }

    public boolean isSwitching() {
        return switching;
    }

    public BannerPlace setOption(PlaceOption option, long value) {
        // Stored as its decimal string and validated like any string value, e.g. DELAY 0 becomes
        // "0" and is rejected.
        return setOption(option, "" + value);
    }

    public BannerPlace setOption(PlaceOption option, String value) {
        validateOption(option, value);
        options.put(option, value);
        return this;
    }

    /**
     * FREQUENCY has no case, so any value passes for it. The message uses the enum constant name,
     * e.g. setOption(FIRST_INDEX, "abc") fails parsing and throws "Property 'FIRST_INDEX' must be
     * a number".
     */
    private void validateOption(PlaceOption option, String value) {
        String error = "";
        boolean valid = true;

        try {
            switch (option) {
                case DELAY:
                case SWITCH_INTERVAL:
                case DISPLAY_TIME:
                    Long interval = Long.parseLong(value);
                    valid = interval > 0L;
                    error = "> 0";
                    break;
                case FIRST_INDEX:
                    Long firstIndex = Long.parseLong(value);
                    valid = firstIndex >= 0L;
                    error = ">= 0";
                    break;
            }
        } catch (NumberFormatException e) {
            valid = false;
            error = "a number";
        }

        if (!valid) {
            throw new IllegalArgumentException("Property '" + option + "' must be " + error);
        }
    }

    public long getOption(PlaceOption option, long defaultValue) {
        String value = options.get(option);
        try {
            // An unset option gives null here, and Long.parseLong(null) throws
            // NumberFormatException, so missing and unparsable values both return the default.
            defaultValue = Long.parseLong(value);
        } catch (NumberFormatException ignored) {}

        return defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BannerPlace that = (BannerPlace) o;

        // Only the id counts; the name, views and options are not compared, matching hashCode
        // below.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return id;
    }

    /**
     * Each constant carries a label string, but storage, lookup and error messages use the
     * constant itself.
     */
    public enum PlaceOption {
        FIRST_INDEX("firstIndex"),
        FREQUENCY("frequency"),
        SWITCH_INTERVAL("switchInterval"),
        DISPLAY_TIME("displayTime"),
        DELAY("delay");

        private String label;

        PlaceOption(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

}
