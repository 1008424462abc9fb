package de.elmenex.messeapp.core;

import de.elmenex.common.data.model.Item;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.tools.DateStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registry of the configurable settings, each bound to a value of the current {@link AppConfig}
 * through a getter and a setter.
 */
public final class AppSettings {

    /**
     * Stays null until the first getDefinitions call. No code in this class sets it back to null,
     * so the list is built at most once per class load.
     */
    private static List<Item> definitions = null;

    /**
     * Builds a fresh list and assigns it to definitions. Each Item pairs a key and a value type
     * with a singleton getter and setter. The shown setters cast to Boolean, so handing them any
     * other type throws ClassCastException.
     */
    private static void registerDefinitions() {
        definitions = new ArrayList<Item>();
        // The key string and the getter/setter classes are independent. The key names the setting,
        // while the classes alone decide which AppConfig field is read and written.
        definitions.add(new Item("matchActive", Boolean.class, CoreGetter1100.getInstance(), FlagSetter5.getInstance()));
        definitions.add(new Item("hideEventLinksOnSubeventPages", Boolean.class, ConfigValueGetter1600.getInstance(), ConfigBooleanSetter1700.getInstance()));
        definitions.add(new Item("hideAllHallplanLinks", Boolean.class, ConfigValueGetter1800.getInstance(), ShowNewsSetter.getInstance()));
        // FieldAccessException is the Getter here. It returns showFavorites, which
        // ShowFavoritesSetter writes, so a value set through this item reads back unchanged.
        definitions.add(new Item("hideAllFavoriteButtons", Boolean.class, FieldAccessException.getInstance(), ShowFavoritesSetter.getInstance()));
        definitions.add(new Item("hideAllAddContactButtons", Boolean.class, CoreGetter2200.getInstance(), CoreSetter2300.getInstance()));
        definitions.add(new Item("hideAllCalendarButtons", Boolean.class, SessionIdGetter.getInstance(), FlagSetter1.getInstance()));
        definitions.add(new Item("updateDialogCancelable", Boolean.class, ValueGetter1.getInstance(), FlagSetter2.getInstance()));
        definitions.add(new Item("showLongDates", Boolean.class, ValueGetter2.getInstance(), FlagSetter3.getInstance()));
        definitions.add(new Item("showPersonContactBlock", Boolean.class, ValueGetter3.getInstance(), FlagSetter4.getInstance()));
        definitions.add(new Item("showPersonSendMessageButton", Boolean.class, ValueGetter4.getInstance(), ConfigBooleanSetter3300.getInstance()));
        definitions.add(new Item("boothIsClickable", Boolean.class, ConfigValueGetter3400.getInstance(), ConfigBooleanSetter3500.getInstance()));
        definitions.add(new Item("firstLoadUnreadNewsThresholdInDays", Integer.class, ConfigValueGetter3600.getInstance(), ConfigIntegerSetter3700.getInstance()));
        definitions.add(new Item("isBackgroundDataUpdateEnabled", Boolean.class, ConfigValueGetter3800.getInstance(), ConfigBooleanSetter3900.getInstance()));
        definitions.add(new Item("showRootCategoriesInDetailPage", Boolean.class, ConfigValueGetter4000.getInstance(), ConfigBooleanSetter4100.getInstance()));
        definitions.add(new Item("showNewsFavoriteButton", Boolean.class, ConfigValueGetter4200.getInstance(), ConfigBooleanSetter4300.getInstance()));
        definitions.add(new Item("showNewsShareButton", Boolean.class, ConfigValueGetter4400.getInstance(), ConfigBooleanSetter4500.getInstance()));
        definitions.add(new Item("defaultSponsorSplashDisplayTime", Integer.class, ConfigValueGetter4600.getInstance(), ConfigIntegerSetter4700.getInstance()));
        definitions.add(new Item("defaultSponsorSplashDelay", Integer.class, ConfigValueGetter4800.getInstance(), ConfigIntegerSetter4900.getInstance()));
        definitions.add(new Item("defaultSponsorSwitchInterval", Integer.class, ConfigValueGetter5000.getInstance(), ConfigIntegerSetter5100.getInstance()));
        definitions.add(new Item("defaultSponsorFirstIndex", Integer.class, ConfigValueGetter5200.getInstance(), ConfigIntegerSetter5300.getInstance()));
        definitions.add(new Item("defaultSponsorFrequency", Integer.class, ConfigValueGetter5400.getInstance(), ConfigIntegerSetter5500.getInstance()));
        definitions.add(new Item("useBannerInStands", Boolean.class, ConfigValueGetter5600.getInstance(), ConfigBooleanSetter5700.getInstance()));
        definitions.add(new Item("hasPersonDetailPage", Boolean.class, ConfigValueGetter5800.getInstance(), ConfigBooleanSetter5900.getInstance()));
        definitions.add(new Item("useTimeline", Boolean.class, ConfigValueGetter6000.getInstance(), ConfigBooleanSetter6100.getInstance()));
        definitions.add(new Item("useWhereAmI", Boolean.class, ConfigValueGetter6200.getInstance(), ConfigBooleanSetter6300.getInstance()));
        definitions.add(new Item("useCompactNavigationDrawerHeaderStyle", Boolean.class, ConfigValueGetter6400.getInstance(), ConfigBooleanSetter6500.getInstance()));
        definitions.add(new Item("showNavigationDrawerHeaderDivider", Boolean.class, ConfigValueGetter6600.getInstance(), ConfigBooleanSetter6700.getInstance()));
        definitions.add(new Item("showMasterStatusOnStandregistrationSubtitle", Boolean.class, ConfigValueGetter6800.getInstance(), ConfigBooleanSetter6900.getInstance()));
        definitions.add(new Item("segmentFirstCatLevel", Boolean.class, ConfigValueGetter7000.getInstance(), ConfigBooleanSetter7100.getInstance()));
        // This item reads and writes showCalendar through the shown pair, so set followed by get
        // round-trips.
        definitions.add(new Item("specialFairItemSelectable", Boolean.class, ShowCalendarGetter.getInstance(), ShowCalendarSetter.getInstance()));
        definitions.add(new Item("showShareButton", Boolean.class, ShowQrCodeGetter.getInstance(), ShowQrCodeSetter.getInstance()));
        definitions.add(new Item("isSocialMediaLinksBooked", Boolean.class, ShowLanguageGetter.getInstance(), ShowLanguageSetter.getInstance()));
        definitions.add(new Item("searchInInfoTexts", Boolean.class, ShowWeatherGetter.getInstance(), ShowWeatherSetter.getInstance()));
        definitions.add(new Item("searchInCategories", Boolean.class, ShowTimelineGetter.getInstance(), ShowTimelineSetter.getInstance()));
        definitions.add(new Item("organizationSearchInTrademarkNames", Boolean.class, ShowMessagesGetter.getInstance(), ShowMessagesSetter.getInstance()));
        definitions.add(new Item("organizationSearchInProductNames", Boolean.class, ShowExportGetter.getInstance(), ShowExportSetter.getInstance()));
        definitions.add(new Item("organizationSearchInNews", Boolean.class, ShowProfileGetter.getInstance(), ShowProfileSetter.getInstance()));
        definitions.add(new Item("productSearchInOrganizsationNames", Boolean.class, ShowHelpGetter.getInstance(), ShowHelpSetter.getInstance()));
        definitions.add(new Item("productSearchInTrademarkNames", Boolean.class, ShowWelcomeGetter.getInstance(), ShowWelcomeSetter.getInstance()));
        definitions.add(new Item("trademarkSearchInOrganizsationNames", Boolean.class, ShowLegalGetter.getInstance(), ShowLegalSetter.getInstance()));
        definitions.add(new Item("trademarkSearchInProductNames", Boolean.class, CoreGetter9400.getInstance(), CoreSetter9500.getInstance()));
        definitions.add(new Item("standregistrationSearchInTrademarkNames", Boolean.class, CoreGetter9600.getInstance(), CoreSetter9700.getInstance()));
        definitions.add(new Item("useEventInheritance", Boolean.class, CoreGetter9800.getInstance(), CoreSetter9900.getInstance()));
        definitions.add(new Item("searchInPersons", Boolean.class, CoreGetter10000.getInstance(), CoreSetter10100.getInstance()));
        definitions.add(new Item("showProductLogoInList", Boolean.class, CoreGetter10200.getInstance(), CoreSetter10300.getInstance()));
        definitions.add(new Item("showTrademarkLogoInList", Boolean.class, CoreGetter10400.getInstance(), CoreSetter10500.getInstance()));
        // Enum-typed items also pass values(), which returns a new array of the allowed choices in
        // declaration order.
        definitions.add(new Item("trademarkLinkType", AppConfig.StartPage.class, CoreGetter10600.getInstance(), CoreSetter10700.getInstance(), AppConfig.StartPage.values()));
        definitions.add(new Item("productLinkType", AppConfig.DetailTarget.class, CoreGetter10800.getInstance(), CoreSetter10900.getInstance(), AppConfig.DetailTarget.values()));
        definitions.add(new Item("alarmForFavoriteSubevents", Boolean.class, CoreGetter11000.getInstance(), CoreSetter11100.getInstance()));
        // String items carry no list of allowed values, unlike the enum items.
        definitions.add(new Item("imprintPageId", String.class, CoreGetter11200.getInstance(), CoreSetter11300.getInstance()));
        definitions.add(new Item("matchPrivacyPolicyPageId", String.class, CoreGetter11400.getInstance(), CoreSetter11500.getInstance()));
        definitions.add(new Item("listLogoMode", ListLogoMode.class, CoreGetter11600.getInstance(), CoreSetter11700.getInstance(), ListLogoMode.values()));
        definitions.add(new Item("forceUpdateOnTopicSwitch", Boolean.class, CoreGetter11800.getInstance(), CoreSetter11900.getInstance()));
        definitions.add(new Item("showTopicsForUpdate", Boolean.class, CoreGetter12000.getInstance(), EnabledFlagSetter.getInstance()));
        definitions.add(new Item("useFavSync", Boolean.class, ReadyValueGetter.getInstance(), VisibleFlagSetter.getInstance()));
        definitions.add(new Item("searchInCustomEntitiesForHallplanPreview", Boolean.class, TokenGetter.getInstance(), ActiveFlagSetter.getInstance()));
        // newsDateStyle and newsTimeStyle share DateStyle as type and choice list but use
        // different getter/setter pairs.
        definitions.add(new Item("newsDateStyle", DateStyle.class, LocaleGetter.getInstance(), HandlerSetter.getInstance(), DateStyle.values()));
        definitions.add(new Item("newsTimeStyle", DateStyle.class, PreferencesGetter.getInstance(), ListenerSetter.getInstance(), DateStyle.values()));
        definitions.add(new Item("defaultNewsSortOrder", SortMode.class, ThemeGetter.getInstance(), ObjectSetter.getInstance(), SortMode.values()));
        definitions.add(new Item("forceUpdateBrandingVersionThreshold", Integer.class, StateGetter.getInstance(), ForceUpdateBrandingVersionThresholdSetter.getInstance()));
        // Sorts by Item's natural ordering, so the order of the add calls above does not decide
        // the order callers see. Item must implement Comparable or this call does not compile.
        Collections.sort(definitions);
    }

