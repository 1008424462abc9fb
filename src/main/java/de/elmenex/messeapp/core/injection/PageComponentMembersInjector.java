/*
 * Keeps one javax.inject Provider per dependency of a PageComponent and later hands those
 * providers to it. The constructor, or create which forwards to it, takes the providers by
 * position and stores them in final fields. injectMembers then writes each stored provider into
 * the PageComponent field for the same type argument. No get() is called anywhere, so constructing
 * the injector or injecting a component resolves none of the dependencies. Apart from these fields
 * the injector keeps no state, so one instance can inject many components, which then share the
 * same provider objects.
 */
package de.elmenex.messeapp.core.injection;

import dagger.MembersInjector;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.hallplan.HallplanFragmentBuilder;
import de.elmenex.messeapp.core.fieldaccess.DetailPageRouteBuilder;
import de.elmenex.messeapp.core.fieldaccess.EventRouteBuilder;
import de.elmenex.messeapp.core.fieldaccess.ExhibitorBuilder;
import de.elmenex.messeapp.core.fieldaccess.NewsItemBuilder;
import de.elmenex.messeapp.core.fieldaccess.PersonDetailsPageBuilder;
import de.elmenex.messeapp.core.fieldaccess.ProductBuilder;
import de.elmenex.messeapp.core.fieldaccess.SubeventDetailBuilder;
import de.elmenex.messeapp.core.fieldaccess.TrademarkBuilder;
import de.elmenex.messeapp.core.imagepage.GalleryPageBuilder;
import de.elmenex.messeapp.core.imagepage.ImagePageBuilder;
import de.elmenex.messeapp.core.categories.injection.CategoryBuilder;
import de.elmenex.messeapp.core.categories.injection.MatchCategoryFragment;
import de.elmenex.messeapp.core.categories.injection.MatchInterestBuilder;
import de.elmenex.messeapp.core.daylist.DayListBuilder;
import de.elmenex.messeapp.core.daylist.SubeventListLoaderBuilder;
import de.elmenex.messeapp.core.eventlist.EventListBuilder;
import de.elmenex.messeapp.core.exhibitorlist.AzExhibitorListTab;
import de.elmenex.messeapp.core.exhibitorlist.AzListBuilder;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorListBuilder;
import de.elmenex.messeapp.core.list.favorite.FavoriteListFragmentBuilder;
import de.elmenex.messeapp.core.favoritelist.FavoritesListFactory;
import de.elmenex.messeapp.core.favorites.person.FavoritePersonListBuilder;
import de.elmenex.messeapp.core.favorites.person.PersonItemListBuilder;
import de.elmenex.messeapp.core.favorites.product.FavoriteProductListBuilder;
import de.elmenex.messeapp.core.list.filter.RealmCustomListFragmentBuilder;
import de.elmenex.messeapp.core.list.hall.HallListBuilder;
import de.elmenex.messeapp.core.news.list.NewsListBuilder;
import de.elmenex.messeapp.core.detail.related.RelatedEntityListBuilder;
import de.elmenex.messeapp.core.routing.list.RoutingFragmentBuilder;
import de.elmenex.messeapp.core.routing.list.RoutingPresenterProvider;
import de.elmenex.messeapp.core.trademarks.TrademarkListBuilder;
import de.elmenex.messeapp.core.pageitems.ExternalLinkPageItemBuilder;
import de.elmenex.messeapp.core.pageitems.FragmentPageItemBuilder;
import de.elmenex.messeapp.core.pageitems.FragmentPageItemHolder;
import de.elmenex.messeapp.core.pageitems.MatchProfilePageItemHolder;
import de.elmenex.messeapp.core.pageitems.PageBuilder;
import de.elmenex.messeapp.core.pageitems.PageItemHolder;
import de.elmenex.messeapp.core.pageitems.PdfPageItemBuilder;
import de.elmenex.messeapp.core.pageitems.PersonPageBuilder;
import de.elmenex.messeapp.core.pageitems.ProfileSettingsPageProvider;
import de.elmenex.messeapp.core.pageitems.TwitterPageProvider;
import de.elmenex.messeapp.core.pageitems.WebsitePageBuilder;
import de.elmenex.messeapp.core.pages.FavoritesPageBuilder;
import de.elmenex.messeapp.core.pages.MenuHolder;
import de.elmenex.messeapp.core.pages.NavigationGroupPageBuilder;
import de.elmenex.messeapp.core.pages.NavigationPageBuilder;
import de.elmenex.messeapp.core.pages.ProfileHolder;
import de.elmenex.messeapp.core.textpage.TextPageBuilder;
import de.elmenex.messeapp.core.textpage.WebPageBuilder;
import de.elmenex.messeapp.core.timeline.TimelineScreenInjector;

