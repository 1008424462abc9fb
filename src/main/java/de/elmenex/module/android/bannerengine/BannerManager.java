package de.elmenex.module.android.bannerengine;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import de.elmenex.module.android.bannerengine.event.SplashBannerClosedEvent;
import de.elmenex.module.android.bannerengine.gallery.SponsorGalleryView;
import de.elmenex.module.android.bannerengine.handler.BannerEngine;
import de.elmenex.module.android.core.event.SponsorUpdateFinishedEvent;
import de.elmenex.module.android.core.event.TopicSwitchedEvent;
import de.elmenex.module.android.util.ImageUtils;
import de.elmenex.module.android.util.StringFormatter;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds views to banner places, loads their banners, rotates switching places on one shared Timer,
 * and shows static or splash banners.
 */
public class BannerManager implements View.OnClickListener, Serializable {

    /** log tag. */
    private static final String TAG = BannerManager.class.getSimpleName();

    public static final String SPLASH_BANNER_DURATION_KEY = "SplashBannerDuration";
    public static final String SPLASH_BANNER_PLACE_ID_KEY = "SplashBannerPlaceId";
    public static final String SPLASH_BANNER_INDEX_KEY = "SplashBannerIndex";
    public static final String SPLASH_BANNER_IMAGE_PATH_KEY = "SplashBannerImagePath";

    /** Activity. */
    private Activity activity;

    /** The underlying handler to store/retrieve banner metadata. */
    private BannerEngine bannerHandler;

    /** The timer for switching banners. */
    private Timer timer;

    /** The registered areas on the view where banners are displayed. */
    private Set<BannerPlace> places = new HashSet<>();

    /** Map that stores which banner is bound to which view. */
    private WeakHashMap<View, de.elmenex.module.android.bannerengine.Banner> viewBanners = new WeakHashMap<>();

    /** Map that stores which banner place is bound to which view. */
    private WeakHashMap<View, BannerPlace> viewPlaces = new WeakHashMap<>();

    /** Map that stores which switching task runs for which view. */
    private WeakHashMap<View, SwitchingTask> viewTasks = new WeakHashMap<>();

    /** Banner chosen in showSplash per place, until its splash is closed. */
    private Map<BannerPlace, Banner> splashBanners = new HashMap<>();

    /** View visibility when no banner available. */
    private int visibility = View.GONE;

    /** Whether a banner click opens a web site. */
    private boolean clicksEnabled = true;

    /** Flag that is set to true when there is at least one banner to be shown. */
    private boolean hasBanners;

    /**
     * One rotation cursor shared by all non-switching ImageViews. It advances after each banner is
     * shown.
     */
    private int currentIndex;

    /**
     * Assigned in showSplash, which runs before this manager starts any SplashActivity, or when a
     * splash close event arrives first.
     */
    private SharedPreferences preferences;

    /**
     * Constructor.<br/>
     */
    private BannerManager() {
        // Every instance receives refresh and splash events until destroy() unregisters it.
        EventBus.getDefault().register(this);
    }

    public static BannerManagerBuilder builderForView(View view) {
        return new BannerManagerBuilder(view);
    }

    /**
     * Builder with no view and no place, so build() binds nothing.
     */
    public static BannerManagerBuilder.PlaceBuilder newBuilder() {
        return new BannerManagerBuilder(null).forPlace(null);
    }

    /**
     * Banners load at registration. hasBanners becomes true once any place has banners and is
     * reset only by destroy(). A place with no banners is still added so that refresh can query it
     * again.
     */
    public BannerManager registerPlace(BannerPlace place) {
        if (place != null) {
            List<de.elmenex.module.android.bannerengine.Banner> banners = loadBanners(place);
            if (!banners.isEmpty()) {
                hasBanners = true;
            } else {
                Log.i(TAG, "no banners found for banner place " + place);
            }
            places.add(place);
        }
        return this;
    }