    /** Returns the sorted setting definitions, building them on first use. */
    public static List<Item> getDefinitions() {
        // The list is built on the first call only. Every later call returns the same list object.
        if (definitions == null) {
            registerDefinitions();
        }
        // Callers get the registry's own mutable list, not a copy. Changes made through it are
        // seen by every later caller.
        return definitions;
    }

    /*
     * Accessors that the registered getter and setter classes call. Each setting is stored in a
     * field of the current AppConfig; the field names differ from the setting keys, so the key
     * is named at each pair.
     */
    // matchActive
    static boolean getSetting1100() {
        return AppConfig.getCurrent().showBookmarks;
    }

    // hideEventLinksOnSubeventPages
    static boolean access$1600() {
        return AppConfig.getCurrent().showMap;
    }

    static void access$1700(boolean value) {
        AppConfig.getCurrent().showMap = value;
    }

    // hideAllHallplanLinks
    static boolean access$1800() {
        return AppConfig.getCurrent().showNews;
    }

    // hideAllAddContactButtons
    static boolean getSetting2200() {
        return AppConfig.getCurrent().showScanner;
    }

    static void setSetting2300(boolean value) {
        AppConfig.getCurrent().showScanner = value;
    }

    // hideAllCalendarButtons
    static boolean access$2400() {
        return AppConfig.getCurrent().showSearch;
    }

