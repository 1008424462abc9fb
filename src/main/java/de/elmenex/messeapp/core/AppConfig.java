/*
 * Holds the app-wide settings that screens read: feature switches, timing and paging numbers, date
 * styles, list order, and the ordered block lists that detail pages are built from. A concrete
 * subclass supplies the config. The abstract constructor stores the Context and assigns defaults,
 * then the subclass constructor can override any public field. One instance is kept in a static
 * slot by setCurrent and read back by getCurrent, so setCurrent has to run before any reader, or
 * readers get null.
 */
package de.elmenex.messeapp.core;

import android.content.Context;

import de.elmenex.messeapp.core.fieldaccess.DetailPageBuilder.BlockType;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.tools.DateStyle;
import de.elmenex.messeapp.core.tools.AppUtils;

public abstract class AppConfig {

	/**
	 * The instance getCurrent returns. It is null until setCurrent runs, and each later call
	 * replaces it for every reader.
	 */
	private static AppConfig current;

	/**
	 * Protected so that subclasses can reach resources through the Context.
	 */
	protected Context context;

	public boolean loginRequired;
	public int startPageIndex;
	public boolean tabletLayout;
	public boolean demoMode;

	public boolean showNewsTicker;
	public boolean showMatchmaking;
	public boolean showLeads;
	public boolean showStreaming;
	public boolean showHallPlan;
	public boolean showTwitter;
	public boolean showBookmarks;
	public boolean showTickets;
	public boolean showSearch;
	public int maxRecentItems;
	public boolean showSponsors;
	public boolean showCategories;
	public boolean allowOffline;
	public boolean allowGuest;
	public int splashDelayMs;
	public int cacheDurationMs;
	public int requestTimeoutMs;
	public int retryCount;
	public int pageSize;
	public boolean debugEnabled;

	public boolean showFilters;
	public boolean showSorting;
	public boolean showDetailTabs;
	public boolean showShare;
	public boolean showRating;
	public boolean showAds;
	public boolean useNativeMaps;
	public boolean showBoothMap;

	/**
	 * The constructor does not assign these three, so their initializers hold unless a subclass
	 * changes them.
	 */
	public DateStyle titleStyle = DateStyle.SHORT;
	public DateStyle subtitleStyle = DateStyle.NONE;
	public SortMode listOrder = SortMode.CHRONOLOGICAL;

	/**
	 * Holds a layout resource id.
	 */
	public int defaultCategoryIcon = R.layout.item_category;

	/**
	 * Stays null unless a subclass assigns it.
	 */
	public Topic[] topics;

	public boolean showCalendar;
	public boolean showQrCode;
	public boolean showLanguage;
	public boolean showWeather;
	public boolean showTimeline;
	public boolean showExport;
	public boolean showMessages;
	public boolean showProfile;
	public boolean showHelp;

	public boolean showWelcome;
	public boolean showLegal;
	public boolean showFeedback;
	public boolean showCompare;
	public boolean showPlanner;
	public boolean showNetworking;
	public boolean showInfoBanner;
	public boolean showFavoritesTab;
	public boolean showDetailScroll;
	public StartPage defaultStartPage;
	public DetailTarget defaultDetailTarget;

	public String impressumPage;
	public String privacyPage;

	/**
	 * Further settings the screens read; AppSettings names the setting key of each. Those not
	 * assigned in the constructor stay false or 0 unless a subclass sets them.
	 */
	public boolean showFavorites;
	public boolean showNews;
	public boolean showMap;
	public boolean showScanner;
	public boolean showHome;
	public boolean showLongDates;
	public boolean showSocial;
	public boolean showTips;
	public boolean showPush;
	public boolean showLogin;
	public boolean showProducts;
	public boolean showAgenda;
	public int sortMode;

	/**
	 * The topic of the match-making server that the app's profiles and messages belong to; the
	 * app's config sets it.
	 */
	public MatchTopic matchTopic;