    /**
     * Bind a view to a specific banner place.<br/>
     * <br/>
     * If the view or the banner place is {@code null}, nothing happens.<br/>
     * <br/>
     * <b>The banner place holds {@link WeakReference weak references} to the bound views.</b>
     *
     * @param view
     *            view to bind to the banner place
     * @param bannerPlace
     *            banner place identifier
     */
    public void bindView(View view, BannerPlace bannerPlace) {
        if (view != null && bannerPlace != null) {
            if (!places.contains(bannerPlace)) {
                registerPlace(bannerPlace);
            }
            bannerPlace.addView(view);
            // Only non-switching views forward clicks to this manager; onClick looks the banner up
            // in viewBanners.
            if (!bannerPlace.isSwitching()) {
                view.setOnClickListener(this);
            }
            viewPlaces.put(view, bannerPlace);
        }
    }

    public void showPlace(BannerPlace bannerPlace) {
        if (bannerPlace != null) {
            // Pending places are shown as a splash in showStaticBanners instead of in their bound
            // views.
            bannerPlace.setPending(true);
            if (!places.contains(bannerPlace)) {
                registerPlace(bannerPlace);
            }
        }
    }

    public boolean isBound(View view) {
        return viewPlaces.containsKey(view);
    }

    /**
     * Start showing banners.<br/>
     * <br/>
     * <b>This should only be called once the view where banners should be displayed has been created.</b><br/>
     */
    public void start() {
        // Without banners nothing starts, so calling start() on an empty manager does nothing.
        if (hasBanners) {
            startTimer();
            showStaticBanners();
        }
    }

    public void showNextBanner(View view) {
        // -1 keeps the current rotation position instead of jumping to a given one.
        showBannerAt(view, -1);
    }

    public void showBannerAt(View view, int position) {
        final BannerPlace place = viewPlaces.get(view);
        if (place != null) {
            // Every view of the place is updated, not only the given one. Cleared weak references
            // give null, which both callees skip.
            for (WeakReference<View> ref : place.getViews()) {
                if (place.isSwitching()) {
                    startSwitching(ref.get(), place, true, position);
                } else {
                    showBanner(ref.get(), place, position);
                }
            }
        } else {
            // Only views bound through bindView are accepted.
            throw new IllegalArgumentException("view unbound");
        }
    }

    /**
     * Destroy the manager and clean up all resources.<br/>
     * <br/>
     * No more banners will get displayed.<br/>
     */
    public void destroy() {
        // Unregistering always happens. The remaining cleanup only runs when there were banners.
        EventBus.getDefault().unregister(this);
        if (hasBanners) {
            stopTimer();
            clearViews();
            places.clear();
            activity = null;
            hasBanners = false;
        }
    }