import javax.inject.Provider;

/**
 * Hands a PageComponent the Provider objects it needs, not the objects themselves, so injecting
 * builds nothing. Each PageComponent calls get() later, when it needs a value. One injector holds
 * one fixed set of 53 providers, and every instance it injects receives those same provider
 * references.
 */
public final class PageComponentMembersInjector implements MembersInjector<PageComponent> {
    /**
     * The only dependency typed on BaseActivity. It is exposed to the component as
     * instance.activity.
     */
    private final Provider<BaseActivity> hostProvider;

    /**
     * Each field is identified by its type argument, and its name does not describe what it holds.
     * For example, this one carries CategoryBuilder and is copied into instance.categoryBuilder.
     * When adding or moving a dependency, match by type along the chain: constructor parameter,
     * then field, then the assignment in injectMembers.
     */
    private final Provider<CategoryBuilder> eventRepositoryProvider;

    /**
     * Carries MatchInterestBuilder; injectMembers copies it into instance.matchInterestBuilder.
     */
    private final Provider<MatchInterestBuilder> favoriteRepositoryProvider;

    /**
     * Carries a MatchCategoryFragment provider that goes to instance.matchCategoryFragment; the
     * component receives the provider, not a fragment.
     */
    private final Provider<MatchCategoryFragment> scheduleRepositoryProvider;

    /**
     * Carries DetailPageRouteBuilder, copied into instance.detailPageRouteBuilder.
     */
    private final Provider<DetailPageRouteBuilder> settingsStoreProvider;

    /**
     * Carries EventRouteBuilder, copied into instance.eventRouteBuilder.
     */
    private final Provider<EventRouteBuilder> userProfileProvider;

    /**
     * Carries ExhibitorBuilder, copied into instance.exhibitorBuilder.
     */
    private final Provider<ExhibitorBuilder> sessionStoreProvider;

    /**
     * Carries PersonDetailsPageBuilder, copied into instance.personDetailsPageBuilder.
     */
    private final Provider<PersonDetailsPageBuilder> mapControllerProvider;

    /**
     * Carries ProductBuilder, copied into instance.productBuilder.
     */
    private final Provider<ProductBuilder> notificationServiceProvider;

    /**
     * Carries SubeventDetailBuilder, copied into instance.subeventDetailBuilder.
     */
    private final Provider<SubeventDetailBuilder> searchIndexProvider;

    /**
     * Carries TrademarkBuilder, copied into instance.trademarkBuilder; TrademarkListBuilder is a
     * separate type held in datePickerProvider.
     */
    private final Provider<TrademarkBuilder> timelineAdapterProvider;

    /**
     * Carries NewsItemBuilder, copied into instance.newsItemBuilder; the list-level
     * NewsListBuilder is held separately in offlineSyncProvider.
     */
    private final Provider<NewsItemBuilder> exhibitorStoreProvider;

    /**
     * Fully qualified because the simple name DayListBuilder is already bound by the import from
     * screen.list.daylist. This eventlist variant goes to instance.eventDayListBuilder. The
     * imported one goes to instance.dayListBuilder.
     */
    private final Provider<de.elmenex.messeapp.core.eventlist.DayListBuilder> thumbnailCacheProvider;

    /**
     * Carries EventListBuilder, copied into instance.eventListBuilder.
     */
    private final Provider<EventListBuilder> imageLoaderProvider;

    /**
     * Carries AzExhibitorListTab, copied into instance.azExhibitorListTab.
     */
    private final Provider<AzExhibitorListTab> reminderManagerProvider;

    /**
     * Carries AzListBuilder, copied into instance.azListBuilder.
     */
    private final Provider<AzListBuilder> downloaderProvider;

    /**
     * Carries FavoriteListFragmentBuilder from the list.favorite package, copied into
     * instance.favoriteListFragmentBuilder.
     */
    private final Provider<FavoriteListFragmentBuilder> calendarWidgetProvider;

    /**
     * Carries FavoritesListFactory, copied into instance.favoritesListFactory.
     */
    private final Provider<FavoritesListFactory> mapOverlayProvider;

    /**
     * Carries HallListBuilder, copied into instance.hallListBuilder.
     */
    private final Provider<HallListBuilder> sponsorListProvider;

    /**
     * Carries GalleryPageBuilder, copied into instance.galleryPageBuilder.
     */
    private final Provider<GalleryPageBuilder> imageCacheProvider;

