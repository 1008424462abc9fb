/*
 * Keeps the registry of navigation pages by page id and hands out page and list builders from
 * injected Providers. The constructor has AppContext fill every Provider field, after which
 * reloadPages rebuilds the registry: it destroys and drops the registered pages, registers the
 * menu page, runs the two hooks around NavigationBuilder.buildNavigation, then copies titles from
 * the stored provided navigation items onto the pages with matching ids. Registry membership
 * matters beyond lookup, because a PageItem popped from PageBackStack destroys itself only when
 * hasPage reports it unregistered. The many getters only forward to Provider.get, with several
 * public names per Provider.
 */
package de.elmenex.messeapp.core.injection;

import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.hallplan.HallplanFragmentBuilder;
import de.elmenex.messeapp.core.hallplan.WhereAmIPageBuilder;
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
import de.elmenex.messeapp.core.list.filter.RealmCustomListFragmentBuilder;
import de.elmenex.messeapp.core.list.hall.HallListBuilder;
import de.elmenex.messeapp.core.news.list.NewsListBuilder;
import de.elmenex.messeapp.core.favorites.person.FavoritePersonListBuilder;
import de.elmenex.messeapp.core.favorites.person.PersonItemListBuilder;
import de.elmenex.messeapp.core.favorites.product.FavoriteProductListBuilder;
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
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemType;
import de.elmenex.messeapp.core.timeline.TimelineScreenInjector;
import de.elmenex.messeapp.core.update.flexnavi.NavigationBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Not final, so a subclass can add pages in onAfterLoad and onBeforeLoad, while the final
 * reloadPages keeps the order of the steps around those hooks fixed.
 */
public class PageComponent {

    /**
     * Taken from PageComponent.class, so a subclass still logs under this class's simple name.
     */
    private static final String TAG = PageComponent.class.getSimpleName();

    /**
     * Each field holds a Provider rather than the builder itself, so a builder is obtained only
     * when a getter calls get(), and whether two calls share one instance depends on the scope of
     * the binding, not on this class.
     */
    @Inject
    Provider<FragmentPageItemHolder> fragmentPageItemHolder;

    @Inject
    Provider<FragmentPageItemBuilder> fragmentPageItemBuilder;

    @Inject
    Provider<PdfPageItemBuilder> pdfPageItemBuilder;

    @Inject
    Provider<MatchProfilePageItemHolder> matchProfilePageItemHolder;

    @Inject
    Provider<ProfileSettingsPageProvider> profileSettingsPageProvider;

    @Inject
    Provider<PersonPageBuilder> personPageBuilder;

    @Inject
    Provider<TwitterPageProvider> twitterPageProvider;

    @Inject
    Provider<WebsitePageBuilder> websitePageBuilder;

    @Inject
    Provider<NavigationPageBuilder> navigationPageBuilder;

    @Inject
    Provider<NavigationGroupPageBuilder> navigationGroupPageBuilder;

    @Inject
    Provider<MenuHolder> menuHolder;

    @Inject
    Provider<ProfileHolder> profileHolder;

    @Inject
    Provider<FavoritesPageBuilder> favoritesPageBuilder;

    @Inject
    Provider<PersonItemListBuilder> personItemListBuilder;

    @Inject
    Provider<FavoritePersonListBuilder> favoritePersonListBuilder;

    @Inject
    Provider<FavoriteProductListBuilder> favoriteProductListBuilder;

    @Inject
    Provider<RealmCustomListFragmentBuilder> realmCustomListFragmentBuilder;

    @Inject
    Provider<ExhibitorListBuilder> exhibitorListBuilder;

    @Inject
    Provider<DayListBuilder> dayListBuilder;

    @Inject
    Provider<SubeventListLoaderBuilder> subeventListLoaderBuilder;

    @Inject
    Provider<TrademarkListBuilder> trademarkListBuilder;

    @Inject
    Provider<HallplanFragmentBuilder> hallplanFragmentBuilder;