	// einzuschaltende Detailseiten-Blöcke
	public BlockType[] detailFieldsDefault = { BlockType.TITLE, BlockType.BOOTH_LINK, BlockType.ADDRESS,
			BlockType.SOCIALMEDIA_BAR, BlockType.OPTIONS, BlockType.DESCRIPTION, BlockType.PERSON_LIST,
			BlockType.CATEGORY_LIST, BlockType.PRODUCT_LIST, BlockType.TRADEMARK_LIST, BlockType.LINK_LIST,
			BlockType.NEWS, BlockType.GALLERY, BlockType.NOTES };
	/**
	 * The same fourteen blocks as detailFieldsDefault, only reordered: product and trademark lists
	 * come right after the booth link, and description drops near the end.
	 */
	public BlockType[] detailFieldsCompact = { BlockType.TITLE, BlockType.BOOTH_LINK, BlockType.PRODUCT_LIST,
			BlockType.TRADEMARK_LIST, BlockType.ADDRESS, BlockType.SOCIALMEDIA_BAR, BlockType.OPTIONS,
			BlockType.PERSON_LIST, BlockType.CATEGORY_LIST, BlockType.LINK_LIST, BlockType.NEWS,
			BlockType.DESCRIPTION, BlockType.GALLERY, BlockType.NOTES };

	/**
	 * Seven of the eight DetailSection values; EXHIBITOR_LISTS is the one left out.
	 */
	public DetailSection[] contactSections = { DetailSection.TITLE, DetailSection.FUNCTION,
			DetailSection.CONTACT, DetailSection.OPTIONS, DetailSection.INTERESTS, DetailSection.INFO,
			DetailSection.FUNCTION_LISTS };
	public BlockType[] exhibitorFieldsDefault = { BlockType.TITLE, BlockType.EXHIBITOR_LIST,
			BlockType.TRADEMARK_LIST, BlockType.LINK_LIST, BlockType.OPTIONS, BlockType.CATEGORY_LIST,
			BlockType.GALLERY, BlockType.DESCRIPTION, BlockType.NOTES };
	/**
	 * Same nine blocks in the same order as exhibitorFieldsDefault, except that PRODUCT_LIST takes
	 * the place of TRADEMARK_LIST.
	 */
	public BlockType[] exhibitorFieldsCompact = { BlockType.TITLE, BlockType.EXHIBITOR_LIST,
			BlockType.PRODUCT_LIST, BlockType.LINK_LIST, BlockType.OPTIONS, BlockType.CATEGORY_LIST,
			BlockType.GALLERY, BlockType.DESCRIPTION, BlockType.NOTES };
	/**
	 * Nine blocks with description moved to second, and PERSON_LIST in place of the product or
	 * trademark list.
	 */
	public BlockType[] exhibitorFieldsMinimal = { BlockType.TITLE, BlockType.DESCRIPTION, BlockType.GALLERY,
			BlockType.CATEGORY_LIST, BlockType.OPTIONS, BlockType.LINK_LIST, BlockType.EXHIBITOR_LIST,
			BlockType.PERSON_LIST, BlockType.NOTES };

	/**
	 * Starts as an empty array rather than null, so there are no extra tabs unless a subclass
	 * fills it.
	 */
	public ExtraTab[] extraTabs = {};

	public ListLogoMode syncMode = ListLogoMode.NONE;
	public boolean syncEnabled = true;
	public boolean autoUpdate = true;

	public static AppConfig getCurrent() {
		return current;
	}

	/**
	 * A plain static assignment with no check, so passing null clears the current config.
	 */
	public static void setCurrent(AppConfig current) {
		AppConfig.current = current;
	}

	public enum ItemSource {
		PAGEITEM,
		EXTERN,
		EXHIBITOR,
		CONFIGURED
	}

	public enum StartPage {
		DETAIL_PAGE,
		EXHIBITOR,
		PRODUCT,
		;
	}