    /**
     * Carries ImagePageBuilder, copied into instance.imagePageBuilder; it and GalleryPageBuilder
     * both come from the imagepage package but are distinct types.
     */
    private final Provider<ImagePageBuilder> localeHelperProvider;

    /**
     * Carries TextPageBuilder, copied into instance.textPageBuilder.
     */
    private final Provider<TextPageBuilder> networkClientProvider;

    /**
     * Carries WebPageBuilder from the textpage package, copied into instance.webPageBuilder;
     * WebsitePageBuilder is a different type held in shareHelperProvider.
     */
    private final Provider<WebPageBuilder> httpCacheProvider;

    /**
     * Carries RelatedEntityListBuilder, copied into instance.relatedEntityListBuilder.
     */
    private final Provider<RelatedEntityListBuilder> authServiceProvider;

    /**
     * Carries PageBuilder from the pageitems package, copied into instance.pageBuilder.
     */
    private final Provider<PageBuilder> loginPresenterProvider;

    /**
     * Carries ExternalLinkPageItemBuilder, copied into instance.externalLinkPageItemBuilder.
     */
    private final Provider<ExternalLinkPageItemBuilder> profileEditorProvider;

    /**
     * FragmentPageItemHolder and FragmentPageItemBuilder are separate types held in separate
     * fields. They are assigned to fragmentPageItemHolder and fragmentPageItemBuilder
     * respectively.
     */
    private final Provider<FragmentPageItemHolder> pushReceiverProvider;

    /**
     * Carries FragmentPageItemBuilder, copied into instance.fragmentPageItemBuilder.
     */
    private final Provider<FragmentPageItemBuilder> contactStoreProvider;

    /**
     * Carries PdfPageItemBuilder, copied into instance.pdfPageItemBuilder.
     */
    private final Provider<PdfPageItemBuilder> navigatorProvider;

    /**
     * Carries MatchProfilePageItemHolder, copied into instance.matchProfilePageItemHolder.
     */
    private final Provider<MatchProfilePageItemHolder> shareIntentBuilderProvider;

    /**
     * Carries ProfileSettingsPageProvider, copied into instance.profileSettingsPageProvider; like
     * every field here it is wrapped in a Provider, so the component calls get() on the wrapper
     * first.
     */
    private final Provider<ProfileSettingsPageProvider> bookmarkManagerProvider;

    /**
     * Carries PersonPageBuilder, copied into instance.personPageBuilder.
     */
    private final Provider<PersonPageBuilder> chatClientProvider;

    /**
     * Carries TwitterPageProvider, copied into instance.twitterPageProvider.
     */
    private final Provider<TwitterPageProvider> ratingServiceProvider;

    /**
     * Carries WebsitePageBuilder, copied into instance.websitePageBuilder.
     */
    private final Provider<WebsitePageBuilder> shareHelperProvider;

    /**
     * Carries NavigationPageBuilder, copied into instance.navigationPageBuilder.
     */
    private final Provider<NavigationPageBuilder> exhibitionMapProvider;

    /**
     * Carries NavigationGroupPageBuilder, copied into instance.navigationGroupPageBuilder.
     */
    private final Provider<NavigationGroupPageBuilder> floorPlanViewProvider;

    /**
     * Carries MenuHolder from the pages package, copied into instance.menuHolder.
     */
    private final Provider<MenuHolder> videoPlayerProvider;

    /**
     * Carries ProfileHolder from the pages package, copied into instance.profileHolder.
     */
    private final Provider<ProfileHolder> audioPlayerProvider;

    /**
     * Carries FavoritesPageBuilder, copied into instance.favoritesPageBuilder.
     */
    private final Provider<FavoritesPageBuilder> hallFilterProvider;

    /**
     * Carries PersonItemListBuilder, copied into instance.personItemListBuilder.
     */
    private final Provider<PersonItemListBuilder> searchResultViewProvider;

    /**
     * Carries FavoritePersonListBuilder, copied into instance.favoritePersonListBuilder.
     */
    private final Provider<FavoritePersonListBuilder> listPagerAdapterProvider;

    /**
     * Carries FavoriteProductListBuilder, copied into instance.favoriteProductListBuilder.
     */
    private final Provider<FavoriteProductListBuilder> categoryTreeProvider;

    /**
     * Carries RealmCustomListFragmentBuilder, copied into instance.realmCustomListFragmentBuilder.
     */
    private final Provider<RealmCustomListFragmentBuilder> realmCustomListProvider;

    /**
     * Carries ExhibitorListBuilder, the type WhereAmIPageBuilder takes in its constructor; copied
     * into instance.exhibitorListBuilder.
     */
    private final Provider<ExhibitorListBuilder> trackingServiceProvider;