    // showPersonSendMessageButton
    static void access$3300(boolean value) {
        AppConfig.getCurrent().showTips = value;
    }

    // boothIsClickable
    static boolean access$3400() {
        return AppConfig.getCurrent().showPush;
    }

    static void access$3500(boolean value) {
        AppConfig.getCurrent().showPush = value;
    }

    // firstLoadUnreadNewsThresholdInDays
    static int access$3600() {
        return AppConfig.getCurrent().maxRecentItems;
    }

    static void access$3700(int value) {
        AppConfig.getCurrent().maxRecentItems = value;
    }

    // isBackgroundDataUpdateEnabled
    static boolean access$3800() {
        return AppConfig.getCurrent().showLogin;
    }

    static void access$3900(boolean value) {
        AppConfig.getCurrent().showLogin = value;
    }

    // showRootCategoriesInDetailPage
    static boolean access$4000() {
        return AppConfig.getCurrent().showCategories;
    }

    static void access$4100(boolean value) {
        AppConfig.getCurrent().showCategories = value;
    }

    // showNewsFavoriteButton
    static boolean access$4200() {
        return AppConfig.getCurrent().allowOffline;
    }

    static void access$4300(boolean value) {
        AppConfig.getCurrent().allowOffline = value;
    }

    // showNewsShareButton
    static boolean access$4400() {
        return AppConfig.getCurrent().allowGuest;
    }

