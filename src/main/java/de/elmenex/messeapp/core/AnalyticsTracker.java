package de.elmenex.messeapp.core;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen and event tracking of the app over the Google Analytics tracker that the app component
 * provides. Nothing is sent while the user has turned analytics off in the options
 * (AppConfig.isAnalyticsAllowed()).
 */
public class AnalyticsTracker {

    /**
     * Categories of the tracked user actions; the constant's name is sent as event category.
     */
    public enum TrackedEvent {
        CALENDAR_DATE_ADD,
        CONTACT_ADD,
        CONTACT_MAIL_SEND,
        DATA_UPDATE_FULL,
        FAVORITE_ADD,
        FAVORITE_REMOVE,
        LOGIN,
        LOGOUT,
        MARK_STAND,
        NAVIGATE,
        NOTE,
        OPEN_URL,
        SEARCH,
        SOCIALMEDIA_CHANNEL_LIST,
        SOCIAL_MEDIA_POST,
        SPONSOR_CLICKED,
        SPONSOR_SHOWED
    }

    /**
     * Screen paths. Paths ending in "/" get an id or name appended by the caller, the templates are
     * filled with String.format.
     */
    public enum TrackedPath {
        CATEGORY_LIST_EVENT("/categories/events/"),
        CATEGORY_LIST_EVENT_ALL("/categories/events"),
        CATEGORY_LIST_EXHIBITOR("/categories/exhibitors/"),
        CATEGORY_LIST_EXHIBITOR_ALL("/categories/exhibitors"),
        CATEGORY_LIST_NEWS("/categories/news/"),
        CATEGORY_LIST_NEWS_ALL("/categories/news"),
        CATEGORY_LIST_PRODUCT("/categories/products/"),
        CATEGORY_LIST_PRODUCT_ALL("/categories/products"),
        CATEGORY_LIST_SPECIAL_FAIR("/categories/specialFairs/"),
        CATEGORY_LIST_SPECIAL_FAIR_ALL("/categories/specialFairs"),
        CATEGORY_LIST_SUBEVENT("/categories/subevents/"),
        CATEGORY_LIST_SUBEVENT_ALL("/categories/subevents"),
        CATEGORY_LIST_TRADEMARK("/categories/trademarks/"),
        CATEGORY_LIST_TRADEMARK_ALL("/categories/trademarks"),
        CITY_LIST("/exhibitors/cities"),
        COUNTRY_LIST("/exhibitors/countries"),
        PLZ_LIST("/exhibitors/plz"),
        REGION_LIST("/exhibitors/regions"),
        DAY_LIST_EVENT("/events/days"),
        DAY_LIST_EVENT_CATEGORY("/events/days/category/"),
        DAY_LIST_SUBEVENT("/subevents/days"),
        DAY_LIST_SUBEVENT_CATEGORY("/subevents/days/category/"),
        EVENT_DETAILS("/events/detail/"),
        EVENT_LIST("/events"),
        EVENT_LIST_BY_DAY("/events/day/"),
        EVENT_LIST_CATEGORY("/events/category/"),
        EVENT_LIST_CATEGORY_DAY_TEMPLATE("/events/category/%s/day/%s"),
        EXHIBITOR_DETAILS("/exhibitors/detail/"),
        EXHIBITOR_LIST("/exhibitors"),
        EXHIBITOR_LIST_CATEGORY("/exhibitors/category/"),
        EXHIBITOR_LIST_CITY("/exhibitors/city/"),
        EXHIBITOR_LIST_COUNTRY("/exhibitors/country/"),
        EXHIBITOR_LIST_HALL("/exhibitors/hall/"),
        EXHIBITOR_LIST_PLZ("/exhibitors/plz/"),
        EXHIBITOR_LIST_PRODUCT("/exhibitors/product/"),
        EXHIBITOR_LIST_REGION("/exhibitors/region/"),
        EXHIBITOR_LIST_TRADEMARK("/exhibitors/trademark/"),
        FAVORITE_LIST_TEMPLATE("/favorites/%s"),
        HALLPLAN_HALL("/hallplan/hall/"),
        HALLPLAN_OVERVIEW("/hallplan"),
        HALL_LIST("/halls"),
        HOME_PAGE("/home/"),
        IMAGE("/image/"),
        INFOPAGE("/info/"),
        NAVIGATION_PAGE("/navigation/"),
        NEWS_DETAILS("/news/detail/"),
        NEWS_ITEM_TEMPLATE("/news/%s/%s"),
        NEWS_LIST("/news"),
        NEWS_LIST_CATEGORY("/news/category/"),
        PDF("/pdf/"),
        PERSON_DETAILS("/persons/detail/"),
        PERSON_LIST("/persons"),
        PRODUCT_DETAILS("/products/detail/"),
        PRODUCT_LIST("/products"),
        PROFILE_MATCH("/profile/match"),
        PROFILE_MATCH_INTERESTS("/profile/match/interests/"),
        ROUTING("/routing"),
        SM_CHANNEL_EXHIBITOR("/socialMedia/exhibitor/"),
        SPECIAL_FAIR_DETAIL("/specialFairs/detail/"),
        SPECIAL_FAIR_LIST("/specialFairs"),
        SPECIAL_FAIR_LIST_CATEGORY("/specialFairs/category/"),
        SUBEVENT_DETAILS("/subevents/detail/"),
        SUBEVENT_LIST("/subevents"),
        SUBEVENT_LIST_CATEGORY("/subevents/category/"),
        SUBEVENT_LIST_CATEGORY_DAY_TEMPLATE("/subevents/category/%s/day/%s"),
        SUBEVENT_LIST_CATEGORY_WHATS_ON_NOW_TEMPLATE("/subevents/category/%s/whatsOnNow"),
        SUBEVENT_LIST_CURRENT("/subevents/current"),
        SUBEVENT_LIST_DAY("/subevents/day/"),
        SUBEVENT_LIST_LOCATION("/subevents/location/"),
        SUBEVENT_LIST_TODAY("/subevents/today"),
        SUBEVENT_LIST_UPCOMING("/subevents/upcoming"),
        SUBEVENT_LIST_WHATS_ON_NOW("/subevents/whatsOnNow"),
        TRADEMARK_DETAILS("/trademarks/detail/"),
        TRADEMARK_LIST("/trademarks"),
        WEBSITE("/website/");

        private final String path;

        TrackedPath(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            return path;
        }
    }

    private static AnalyticsTracker instance;

    private final Tracker tracker;

    AnalyticsTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * The tracker is taken from the app component on first use.
     */
    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker(AppContext.getAppComponent().getTracker());
        }
        return instance;
    }

    /**
     * Sends a screen view for the given path; the title, if any, goes along as document title.
     */
    public void trackScreen(String path, String title) {
        if (!AppConfig.isAnalyticsAllowed()) {
            return;
        }
        tracker.setScreenName(path);
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        if (title != null) {
            hit.put("&dt", title);
        }
        tracker.send(hit);
    }

    /**
     * Sends a screen view for the path with the given name or id appended, e.g. PDF + file name.
     */
    public void trackPage(TrackedPath path, String name) {
        trackScreen(name == null ? path.toString() : path + name, null);
    }

    /**
     * Sends an event hit: the event names the category, then action, label and value.
     */
    public void trackEvent(TrackedEvent event, String action, String label, long value) {
        if (!AppConfig.isAnalyticsAllowed()) {
            return;
        }
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", event.name());
        hit.put("&ea", action);
        hit.put("&el", label);
        hit.put("&ev", Long.toString(value));
        tracker.send(hit);
    }

}