    /**
     * This is the imported screen.list.daylist DayListBuilder, not the eventlist one held in
     * thumbnailCacheProvider. The two are distinct types, so the compiler rejects mixing them up.
     */
    private final Provider<DayListBuilder> priceFormatterProvider;

    /**
     * Carries SubeventListLoaderBuilder, copied into instance.subeventListLoaderBuilder.
     */
    private final Provider<SubeventListLoaderBuilder> linkHandlerProvider;

    /**
     * Carries TrademarkListBuilder, copied into instance.trademarkListBuilder.
     */
    private final Provider<TrademarkListBuilder> datePickerProvider;

    /**
     * Carries HallplanFragmentBuilder from the hallplan package, copied into
     * instance.hallplanFragmentBuilder.
     */
    private final Provider<HallplanFragmentBuilder> appConfigProvider;

    /**
     * Carries TimelineScreenInjector, copied into instance.timelineScreenInjector.
     */
    private final Provider<TimelineScreenInjector> timelineViewProvider;

    /**
     * Carries NewsListBuilder, copied into instance.newsListBuilder.
     */
    private final Provider<NewsListBuilder> offlineSyncProvider;

    /**
     * PageItemHolder is kept apart from the more specific holders such as FragmentPageItemHolder
     * and MatchProfilePageItemHolder. It lands in instance.pageItemHolder.
     */
    private final Provider<PageItemHolder> surveyFormProvider;

    /**
     * Carries RoutingPresenterProvider, copied into instance.routingPresenterProvider.
     */
    private final Provider<RoutingPresenterProvider> routeFinderProvider;

    /**
     * Carries the RoutingFragmentBuilder imported from routing.list, which is not the builder
     * nested in RoutingFragment_; copied into instance.routingFragmentBuilder.
     */
    private final Provider<RoutingFragmentBuilder> geocoderProvider;