    static void access$4500(boolean value) {
        AppConfig.getCurrent().allowGuest = value;
    }

    // defaultSponsorSplashDisplayTime
    static int access$4600() {
        return AppConfig.getCurrent().splashDelayMs;
    }

    static void access$4700(int value) {
        AppConfig.getCurrent().splashDelayMs = value;
    }

    // defaultSponsorSplashDelay
    static int access$4800() {
        return AppConfig.getCurrent().cacheDurationMs;
    }

    static void access$4900(int value) {
        AppConfig.getCurrent().cacheDurationMs = value;
    }

    // defaultSponsorSwitchInterval
    static int access$5000() {
        return AppConfig.getCurrent().requestTimeoutMs;
    }

    static void access$5100(int value) {
        AppConfig.getCurrent().requestTimeoutMs = value;
    }

    // defaultSponsorFirstIndex
    static int access$5200() {
        return AppConfig.getCurrent().retryCount;
    }

    static void access$5300(int value) {
        AppConfig.getCurrent().retryCount = value;
    }

    // defaultSponsorFrequency
    static int access$5400() {
        return AppConfig.getCurrent().pageSize;
    }

    static void access$5500(int value) {
        AppConfig.getCurrent().pageSize = value;
    }

    // useBannerInStands
    static boolean access$5600() {
        return AppConfig.getCurrent().debugEnabled;
    }

    static void access$5700(boolean value) {
        AppConfig.getCurrent().debugEnabled = value;
    }

    // hasPersonDetailPage
    static boolean access$5800() {
        return AppConfig.getCurrent().showFilters;
    }

    static void access$5900(boolean value) {
        AppConfig.getCurrent().showFilters = value;
    }

    // useTimeline
    static boolean access$6000() {
        return AppConfig.getCurrent().showSorting;
    }

    static void access$6100(boolean value) {
        AppConfig.getCurrent().showSorting = value;
    }

    // useWhereAmI
    static boolean access$6200() {
        return AppConfig.getCurrent().showDetailTabs;
    }

    static void access$6300(boolean value) {
        AppConfig.getCurrent().showDetailTabs = value;
    }

    // useCompactNavigationDrawerHeaderStyle
    static boolean access$6400() {
        return AppConfig.getCurrent().showShare;
    }

    static void access$6500(boolean value) {
        AppConfig.getCurrent().showShare = value;
    }

    // showNavigationDrawerHeaderDivider
    static boolean access$6600() {
        return AppConfig.getCurrent().showRating;
    }

    static void access$6700(boolean value) {
        AppConfig.getCurrent().showRating = value;
    }

    // showMasterStatusOnStandregistrationSubtitle
    static boolean access$6800() {
        return AppConfig.getCurrent().showAds;
    }

    static void access$6900(boolean value) {
        AppConfig.getCurrent().showAds = value;
    }

    // segmentFirstCatLevel
    static boolean access$7000() {
        return AppConfig.getCurrent().showDetailScroll;
    }

    static void access$7100(boolean value) {
        AppConfig.getCurrent().showDetailScroll = value;
    }

    // trademarkSearchInProductNames
    static boolean getSetting9400() {
        return AppConfig.getCurrent().showProducts;
    }

    static void setSetting9500(boolean value) {
        AppConfig.getCurrent().showProducts = value;
    }

