package de.elmenex.messeapp.core;

import de.elmenex.common.config.setting.Item;
import de.elmenex.messeapp.core.tools.ActionHandler2;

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
        definitions.add(new Item("matchActive", Boolean.class, MatchActiveGetter.getInstance(), FlagSetter5.getInstance()));
        definitions.add(new Item("hideEventLinksOnSubeventPages", Boolean.class, ConfigValueGetter1600.getInstance(), ConfigBooleanSetter1700.getInstance()));
        definitions.add(new Item("hideAllHallplanLinks", Boolean.class, ConfigValueGetter1800.getInstance(), ShowNewsSetter.getInstance()));
        // FieldAccessException is the Getter here. It returns showFavorites, which
        // ShowFavoritesSetter writes, so a value set through this item reads back unchanged.
        definitions.add(new Item("hideAllFavoriteButtons", Boolean.class, FieldAccessException.getInstance(), ShowFavoritesSetter.getInstance()));
        definitions.add(new Item("hideAllAddContactButtons", Boolean.class, HideAllAddContactButtonsGetter.getInstance(), HideAllAddContactButtonsSetter.getInstance()));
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
        definitions.add(new Item("trademarkSearchInProductNames", Boolean.class, TrademarkSearchInProductNamesGetter.getInstance(), TrademarkSearchInProductNamesSetter.getInstance()));
        definitions.add(new Item("standregistrationSearchInTrademarkNames", Boolean.class, StandregistrationSearchInTrademarkNamesGetter.getInstance(), StandregistrationSearchInTrademarkNamesSetter.getInstance()));
        definitions.add(new Item("useEventInheritance", Boolean.class, UseEventInheritanceGetter.getInstance(), UseEventInheritanceSetter.getInstance()));
        definitions.add(new Item("searchInPersons", Boolean.class, SearchInPersonsGetter.getInstance(), SearchInPersonsSetter.getInstance()));
        definitions.add(new Item("showProductLogoInList", Boolean.class, ShowProductLogoInListGetter.getInstance(), ShowProductLogoInListSetter.getInstance()));
        definitions.add(new Item("showTrademarkLogoInList", Boolean.class, ShowTrademarkLogoInListGetter.getInstance(), ShowTrademarkLogoInListSetter.getInstance()));
        // Enum-typed items also pass values(), which returns a new array of the allowed choices in
        // declaration order.
        definitions.add(new Item("trademarkLinkType", AppConfig.StartPage.class, TrademarkLinkTypeGetter.getInstance(), TrademarkLinkTypeSetter.getInstance(), AppConfig.StartPage.values()));
        definitions.add(new Item("productLinkType", AppConfig.DetailTarget.class, ProductLinkTypeGetter.getInstance(), ProductLinkTypeSetter.getInstance(), AppConfig.DetailTarget.values()));
        definitions.add(new Item("alarmForFavoriteSubevents", Boolean.class, AlarmForFavoriteSubeventsGetter.getInstance(), AlarmForFavoriteSubeventsSetter.getInstance()));
        // String items carry no list of allowed values, unlike the enum items.
        definitions.add(new Item("imprintPageId", String.class, ImprintPageIdGetter.getInstance(), ImprintPageIdSetter.getInstance()));
        definitions.add(new Item("matchPrivacyPolicyPageId", String.class, MatchPrivacyPolicyPageIdGetter.getInstance(), MatchPrivacyPolicyPageIdSetter.getInstance()));
        definitions.add(new Item("listLogoMode", SyncMode.class, ListLogoModeGetter.getInstance(), ListLogoModeSetter.getInstance(), SyncMode.values()));
        definitions.add(new Item("forceUpdateOnTopicSwitch", Boolean.class, ForceUpdateOnTopicSwitchGetter.getInstance(), ForceUpdateOnTopicSwitchSetter.getInstance()));
        definitions.add(new Item("showTopicsForUpdate", Boolean.class, ShowTopicsForUpdateGetter.getInstance(), EnabledFlagSetter.getInstance()));
        definitions.add(new Item("useFavSync", Boolean.class, ReadyValueGetter.getInstance(), VisibleFlagSetter.getInstance()));
        definitions.add(new Item("searchInCustomEntitiesForHallplanPreview", Boolean.class, TokenGetter.getInstance(), ActiveFlagSetter.getInstance()));
        // newsDateStyle and newsTimeStyle share ActionHandler2 as type and choice list but use
        // different getter/setter pairs.
        definitions.add(new Item("newsDateStyle", ActionHandler2.class, LocaleGetter.getInstance(), HandlerSetter.getInstance(), ActionHandler2.values()));
        definitions.add(new Item("newsTimeStyle", ActionHandler2.class, PreferencesGetter.getInstance(), ListenerSetter.getInstance(), ActionHandler2.values()));
        definitions.add(new Item("defaultNewsSortOrder", ValueHolder.SortMode.class, ThemeGetter.getInstance(), ObjectSetter.getInstance(), ValueHolder.SortMode.values()));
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

}