    /**
     * Stop timer for switching banners.<br/>
     */
    public void stopTimer() {
        if (hasBanners && timer != null) {
            // cancel stops scheduled tasks and purge drops them from the queue. Nulling the field
            // lets startTimer create a fresh timer.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Reset all views.<br/>
     */
    public void clearViews() {
        if (hasBanners) {
            for (BannerPlace bannerPlace : places) {
                for (WeakReference<View> ref : bannerPlace.getViews()) {
                    View view = ref.get();
                    if (view != null) {
                        // Views fall back to the configured no-banner visibility, and ImageViews
                        // also drop their bitmap.
                        if (view instanceof ImageView) {
                            ImageView imageView = (ImageView) view;
                            imageView.setImageBitmap(null);
                            imageView.setVisibility(visibility);
                        } else if (view instanceof SponsorGalleryView) {
                            SponsorGalleryView galleryView = (SponsorGalleryView) view;
                            galleryView.setVisibility(visibility);
                            galleryView.reset();
                        }
                    }
                }
            }
        }
    }

    /**
     * Set the visibility of the view when there is no banner to be shown.<br/>
     * <br/>
     * Default visibility is {@link View#GONE GONE}.<br/>
     *
     * @param visibility
     *            visibility, must be one of {@link View#VISIBLE VISIBLE}, {@link View#INVISIBLE INVISIBLE} or {@link View#GONE GONE}
     * @return the banner manager
     */
    public BannerManager setVisibility(int visibility) {
        // Any other value is logged and ignored, so the previous visibility stays.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE) {
            this.visibility = visibility;
        } else {
            Log.w(TAG, "tried to set illegal banner visibility " + visibility);
        }
        return this;
    }

    /**
     * Unbind view from current banner place.<br/>
     * <br/>
     * The references to this view held by its banner place are cleared. The view can be rebound later on.<br/>
     *
     * @param view
     *            view to unbind
     */
    public void unbindView(View view) {
        if (view != null) {
            BannerPlace place = viewPlaces.remove(view);
            if (place != null) {
                Iterator<WeakReference<View>> iter = place.getViews().iterator();
                while (iter.hasNext()) {
                    WeakReference<View> ref = iter.next();
                    // References are cleared rather than removed, so the list keeps its length.
                    // Cleared entries later give null and are skipped.
                    if (view.equals(ref.get())) {
                        ref.clear();
                    }
                }
            }
        }
    }

    /**
     * Enable or disable clicks. If disabled, nothing happens upon click on a banner.<br/>
     * <br/>
     * <b>Click events are enabled by default.</b><br/>
     *
     * @param enabled
     *            {@code true} to trigger click events for banners
     */
    public void setClicksEnabled(boolean enabled) {
        clicksEnabled = enabled;
    }

    @Override
    public void onClick(View view) {
        // viewBanners gets an entry only after showBanner displayed a bitmap in the view.
        if (!viewBanners.containsKey(view)) {
            Log.wtf(TAG, "unbound view clicked, that's strange!");
        } else {
            handleClick(viewBanners.get(view));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSponsorUpdateFinishedEvent(SponsorUpdateFinishedEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicSwitchedEvent(TopicSwitchedEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashBannerClosedEvent(SplashBannerClosedEvent event) {
        BannerPlace place = null;
        for (BannerPlace bannerPlace : places) {
            if (event.placeId.equals(bannerPlace.getId())) {
                place = bannerPlace;
                break;
            }
        }
        if (place != null) {
            // Recording the close time restarts the DELAY period before this place may show a
            // splash again.
            if (preferences == null) {
                preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            }
            preferences.edit().putLong(BannerPlace.class.getName() + place.getId(), System.currentTimeMillis()).apply();
            Banner shown = splashBanners.remove(place);
            if (event.action == 1) {
                // Action 1 means the banner was tapped. The banner chosen in showSplash is used
                // when this manager showed it; otherwise the index is the list position.
                handleClick(shown != null ? shown : place.getBanners().get(event.bannerIndex));
            }
        }
    }

    /**
     * Handle banner clicks.<br/>
     * <br/>
     *
     * @param banner
     *            banner
     */
    void handleClick(Banner banner) {
        if (clicksEnabled) {
            String url = banner.getLinkUrl();
            // An empty URL or "none" in any case means the banner has no link.
            if (!StringFormatter.isEmpty(url) && !"none".equalsIgnoreCase(url)) {
                bannerHandler.onBannerClick(banner);
            }
        }
    }

    /**
     * Load banners for the given banner place. If no banners are available, an empty list is returned.<br/>
     * <br/>
     * Caching is used, so consecutive calls will use previously created instances.<br/>
     *
     * @param currentPlace
     *            banner place
     * @return list of available banners
     */
    private List<de.elmenex.module.android.bannerengine.Banner> loadBanners(BannerPlace currentPlace) {
        List<de.elmenex.module.android.bannerengine.Banner> result;
        try {
            // Results are cached per place: the query runs only while the list is empty, and
            // refresh empties it to force a reload. Banners are sorted by ascending priority.
            if (currentPlace.getBanners().isEmpty()) {
                List<de.elmenex.module.android.bannerengine.Banner> banners = bannerHandler.getBanners(currentPlace);
                // The engine gives null when it can't query now (no current activity): no banners.
                if (banners == null) {
                    banners = new ArrayList<>();
                }
                Collections.sort(banners, new BannerOrderComparator());
                currentPlace.setBanners(banners);
            }
            result = currentPlace.getBanners();
        } catch (SQLException e) {
            Log.e(TAG, "failed to get banners for banner place " + currentPlace, e);
            // A query failure is logged and treated as no banners.
            result = Collections.emptyList();
        }
        return result;
    }

    /**
     * Create a timer and start switching banners for all switching banner places.<br/>
     */
    private void startTimer() {
        if (timer == null) {
            stopTimer();
            timer = new Timer();
            for (BannerPlace bannerPlace : places) {
                if (bannerPlace.isSwitching()) {
                    for (WeakReference<View> weakRef : bannerPlace.getViews()) {
                        startSwitching(weakRef.get(), bannerPlace, false, -1);
                    }
                }
            }
        }
    }

    private void startSwitching(View view, BannerPlace place, boolean restart, int position) {
        if (view != null) {
            if (!place.getBanners().isEmpty()) {
                if (view instanceof ImageView) {
                    // A restart cancels only the task of this view and keeps the shared timer.
                    if (restart) {
                        SwitchingTask previous = viewTasks.remove(view);
                        if (previous != null) {
                            previous.cancel();
                        }
                        if (timer == null) {
                            timer = new Timer();
                        }
                    }
                    List<de.elmenex.module.android.bannerengine.Banner> banners = place.getBanners();
                    // A negative position starts at 0 and larger ones wrap, e.g. 7 with 3 banners
                    // gives 1.
                    position = position < 0 ? 0 : position % banners.size();
                    ImageView imageView = (ImageView) view;
                    // first banner for immediate display
                    {
                        Bitmap bitmap = ImageUtils.loadImage(activity, banners.get(position).getImagePath(), false);
                        if (bitmap != null) {
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                    // start timer
                    SwitchingTask task = new SwitchingTask(activity, imageView, this, bannerHandler, banners, visibility);
                    viewTasks.put(view, task);
                    // SWITCH_INTERVAL is in seconds with a default of 10, giving a 10 000 ms
                    // period. The first run has no delay.
                    timer.schedule(task, 0, place.getOption(BannerPlace.PlaceOption.SWITCH_INTERVAL, 10l) * 1000);
                } else {
                    Log.w(TAG, "views for a switching banner place must be an instance of " + ImageView.class.getSimpleName() + " but is " + view.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * Show banners without switching.<br/>
     */
    private void showStaticBanners() {
        for (BannerPlace place : places) {
            if (!place.isSwitching()) {
                // A pending static place opens a splash activity instead of filling its views.
                if (place.isPending()) {
                    showSplash(place);
                } else {
                    for (WeakReference<View> viewReference : place.getViews()) {
                        showBanner(viewReference.get(), place, -1);
                    }
                }
            }
        }
    }

    private void showBanner(View presentationView, BannerPlace place, int position) {
        if (presentationView != null) {
            List<de.elmenex.module.android.bannerengine.Banner> banners = place.getBanners();
            if (presentationView instanceof ImageView) {
                if (banners.isEmpty()) {
                    return;
                }
                // -1 keeps the shared cursor, wrapped to this list; otherwise the position wraps,
                // e.g. 5 with 2 banners gives 1.
                currentIndex = position < 0 ? currentIndex % banners.size() : position % banners.size();

                ImageView imageView = (ImageView) presentationView;
                de.elmenex.module.android.bannerengine.Banner banner = banners.get(currentIndex);
                Bitmap bitmap = ImageUtils.loadImage(activity, banner.getImagePath(), false);
                if (bitmap != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                    // Only a banner whose bitmap loaded becomes clickable and is marked shown.
                    viewBanners.put(presentationView, banner);
                    bannerHandler.onBannerShown(banner);
                }

                // The cursor advances even when the bitmap failed to load.
                currentIndex++;
                currentIndex %= banners.size();
            } else if (presentationView instanceof SponsorGalleryView) {
                SponsorGalleryView galleryView = (SponsorGalleryView) presentationView;
                galleryView.setVisibility(View.VISIBLE);
                // Gallery views receive the whole list rather than a single banner.
                galleryView.setSponsors(banners);
                galleryView.setBannerHandler(bannerHandler);
                galleryView.init();
            }
        }
    }

    private void showSplash(BannerPlace place) {
        if (!place.getBanners().isEmpty()) {
            long now = System.currentTimeMillis();
            // DELAY is in seconds with a default of 30. A place shows a splash at most once per
            // delay, tracked in the default SharedPreferences under the class name plus the place
            // id. A missing timestamp reads as 0, so the first check passes.
            Long delay = place.getOption(BannerPlace.PlaceOption.DELAY, 30L) * 1000L;
            this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            Long lastShown = preferences.getLong(BannerPlace.class.getName() + place.getId(), 0L);
            if ((delay + lastShown) <= now) {
                // The random index is reused for the intent extras and for onBannerShown.
                int index = new Random().nextInt(place.getBanners().size());
                splashBanners.put(place, place.getBanners().get(index));

                // DISPLAY_TIME is in seconds with a default of 5, giving a 5000 ms timeout in
                // SplashActivity.
                long displayTime = place.getOption(BannerPlace.PlaceOption.DISPLAY_TIME, 5l) * 1000L;
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.putExtra(SPLASH_BANNER_DURATION_KEY, displayTime);
                intent.putExtra(SPLASH_BANNER_PLACE_ID_KEY, place.getId());
                intent.putExtra(SPLASH_BANNER_INDEX_KEY, index);
                intent.putExtra(SPLASH_BANNER_IMAGE_PATH_KEY, place.getBanners().get(index).getImagePath());

                // Written before launching, so a refresh while the splash is open fails the delay
                // check and starts no second splash.
                preferences.edit().putLong(BannerPlace.class.getName() + place.getId(), System.currentTimeMillis()).apply();

                activity.startActivity(intent);
                bannerHandler.onBannerShown(place.getBanners().get(index));
            }
        }
    }

    /**
     * Order matters: stop switching, reset the views, empty the caches so registerPlace queries
     * again, then start. Runs on the main thread for sponsor-update and topic-switch events.
     */
    private void refresh() {
        stopTimer();
        clearViews();
        for (BannerPlace place : places) {
            place.getBanners().clear();
            registerPlace(place);
        }
        start();
    }

    /**
     * The manager is created, and registered on the event bus, as soon as the builder is.
     */
    public static class BannerManagerBuilder {

        private BannerManager manager;
        private View view;

        private BannerManagerBuilder(View view) {
            this.manager = new BannerManager();
            this.view = view;
        }

        public PlaceBuilder forPlace(BannerPlace place) {
            return new PlaceBuilder(view, place);
        }

        /**
         * Its setters write straight into the builder's shared manager.
         */
        public class PlaceBuilder {

            private final View view;
            private final BannerPlace place;

            private PlaceBuilder(View view, BannerPlace place) {
                this.view = view;
                this.place = place;
            }

            public PlaceBuilder setActivity(Activity activity) {
                manager.activity = activity;
                return this;
            }

            public PlaceBuilder setBannerHandler(BannerEngine handler) {
                manager.bannerHandler = handler;
                return this;
            }

            public BannerManager build() {
                // Both checks come before binding, because bindView can reach loadBanners, which
                // queries the banner handler.
                if (manager.activity == null) {
                    throw new IllegalStateException("activity must be set");
                }
                if (manager.bannerHandler == null) {
                    throw new IllegalStateException("banner handler must be set");
                }
                if (view != null && place != null) {
                    manager.bindView(view, place);
                }
                return manager;
            }

        }

    }

}
