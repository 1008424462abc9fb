/*
 * Builds and serves a lazily created, sorted list of Item records, and supplies package-private
 * static accessors that read and write fields of the config returned by AppConfig.getCurrent().
 * Each Item binds a setting key and value class to singleton getter and setter objects.
 * Enum-valued items also carry the full set of their constants as allowed choices. getDefinitions
 * builds the list on its first call and hands back that same list object on every later call.
 * Every accessor looks up the current config each time it runs, and the class itself stores only
 * the definitions, never setting values.
 */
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
     * Holds the registry once it is built, and null means it has not been built yet. It is filled
     * by registerDefinitions and returned as is, so every caller of getDefinitions shares this one
     * list instance.
     */
    private static List<Item> definitions = null;

    /**
     * Creates a fresh list, adds one Item per setting, then sorts it. Each Item gets the key
     * string, the value class, and singleton getter and setter objects. Enum settings add a fifth
     * argument holding their allowed constants. Calling this again would replace the shared list
     * with a new one.
     */
    private static void registerDefinitions() {
        // The field is assigned before any item is added, so definitions is already non-null while
        // the list is still being filled and sorted.
        definitions = new ArrayList<Item>();
        // The key string is what identifies a setting, so a lookup by key must match the exact
        // spelling registered here. The order of these add calls does not decide the final order,
        // because the list is sorted at the end.
        definitions.add(new Item("matchActive", Boolean.class, MatchActiveGetter.getInstance(), MatchActiveSetter.getInstance()));
        definitions.add(new Item("hideEventLinksOnSubeventPages", Boolean.class, HideEventLinksOnSubeventPagesGetter.getInstance(), HideEventLinksOnSubeventPagesSetter.getInstance()));
        definitions.add(new Item("hideAllHallplanLinks", Boolean.class, HideAllHallplanLinksGetter.getInstance(), HideAllHallplanLinksSetter.getInstance()));
        // HideAllFavoriteButtonsGetter is the Getter here. It returns showFavorites, which
        // HideAllFavoriteButtonsSetter writes, so a value set through this item reads back unchanged.
        definitions.add(new Item("hideAllFavoriteButtons", Boolean.class, HideAllFavoriteButtonsGetter.getInstance(), HideAllFavoriteButtonsSetter.getInstance()));
        definitions.add(new Item("hideAllAddContactButtons", Boolean.class, HideAllAddContactButtonsGetter.getInstance(), HideAllAddContactButtonsSetter.getInstance()));
        definitions.add(new Item("hideAllCalendarButtons", Boolean.class, HideAllCalendarButtonsGetter.getInstance(), HideAllCalendarButtonsSetter.getInstance()));
        definitions.add(new Item("updateDialogCancelable", Boolean.class, UpdateDialogCancelableGetter.getInstance(), UpdateDialogCancelableSetter.getInstance()));
        definitions.add(new Item("showLongDates", Boolean.class, ShowLongDatesGetter.getInstance(), ShowLongDatesSetter.getInstance()));
        definitions.add(new Item("showPersonContactBlock", Boolean.class, ShowPersonContactBlockGetter.getInstance(), ShowPersonContactBlockSetter.getInstance()));
        definitions.add(new Item("showPersonSendMessageButton", Boolean.class, ShowPersonSendMessageButtonGetter.getInstance(), ShowPersonSendMessageButtonSetter.getInstance()));
        definitions.add(new Item("boothIsClickable", Boolean.class, BoothIsClickableGetter.getInstance(), BoothIsClickableSetter.getInstance()));
        // This is the first Integer-typed setting, and its accessors move a primitive int. For
        // example, setting 14 stores 14 in the mapped config field, and the getter returns 14 for
        // as long as that config stays current.
        definitions.add(new Item("firstLoadUnreadNewsThresholdInDays", Integer.class, FirstLoadUnreadNewsThresholdInDaysGetter.getInstance(), FirstLoadUnreadNewsThresholdInDaysSetter.getInstance()));
        definitions.add(new Item("isBackgroundDataUpdateEnabled", Boolean.class, IsBackgroundDataUpdateEnabledGetter.getInstance(), IsBackgroundDataUpdateEnabledSetter.getInstance()));
        definitions.add(new Item("showRootCategoriesInDetailPage", Boolean.class, ShowRootCategoriesInDetailPageGetter.getInstance(), ShowRootCategoriesInDetailPageSetter.getInstance()));
        definitions.add(new Item("showNewsFavoriteButton", Boolean.class, ShowNewsFavoriteButtonGetter.getInstance(), ShowNewsFavoriteButtonSetter.getInstance()));
        definitions.add(new Item("showNewsShareButton", Boolean.class, ShowNewsShareButtonGetter.getInstance(), ShowNewsShareButtonSetter.getInstance()));
        // The five defaultSponsor settings are all Integer-typed and each has its own getter and
        // setter pair, so changing one leaves the other four untouched.
        definitions.add(new Item("defaultSponsorSplashDisplayTime", Integer.class, DefaultSponsorSplashDisplayTimeGetter.getInstance(), DefaultSponsorSplashDisplayTimeSetter.getInstance()));
        definitions.add(new Item("defaultSponsorSplashDelay", Integer.class, DefaultSponsorSplashDelayGetter.getInstance(), DefaultSponsorSplashDelaySetter.getInstance()));
        definitions.add(new Item("defaultSponsorSwitchInterval", Integer.class, DefaultSponsorSwitchIntervalGetter.getInstance(), DefaultSponsorSwitchIntervalSetter.getInstance()));
        definitions.add(new Item("defaultSponsorFirstIndex", Integer.class, DefaultSponsorFirstIndexGetter.getInstance(), DefaultSponsorFirstIndexSetter.getInstance()));
        definitions.add(new Item("defaultSponsorFrequency", Integer.class, DefaultSponsorFrequencyGetter.getInstance(), DefaultSponsorFrequencySetter.getInstance()));
        definitions.add(new Item("useBannerInStands", Boolean.class, UseBannerInStandsGetter.getInstance(), UseBannerInStandsSetter.getInstance()));
        definitions.add(new Item("hasPersonDetailPage", Boolean.class, HasPersonDetailPageGetter.getInstance(), HasPersonDetailPageSetter.getInstance()));
        definitions.add(new Item("useTimeline", Boolean.class, UseTimelineGetter.getInstance(), UseTimelineSetter.getInstance()));
        definitions.add(new Item("useWhereAmI", Boolean.class, UseWhereAmIGetter.getInstance(), UseWhereAmISetter.getInstance()));
        definitions.add(new Item("useCompactNavigationDrawerHeaderStyle", Boolean.class, UseCompactNavigationDrawerHeaderStyleGetter.getInstance(), UseCompactNavigationDrawerHeaderStyleSetter.getInstance()));
        definitions.add(new Item("showNavigationDrawerHeaderDivider", Boolean.class, ShowNavigationDrawerHeaderDividerGetter.getInstance(), ShowNavigationDrawerHeaderDividerSetter.getInstance()));
        definitions.add(new Item("showMasterStatusOnStandregistrationSubtitle", Boolean.class, ShowMasterStatusOnStandregistrationSubtitleGetter.getInstance(), ShowMasterStatusOnStandregistrationSubtitleSetter.getInstance()));
        definitions.add(new Item("segmentFirstCatLevel", Boolean.class, SegmentFirstCatLevelGetter.getInstance(), SegmentFirstCatLevelSetter.getInstance()));
        definitions.add(new Item("specialFairItemSelectable", Boolean.class, SpecialFairItemSelectableGetter.getInstance(), SpecialFairItemSelectableSetter.getInstance()));
        definitions.add(new Item("showShareButton", Boolean.class, ShowShareButtonGetter.getInstance(), ShowShareButtonSetter.getInstance()));
        definitions.add(new Item("isSocialMediaLinksBooked", Boolean.class, IsSocialMediaLinksBookedGetter.getInstance(), IsSocialMediaLinksBookedSetter.getInstance()));
        definitions.add(new Item("searchInInfoTexts", Boolean.class, SearchInInfoTextsGetter.getInstance(), SearchInInfoTextsSetter.getInstance()));
        definitions.add(new Item("searchInCategories", Boolean.class, SearchInCategoriesGetter.getInstance(), SearchInCategoriesSetter.getInstance()));
        definitions.add(new Item("organizationSearchInTrademarkNames", Boolean.class, OrganizationSearchInTrademarkNamesGetter.getInstance(), OrganizationSearchInTrademarkNamesSetter.getInstance()));
        definitions.add(new Item("organizationSearchInProductNames", Boolean.class, OrganizationSearchInProductNamesGetter.getInstance(), OrganizationSearchInProductNamesSetter.getInstance()));
        definitions.add(new Item("organizationSearchInNews", Boolean.class, OrganizationSearchInNewsGetter.getInstance(), OrganizationSearchInNewsSetter.getInstance()));
        // Code that finds this setting by key has to use this string exactly as written, not a
        // spelling derived from the getter or setter class names.
        definitions.add(new Item("productSearchInOrganizsationNames", Boolean.class, ProductSearchInOrganizationNamesGetter.getInstance(), ProductSearchInOrganizationNamesSetter.getInstance()));
        definitions.add(new Item("productSearchInTrademarkNames", Boolean.class, ProductSearchInTrademarkNamesGetter.getInstance(), ProductSearchInTrademarkNamesSetter.getInstance()));
        // As with productSearchInOrganizsationNames, the key string registered here is the one
        // that lookups must match.
        definitions.add(new Item("trademarkSearchInOrganizsationNames", Boolean.class, TrademarkSearchInOrganizationNamesGetter.getInstance(), TrademarkSearchInOrganizationNamesSetter.getInstance()));
        definitions.add(new Item("trademarkSearchInProductNames", Boolean.class, TrademarkSearchInProductNamesGetter.getInstance(), TrademarkSearchInProductNamesSetter.getInstance()));
        definitions.add(new Item("standregistrationSearchInTrademarkNames", Boolean.class, StandregistrationSearchInTrademarkNamesGetter.getInstance(), StandregistrationSearchInTrademarkNamesSetter.getInstance()));
        definitions.add(new Item("useEventInheritance", Boolean.class, UseEventInheritanceGetter.getInstance(), UseEventInheritanceSetter.getInstance()));
        definitions.add(new Item("searchInPersons", Boolean.class, SearchInPersonsGetter.getInstance(), SearchInPersonsSetter.getInstance()));
        definitions.add(new Item("showProductLogoInList", Boolean.class, ShowProductLogoInListGetter.getInstance(), ShowProductLogoInListSetter.getInstance()));
        definitions.add(new Item("showTrademarkLogoInList", Boolean.class, ShowTrademarkLogoInListGetter.getInstance(), ShowTrademarkLogoInListSetter.getInstance()));
        // For an enum-valued setting the Class argument is the enum type and values() supplies
        // every constant as the choice list. Enum values() returns a new array on each call, so
        // each Item receives its own array.
        definitions.add(new Item("trademarkLinkType", AppConfig.StartPage.class, TrademarkLinkTypeGetter.getInstance(), TrademarkLinkTypeSetter.getInstance(), AppConfig.StartPage.values()));
        definitions.add(new Item("productLinkType", AppConfig.DetailTarget.class, ProductLinkTypeGetter.getInstance(), ProductLinkTypeSetter.getInstance(), AppConfig.DetailTarget.values()));
        definitions.add(new Item("alarmForFavoriteSubevents", Boolean.class, AlarmForFavoriteSubeventsGetter.getInstance(), AlarmForFavoriteSubeventsSetter.getInstance()));
        // String-valued settings pass no choice list, so any string handed to the setter is stored
        // as given.
        definitions.add(new Item("imprintPageId", String.class, ImprintPageIdGetter.getInstance(), ImprintPageIdSetter.getInstance()));
        definitions.add(new Item("matchPrivacyPolicyPageId", String.class, MatchPrivacyPolicyPageIdGetter.getInstance(), MatchPrivacyPolicyPageIdSetter.getInstance()));
        // Like the other enum settings, listLogoMode passes every ListLogoMode constant as its
        // choices. The settings typed Boolean, Integer and String pass none.
        definitions.add(new Item("listLogoMode", ListLogoMode.class, ListLogoModeGetter.getInstance(), ListLogoModeSetter.getInstance(), ListLogoMode.values()));
        definitions.add(new Item("forceUpdateOnTopicSwitch", Boolean.class, ForceUpdateOnTopicSwitchGetter.getInstance(), ForceUpdateOnTopicSwitchSetter.getInstance()));
        definitions.add(new Item("showTopicsForUpdate", Boolean.class, ShowTopicsForUpdateGetter.getInstance(), ShowTopicsForUpdateSetter.getInstance()));
        definitions.add(new Item("useFavSync", Boolean.class, UseFavSyncGetter.getInstance(), UseFavSyncSetter.getInstance()));
        definitions.add(new Item("searchInCustomEntitiesForHallplanPreview", Boolean.class, SearchInCustomEntitiesForHallplanPreviewGetter.getInstance(), SearchInCustomEntitiesForHallplanPreviewSetter.getInstance()));
        // newsDateStyle and newsTimeStyle share DateStyle as type and choice list but use
        // different getter/setter pairs.
        definitions.add(new Item("newsDateStyle", DateStyle.class, NewsDateStyleGetter.getInstance(), NewsDateStyleSetter.getInstance(), DateStyle.values()));
        definitions.add(new Item("newsTimeStyle", DateStyle.class, NewsTimeStyleGetter.getInstance(), NewsTimeStyleSetter.getInstance(), DateStyle.values()));
        definitions.add(new Item("defaultNewsSortOrder", SortMode.class, DefaultNewsSortOrderGetter.getInstance(), DefaultNewsSortOrderSetter.getInstance(), SortMode.values()));
        // This is the last registration. Adding a new setting means adding a line above the sort,
        // together with a getter and setter class and, where needed, accessors below.
        definitions.add(new Item("forceUpdateBrandingVersionThreshold", Integer.class, ForceUpdateBrandingVersionThresholdGetter.getInstance(), ForceUpdateBrandingVersionThresholdSetter.getInstance()));
        // Collections.sort uses Item's natural ordering, which only compiles if Item is
        // Comparable, so the order seen by callers comes from that comparison and not from the add
        // calls. The sort runs in place on the shared list.
        Collections.sort(definitions);
    }

    /** Returns the sorted setting definitions, building them on first use. */
    public static List<Item> getDefinitions() {
        // A null field is the only sign that the registry is unbuilt. No code here sets it back to
        // null, so every call after the first skips the build.
        if (definitions == null) {
            registerDefinitions();
        }
        // The live list is returned rather than a copy, so adding, removing or reordering entries
        // through the result changes what every later caller sees.
        return definitions;
    }

    /*
     * Accessors that the registered getter and setter classes call. Each setting is stored in a
     * field of the current AppConfig; the field names differ from the setting keys, so the key
     * is named at each pair.
     */
    // matchActive
    static boolean getMatchActive() {
        // The config is looked up at call time, so after AppConfig.getCurrent() starts returning a
        // different config, this reads the showBookmarks value of the new one.
        return AppConfig.getCurrent().showBookmarks;
    }

    // hideEventLinksOnSubeventPages
    static boolean getHideEventLinksOnSubeventPages() {
        return AppConfig.getCurrent().showMap;
    }

    /**
     * The write goes to whichever config is current at the moment of the call. A config that
     * becomes current later does not receive this value.
     */
    static void setHideEventLinksOnSubeventPages(boolean value) {
        AppConfig.getCurrent().showMap = value;
    }

    // hideAllHallplanLinks
    static boolean getHideAllHallplanLinks() {
        return AppConfig.getCurrent().showNews;
    }

    // hideAllAddContactButtons
    static boolean getHideAllAddContactButtons() {
        // This getter and the setter below both go through showScanner of the current config. So
        // setHideAllAddContactButtons(true) followed by getHideAllAddContactButtons() returns true
        // while the config is unchanged.
        return AppConfig.getCurrent().showScanner;
    }

    static void setHideAllAddContactButtons(boolean value) {
        AppConfig.getCurrent().showScanner = value;
    }

    // hideAllCalendarButtons
    static boolean getHideAllCalendarButtons() {
        return AppConfig.getCurrent().showSearch;
    }

    // showPersonSendMessageButton
    static void setShowPersonSendMessageButton(boolean value) {
        // The boolean is written straight through with no check, so both true and false are stored
        // as given.
        AppConfig.getCurrent().showTips = value;
    }

    // boothIsClickable
    static boolean getBoothIsClickable() {
        return AppConfig.getCurrent().showPush;
    }

    static void setBoothIsClickable(boolean value) {
        AppConfig.getCurrent().showPush = value;
    }

    // firstLoadUnreadNewsThresholdInDays
    static int getFirstLoadUnreadNewsThresholdInDays() {
        // The int is stored and returned unchanged, with no range check, so zero or a negative
        // number of days passes through as is.
        return AppConfig.getCurrent().maxRecentItems;
    }

    static void setFirstLoadUnreadNewsThresholdInDays(int value) {
        AppConfig.getCurrent().maxRecentItems = value;
    }

    // isBackgroundDataUpdateEnabled
    static boolean getIsBackgroundDataUpdateEnabled() {
        // Reads back exactly what setIsBackgroundDataUpdateEnabled last wrote to showLogin on the
        // same config.
        return AppConfig.getCurrent().showLogin;
    }

    static void setIsBackgroundDataUpdateEnabled(boolean value) {
        AppConfig.getCurrent().showLogin = value;
    }

    // showRootCategoriesInDetailPage
    static boolean getShowRootCategoriesInDetailPage() {
        return AppConfig.getCurrent().showCategories;
    }

    static void setShowRootCategoriesInDetailPage(boolean value) {
        AppConfig.getCurrent().showCategories = value;
    }

    // showNewsFavoriteButton
    static boolean getShowNewsFavoriteButton() {
        // This getter and its setter share allowOffline, so the pair round-trips. For example,
        // setShowNewsFavoriteButton(false) makes the getter return false.
        return AppConfig.getCurrent().allowOffline;
    }

    static void setShowNewsFavoriteButton(boolean value) {
        AppConfig.getCurrent().allowOffline = value;
    }

    // showNewsShareButton
    static boolean getShowNewsShareButton() {
        return AppConfig.getCurrent().allowGuest;
    }

    static void setShowNewsShareButton(boolean value) {
        AppConfig.getCurrent().allowGuest = value;
    }

    // defaultSponsorSplashDisplayTime
    static int getDefaultSponsorSplashDisplayTime() {
        // The value is kept as a plain int. For example, setting 2500 leaves splashDelayMs at
        // 2500, and this getter then returns 2500.
        return AppConfig.getCurrent().splashDelayMs;
    }

    static void setDefaultSponsorSplashDisplayTime(int value) {
        AppConfig.getCurrent().splashDelayMs = value;
    }

    // defaultSponsorSplashDelay
    static int getDefaultSponsorSplashDelay() {
        // This delay lives in cacheDurationMs, a separate field from the display time, so the two
        // settings can hold different numbers such as 1000 and 3000.
        return AppConfig.getCurrent().cacheDurationMs;
    }

    static void setDefaultSponsorSplashDelay(int value) {
        AppConfig.getCurrent().cacheDurationMs = value;
    }

    // defaultSponsorSwitchInterval
    static int getDefaultSponsorSwitchInterval() {
        // The switch interval is its own int field, so changing the splash delay or display time
        // does not affect it.
        return AppConfig.getCurrent().requestTimeoutMs;
    }

    static void setDefaultSponsorSwitchInterval(int value) {
        AppConfig.getCurrent().requestTimeoutMs = value;
    }

    // defaultSponsorFirstIndex
    static int getDefaultSponsorFirstIndex() {
        // The stored index has no bounds check. A value of 0 or one larger than any list is stored
        // and returned unchanged.
        return AppConfig.getCurrent().retryCount;
    }

    static void setDefaultSponsorFirstIndex(int value) {
        AppConfig.getCurrent().retryCount = value;
    }

    // defaultSponsorFrequency
    static int getDefaultSponsorFrequency() {
        // The frequency goes through pageSize on the current config. For example, setting 4 makes
        // the getter return 4.
        return AppConfig.getCurrent().pageSize;
    }

    static void setDefaultSponsorFrequency(int value) {
        AppConfig.getCurrent().pageSize = value;
    }

    // useBannerInStands
    static boolean getUseBannerInStands() {
        // Both this getter and its setter use debugEnabled, so a value written through the setter
        // reads back unchanged while the config is current.
        return AppConfig.getCurrent().debugEnabled;
    }

    static void setUseBannerInStands(boolean value) {
        AppConfig.getCurrent().debugEnabled = value;
    }

    // hasPersonDetailPage
    static boolean getHasPersonDetailPage() {
        return AppConfig.getCurrent().showFilters;
    }

    static void setHasPersonDetailPage(boolean value) {
        AppConfig.getCurrent().showFilters = value;
    }

    // useTimeline
    static boolean getUseTimeline() {
        return AppConfig.getCurrent().showSorting;
    }

    static void setUseTimeline(boolean value) {
        AppConfig.getCurrent().showSorting = value;
    }

    // useWhereAmI
    static boolean getUseWhereAmI() {
        // This getter and setUseWhereAmI share showDetailTabs, so a value stored through one is
        // what the other sees.
        return AppConfig.getCurrent().showDetailTabs;
    }

    static void setUseWhereAmI(boolean value) {
        AppConfig.getCurrent().showDetailTabs = value;
    }

    // useCompactNavigationDrawerHeaderStyle
    static boolean getUseCompactNavigationDrawerHeaderStyle() {
        return AppConfig.getCurrent().showShare;
    }

    static void setUseCompactNavigationDrawerHeaderStyle(boolean value) {
        AppConfig.getCurrent().showShare = value;
    }

    // showNavigationDrawerHeaderDivider
    static boolean getShowNavigationDrawerHeaderDivider() {
        // This divider setting is bound to showRating and to no other key here, so changing it
        // leaves the header style setting above untouched.
        return AppConfig.getCurrent().showRating;
    }

    static void setShowNavigationDrawerHeaderDivider(boolean value) {
        AppConfig.getCurrent().showRating = value;
    }

    // showMasterStatusOnStandregistrationSubtitle
    static boolean getShowMasterStatusOnStandregistrationSubtitle() {
        return AppConfig.getCurrent().showAds;
    }

    static void setShowMasterStatusOnStandregistrationSubtitle(boolean value) {
        AppConfig.getCurrent().showAds = value;
    }

    // segmentFirstCatLevel
    static boolean getSegmentFirstCatLevel() {
        return AppConfig.getCurrent().showDetailScroll;
    }

    static void setSegmentFirstCatLevel(boolean value) {
        AppConfig.getCurrent().showDetailScroll = value;
    }

    // trademarkSearchInProductNames
    static boolean getTrademarkSearchInProductNames() {
        // The getter reads showProducts, the same field the setter below writes.
        return AppConfig.getCurrent().showProducts;
    }

    static void setTrademarkSearchInProductNames(boolean value) {
        AppConfig.getCurrent().showProducts = value;
    }

    // standregistrationSearchInTrademarkNames
    static boolean getStandregistrationSearchInTrademarkNames() {
        return AppConfig.getCurrent().showCompare;
    }

    static void setStandregistrationSearchInTrademarkNames(boolean value) {
        AppConfig.getCurrent().showCompare = value;
    }

    // useEventInheritance
    static boolean getUseEventInheritance() {
        // Writes through setUseEventInheritance to showPlanner show up here on the next read from
        // the same config.
        return AppConfig.getCurrent().showPlanner;
    }

    static void setUseEventInheritance(boolean value) {
        AppConfig.getCurrent().showPlanner = value;
    }

    // searchInPersons
    static boolean getSearchInPersons() {
        return AppConfig.getCurrent().showNetworking;
    }

    static void setSearchInPersons(boolean value) {
        AppConfig.getCurrent().showNetworking = value;
    }

    // showProductLogoInList
    static boolean getShowProductLogoInList() {
        // showProductLogoInList and showTrademarkLogoInList use separate fields, showInfoBanner
        // and showFavoritesTab, so each can be toggled alone.
        return AppConfig.getCurrent().showInfoBanner;
    }

    static void setShowProductLogoInList(boolean value) {
        AppConfig.getCurrent().showInfoBanner = value;
    }

    // showTrademarkLogoInList
    static boolean getShowTrademarkLogoInList() {
        return AppConfig.getCurrent().showFavoritesTab;
    }

    static void setShowTrademarkLogoInList(boolean value) {
        AppConfig.getCurrent().showFavoritesTab = value;
    }

    // trademarkLinkType
    static AppConfig.StartPage getTrademarkLinkType() {
        // The enum constant is returned by reference from the current config.
        return AppConfig.getCurrent().defaultStartPage;
    }

    /**
     * No check is made, so any StartPage constant is stored, and a null argument is stored as
     * null.
     */
    static void setTrademarkLinkType(AppConfig.StartPage value) {
        AppConfig.getCurrent().defaultStartPage = value;
    }

    // productLinkType
    static AppConfig.DetailTarget getProductLinkType() {
        // productLinkType has its own field of type DetailTarget, independent of
        // trademarkLinkType's StartPage field.
        return AppConfig.getCurrent().defaultDetailTarget;
    }

    static void setProductLinkType(AppConfig.DetailTarget value) {
        AppConfig.getCurrent().defaultDetailTarget = value;
    }

    // alarmForFavoriteSubevents
    static boolean getAlarmForFavoriteSubevents() {
        return AppConfig.getCurrent().showAgenda;
    }

    static void setAlarmForFavoriteSubevents(boolean value) {
        AppConfig.getCurrent().showAgenda = value;
    }

    // imprintPageId
    static String getImprintPageId() {
        // Returns the string held in impressumPage, which is whatever was last set, including null
        // if null was stored.
        return AppConfig.getCurrent().impressumPage;
    }

    /**
     * The string is assigned without trimming or validation.
     */
    static void setImprintPageId(String value) {
        AppConfig.getCurrent().impressumPage = value;
    }

    // matchPrivacyPolicyPageId
    static String getMatchPrivacyPolicyPageId() {
        // The privacy policy page ID is kept in privacyPage, apart from the imprint page ID, so
        // the two can point to different pages.
        return AppConfig.getCurrent().privacyPage;
    }

    static void setMatchPrivacyPolicyPageId(String value) {
        AppConfig.getCurrent().privacyPage = value;
    }

    // listLogoMode
    static ListLogoMode getListLogoMode() {
        // Returns the ListLogoMode held in syncMode of the current config.
        return AppConfig.getCurrent().syncMode;
    }

    static void setListLogoMode(ListLogoMode value) {
        AppConfig.getCurrent().syncMode = value;
    }

    // forceUpdateOnTopicSwitch
    static boolean getForceUpdateOnTopicSwitch() {
        // This getter and its setter both use syncEnabled, so the stored boolean round-trips
        // through the pair.
        return AppConfig.getCurrent().syncEnabled;
    }

    static void setForceUpdateOnTopicSwitch(boolean value) {
        AppConfig.getCurrent().syncEnabled = value;
    }

    // showTopicsForUpdate
    static boolean getShowTopicsForUpdate() {
        // Reads autoUpdate, the field that setShowTopicsForUpdate writes.
        return AppConfig.getCurrent().autoUpdate;
    }

    static void setShowTopicsForUpdate(boolean value) {
        AppConfig.getCurrent().autoUpdate = value;
    }

    // useFavSync
    static boolean getUseFavSync() {
        // The value is read from useNativeMaps of the current config each time, with no caching in
        // this class.
        return AppConfig.getCurrent().useNativeMaps;
    }

    static void setUseFavSync(boolean value) {
        AppConfig.getCurrent().useNativeMaps = value;
    }

    // searchInCustomEntitiesForHallplanPreview
    static boolean getSearchInCustomEntitiesForHallplanPreview() {
        // The getter and setter below share showBoothMap on the current config.
        return AppConfig.getCurrent().showBoothMap;
    }

    static void setSearchInCustomEntitiesForHallplanPreview(boolean value) {
        AppConfig.getCurrent().showBoothMap = value;
    }

    // newsDateStyle
    static DateStyle getNewsDateStyle() {
        // newsDateStyle is stored in titleStyle and newsTimeStyle in subtitleStyle. Setting the
        // date style to one DateStyle constant therefore leaves the time style as it was.
        return AppConfig.getCurrent().titleStyle;
    }

    static void setNewsDateStyle(DateStyle value) {
        AppConfig.getCurrent().titleStyle = value;
    }

    // newsTimeStyle
    static DateStyle getNewsTimeStyle() {
        // Reads subtitleStyle, which only setNewsTimeStyle writes among the accessors here.
        return AppConfig.getCurrent().subtitleStyle;
    }

    static void setNewsTimeStyle(DateStyle value) {
        AppConfig.getCurrent().subtitleStyle = value;
    }

    // defaultNewsSortOrder
    static SortMode getDefaultNewsSortOrder() {
        // defaultNewsSortOrder is kept in listOrder, a field apart from sortMode, so it and
        // forceUpdateBrandingVersionThreshold do not affect each other.
        return AppConfig.getCurrent().listOrder;
    }

    static void setDefaultNewsSortOrder(SortMode value) {
        AppConfig.getCurrent().listOrder = value;
    }

    // forceUpdateBrandingVersionThreshold
    static int getForceUpdateBrandingVersionThreshold() {
        // The Integer setting forceUpdateBrandingVersionThreshold is read from sortMode of the
        // current config and returned as an int.
        return AppConfig.getCurrent().sortMode;
    }

}