    // standregistrationSearchInTrademarkNames
    static boolean getSetting9600() {
        return AppConfig.getCurrent().showCompare;
    }

    static void setSetting9700(boolean value) {
        AppConfig.getCurrent().showCompare = value;
    }

    // useEventInheritance
    static boolean getSetting9800() {
        return AppConfig.getCurrent().showPlanner;
    }

    static void setSetting9900(boolean value) {
        AppConfig.getCurrent().showPlanner = value;
    }

    // searchInPersons
    static boolean getSetting10000() {
        return AppConfig.getCurrent().showNetworking;
    }

    static void setSetting10100(boolean value) {
        AppConfig.getCurrent().showNetworking = value;
    }

    // showProductLogoInList
    static boolean getSetting10200() {
        return AppConfig.getCurrent().showInfoBanner;
    }

    static void setSetting10300(boolean value) {
        AppConfig.getCurrent().showInfoBanner = value;
    }

    // showTrademarkLogoInList
    static boolean getSetting10400() {
        return AppConfig.getCurrent().showFavoritesTab;
    }

    static void setSetting10500(boolean value) {
        AppConfig.getCurrent().showFavoritesTab = value;
    }

    // trademarkLinkType
    static AppConfig.StartPage getSetting10600() {
        return AppConfig.getCurrent().defaultStartPage;
    }

    static void setSetting10700(AppConfig.StartPage value) {
        AppConfig.getCurrent().defaultStartPage = value;
    }

    // productLinkType
    static AppConfig.DetailTarget getSetting10800() {
        return AppConfig.getCurrent().defaultDetailTarget;
    }

    static void setSetting10900(AppConfig.DetailTarget value) {
        AppConfig.getCurrent().defaultDetailTarget = value;
    }

    // alarmForFavoriteSubevents
    static boolean getSetting11000() {
        return AppConfig.getCurrent().showAgenda;
    }

    static void setSetting11100(boolean value) {
        AppConfig.getCurrent().showAgenda = value;
    }

    // imprintPageId
    static String getSetting11200() {
        return AppConfig.getCurrent().impressumPage;
    }

    static void setSetting11300(String value) {
        AppConfig.getCurrent().impressumPage = value;
    }

    // matchPrivacyPolicyPageId
    static String getSetting11400() {
        return AppConfig.getCurrent().privacyPage;
    }

    static void setSetting11500(String value) {
        AppConfig.getCurrent().privacyPage = value;
    }

    // listLogoMode
    static ListLogoMode getSetting11600() {
        return AppConfig.getCurrent().syncMode;
    }

    static void setSetting11700(ListLogoMode value) {
        AppConfig.getCurrent().syncMode = value;
    }

    // forceUpdateOnTopicSwitch
    static boolean getSetting11800() {
        return AppConfig.getCurrent().syncEnabled;
    }

    static void setSetting11900(boolean value) {
        AppConfig.getCurrent().syncEnabled = value;
    }

    // showTopicsForUpdate
    static boolean getSetting12000() {
        return AppConfig.getCurrent().autoUpdate;
    }

    static void access$12100(boolean value) {
        AppConfig.getCurrent().autoUpdate = value;
    }

    // useFavSync
    static boolean access$12200() {
        return AppConfig.getCurrent().useNativeMaps;
    }

    static void access$12300(boolean value) {
        AppConfig.getCurrent().useNativeMaps = value;
    }

    // searchInCustomEntitiesForHallplanPreview
    static boolean access$12400() {
        return AppConfig.getCurrent().showBoothMap;
    }

    static void access$12500(boolean value) {
        AppConfig.getCurrent().showBoothMap = value;
    }

    // newsDateStyle
    static DateStyle access$12600() {
        return AppConfig.getCurrent().titleStyle;
    }

    static void access$12700(DateStyle value) {
        AppConfig.getCurrent().titleStyle = value;
    }

    // newsTimeStyle
    static DateStyle access$12800() {
        return AppConfig.getCurrent().subtitleStyle;
    }

    static void access$12900(DateStyle value) {
        AppConfig.getCurrent().subtitleStyle = value;
    }

    // defaultNewsSortOrder
    static SortMode access$13000() {
        return AppConfig.getCurrent().listOrder;
    }

    static void access$13100(SortMode value) {
        AppConfig.getCurrent().listOrder = value;
    }

    // forceUpdateBrandingVersionThreshold
    static int access$13200() {
        return AppConfig.getCurrent().sortMode;
    }

}