    @Inject
    Provider<TimelineScreenInjector> timelineScreenInjector;

    @Inject
    Provider<NewsListBuilder> newsListBuilder;

    @Inject
    Provider<PageItemHolder> pageItemHolder;

    @Inject
    Provider<RoutingPresenterProvider> routingPresenterProvider;

    /**
     * Protected so subclasses can reach the current activity; getNaviItems takes its Realm from
     * whatever activity this Provider yields at the moment of the call.
     */
    @Inject
    protected Provider<BaseActivity> baseActivityProvider;

    @Inject
    Provider<RoutingFragmentBuilder> routingFragmentBuilder;

    @Inject
    Provider<CategoryBuilder> categoryBuilder;

    @Inject
    Provider<MatchInterestBuilder> matchInterestBuilder;

    @Inject
    Provider<MatchCategoryFragment> matchCategoryFragment;

    @Inject
    Provider<DetailPageRouteBuilder> detailPageRouteBuilder;

    @Inject
    Provider<EventRouteBuilder> eventRouteBuilder;

    @Inject
    Provider<ExhibitorBuilder> exhibitorBuilder;

    @Inject
    Provider<PersonDetailsPageBuilder> personDetailsPageBuilder;

    @Inject
    Provider<ProductBuilder> productBuilder;

    @Inject
    Provider<SubeventDetailBuilder> subeventDetailBuilder;

    @Inject
    Provider<TrademarkBuilder> trademarkBuilder;

    @Inject
    Provider<NewsItemBuilder> newsItemBuilder;

    /**
     * Fully qualified because the imported DayListBuilder is the one from the daylist package;
     * this field is the event list's day builder, served by getEventDayListBuilder and
     * eventDayListBuilder.
     */
    @Inject
    Provider<de.elmenex.messeapp.core.eventlist.DayListBuilder> eventDayListBuilder;

    @Inject
    Provider<EventListBuilder> eventListBuilder;

    @Inject
    Provider<AzExhibitorListTab> azExhibitorListTab;

    @Inject
    Provider<AzListBuilder> azListBuilder;

    @Inject
    Provider<FavoriteListFragmentBuilder> favoriteListFragmentBuilder;

    @Inject
    Provider<FavoritesListFactory> favoritesListFactory;

    @Inject
    Provider<HallListBuilder> hallListBuilder;

    @Inject
    Provider<GalleryPageBuilder> galleryPageBuilder;

    @Inject
    Provider<ImagePageBuilder> imagePageBuilder;

    @Inject
    Provider<TextPageBuilder> textPageBuilder;

    @Inject
    Provider<WebPageBuilder> webPageBuilder;

    @Inject
    Provider<RelatedEntityListBuilder> relatedEntityListBuilder;

    @Inject
    Provider<PageBuilder> pageBuilder;

    @Inject
    Provider<ExternalLinkPageItemBuilder> externalLinkPageItemBuilder;

    /**
     * Maps page id to page item, one item per id. A later put under the same id replaces the
     * earlier item without destroying it, and only clearPages destroys the items held here.
     */
    private Map<String, PageItem> pagesById = new HashMap<>();

    public PageComponent() {
        // Fills every @Inject field, so all getters work once construction returns; the registry
        // starts empty until reloadPages or a register method runs.
        AppContext.getInstance().inject(this);
    }