    /**
     * Parameters are positional, and their order must stay identical to create() and to the call
     * inside it. All 53 type arguments differ from one another, so a swap of two arguments fails
     * to compile instead of silently wiring the wrong provider.
     */
    public PageComponentMembersInjector(Provider<BaseActivity> hostProvider,
                                 Provider<CategoryBuilder> eventRepositoryProvider,
                                 Provider<MatchInterestBuilder> favoriteRepositoryProvider,
                                 Provider<MatchCategoryFragment> scheduleRepositoryProvider,
                                 Provider<DetailPageRouteBuilder> settingsStoreProvider,
                                 Provider<EventRouteBuilder> userProfileProvider,
                                 Provider<ExhibitorBuilder> sessionStoreProvider,
                                 Provider<PersonDetailsPageBuilder> mapControllerProvider,
                                 Provider<ProductBuilder> notificationServiceProvider,
                                 Provider<SubeventDetailBuilder> searchIndexProvider,
                                 Provider<TrademarkBuilder> timelineAdapterProvider,
                                 Provider<NewsItemBuilder> exhibitorStoreProvider,
                                 Provider<de.elmenex.messeapp.core.eventlist.DayListBuilder> thumbnailCacheProvider,
                                 Provider<EventListBuilder> imageLoaderProvider,
                                 Provider<AzExhibitorListTab> reminderManagerProvider,
                                 Provider<AzListBuilder> downloaderProvider,
                                 Provider<FavoriteListFragmentBuilder> calendarWidgetProvider,
                                 Provider<FavoritesListFactory> mapOverlayProvider,
                                 Provider<HallListBuilder> sponsorListProvider,
                                 Provider<GalleryPageBuilder> imageCacheProvider,
                                 Provider<ImagePageBuilder> localeHelperProvider,
                                 Provider<TextPageBuilder> networkClientProvider,
                                 Provider<WebPageBuilder> httpCacheProvider,
                                 Provider<RelatedEntityListBuilder> authServiceProvider,
                                 Provider<PageBuilder> loginPresenterProvider,
                                 Provider<ExternalLinkPageItemBuilder> profileEditorProvider,
                                 Provider<FragmentPageItemHolder> pushReceiverProvider,
                                 Provider<FragmentPageItemBuilder> contactStoreProvider,
                                 Provider<PdfPageItemBuilder> navigatorProvider,
                                 Provider<MatchProfilePageItemHolder> shareIntentBuilderProvider,
                                 Provider<ProfileSettingsPageProvider> bookmarkManagerProvider,
                                 Provider<PersonPageBuilder> chatClientProvider,
                                 Provider<TwitterPageProvider> ratingServiceProvider,
                                 Provider<WebsitePageBuilder> shareHelperProvider,
                                 Provider<NavigationPageBuilder> exhibitionMapProvider,
                                 Provider<NavigationGroupPageBuilder> floorPlanViewProvider,
                                 Provider<MenuHolder> videoPlayerProvider,
                                 Provider<ProfileHolder> audioPlayerProvider,
                                 Provider<FavoritesPageBuilder> hallFilterProvider,
                                 Provider<PersonItemListBuilder> searchResultViewProvider,
                                 Provider<FavoritePersonListBuilder> listPagerAdapterProvider,
                                 Provider<FavoriteProductListBuilder> categoryTreeProvider,
                                 Provider<RealmCustomListFragmentBuilder> realmCustomListProvider,
                                 Provider<ExhibitorListBuilder> trackingServiceProvider,
                                 Provider<DayListBuilder> priceFormatterProvider,
                                 Provider<SubeventListLoaderBuilder> linkHandlerProvider,
                                 Provider<TrademarkListBuilder> datePickerProvider,
                                 Provider<HallplanFragmentBuilder> appConfigProvider,
                                 Provider<TimelineScreenInjector> timelineViewProvider,
                                 Provider<NewsListBuilder> offlineSyncProvider,
                                 Provider<PageItemHolder> surveyFormProvider,
                                 Provider<RoutingPresenterProvider> routeFinderProvider,
                                 Provider<RoutingFragmentBuilder> geocoderProvider) {
        // These checks only run when the JVM has assertions enabled. With them off, a null
        // provider is stored without complaint and the failure shows up only when the component
        // calls get() on it. The assert-then-assign pairs are independent, so their order carries
        // no meaning.
        assert hostProvider != null;
        // Only the provider is stored; no activity is requested while the injector is constructed,
        // so building it does not depend on what BaseActivity's provider would return.
        this.hostProvider = hostProvider;
        assert eventRepositoryProvider != null;
        // Every field is final and written only in this constructor, so the provider set cannot
        // change after construction and needs no synchronisation to be read from injectMembers.
        this.eventRepositoryProvider = eventRepositoryProvider;
        assert favoriteRepositoryProvider != null;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        assert scheduleRepositoryProvider != null;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
        assert settingsStoreProvider != null;
        this.settingsStoreProvider = settingsStoreProvider;
        assert userProfileProvider != null;
        this.userProfileProvider = userProfileProvider;
        assert sessionStoreProvider != null;
        this.sessionStoreProvider = sessionStoreProvider;
        assert mapControllerProvider != null;
        this.mapControllerProvider = mapControllerProvider;
        assert notificationServiceProvider != null;
        this.notificationServiceProvider = notificationServiceProvider;
        assert searchIndexProvider != null;
        this.searchIndexProvider = searchIndexProvider;
        assert timelineAdapterProvider != null;
        this.timelineAdapterProvider = timelineAdapterProvider;
        assert exhibitorStoreProvider != null;
        this.exhibitorStoreProvider = exhibitorStoreProvider;
        // Receives the eventlist DayListBuilder provider; its daylist counterpart arrives much
        // later as priceFormatterProvider.
        assert thumbnailCacheProvider != null;
        this.thumbnailCacheProvider = thumbnailCacheProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert reminderManagerProvider != null;
        this.reminderManagerProvider = reminderManagerProvider;
        assert downloaderProvider != null;
        this.downloaderProvider = downloaderProvider;
        assert calendarWidgetProvider != null;
        this.calendarWidgetProvider = calendarWidgetProvider;
        assert mapOverlayProvider != null;
        this.mapOverlayProvider = mapOverlayProvider;
        assert sponsorListProvider != null;
        this.sponsorListProvider = sponsorListProvider;
        assert imageCacheProvider != null;
        this.imageCacheProvider = imageCacheProvider;
        assert localeHelperProvider != null;
        this.localeHelperProvider = localeHelperProvider;
        assert networkClientProvider != null;
        this.networkClientProvider = networkClientProvider;
        assert httpCacheProvider != null;
        this.httpCacheProvider = httpCacheProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
        assert loginPresenterProvider != null;
        this.loginPresenterProvider = loginPresenterProvider;
        assert profileEditorProvider != null;
        this.profileEditorProvider = profileEditorProvider;
        // pushReceiverProvider holds the holder type, and contactStoreProvider in the next pair
        // holds the builder type; pairing them by type keeps the two fields from being crossed.
        assert pushReceiverProvider != null;
        this.pushReceiverProvider = pushReceiverProvider;
        assert contactStoreProvider != null;
        this.contactStoreProvider = contactStoreProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert shareIntentBuilderProvider != null;
        this.shareIntentBuilderProvider = shareIntentBuilderProvider;
        assert bookmarkManagerProvider != null;
        this.bookmarkManagerProvider = bookmarkManagerProvider;
        assert chatClientProvider != null;
        this.chatClientProvider = chatClientProvider;
        assert ratingServiceProvider != null;
        this.ratingServiceProvider = ratingServiceProvider;
        assert shareHelperProvider != null;
        this.shareHelperProvider = shareHelperProvider;
        assert exhibitionMapProvider != null;
        this.exhibitionMapProvider = exhibitionMapProvider;
        assert floorPlanViewProvider != null;
        this.floorPlanViewProvider = floorPlanViewProvider;
        assert videoPlayerProvider != null;
        this.videoPlayerProvider = videoPlayerProvider;
        assert audioPlayerProvider != null;
        this.audioPlayerProvider = audioPlayerProvider;
        assert hallFilterProvider != null;
        this.hallFilterProvider = hallFilterProvider;
        assert searchResultViewProvider != null;
        this.searchResultViewProvider = searchResultViewProvider;
        assert listPagerAdapterProvider != null;
        this.listPagerAdapterProvider = listPagerAdapterProvider;
        assert categoryTreeProvider != null;
        this.categoryTreeProvider = categoryTreeProvider;
        assert realmCustomListProvider != null;
        this.realmCustomListProvider = realmCustomListProvider;
        // trackingServiceProvider is stored under an unrelated name, yet its type argument is
        // ExhibitorListBuilder, so match it by that type when rewiring.
        assert trackingServiceProvider != null;
        this.trackingServiceProvider = trackingServiceProvider;
        assert priceFormatterProvider != null;
        this.priceFormatterProvider = priceFormatterProvider;
        assert linkHandlerProvider != null;
        this.linkHandlerProvider = linkHandlerProvider;
        assert datePickerProvider != null;
        this.datePickerProvider = datePickerProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert timelineViewProvider != null;
        this.timelineViewProvider = timelineViewProvider;
        assert offlineSyncProvider != null;
        this.offlineSyncProvider = offlineSyncProvider;
        assert surveyFormProvider != null;
        this.surveyFormProvider = surveyFormProvider;
        assert routeFinderProvider != null;
        this.routeFinderProvider = routeFinderProvider;
        assert geocoderProvider != null;
        // Last of the stored providers; when assertions are enabled and none failed, every field
        // is non-null from here on.
        this.geocoderProvider = geocoderProvider;
    }