	public enum DetailSection {
		TITLE,
		FUNCTION,
		CONTACT,
		OPTIONS,
		INFO,
		FUNCTION_LISTS,
		INTERESTS,
		EXHIBITOR_LISTS,
	}

	/**
	 * A topic of the match-making server: its name (part of every request URL) and the secret the
	 * requests are signed with.
	 */
	public static class MatchTopic {
		private final String name;
		private final String accessSecret;

		/**
		 * Both fields are final and unchecked, so a null name or secret is stored as given.
		 */
		public MatchTopic(String name, String accessSecret) {
			this.name = name;
			this.accessSecret = accessSecret;
		}

		public String getName() {
			return name;
		}

		public String getAccessSecret() {
			return accessSecret;
		}
	}

	public enum DetailTarget {
		DETAIL_PAGE,
		EXHIBITOR,
		TRADEMARK,
		;
	}

	public AppConfig(Context context) {
		this.context = context;

		// Defaultwerte
		showNewsTicker = false;
		showMatchmaking = false;
		showLeads = false;
		showStreaming = false;
		showHallPlan = true;
		showTwitter = false;
		showBookmarks = true;
		showTickets = false;
		showSearch = true;
		maxRecentItems = 7;
		showSponsors = false;
		showCategories = true;
		allowOffline = false;
		allowGuest = false;
		// 3000 ms, which is three seconds.
		splashDelayMs = 3000;
		// 5 * 60 * 1000 = 300000 ms, which is five minutes.
		cacheDurationMs = 5 * 60 * 1000;
		// 10000 ms, which is ten seconds.
		requestTimeoutMs = 10000;
		retryCount = 3;
		pageSize = 10;
		debugEnabled = false;
		showFilters = true;
		showSorting = true;
		showDetailTabs = true;
		showShare = true;
		showRating = true;
		showAds = false;
		useNativeMaps = false;
		showBoothMap = true;

		showCalendar = false;
		showQrCode = true;
		showLanguage = true;
		showWeather = true;
		showTimeline = true;
		showExport = false;
		showMessages = false;
		showProfile = true;
		showHelp = true;
		showWelcome = false;
		showLegal = true;
		showFeedback = false;
		showCompare = false;
		showPlanner = false;
		showNetworking = true;
		showInfoBanner = true;
		showFavoritesTab = true;
		showDetailScroll = true;
		defaultStartPage = StartPage.DETAIL_PAGE;
		defaultDetailTarget = DetailTarget.DETAIL_PAGE;

		// Names of the pages for the legal notice and the privacy text; a subclass can point these
		// at other pages.
		impressumPage = "page_impressum";
		privacyPage = "page_privacy_match";

		showHome = true;
		showSocial = true;
		showTips = true;
		showPush = true;
		showProducts = true;
		showAgenda = true;
	}

	/**
	 * Returns null unless the config has assigned matchTopic.
	 */
	public MatchTopic getMatchTopic() {
		return matchTopic;
	}

	/**
	 * The base version ignores its argument and returns "en" for every topic; subclasses can
	 * override it to pick a locale per topic.
	 */
	public String localeFor(Topic item) {
		return "en";
	}

	/**
	 * "de" is returned unchanged. Any other value falls back to localeFor of the data store's
	 * current topic, including null, because "de".equals(null) is simply false. With the base
	 * localeFor, "fr" becomes "en". The fallback needs AppContext and its data store to be ready.
	 */
	public String resolveLanguage(String language) {
		return "de".equals(language) ? "de" : localeFor(AppContext.getInstance().getDataStore().getCurrentTopic());
	}

	/**
	 * Reads the stored flag; if the key has never been written the default true applies, so
	 * analytics count as allowed until false is saved.
	 */
	public static boolean isAnalyticsAllowed() {
		return AppUtils.getPreferences().getBoolean("IS_ANALYTICS_ALLOWED", true);
	}
}