    public final void reloadPages() {
        // Destroys the current pages first, so the old items are unregistered from the EventBus
        // before new items are registered under the same ids.
        this.clearPages();
        // Registered before either hook runs, under the fixed id menu_options, which
        // registerPageWithId also writes into the item.
        registerPageWithId("menu_options", getFragmentPageItemHolder().getItem());

        // Runs before the navigation is built, despite its name; pages a subclass registers here
        // are in place when the titles are applied below.
        onAfterLoad();

        NavigationBuilder.buildNavigation();

        // Runs after the navigation is built and before the titles are copied, so pages registered
        // here also receive their navigation titles.
        onBeforeLoad();

        // Only items of type PROVIDED_ITEM are read; navigation items of any other type give no
        // titles to the pages in this loop.
        List<FlexNaviItem> navigationItems = getNaviItems();

        if (navigationItems != null) {
            for (FlexNaviItem navigationItem : navigationItems) {
                // Looked up by the item's page id; when two items share an id, the later one in
                // the result order writes last. Example: items with id news titled News and then
                // Latest leave the page titled Latest.
                PageItem page = pagesById.get(navigationItem.getPageId());

                if (page == null) {
                    // A navigation item without a matching page is only logged and skipped, so one
                    // missing page does not stop the titles of the others.
                    logUnregisteredItem(navigationItem);
                } else {
                    // All three values are copied even when null; a null custom title makes
                    // PageItem.getDisplayTitle fall back to the plain title.
                    page.setTitle(navigationItem.getTitle());
                    page.setCustomTitle(navigationItem.getCustomTitle());
                    page.setSubtitle(navigationItem.getSubtitle());
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, so an override need not call super.
     */
    protected void onAfterLoad() {
        // nothing to do here
    }

    protected void onBeforeLoad() {
        // nothing to do here
    }

    private List<FlexNaviItem> getNaviItems() {
        // Queries the Realm of the activity the Provider yields now, matching the stored type name
        // against the enum constant's name; no sort is applied, so the loop in reloadPages sees
        // the items in the order Realm returns them.
        return baseActivityProvider.get().getRealm().where(FlexNaviItem.class)
            .equalTo("flexNaviItemTypeName", FlexNaviItemType.PROVIDED_ITEM.name())
            .findAll();
    }

    private void logUnregisteredItem(FlexNaviItem navigationItem) {
        // A null description becomes an empty string, so the log line ends with ": " instead of
        // the word null.
        String description = navigationItem.getDescription() == null ? "" : navigationItem.getDescription();
        Log.e(TAG, "no page item registered for id " + navigationItem.getPageId() + ": " + description);
    }

    public void registerPage(final PageItem pageItem) {
        // Keyed by the id the item already carries; a second item with the same id replaces the
        // first, which then stays alive but is no longer reached by clearPages.
        pagesById.put(pageItem.getPageId(), pageItem);
    }

    public void registerPageWithId(final String pageId, final PageItem pageItem) {
        // Writes the id into the item before storing it, so getPageId and hasPage agree with the
        // key. Example: after registerPageWithId("menu_options", item), hasPage(item) is true and
        // getPage("menu_options") returns item.
        pageItem.setPageId(pageId);
        pagesById.put(pageId, pageItem);
    }

    public void clearPages() {
        // Observable.fromIterable without a scheduler emits on the calling thread, so
        // PageDestroyer has called destroy on every registered item before the next line runs.
        io.reactivex.Observable.fromIterable(pagesById.values())
                .subscribe(PageDestroyer.getInstance());

        // Cleared only after the destruction pass; clearing first would leave no items to destroy.
        pagesById.clear();
    }

    public boolean hasPage(final PageItem pageItem) {
        // Compares by page id, not identity, so any item carrying a registered id counts. PageItem
        // calls this when popped from PageBackStack and destroys itself only on false, so
        // registered pages survive being popped.
        return pagesById.containsKey(pageItem.getPageId());
    }

    public PageItem getPage(final String id) {
        // Null for an id that was never registered or was dropped by clearPages.
        return pagesById.get(id);
    }

    /**
     * The get-prefixed accessors below each call get() on the field of their type; with the alias
     * getters further down, several public names reach one Provider, e.g. getCategoryBuilder(),
     * categoryBuilder() and categoryPage() all reach categoryBuilder.
     */
    public CategoryBuilder getCategoryBuilder() {
        return categoryBuilder.get();
    }

    public MatchInterestBuilder getMatchInterestBuilder() {
        return matchInterestBuilder.get();
    }

    public MatchCategoryFragment getMatchCategoryFragment() {
        return matchCategoryFragment.get();
    }

    public DetailPageRouteBuilder getDetailPageRouteBuilder() {
        return detailPageRouteBuilder.get();
    }

    public EventRouteBuilder getEventRouteBuilder() {
        return eventRouteBuilder.get();
    }

    public ExhibitorBuilder getExhibitorBuilder() {
        return exhibitorBuilder.get();
    }

    public PersonDetailsPageBuilder getPersonDetailsPageBuilder() {
        return personDetailsPageBuilder.get();
    }

    public ProductBuilder getProductBuilder() {
        return productBuilder.get();
    }

    public SubeventDetailBuilder getSubeventDetailBuilder() {
        return subeventDetailBuilder.get();
    }

    public TrademarkBuilder getTrademarkBuilder() {
        return trademarkBuilder.get();
    }

    public NewsItemBuilder getNewsItemBuilder() {
        return newsItemBuilder.get();
    }

    public de.elmenex.messeapp.core.eventlist.DayListBuilder getEventDayListBuilder() {
        return eventDayListBuilder.get();
    }

    public EventListBuilder getEventListBuilder() {
        return eventListBuilder.get();
    }

    public AzExhibitorListTab getAzExhibitorListTab() {
        return azExhibitorListTab.get();
    }

    public AzListBuilder getAzListBuilder() {
        return azListBuilder.get();
    }

    public FavoriteListFragmentBuilder getFavoriteListFragmentBuilder() {
        return favoriteListFragmentBuilder.get();
    }

    public FavoritesListFactory getFavoritesListFactory() {
        return favoritesListFactory.get();
    }

    public HallListBuilder getHallListBuilder() {
        return hallListBuilder.get();
    }

    public GalleryPageBuilder getGalleryPageBuilder() {
        return galleryPageBuilder.get();
    }

    public ImagePageBuilder getImagePageBuilder() {
        return imagePageBuilder.get();
    }

    public WebPageBuilder getWebPageBuilder() {
        return webPageBuilder.get();
    }

    public RelatedEntityListBuilder getRelatedEntityListBuilder() {
        return relatedEntityListBuilder.get();
    }

    public PageBuilder getPageBuilder() {
        return pageBuilder.get();
    }

    public ExternalLinkPageItemBuilder getExternalLinkPageItemBuilder() {
        return externalLinkPageItemBuilder.get();
    }

    public FragmentPageItemHolder getFragmentPageItemHolder() {
        return fragmentPageItemHolder.get();
    }

    public PageItemHolder getPageItemHolder() {
        return pageItemHolder.get();
    }

    public FragmentPageItemBuilder getFragmentPageItemBuilder() {
        return fragmentPageItemBuilder.get();
    }

    public PdfPageItemBuilder getPdfPageItemBuilder() {
        return pdfPageItemBuilder.get();
    }

    public MatchProfilePageItemHolder getMatchProfilePageItemHolder() {
        return matchProfilePageItemHolder.get();
    }

    public ProfileSettingsPageProvider getProfileSettingsPageProvider() {
        return profileSettingsPageProvider.get();
    }

    public PersonPageBuilder getPersonPageBuilder() {
        return personPageBuilder.get();
    }

    public WebsitePageBuilder getWebsitePageBuilder() {
        return websitePageBuilder.get();
    }

    public NavigationPageBuilder getNavigationPageBuilder() {
        return navigationPageBuilder.get();
    }

    public NavigationGroupPageBuilder getNavigationGroupPageBuilder() {
        return navigationGroupPageBuilder.get();
    }

    public FavoritesPageBuilder getFavoritesPageBuilder() {
        return favoritesPageBuilder.get();
    }

    public PersonItemListBuilder getPersonItemListBuilder() {
        return personItemListBuilder.get();
    }

    public FavoritePersonListBuilder getFavoritePersonListBuilder() {
        return favoritePersonListBuilder.get();
    }

    public FavoriteProductListBuilder getFavoriteProductListBuilder() {
        return favoriteProductListBuilder.get();
    }

    public RealmCustomListFragmentBuilder getRealmCustomListFragmentBuilder() {
        return realmCustomListFragmentBuilder.get();
    }

    public ExhibitorListBuilder getExhibitorListBuilder() {
        return exhibitorListBuilder.get();
    }

    public DayListBuilder getDayListBuilder() {
        return dayListBuilder.get();
    }

    public SubeventListLoaderBuilder getSubeventListLoaderBuilder() {
        return subeventListLoaderBuilder.get();
    }

    public TrademarkListBuilder getTrademarkListBuilder() {
        return trademarkListBuilder.get();
    }

    public HallplanFragmentBuilder getHallplanFragmentBuilder() {
        return hallplanFragmentBuilder.get();
    }

    public NewsListBuilder getNewsListBuilder() {
        return newsListBuilder.get();
    }

    public RoutingPresenterProvider getRoutingPresenterProvider() {
        return routingPresenterProvider.get();
    }

    public RoutingFragmentBuilder getRoutingFragmentBuilder() {
        return routingFragmentBuilder.get();
    }

    /*
     * The getters below are the names under which list, detail and navigation code asks for the
     * builders above. Each returns a new builder from the same Provider as the getter of that type.
     */

    /**
     * Category lists (drill-down by type, parent, or categorized item).
     */
    public CategoryBuilder categoryBuilder() {
        return categoryBuilder.get();
    }

    public CategoryBuilder categoryListBuilder() {
        return categoryBuilder.get();
    }

    public CategoryBuilder categoryListPageBuilder() {
        return categoryBuilder.get();
    }

    public CategoryBuilder categoryListQuery() {
        return categoryBuilder.get();
    }

    public CategoryBuilder getCategoryBuilders() {
        return categoryBuilder.get();
    }

    public CategoryBuilder getCategoryLists() {
        return categoryBuilder.get();
    }

    public CategoryBuilder categoryPage() {
        return categoryBuilder.get();
    }

    /**
     * Menu pages of the navigation: plain, favourites, and the group page that sums its children's counts.
     */
    public NavigationPageBuilder menuItemBuilder() {
        return navigationPageBuilder.get();
    }

    public FavoritesPageBuilder favoriteMenuItemBuilder() {
        return favoritesPageBuilder.get();
    }

    public NavigationGroupPageBuilder childNumberSummarizingMenuItemBuilder() {
        return navigationGroupPageBuilder.get();
    }

    /**
     * Exhibitor detail page.
     */
    public ExhibitorBuilder exhibitorDetail() {
        return exhibitorBuilder.get();
    }

    public ExhibitorBuilder exhibitorDetails() {
        return exhibitorBuilder.get();
    }

    public ExhibitorBuilder exhibitorPage() {
        return exhibitorBuilder.get();
    }

    /**
     * Product detail page.
     */
    public ProductBuilder productDetail() {
        return productBuilder.get();
    }

    public ProductBuilder productDetails() {
        return productBuilder.get();
    }

    /**
     * Trademark (brand) detail page.
     */
    public TrademarkBuilder trademarkDetail() {
        return trademarkBuilder.get();
    }

    public TrademarkBuilder trademarkDetails() {
        return trademarkBuilder.get();
    }

    /**
     * Event date (session) detail page.
     */
    public SubeventDetailBuilder eventDateDetails() {
        return subeventDetailBuilder.get();
    }

    public SubeventDetailBuilder eventDatePage() {
        return subeventDetailBuilder.get();
    }

    /**
     * Returns the event date detail builder, the same as eventDateDetails(); no other page type
     * comes from this name.
     */
    public SubeventDetailBuilder getPageItemFactory() {
        return subeventDetailBuilder.get();
    }

    /**
     * Event detail page.
     */
    public EventRouteBuilder eventDetails() {
        return eventRouteBuilder.get();
    }

    public EventRouteBuilder eventNavigator() {
        return eventRouteBuilder.get();
    }

    /**
     * Person detail page.
     */
    public PersonDetailsPageBuilder personDetails() {
        return personDetailsPageBuilder.get();
    }

    /**
     * Same builder as personDetails(); this class has no separate company page builder.
     */
    public PersonDetailsPageBuilder companyDetail() {
        return personDetailsPageBuilder.get();
    }

    /**
     * News detail page.
     */
    public NewsItemBuilder newsPage() {
        return newsItemBuilder.get();
    }

    /**
     * Custom entity page, laid out from its detail page definition.
     */
    public DetailPageRouteBuilder customEntityPage() {
        return detailPageRouteBuilder.get();
    }

    /**
     * Custom entity list.
     */
    public RealmCustomListFragmentBuilder customEntityList() {
        return realmCustomListFragmentBuilder.get();
    }

    /**
     * Event list.
     */
    public EventListBuilder eventList() {
        return eventListBuilder.get();
    }

    public EventListBuilder eventListBuilder() {
        return eventListBuilder.get();
    }

    /**
     * Event date (session) list.
     */
    public SubeventListLoaderBuilder eventDateList() {
        return subeventListLoaderBuilder.get();
    }

    public SubeventListLoaderBuilder eventDateListBuilder() {
        return subeventListLoaderBuilder.get();
    }

    public SubeventListLoaderBuilder subeventList() {
        return subeventListLoaderBuilder.get();
    }

    public SubeventListLoaderBuilder subeventListBuilder() {
        return subeventListLoaderBuilder.get();
    }

    public SubeventListLoaderBuilder subeventListLoader() {
        return subeventListLoaderBuilder.get();
    }

    /**
     * Day timeline of event dates (opened from a one-day event date list).
     */
    public TimelineScreenInjector timelineScreen() {
        // The only accessor of the timeline Provider; there is no get-prefixed getter for it.
        return timelineScreenInjector.get();
    }

    /**
     * Day list over the event dates.
     */
    public DayListBuilder eventDateDayListBuilder() {
        return dayListBuilder.get();
    }

    /**
     * Day list over the events.
     */
    public de.elmenex.messeapp.core.eventlist.DayListBuilder eventDayListBuilder() {
        return eventDayListBuilder.get();
    }

    /**
     * Exhibitor list over stand bindings (filters, hall grouping).
     */
    public ExhibitorListBuilder organizationListBuilder() {
        return exhibitorListBuilder.get();
    }

    public ExhibitorListBuilder organizationFavoriteListBuilder() {
        // Same Provider as organizationListBuilder(); nothing here limits the list to favourites,
        // so any such setting is left to the caller.
        return exhibitorListBuilder.get();
    }

    public ExhibitorListBuilder standBindingsPage() {
        return exhibitorListBuilder.get();
    }

    public ExhibitorListBuilder listBuilder() {
        // Despite the general name, returns the exhibitor list builder, like the other aliases in
        // this group.
        return exhibitorListBuilder.get();
    }

    /**
     * "Where am I?" of the hall plan overview: the exhibitor list in hall-plan view mode.
     */
    public WhereAmIPageBuilder whereAmIPageBuilder() {
        // The only alias that builds an object itself: each call wraps a fresh get() from the
        // exhibitor list Provider in a new WhereAmIPageBuilder, so two calls never share a
        // wrapper.
        return new WhereAmIPageBuilder(exhibitorListBuilder.get());
    }

    /**
     * A-Z exhibitor list tab.
     */
    public AzExhibitorListTab exhibitorList() {
        return azExhibitorListTab.get();
    }

    public AzExhibitorListTab exhibitorListPageBuilder() {
        return azExhibitorListTab.get();
    }

    public AzExhibitorListTab getExhibitorListBuilders() {
        return azExhibitorListTab.get();
    }

    public AzExhibitorListTab hallExhibitorsPage() {
        return azExhibitorListTab.get();
    }

    public AzExhibitorListTab getExhibitorLists() {
        return azExhibitorListTab.get();
    }

    public AzExhibitorListTab getTabs() {
        // Returns the A-Z exhibitor tab builder, the same as exhibitorList().
        return azExhibitorListTab.get();
    }

    /**
     * Sorted list of one catalog attribute's values (countries, cities).
     */
    public AzListBuilder locationListBuilder() {
        // Besides getAzListBuilder, the only accessor of the A-Z list Provider.
        return azListBuilder.get();
    }

    /**
     * Person list.
     */
    public FavoritePersonListBuilder personList() {
        return favoritePersonListBuilder.get();
    }

    public FavoritePersonListBuilder persons() {
        return favoritePersonListBuilder.get();
    }

    public FavoritePersonListBuilder personListBuilder() {
        return favoritePersonListBuilder.get();
    }

    public FavoritePersonListBuilder personListQuery() {
        return favoritePersonListBuilder.get();
    }

    public FavoritePersonListBuilder getFavoritePersonListBuilders() {
        return favoritePersonListBuilder.get();
    }

    /**
     * Product list.
     */
    public FavoriteProductListBuilder productList() {
        return favoriteProductListBuilder.get();
    }

    public FavoriteProductListBuilder productListBuilder() {
        return favoriteProductListBuilder.get();
    }

    public FavoriteProductListBuilder productListPageBuilder() {
        return favoriteProductListBuilder.get();
    }

    public FavoriteProductListBuilder productListQuery() {
        return favoriteProductListBuilder.get();
    }

    /**
     * Trademark (brand) list.
     */
    public TrademarkListBuilder trademarkList() {
        return trademarkListBuilder.get();
    }

    public TrademarkListBuilder trademarkListBuilder() {
        return trademarkListBuilder.get();
    }

    public TrademarkListBuilder trademarkListQuery() {
        return trademarkListBuilder.get();
    }

    public TrademarkListBuilder getTrademarks() {
        return trademarkListBuilder.get();
    }

    /**
     * News list.
     */
    public NewsListBuilder newsListBuilder() {
        return newsListBuilder.get();
    }

    public NewsListBuilder newsItemsQuery() {
        return newsListBuilder.get();
    }

    /**
     * Hall list.
     */
    public HallListBuilder hallList() {
        return hallListBuilder.get();
    }

    public HallListBuilder hallListBuilder() {
        return hallListBuilder.get();
    }

    /**
     * Hall plan of one hall, optionally with a marked stand.
     */
    public HallplanFragmentBuilder hallplan() {
        return hallplanFragmentBuilder.get();
    }

    public HallplanFragmentBuilder hallplanPage() {
        return hallplanFragmentBuilder.get();
    }

    public HallplanFragmentBuilder hallplanBuilder() {
        return hallplanFragmentBuilder.get();
    }

    public HallplanFragmentBuilder getHallPageBuilder() {
        return hallplanFragmentBuilder.get();
    }

    public HallplanFragmentBuilder standDetail() {
        // Stand detail and the two stand navigation names below also reach the hall plan builder,
        // so a change to HallplanFragmentBuilder changes these entries too.
        return hallplanFragmentBuilder.get();
    }

    public HallplanFragmentBuilder standNavigation() {
        return hallplanFragmentBuilder.get();
    }

    public HallplanFragmentBuilder standNavigator() {
        return hallplanFragmentBuilder.get();
    }

    /**
     * Favourite list of exhibitors and event dates.
     */
    public FavoriteListFragmentBuilder calendarEntryListBuilder() {
        return favoriteListFragmentBuilder.get();
    }

    /**
     * Notes of all entity types in one list.
     */
    public FavoritesListFactory noteListBuilder() {
        return favoritesListFactory.get();
    }

    /**
     * Related links of an entity.
     */
    public RelatedEntityListBuilder linkList() {
        return relatedEntityListBuilder.get();
    }

    public RelatedEntityListBuilder links() {
        return relatedEntityListBuilder.get();
    }

    public RelatedEntityListBuilder linkListPageBuilder() {
        return relatedEntityListBuilder.get();
    }

    public RelatedEntityListBuilder linkListQuery() {
        return relatedEntityListBuilder.get();
    }

    public RelatedEntityListBuilder getRelatedEntities() {
        return relatedEntityListBuilder.get();
    }

    public RelatedEntityListBuilder getRelatedEntityBuilders() {
        return relatedEntityListBuilder.get();
    }

    /**
     * Image gallery page.
     */
    public GalleryPageBuilder galleryPageBuilder() {
        return galleryPageBuilder.get();
    }

    /**
     * Image page.
     */
    public ImagePageBuilder imageItemBuilder() {
        return imagePageBuilder.get();
    }

    /**
     * Local HTML page (info pages, hall plan overview).
     */
    public WebPageBuilder infoItemBuilder() {
        return webPageBuilder.get();
    }

    public WebPageBuilder webPageBuilder() {
        // Same Provider as infoItemBuilder(); the web link and RSS pages below come from other
        // Providers.
        return webPageBuilder.get();
    }

    /**
     * Web link page of the navigation (the URL opens in the browser).
     */
    public ExternalLinkPageItemBuilder webItemBuilder() {
        // Distinct from webPageBuilder() and rssPage(), which are served by the web page and
        // website Providers.
        return externalLinkPageItemBuilder.get();
    }

    /**
     * Web page of an RSS news entry.
     */
    public WebsitePageBuilder rssPage() {
        return websitePageBuilder.get();
    }

    /**
     * PDF page.
     */
    public PdfPageItemBuilder pdfItemBuilder() {
        return pdfPageItemBuilder.get();
    }

    /**
     * Fallback page for content that is not available (shows NotAvailableFragment).
     */
    public FragmentPageItemBuilder defaultPage() {
        return fragmentPageItemBuilder.get();
    }

    /**
     * Page that starts an activity (intent or activity class).
     */
    public PageBuilder pageBuilder() {
        return pageBuilder.get();
    }

    public PageBuilder getNavigator() {
        // Returns the activity-starting PageBuilder, the same as pageBuilder().
        return pageBuilder.get();
    }

    /**
     * Mail page to a person.
     */
    public PersonPageBuilder mailBuilder() {
        // Returns the person page builder, which is also what getPersonPageBuilder serves.
        return personPageBuilder.get();
    }

    /**
     * Match interests of the profile.
     */
    public MatchInterestBuilder matchInterestBuilder() {
        return matchInterestBuilder.get();
    }

    /**
     * Match profile page.
     */
    public MatchProfilePageItemHolder getMatchPage() {
        return matchProfilePageItemHolder.get();
    }

    /**
     * Profile page.
     */
    public ProfileHolder getAccountComponent() {
        return profileHolder.get();
    }

    public ProfileHolder getProfileComponent() {
        // Both the account and the profile name return from the same ProfileHolder Provider.
        return profileHolder.get();
    }

    /**
     * Routing screen.
     */
    public RoutingFragmentBuilder routingBuilder() {
        return routingFragmentBuilder.get();
    }

    /**
     * Page registered under the id, or null; the link targets of locations are page ids.
     */
    public PageItem getPageItem(final String id) {
        // Plain alias of getPage, so a location link whose page id is not registered yields null
        // and the caller must handle it.
        return getPage(id);
    }

    public PageItem linkPage(final String id) {
        // Same lookup as getPageItem, returning null for an unregistered id.
        return getPage(id);
    }

    public void setPageItem(final String pageId, final PageItem pageItem) {
        // Goes through registerPageWithId, so the item's own page id is overwritten with pageId
        // before it is stored.
        registerPageWithId(pageId, pageItem);
    }

    /**
     * Rebuilds the page registry from the stored navigation.
     */
    public void registerPageItems() {
        // Same as reloadPages, so every item obtained earlier through getPage is destroyed and
        // dropped before the registry is rebuilt.
        reloadPages();
    }

}