    /**
     * Static factory with exactly the same parameter list as the constructor. It returns the
     * MembersInjector interface type, so callers do not depend on this concrete class.
     */
    public static MembersInjector<PageComponent> create(Provider<BaseActivity> hostProvider,
                                                        Provider<CategoryBuilder> eventRepositoryProvider,
                                                        Provider<MatchInterestBuilder> favoriteRepositoryProvider,
                                                        Provider<MatchCategoryFragment> scheduleRepositoryProvider,
                                                        Provider<DetailPageRouteBuilder> settingsStoreProvider,
                                                        Provider<EventRouteBuilder> userProfileProvider,
                                                        Provider<ExhibitorBuilder> sessionStoreProvider,
                                                        Provider<PersonDetailsPageBuilder> mapControllerProvider,
                                                        Provider<ProductBuilder> notificationServiceProvider,
                                                        Provider<SubeventDetailBuilder> searchIndexProvider,
                                                        Provider<TrademarkBuilder> timelineAdapterProvider,
                                                        Provider<NewsItemBuilder> exhibitorStoreProvider,
                                                        Provider<de.elmenex.messeapp.core.eventlist.DayListBuilder> thumbnailCacheProvider,
                                                        Provider<EventListBuilder> imageLoaderProvider,
                                                        Provider<AzExhibitorListTab> reminderManagerProvider,
                                                        Provider<AzListBuilder> downloaderProvider,
                                                        Provider<FavoriteListFragmentBuilder> calendarWidgetProvider,
                                                        Provider<FavoritesListFactory> mapOverlayProvider,
                                                        Provider<HallListBuilder> sponsorListProvider,
                                                        Provider<GalleryPageBuilder> imageCacheProvider,
                                                        Provider<ImagePageBuilder> localeHelperProvider,
                                                        Provider<TextPageBuilder> networkClientProvider,
                                                        Provider<WebPageBuilder> httpCacheProvider,
                                                        Provider<RelatedEntityListBuilder> authServiceProvider,
                                                        Provider<PageBuilder> loginPresenterProvider,
                                                        Provider<ExternalLinkPageItemBuilder> profileEditorProvider,
                                                        Provider<FragmentPageItemHolder> pushReceiverProvider,
                                                        Provider<FragmentPageItemBuilder> contactStoreProvider,
                                                        Provider<PdfPageItemBuilder> navigatorProvider,
                                                        Provider<MatchProfilePageItemHolder> shareIntentBuilderProvider,
                                                        Provider<ProfileSettingsPageProvider> bookmarkManagerProvider,
                                                        Provider<PersonPageBuilder> chatClientProvider,
                                                        Provider<TwitterPageProvider> ratingServiceProvider,
                                                        Provider<WebsitePageBuilder> shareHelperProvider,
                                                        Provider<NavigationPageBuilder> exhibitionMapProvider,
                                                        Provider<NavigationGroupPageBuilder> floorPlanViewProvider,
                                                        Provider<MenuHolder> videoPlayerProvider,
                                                        Provider<ProfileHolder> audioPlayerProvider,
                                                        Provider<FavoritesPageBuilder> hallFilterProvider,
                                                        Provider<PersonItemListBuilder> searchResultViewProvider,
                                                        Provider<FavoritePersonListBuilder> listPagerAdapterProvider,
                                                        Provider<FavoriteProductListBuilder> categoryTreeProvider,
                                                        Provider<RealmCustomListFragmentBuilder> realmCustomListProvider,
                                                        Provider<ExhibitorListBuilder> trackingServiceProvider,
                                                        Provider<DayListBuilder> priceFormatterProvider,
                                                        Provider<SubeventListLoaderBuilder> linkHandlerProvider,
                                                        Provider<TrademarkListBuilder> datePickerProvider,
                                                        Provider<HallplanFragmentBuilder> appConfigProvider,
                                                        Provider<TimelineScreenInjector> timelineViewProvider,
                                                        Provider<NewsListBuilder> offlineSyncProvider,
                                                        Provider<PageItemHolder> surveyFormProvider,
                                                        Provider<RoutingPresenterProvider> routeFinderProvider,
                                                        Provider<RoutingFragmentBuilder> geocoderProvider) {
        // Forwards every argument unchanged and in the same order. Adding a dependency means
        // adding it in four places: the field, the constructor, this signature and this call.
        return new PageComponentMembersInjector(hostProvider, eventRepositoryProvider, favoriteRepositoryProvider, scheduleRepositoryProvider, settingsStoreProvider, userProfileProvider, sessionStoreProvider, mapControllerProvider, notificationServiceProvider, searchIndexProvider, timelineAdapterProvider, exhibitorStoreProvider, thumbnailCacheProvider, imageLoaderProvider, reminderManagerProvider, downloaderProvider, calendarWidgetProvider, mapOverlayProvider, sponsorListProvider, imageCacheProvider, localeHelperProvider, networkClientProvider, httpCacheProvider, authServiceProvider, loginPresenterProvider, profileEditorProvider, pushReceiverProvider, contactStoreProvider, navigatorProvider, shareIntentBuilderProvider, bookmarkManagerProvider, chatClientProvider, ratingServiceProvider, shareHelperProvider, exhibitionMapProvider, floorPlanViewProvider, videoPlayerProvider, audioPlayerProvider, hallFilterProvider, searchResultViewProvider, listPagerAdapterProvider, categoryTreeProvider, realmCustomListProvider, trackingServiceProvider, priceFormatterProvider, linkHandlerProvider, datePickerProvider, appConfigProvider, timelineViewProvider, offlineSyncProvider, surveyFormProvider, routeFinderProvider, geocoderProvider);
    }

    /**
     * Copies each stored provider into the matching field of the given PageComponent.
     * PageComponent is used without an import, so it lives in this package, and every field
     * written here must be at least package-private. Injecting the same instance twice simply
     * writes the same references again.
     */
    @Override
    public void injectMembers(PageComponent instance) {
        // Rejects null explicitly with a message, in line with the MembersInjector contract.
        // Without this check, the first field assignment would throw a bare NullPointerException.
        if (instance == null) {
            // Thrown before any write, and the injector keeps no state per call, so a failed call
            // leaves nothing to undo and the injector stays usable.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // No get() is called anywhere below, so the assignment order has no effect and nothing is
        // constructed at this point. Each field receives a Provider, and the component decides
        // when, or whether, to obtain an instance.
        instance.baseActivityProvider = hostProvider;
        // eventRepositoryProvider holds the CategoryBuilder provider; target names follow the type
        // argument, source names do not.
        instance.categoryBuilder = eventRepositoryProvider;
        instance.matchInterestBuilder = favoriteRepositoryProvider;
        // The component receives a Provider of MatchCategoryFragment rather than a fragment, so no
        // fragment is obtained until the component calls get().
        instance.matchCategoryFragment = scheduleRepositoryProvider;
        instance.detailPageRouteBuilder = settingsStoreProvider;
        instance.eventRouteBuilder = userProfileProvider;
        instance.exhibitorBuilder = sessionStoreProvider;
        instance.personDetailsPageBuilder = mapControllerProvider;
        instance.productBuilder = notificationServiceProvider;
        instance.subeventDetailBuilder = searchIndexProvider;
        instance.trademarkBuilder = timelineAdapterProvider;
        // newsItemBuilder takes the provider stored as exhibitorStoreProvider, whose type argument
        // is NewsItemBuilder.
        instance.newsItemBuilder = exhibitorStoreProvider;
        // The eventlist DayListBuilder goes here, and the daylist one goes to
        // instance.dayListBuilder further down. Keep the two separate when editing.
        instance.eventDayListBuilder = thumbnailCacheProvider;
        // The assignments run in constructor order, but any order would give the same result
        // because each line writes a different field.
        instance.eventListBuilder = imageLoaderProvider;
        instance.azExhibitorListTab = reminderManagerProvider;
        instance.azListBuilder = downloaderProvider;
        instance.favoriteListFragmentBuilder = calendarWidgetProvider;
        instance.favoritesListFactory = mapOverlayProvider;
        instance.hallListBuilder = sponsorListProvider;
        instance.galleryPageBuilder = imageCacheProvider;
        instance.imagePageBuilder = localeHelperProvider;
        instance.textPageBuilder = networkClientProvider;
        instance.webPageBuilder = httpCacheProvider;
        instance.relatedEntityListBuilder = authServiceProvider;
        instance.pageBuilder = loginPresenterProvider;
        instance.externalLinkPageItemBuilder = profileEditorProvider;
        // The holder and builder variants of FragmentPageItem go to two neighbouring but separate
        // fields; swapping these two lines would not compile, since their Provider type arguments
        // differ.
        instance.fragmentPageItemHolder = pushReceiverProvider;
        instance.fragmentPageItemBuilder = contactStoreProvider;
        instance.pdfPageItemBuilder = navigatorProvider;
        instance.matchProfilePageItemHolder = shareIntentBuilderProvider;
        instance.profileSettingsPageProvider = bookmarkManagerProvider;
        instance.personPageBuilder = chatClientProvider;
        instance.twitterPageProvider = ratingServiceProvider;
        instance.websitePageBuilder = shareHelperProvider;
        instance.navigationPageBuilder = exhibitionMapProvider;
        instance.navigationGroupPageBuilder = floorPlanViewProvider;
        // menuHolder and profileHolder, next, take providers stored under unrelated names; both
        // are matched by their pages-package types.
        instance.menuHolder = videoPlayerProvider;
        instance.profileHolder = audioPlayerProvider;
        instance.favoritesPageBuilder = hallFilterProvider;
        instance.personItemListBuilder = searchResultViewProvider;
        instance.favoritePersonListBuilder = listPagerAdapterProvider;
        instance.favoriteProductListBuilder = categoryTreeProvider;
        instance.realmCustomListFragmentBuilder = realmCustomListProvider;
        // exhibitorListBuilder receives trackingServiceProvider, the provider whose type argument
        // is ExhibitorListBuilder.
        instance.exhibitorListBuilder = trackingServiceProvider;
        // This is the screen.list.daylist DayListBuilder provider, held in priceFormatterProvider.
        instance.dayListBuilder = priceFormatterProvider;
        instance.subeventListLoaderBuilder = linkHandlerProvider;
        instance.trademarkListBuilder = datePickerProvider;
        // hallplanFragmentBuilder takes appConfigProvider, whose type argument is
        // HallplanFragmentBuilder.
        instance.hallplanFragmentBuilder = appConfigProvider;
        // TimelineScreenInjector is handed over as a provider like every other dependency, so it
        // is not resolved during this injection.
        instance.timelineScreenInjector = timelineViewProvider;
        instance.newsListBuilder = offlineSyncProvider;
        // pageItemHolder takes surveyFormProvider, which carries the general PageItemHolder type.
        instance.pageItemHolder = surveyFormProvider;
        // RoutingPresenterProvider is itself wrapped in a Provider. The component gets a
        // Provider<RoutingPresenterProvider> and must call get() before using it.
        instance.routingPresenterProvider = routeFinderProvider;
        // The final write; once it returns, every listed PageComponent field holds the injector's
        // provider reference, and the instance holds no reference back to the injector.
        instance.routingFragmentBuilder = geocoderProvider;
    }
}
