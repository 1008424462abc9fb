/*
 * Wires the application's object graph. A single initialize pass takes the ScreenHolder, AppModule
 * and NetworkModule held by the Builder and turns them into a web of Provider objects, each built
 * from providers assigned before it. The public getters and inject methods then read from that
 * web. Providers wrapped in DoubleCheck hand out one cached instance per component, while the rest
 * defer to their factory on every get(). Members injectors fill the fields of PageComponent and
 * the updaters, and, through the inner components, of activities, services, fragments and list
 * views. The inner component classes are non-static, so they read the root's providers directly
 * and can only be created once the root has finished initializing.
 */
package de.elmenex.messeapp.core.di;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppDataStore;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.activities.ProfileSettingsActivity;
import de.elmenex.messeapp.core.activities.ProfileSettingsInjector;
import de.elmenex.messeapp.core.calendar.CalendarQuery;
import de.elmenex.messeapp.core.calendar.CalendarQueryFactory;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.di.module.ActivityFactory;
import de.elmenex.messeapp.core.di.module.DetailPageBuilderFactory;
import de.elmenex.messeapp.core.di.module.ActivityModule;
import de.elmenex.messeapp.core.di.module.AnalyticsTrackerFactory;
import de.elmenex.messeapp.core.di.module.ApiKeyFactory;
import de.elmenex.messeapp.core.di.module.AppFactory;
import de.elmenex.messeapp.core.di.module.AppModule;
import de.elmenex.messeapp.core.di.module.BackendUrlFactory;
import de.elmenex.messeapp.core.di.module.BannerEngineFactory;
import de.elmenex.messeapp.core.di.module.CognitoCredentialsFactory;
import de.elmenex.messeapp.core.di.module.ComponentFactory;
import de.elmenex.messeapp.core.di.module.ConfigSourceFactory;
import de.elmenex.messeapp.core.di.module.ContextFactory;
import de.elmenex.messeapp.core.di.module.AppDataStoreFactory;
import de.elmenex.messeapp.core.di.module.CurrentTopicFactory;
import de.elmenex.messeapp.core.di.module.PageComponentFactory;
import de.elmenex.messeapp.core.di.module.FavoritesUrlFactory;
import de.elmenex.messeapp.core.di.module.FragmentFactory;
import de.elmenex.messeapp.core.di.module.InterestPayloadProviderFactory;
import de.elmenex.messeapp.core.di.module.HostFactory;
import de.elmenex.messeapp.core.di.module.HttpClientFactory;
import de.elmenex.messeapp.core.di.module.LanguageUrlFactory;
import de.elmenex.messeapp.core.di.module.ListAdapterFactory;
import de.elmenex.messeapp.core.di.module.ListViewCaster;
import de.elmenex.messeapp.core.di.module.NetworkModule;
import de.elmenex.messeapp.core.di.module.ItemHandlerFactory;
import de.elmenex.messeapp.core.di.module.RealmConfigFactory;
import de.elmenex.messeapp.core.di.module.RealmInstanceFactory;
import de.elmenex.messeapp.core.di.module.RealmQueryFactory;
import de.elmenex.messeapp.core.di.module.RealmSetupFactory;
import de.elmenex.messeapp.core.di.module.NativeNewsSourceFactory;
import de.elmenex.messeapp.core.di.module.RecyclerAdapterFactory;
import de.elmenex.messeapp.core.di.module.RecyclerHolderFactory;
import de.elmenex.messeapp.core.di.module.ReminderServiceFactory;
import de.elmenex.messeapp.core.di.module.RetrofitBuilderFactory;
import de.elmenex.messeapp.core.di.module.S3DownloaderFactory;
import de.elmenex.messeapp.core.di.module.S3UrlFactory;
import de.elmenex.messeapp.core.di.module.S3WebserviceFactory;
import de.elmenex.messeapp.core.di.module.ScreenHolder;
import de.elmenex.messeapp.core.di.module.SponsorBannerRepositoryFactory;
import de.elmenex.messeapp.core.di.module.NavigationDrawerListenerFactory;
import de.elmenex.messeapp.core.di.module.RealmCustomListFragmentFactory;
import de.elmenex.messeapp.core.di.module.ToolbarFactory;
import de.elmenex.messeapp.core.di.module.AnalyticsIdFactory;
import de.elmenex.messeapp.core.di.module.WebserviceFactory;
import de.elmenex.messeapp.core.drawer.NavigationDrawerListener;
import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;
import de.elmenex.messeapp.core.favorites.FavoriteSyncManagerFactory;
import de.elmenex.messeapp.core.favorites.SubeventReminderService;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.fragments.FragmentNavigator;
import de.elmenex.messeapp.core.fragments.FragmentNavigatorFactory;
import de.elmenex.messeapp.core.fragments.matchprofile.MatchProfileFragment;
import de.elmenex.messeapp.core.fragments.matchprofile.MatchProfileFragmentMembersInjector;
import de.elmenex.messeapp.core.gcm.InterestPayloadProvider;
import de.elmenex.messeapp.core.gcm.NotificationPresenter;
import de.elmenex.messeapp.core.gcm.NotificationPresenterFactory;
import de.elmenex.messeapp.core.gcm.RegistrationIntentService;
import de.elmenex.messeapp.core.gcm.RegistrationIntentServiceInjector;
import de.elmenex.messeapp.core.hallplan.HallplanFragment;
import de.elmenex.messeapp.core.hallplan.HallplanFragmentBuilder;
import de.elmenex.messeapp.core.hallplan.HallplanFragmentBuilder_Factory;
import de.elmenex.messeapp.core.hallplan.HallplanFragment_Factory;
import de.elmenex.messeapp.core.listitem.BaseItemHandler;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.injection.PageComponentMembersInjector;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBuilder;
import de.elmenex.messeapp.core.fieldaccess.DetailPageRoute;
import de.elmenex.messeapp.core.fieldaccess.DetailPageRouteBuilder;
import de.elmenex.messeapp.core.fieldaccess.DetailPageRouteBuilderFactory;
import de.elmenex.messeapp.core.fieldaccess.DetailPageRouteFactory;
import de.elmenex.messeapp.core.fieldaccess.EventRoute;
import de.elmenex.messeapp.core.fieldaccess.EventRouteBuilder;
import de.elmenex.messeapp.core.fieldaccess.EventRouteBuilderFactory;
import de.elmenex.messeapp.core.fieldaccess.EventRouteFactory;
import de.elmenex.messeapp.core.fieldaccess.ExhibitorBuilder;
import de.elmenex.messeapp.core.fieldaccess.ExhibitorBuilderProvider;
import de.elmenex.messeapp.core.fieldaccess.ExhibitorDetailPage;
import de.elmenex.messeapp.core.fieldaccess.ExhibitorProvider;
import de.elmenex.messeapp.core.fieldaccess.NewsDetailFieldAccessor;
import de.elmenex.messeapp.core.fieldaccess.NewsItemBuilder;
import de.elmenex.messeapp.core.fieldaccess.NewsItemBuilderFactory;
import de.elmenex.messeapp.core.fieldaccess.NewsItemFactory;
import de.elmenex.messeapp.core.fieldaccess.PersonDetailsPage;
import de.elmenex.messeapp.core.fieldaccess.PersonDetailsPageBuilder;
import de.elmenex.messeapp.core.fieldaccess.PersonDetailsPageBuilderFactory;
import de.elmenex.messeapp.core.fieldaccess.PersonDetailsPageFactory;
import de.elmenex.messeapp.core.fieldaccess.ProductBuilder;
import de.elmenex.messeapp.core.fieldaccess.ProductBuilderFactory;
import de.elmenex.messeapp.core.fieldaccess.ProductDetailsPage;
import de.elmenex.messeapp.core.fieldaccess.ProductFactory;
import de.elmenex.messeapp.core.fieldaccess.SubeventDetailBuilder;
import de.elmenex.messeapp.core.fieldaccess.SubeventDetailBuilderFactory;
import de.elmenex.messeapp.core.fieldaccess.SubeventDetailFactory;
import de.elmenex.messeapp.core.fieldaccess.SubeventDetailPage;
import de.elmenex.messeapp.core.fieldaccess.TrademarkBuilder;
import de.elmenex.messeapp.core.fieldaccess.TrademarkBuilderFactory;
import de.elmenex.messeapp.core.fieldaccess.TrademarkDetailPage;
import de.elmenex.messeapp.core.fieldaccess.TrademarkDetailPageFactory;
import de.elmenex.messeapp.core.pageitems.ActivityPage;
import de.elmenex.messeapp.core.pageitems.ActivityPageFactory;
import de.elmenex.messeapp.core.pageitems.ExternalLinkPageItem;
import de.elmenex.messeapp.core.pageitems.ExternalLinkPageItemBuilder;
import de.elmenex.messeapp.core.pageitems.ExternalLinkPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitems.FragmentPage;
import de.elmenex.messeapp.core.pageitems.FragmentPageItem;
import de.elmenex.messeapp.core.pageitems.FragmentPageItemBuilder;
import de.elmenex.messeapp.core.pageitems.FragmentPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitems.FragmentPageItemHolder;
import de.elmenex.messeapp.core.pageitems.FragmentPageItemHolderFactory;
import de.elmenex.messeapp.core.pageitems.LazyExternalLinkPageItemFactory;
import de.elmenex.messeapp.core.pageitems.LazyFragmentPageItemFactory;
import de.elmenex.messeapp.core.pageitems.LazyMatchProfilePageItemFactory;
import de.elmenex.messeapp.core.pageitems.LazyPageItemHolderFactory;
import de.elmenex.messeapp.core.pageitems.LazySecondFragmentPageItemFactory;
import de.elmenex.messeapp.core.pageitems.MatchProfilePageItem;
import de.elmenex.messeapp.core.pageitems.MatchProfilePageItemHolder;
import de.elmenex.messeapp.core.pageitems.MatchProfilePageItemHolderFactory;
import de.elmenex.messeapp.core.pageitems.PageBuilder;
import de.elmenex.messeapp.core.pageitems.PageBuilderFactory;
import de.elmenex.messeapp.core.pageitems.PageItemHolder;
import de.elmenex.messeapp.core.pageitems.PageItemHolderFactory;
import de.elmenex.messeapp.core.pageitems.PdfPageItem;
import de.elmenex.messeapp.core.pageitems.PdfPageItemBuilder;
import de.elmenex.messeapp.core.pageitems.PdfPageItemBuilderFactory;
import de.elmenex.messeapp.core.pageitems.PdfPageItemFactory;
import de.elmenex.messeapp.core.pageitems.PersonPage;
import de.elmenex.messeapp.core.pageitems.PersonPageBuilder;
import de.elmenex.messeapp.core.pageitems.PersonPageBuilderFactory;
import de.elmenex.messeapp.core.pageitems.PersonPageFactory;
import de.elmenex.messeapp.core.pageitems.ProfileSettingsPage;
import de.elmenex.messeapp.core.pageitems.ProfileSettingsPageFactory;
import de.elmenex.messeapp.core.pageitems.ProfileSettingsPageProvider;
import de.elmenex.messeapp.core.pageitems.ProfileSettingsPageProviderFactory;
import de.elmenex.messeapp.core.pageitems.SecondFragmentPageItem;
import de.elmenex.messeapp.core.pageitems.TwitterPage;
import de.elmenex.messeapp.core.pageitems.TwitterPageFactory;
import de.elmenex.messeapp.core.pageitems.TwitterPageProvider;
import de.elmenex.messeapp.core.pageitems.TwitterPageProviderFactory;
import de.elmenex.messeapp.core.pageitems.WebsitePage;
import de.elmenex.messeapp.core.pageitems.WebsitePageBuilder;
import de.elmenex.messeapp.core.pageitems.WebsitePageBuilderFactory;
import de.elmenex.messeapp.core.pageitems.WebsitePageFactory;
import de.elmenex.messeapp.core.categories.injection.CategoryBuilder;
import de.elmenex.messeapp.core.categories.injection.CategoryBuilderFactory;
import de.elmenex.messeapp.core.categories.injection.CategoryListAdapter;
import de.elmenex.messeapp.core.categories.injection.CategoryListAdapterFactory;
import de.elmenex.messeapp.core.categories.injection.MatchCategoryFragment;
import de.elmenex.messeapp.core.categories.injection.MatchCategoryFragmentFactory;
import de.elmenex.messeapp.core.categories.injection.MatchCategoryFragmentProvider;
import de.elmenex.messeapp.core.categories.injection.MatchCategoryListAdapter;
import de.elmenex.messeapp.core.categories.injection.MatchInterestBuilder;
import de.elmenex.messeapp.core.categories.injection.MatchInterestBuilderFactory;
import de.elmenex.messeapp.core.categories.injection.ProfileFragment;
import de.elmenex.messeapp.core.categories.injection.ProfileFragmentFactory;
import de.elmenex.messeapp.core.list.filter.RealmCustomListFragment;
import de.elmenex.messeapp.core.list.filter.RealmCustomListFragmentBuilder;
import de.elmenex.messeapp.core.list.filter.RealmCustomListFragmentBuilderFactory;
import de.elmenex.messeapp.core.daylist.DayListAdapter;
import de.elmenex.messeapp.core.daylist.DayListAdapter_Factory;
import de.elmenex.messeapp.core.daylist.DayListBuilder;
import de.elmenex.messeapp.core.daylist.DayListBuilder_Factory;
import de.elmenex.messeapp.core.daylist.SubeventListLoader;
import de.elmenex.messeapp.core.daylist.SubeventListLoaderBuilder;
import de.elmenex.messeapp.core.daylist.SubeventListLoaderBuilderFactory;
import de.elmenex.messeapp.core.daylist.SubeventListLoaderFactory;
import de.elmenex.messeapp.core.eventlist.DayListBuilderFactory;
import de.elmenex.messeapp.core.eventlist.DayListPresenter;
import de.elmenex.messeapp.core.eventlist.DayListPresenterFactory;
import de.elmenex.messeapp.core.eventlist.EventListBuilder;
import de.elmenex.messeapp.core.eventlist.EventListBuilderFactory;
import de.elmenex.messeapp.core.eventlist.EventListPresenter;
import de.elmenex.messeapp.core.eventlist.EventListPresenterFactory;
import de.elmenex.messeapp.core.exhibitorlist.AzExhibitorListTab;
import de.elmenex.messeapp.core.exhibitorlist.AzExhibitorListTab_Factory;
import de.elmenex.messeapp.core.exhibitorlist.AzListBuilder;
import de.elmenex.messeapp.core.exhibitorlist.AzListBuilderFactory;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorFilter;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorListBuilder;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorListBuilderFactory;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorListPresenter;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorListPresenter_Factory;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorStringList;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorStringListFactory;
import de.elmenex.messeapp.core.exhibitorlist.FilterFactory;
import de.elmenex.messeapp.core.list.favorite.FavoriteListBuilderFactory;
import de.elmenex.messeapp.core.list.favorite.FavoriteListFragment;
import de.elmenex.messeapp.core.list.favorite.FavoriteListFragmentBuilder;
import de.elmenex.messeapp.core.list.favorite.FavoriteListFragmentFactory;
import de.elmenex.messeapp.core.favoritelist.FavoritesListFactory;
import de.elmenex.messeapp.core.favoritelist.FavoritesListFactory_Factory;
import de.elmenex.messeapp.core.favoritelist.FavoritesListPresenter;
import de.elmenex.messeapp.core.favoritelist.FavoritesListPresenter_Factory;
import de.elmenex.messeapp.core.list.hall.HallList;
import de.elmenex.messeapp.core.list.hall.HallListBuilder;
import de.elmenex.messeapp.core.list.hall.HallListBuilderFactory;
import de.elmenex.messeapp.core.list.hall.HallListFactory;
import de.elmenex.messeapp.core.news.list.NewsList;
import de.elmenex.messeapp.core.news.list.NewsListBuilder;
import de.elmenex.messeapp.core.news.list.NewsListBuilderFactory;
import de.elmenex.messeapp.core.news.list.NewsListFactory;
import de.elmenex.messeapp.core.favorites.person.FavoritePersonListBuilder;
import de.elmenex.messeapp.core.favorites.person.FavoritePersonListBuilderFactory;
import de.elmenex.messeapp.core.favorites.person.FavoritePersonListFactory;
import de.elmenex.messeapp.core.favorites.person.PersonListFragment;
import de.elmenex.messeapp.core.favorites.person.PersonItemList;
import de.elmenex.messeapp.core.favorites.person.PersonItemListBuilder;
import de.elmenex.messeapp.core.favorites.person.PersonItemListBuilderFactory;
import de.elmenex.messeapp.core.favorites.person.PersonItemListFactory;
import de.elmenex.messeapp.core.favorites.product.FavoriteProductList;
import de.elmenex.messeapp.core.favorites.product.FavoriteProductListBuilder;
import de.elmenex.messeapp.core.favorites.product.FavoriteProductListBuilderFactory;
import de.elmenex.messeapp.core.favorites.product.FavoriteProductListFactory;
import de.elmenex.messeapp.core.detail.related.RelatedEntityList;
import de.elmenex.messeapp.core.detail.related.RelatedEntityListBuilder;
import de.elmenex.messeapp.core.detail.related.RelatedEntityListBuilderFactory;
import de.elmenex.messeapp.core.detail.related.RelatedEntityListFactory;
import de.elmenex.messeapp.core.routing.list.RoutingAdapter;
import de.elmenex.messeapp.core.routing.list.RoutingAdapterFactory;
import de.elmenex.messeapp.core.routing.list.RoutingFragment;
import de.elmenex.messeapp.core.routing.list.RoutingFragmentBuilder;
import de.elmenex.messeapp.core.routing.list.RoutingFragmentBuilderFactory;
import de.elmenex.messeapp.core.routing.list.RoutingFragmentFactory;
import de.elmenex.messeapp.core.routing.list.RoutingPresenterProvider;
import de.elmenex.messeapp.core.routing.list.RoutingPresenterProviderFactory;
import de.elmenex.messeapp.core.trademarks.TrademarkListBuilder;
import de.elmenex.messeapp.core.trademarks.TrademarkListBuilder_Factory;
import de.elmenex.messeapp.core.trademarks.TrademarkListPage;
import de.elmenex.messeapp.core.trademarks.TrademarkListPage_Factory;
import de.elmenex.messeapp.core.imagepage.GalleryPage;
import de.elmenex.messeapp.core.imagepage.GalleryPageBuilder;
import de.elmenex.messeapp.core.imagepage.GalleryPageBuilderFactory;
import de.elmenex.messeapp.core.imagepage.GalleryPageFactory;
import de.elmenex.messeapp.core.imagepage.ImagePage;
import de.elmenex.messeapp.core.imagepage.ImagePageBuilder;
import de.elmenex.messeapp.core.imagepage.ImagePageBuilderFactory;
import de.elmenex.messeapp.core.imagepage.ImagePageFactory;
import de.elmenex.messeapp.core.pages.FavoritesPage;
import de.elmenex.messeapp.core.pages.FavoritesPageBuilder;
import de.elmenex.messeapp.core.pages.FavoritesPageBuilderFactory;
import de.elmenex.messeapp.core.pages.FavoritesPageFactory;
import de.elmenex.messeapp.core.pages.MenuHolder;
import de.elmenex.messeapp.core.pages.MenuHolderFactory;
import de.elmenex.messeapp.core.pages.MenuPage;
import de.elmenex.messeapp.core.pages.MenuPageFactory;
import de.elmenex.messeapp.core.pages.NavigationGroupPage;
import de.elmenex.messeapp.core.pages.NavigationGroupPageBuilder;
import de.elmenex.messeapp.core.pages.NavigationGroupPageBuilderFactory;
import de.elmenex.messeapp.core.pages.NavigationGroupPageFactory;
import de.elmenex.messeapp.core.pages.NavigationPage;
import de.elmenex.messeapp.core.pages.NavigationPageBuilder;
import de.elmenex.messeapp.core.pages.NavigationPageBuilderFactory;
import de.elmenex.messeapp.core.pages.NavigationPageFactory;
import de.elmenex.messeapp.core.pages.ProfileHolder;
import de.elmenex.messeapp.core.pages.ProfileHolderFactory;
import de.elmenex.messeapp.core.pages.ProfilePage;
import de.elmenex.messeapp.core.pages.ProfilePageFactory;
import de.elmenex.messeapp.core.textpage.TextPage;
import de.elmenex.messeapp.core.textpage.TextPageBuilder;
import de.elmenex.messeapp.core.textpage.TextPageBuilderFactory;
import de.elmenex.messeapp.core.textpage.TextPageFactory;
import de.elmenex.messeapp.core.textpage.WebPage;
import de.elmenex.messeapp.core.textpage.WebPageBuilder;
import de.elmenex.messeapp.core.textpage.WebPageBuilderFactory;
import de.elmenex.messeapp.core.textpage.WebPageFactory;
import de.elmenex.messeapp.core.permission.PermissionManager;
import de.elmenex.messeapp.core.permission.PermissionManagerFactory;
import de.elmenex.messeapp.core.realm.migration.EmptyMigration;
import de.elmenex.messeapp.core.realm.migration.EmptyMigration_Factory;
import de.elmenex.messeapp.core.realm.migration.FlexNaviMigration;
import de.elmenex.messeapp.core.realm.migration.FlexNaviMigration_Factory;
import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.routing.RouteTask;
import de.elmenex.messeapp.core.routing.RouterFactory;
import de.elmenex.messeapp.core.routing.RoutingManager;
import de.elmenex.messeapp.core.routing.RoutingManagerFactory;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.timeline.TimelineScreen;
import de.elmenex.messeapp.core.timeline.TimelineScreenFactory;
import de.elmenex.messeapp.core.timeline.TimelineScreenInjector;
import de.elmenex.messeapp.core.timeline.TimelineScreenInjectorFactory;
import de.elmenex.messeapp.core.update.DataUpdateService;
import de.elmenex.messeapp.core.update.DataUpdateServiceInjector;
import de.elmenex.messeapp.core.update.flexnavi.FlexNaviUpdater;
import de.elmenex.messeapp.core.update.flexnavi.FlexNaviUpdaterMembersInjector;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;
import de.elmenex.messeapp.core.update.json.JsonWebservice;
import de.elmenex.messeapp.core.update.news.NewsSourceUpdater;
import de.elmenex.messeapp.core.update.news.NewsSourceUpdaterMembersInjector;
import de.elmenex.messeapp.core.update.news.NewsUpdater;
import de.elmenex.messeapp.core.update.news.NewsUpdaterMembersInjector;
import de.elmenex.messeapp.core.update.routing.RoutingUpdater;
import de.elmenex.messeapp.core.update.routing.RoutingUpdaterMembersInjector;
import de.elmenex.messeapp.core.update.sync.UpdateManager;
import de.elmenex.messeapp.core.update.sync.UpdateManagerFactory;
import de.elmenex.messeapp.core.update.sync.UpdateRunner;
import de.elmenex.messeapp.core.update.sync.UpdateRunnerFactory;
import de.elmenex.messeapp.core.update.sync.download.UpdateTask;
import de.elmenex.messeapp.core.update.sync.download.UpdateTaskFactory;
import de.elmenex.messeapp.core.update.sync.download.WebserviceLoader;
import de.elmenex.messeapp.core.update.sync.download.WebserviceLoaderFactory;
import de.elmenex.module.android.bannerengine.handler.BannerEngine;
import de.elmenex.module.android.listengine.recycler.InjectedDependencies;
import de.elmenex.module.android.listengine.recycler.InjectedDependenciesMembersInjector;
import de.elmenex.module.android.listengine.recycler.SearchHandler;
import de.elmenex.module.android.listengine.recycler.RecyclerItemClickListener;
import de.elmenex.module.android.listengine.a.DataSource;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements AppComponent as the root of the graph. The constructor is private, so an instance can
 * only come from Builder.build. Every provider and injector field is assigned once inside
 * initialize and never reassigned afterwards, so each accessor, injector and child component draws
 * from the same fixed set of providers. Two components built separately share nothing, including
 * their DoubleCheck caches, so each holds its own cached PageComponent, AppDataStore and other
 * cached objects.
 */
public final class DaggerCoreComponent implements AppComponent {
  private Provider<ScreenHolder> screenHolderProvider;

  private Provider<BaseActivity> baseActivityProvider;

  /**
   * Cached PageComponent. Most list, page and detail providers below take it as an input, and
   * getEventBus returns it. Because it is wrapped in DoubleCheck, the first get() from any
   * consumer builds it, and every later get() returns that same object for the life of this
   * component.
   */
  private Provider<PageComponent> pageComponentProvider;

  /**
   * Cached repository shared by every list-style provider that takes it, by the BannerEngine and
   * by getActivityManager. It is built from the AppModule, the PageComponent provider and the
   * BaseActivity provider, so it has to be assigned after both of them.
   */
  private Provider<SponsorBannerRepository> sponsorBannerRepositoryProvider;

  private Provider<CategoryListAdapter> categoryListAdapterProvider;

  private Provider<CategoryBuilder> categoryBuilderProvider;

  private Provider<MatchCategoryListAdapter> matchCategoryListAdapterProvider;

  private Provider<MatchInterestBuilder> matchInterestBuilderProvider;

  private Provider<ProfileFragment> profileFragmentProvider;

  private Provider<MatchCategoryFragment> matchCategoryFragmentProvider;

  private Provider<DetailPageRoute> detailPageRouteProvider;

  private Provider<DetailPageRouteBuilder> detailPageRouteBuilderProvider;

  private Provider<EventRoute> eventRouteProvider;

  private Provider<EventRouteBuilder> eventRouteBuilderProvider;

  private Provider<ExhibitorDetailPage> exhibitorDetailPageProvider;

  private Provider<ExhibitorBuilder> exhibitorBuilderProvider;

  private Provider<PersonDetailsPage> personDetailsPageProvider;

  private Provider<PersonDetailsPageBuilder> personDetailsPageBuilderProvider;

  private Provider<ProductDetailsPage> productDetailsPageProvider;

  private Provider<ProductBuilder> productBuilderProvider;

  private Provider<SubeventDetailPage> subeventDetailPageProvider;

  private Provider<SubeventDetailBuilder> subeventDetailBuilderProvider;

  private Provider<TrademarkDetailPage> trademarkDetailPageProvider;

  private Provider<TrademarkBuilder> trademarkBuilderProvider;

  private Provider<NewsDetailFieldAccessor> newsDetailFieldAccessorProvider;

  private Provider<NewsItemBuilder> newsItemBuilderProvider;

  private Provider<DayListPresenter> dayListPresenterProvider;

  /**
   * Holds the eventlist package's DayListBuilder. This is a different type from the daylist
   * package's DayListBuilder held in dayListBuilderProvider. The two share a simple name, so only
   * the fully qualified type tells them apart, and both are passed to the PageComponent injector
   * in separate positions.
   */
  private Provider<de.elmenex.messeapp.core.eventlist.DayListBuilder> eventDayListBuilderProvider;

  private Provider<EventListPresenter> eventListPresenterProvider;

  private Provider<EventListBuilder> eventListBuilderProvider;

  private Provider<ExhibitorListPresenter> exhibitorListPresenterProvider;

  private Provider<AzExhibitorListTab> azExhibitorListTabProvider;

  private Provider<ExhibitorStringList> exhibitorStringListProvider;

  private Provider<AzListBuilder> azListBuilderProvider;

  private Provider<FavoriteListFragment> favoriteListFragmentProvider;

  private Provider<FavoriteListFragmentBuilder> favoriteListFragmentBuilderProvider;

  private Provider<FavoritesListPresenter> favoritesListPresenterProvider;

  private Provider<FavoritesListFactory> favoritesListFactoryProvider;

  private Provider<HallList> hallListProvider;

  private Provider<HallListBuilder> hallListBuilderProvider;

  private Provider<GalleryPage> galleryPageProvider;

  private Provider<GalleryPageBuilder> galleryPageBuilderProvider;

  private Provider<ImagePage> imagePageProvider;

  private Provider<ImagePageBuilder> imagePageBuilderProvider;

  private Provider<TextPage> textPageProvider;

  private Provider<TextPageBuilder> textPageBuilderProvider;

  private Provider<WebPage> webPageProvider;

  private Provider<WebPageBuilder> webPageBuilderProvider;

  private Provider<RelatedEntityList> relatedEntityListProvider;

  private Provider<RelatedEntityListBuilder> relatedEntityListBuilderProvider;

  private Provider<ActivityPage> activityPageProvider;

  private Provider<PageBuilder> pageBuilderProvider;

  private Provider<ExternalLinkPageItem> externalLinkPageItemProvider;

  private Provider<ExternalLinkPageItemBuilder> externalLinkPageItemBuilderProvider;

  private Provider<FragmentPageItem> fragmentPageItemProvider;

  private Provider<FragmentPageItemHolder> fragmentPageItemHolderProvider;

  private Provider<SecondFragmentPageItem> secondFragmentPageItemProvider;

  private Provider<FragmentPageItemBuilder> fragmentPageItemBuilderProvider;

  private Provider<PdfPageItem> pdfPageItemProvider;

  private Provider<PdfPageItemBuilder> pdfPageItemBuilderProvider;

  private Provider<MatchProfilePageItem> matchProfilePageItemProvider;

  private Provider<MatchProfilePageItemHolder> matchProfilePageItemHolderProvider;

  private Provider<ProfileSettingsPage> profileSettingsPageProvider;

  private Provider<ProfileSettingsPageProvider> profileSettingsPageProviderProvider;

  private Provider<PersonPage> personPageProvider;

  private Provider<PersonPageBuilder> personPageBuilderProvider;

  private Provider<TwitterPage> twitterPageProvider;

  private Provider<TwitterPageProvider> twitterPageProviderProvider;

  private Provider<WebsitePage> websitePageProvider;

  private Provider<WebsitePageBuilder> websitePageBuilderProvider;

  private Provider<NavigationPage> navigationPageProvider;

  private Provider<NavigationPageBuilder> navigationPageBuilderProvider;

  private Provider<NavigationGroupPage> navigationGroupPageProvider;

  private Provider<NavigationGroupPageBuilder> navigationGroupPageBuilderProvider;

  private Provider<MenuPage> menuPageProvider;

  private Provider<MenuHolder> menuHolderProvider;

  private Provider<ProfilePage> profilePageProvider;

  private Provider<ProfileHolder> profileHolderProvider;

  private Provider<Context> contextProvider;

  private Provider<okhttp3.OkHttpClient> httpClientProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<String> backendUrlProvider;

  /**
   * Cached store read by the current-topic provider, the FlexNaviUpdater injector, the
   * UpdateManager and getAppHolder. All four therefore work against one AppDataStore instance per
   * component.
   */
  private Provider<AppDataStore> appDataStoreProvider;

  /**
   * The current Topic, derived from the AppDataStore through CurrentTopicFactory. It is not cached
   * here. The favorites URL, S3 URL and language URL providers are all built on it, so the server
   * addresses they produce depend on this topic.
   */
  private Provider<Topic> appConfigProvider;

  private Provider<String> favoritesUrlProvider;

  private Provider<ConfigSource> configSourceProvider;

  private Provider<FavoriteSyncManager> favoriteSyncManagerProvider;

  private Provider<FavoritesPage> favoritesPageProvider;

  private Provider<FavoritesPageBuilder> favoritesPageBuilderProvider;

  private Provider<PersonItemList> personItemListProvider;

  private Provider<PersonItemListBuilder> personItemListBuilderProvider;

  private Provider<PersonListFragment> personListFragmentProvider;

  private Provider<FavoritePersonListBuilder> favoritePersonListBuilderProvider;

  private Provider<FavoriteProductList> favoriteProductListProvider;

  private Provider<FavoriteProductListBuilder> favoriteProductListBuilderProvider;

  private Provider<BaseItemHandler> baseItemHandlerProvider;

  private Provider<RealmCustomListFragment> realmCustomListFragmentProvider;

  private Provider<RealmCustomListFragmentBuilder> realmCustomListFragmentBuilderProvider;

  private Provider<ExhibitorFilter> exhibitorListProvider;

  private Provider<ExhibitorListBuilder> exhibitorListBuilderProvider;

  private Provider<DayListAdapter> dayListAdapterProvider;

  private Provider<DayListBuilder> dayListBuilderProvider;

  private Provider<SubeventListLoader> subeventListLoaderProvider;

  private Provider<SubeventListLoaderBuilder> subeventListLoaderBuilderProvider;

  private Provider<TrademarkListPage> trademarkListPageProvider;

  private Provider<TrademarkListBuilder> trademarkListBuilderProvider;

  private Provider<HallplanFragment> hallplanFragmentProvider;

  private Provider<HallplanFragmentBuilder> hallplanFragmentBuilderProvider;

  private Provider<TimelineScreen> timelineScreenProvider;

  private Provider<TimelineScreenInjector> timelineScreenInjectorProvider;

  private Provider<NewsList> newsListProvider;

  private Provider<NewsListBuilder> newsListBuilderProvider;

  private Provider<FragmentPage> fragmentPageProvider;

  private Provider<PageItemHolder> pageItemHolderProvider;

  private Provider<FlexNaviMigration> flexNaviMigrationProvider;

  /**
   * Configuration for the default Realm, built from the AppModule and the cached
   * FlexNaviMigration. The user-content Realm uses a separate configuration with EmptyMigration,
   * so the two databases are set up and migrated independently of each other.
   */
  private Provider<RealmConfiguration> defaultRealmConfigProvider;

  /**
   * Realm from the default configuration. It is not wrapped in DoubleCheck, so any reuse of
   * instances is left to RealmInstanceFactory. RoutingManager, UpdateTask, UpdateManager, the
   * DataUpdateService injector and getDefaultRealm all read it.
   */
  private Provider<Realm> defaultRealmProvider;

  private Provider<RoutingManager> routingManagerProvider;

  private Provider<RouteTask> routeTaskProvider;

  private Provider<RoutingAdapter> routingAdapterProvider;

  private Provider<RoutingPresenterProvider> routingPresenterProviderProvider;

  private Provider<RoutingFragment> routingFragmentProvider;

  private Provider<RoutingFragmentBuilder> routingFragmentBuilderProvider;

  /**
   * Fills the fields of a PageComponent passed to inject. It receives 53 providers: the
   * BaseActivity provider first, then the builder, holder and list providers for every page, list
   * and detail type assigned above it.
   */
  private MembersInjector<PageComponent> pageComponentInjector;

  private Provider<String> s3UrlProvider;

  private Provider<String> languageUrlProvider;

  /**
   * JsonS3Webservice aimed at the language URL. Only the NewsUpdater and NewsSourceUpdater
   * injectors use it. It has the same type as s3DownloaderProvider but is wired to a different
   * URL.
   */
  private Provider<JsonS3Webservice> s3WebserviceProvider;

  /**
   * NewsSource built from the AppModule alone. The NewsUpdater and NewsSourceUpdater injectors
   * share it as their storage input.
   */
  private Provider<NewsSource> realmStoreProvider;

  private MembersInjector<NewsUpdater> newsUpdaterInjector;

  private MembersInjector<NewsSourceUpdater> newsSourceUpdaterInjector;

  /**
   * JsonS3Webservice aimed at the plain S3 URL rather than the language URL. Only the
   * RoutingUpdater injector uses it.
   */
  private Provider<JsonS3Webservice> s3DownloaderProvider;

  private MembersInjector<RoutingUpdater> routingUpdaterInjector;

  private Provider<JsonWebservice> webserviceProvider;

  private MembersInjector<FlexNaviUpdater> flexNaviUpdaterInjector;

  private Provider<BaseFragment> baseFragmentProvider;

  private Provider<Toolbar> toolbarProvider;

  private Provider<FragmentNavigator> fragmentNavigatorProvider;

  private Provider<NavigationDrawerListener> navigationDrawerListenerProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<AppContext> appContextProvider;

  private Provider<String> analyticsIdProvider;

  private Provider<com.google.android.gms.analytics.Tracker> trackerProvider;

  /**
   * Notification texts built from the AppModule alone and returned by getReminderScheduler. They
   * are not cached here.
   */
  private Provider<SubeventReminderService.SubeventNotificationTexts> subeventNotificationTextsProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<CalendarQuery> calendarQueryProvider;

  private Provider<WebserviceLoader> webserviceLoaderProvider;

  private Provider<UpdateTask> updateTaskProvider;

  private Provider<UpdateRunner> updateRunnerProvider;

  private Provider<UpdateManager> updateManagerProvider;

  private Provider<EmptyMigration> emptyMigrationProvider;

  private Provider<RealmConfiguration> userContentRealmConfigProvider;

  private Provider<Realm> userContentRealmProvider;

  private Provider<BannerEngine> bannerEngineProvider;

  private Provider<String> apiKeyProvider;

  /**
   * CognitoCachingCredentialsProvider from the AWS SDK, built from the AppModule and the context.
   * It is not wrapped in DoubleCheck, so whether each get() creates a new credentials object
   * depends on CognitoCredentialsFactory.
   */
  private Provider<CognitoCachingCredentialsProvider> cognitoCredentialsProvider;

  private Provider<InterestPayloadProvider> interestPayloadProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing ScreenHolder and
   * filled in default modules. initialize reads the builder's three fields during construction,
   * and the component keeps no reference to the builder afterwards. The assert only runs when the
   * JVM has assertions enabled.
   */
  private DaggerCoreComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starting point for creating the component. The caller must set screenHolder before calling
   * build, while appModule and networkModule are optional and fall back to new default instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every root provider in dependency order. Java passes a field's current value into each
   * create call. A factory handed a provider that is only assigned further down would therefore
   * keep null and fail the first time it is used, so any new binding must be placed after
   * everything it consumes. Nothing in this method calls get(), so it builds providers only and no
   * objects of the graph itself.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Exposes the ScreenHolder as a provider. The same builder.screenHolder also seeds the
    // BaseActivity, Context, BaseFragment, Toolbar and AppContext providers, so all of those come
    // from whatever the caller passed to Builder.screenHolder.
    this.screenHolderProvider =
        HostFactory.create(builder.screenHolder);

    this.baseActivityProvider =
        ActivityFactory.create(builder.screenHolder);

    // Wrapped in DoubleCheck so the whole graph shares one PageComponent. It is assigned this
    // early because the sponsor banner repository and most page and list providers below take it
    // as an input.
    this.pageComponentProvider =
        dagger.internal.DoubleCheck.provider(
            PageComponentFactory.create(builder.appModule));

    this.sponsorBannerRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            SponsorBannerRepositoryFactory.create(
                builder.appModule, pageComponentProvider, baseActivityProvider));
    // This shows the pattern most list providers follow from here on. The item provider gets a
    // noOp members injector, so its factory performs no field injection, plus the PageComponent
    // and sponsor banner repository providers. The builder provider on the next statement wraps
    // the item provider, and only that builder provider goes into the PageComponent injector.
    this.categoryListAdapterProvider =
        CategoryListAdapterFactory.create(
            MembersInjectors.<CategoryListAdapter>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.categoryBuilderProvider =
        CategoryBuilderFactory.create(
            MembersInjectors.<CategoryBuilder>noOp(), categoryListAdapterProvider);

    // Supplies MatchCategoryListAdapter values, which feed only matchInterestBuilderProvider. Its
    // inputs are the same as those of the category list adapter above: PageComponent and sponsor
    // banner repository.
    this.matchCategoryListAdapterProvider =
        MatchCategoryFragmentFactory.create(
            MembersInjectors.<MatchCategoryListAdapter>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.matchInterestBuilderProvider =
        MatchInterestBuilderFactory.create(
            MembersInjectors.<MatchInterestBuilder>noOp(), matchCategoryListAdapterProvider);

    this.profileFragmentProvider =
        ProfileFragmentFactory.create(
            MembersInjectors.<ProfileFragment>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    // MatchCategoryFragment values are produced from the ProfileFragment provider, so the profile
    // fragment binding must stay above this one.
    this.matchCategoryFragmentProvider =
        MatchCategoryFragmentProvider.create(
            MembersInjectors.<MatchCategoryFragment>noOp(), profileFragmentProvider);

    // DetailPageRoute, EventRoute, PersonDetailsPage and SubeventDetailPage are built from a noOp
    // injector alone. The exhibitor, product, trademark and news detail providers also take the
    // PageComponent provider. Each of these eight item providers is wrapped by a builder provider
    // that takes nothing else.
    this.detailPageRouteProvider =
        DetailPageRouteFactory.create(MembersInjectors.<DetailPageRoute>noOp());

    this.detailPageRouteBuilderProvider =
        DetailPageRouteBuilderFactory.create(detailPageRouteProvider);

    this.eventRouteProvider =
        EventRouteFactory.create(MembersInjectors.<EventRoute>noOp());

    this.eventRouteBuilderProvider =
        EventRouteBuilderFactory.create(eventRouteProvider);

    this.exhibitorDetailPageProvider =
        ExhibitorProvider.create(
            MembersInjectors.<ExhibitorDetailPage>noOp(), pageComponentProvider);

    this.exhibitorBuilderProvider =
        ExhibitorBuilderProvider.create(exhibitorDetailPageProvider);

    this.personDetailsPageProvider =
        PersonDetailsPageFactory.create(
            MembersInjectors.<PersonDetailsPage>noOp());

    this.personDetailsPageBuilderProvider =
        PersonDetailsPageBuilderFactory.create(personDetailsPageProvider);

    this.productDetailsPageProvider =
        ProductFactory.create(MembersInjectors.<ProductDetailsPage>noOp(), pageComponentProvider);

    this.productBuilderProvider =
        ProductBuilderFactory.create(productDetailsPageProvider);

    this.subeventDetailPageProvider =
        SubeventDetailFactory.create(MembersInjectors.<SubeventDetailPage>noOp());

    this.subeventDetailBuilderProvider =
        SubeventDetailBuilderFactory.create(subeventDetailPageProvider);

    this.trademarkDetailPageProvider =
        TrademarkDetailPageFactory.create(
            MembersInjectors.<TrademarkDetailPage>noOp(), pageComponentProvider);

    this.trademarkBuilderProvider =
        TrademarkBuilderFactory.create(trademarkDetailPageProvider);

    this.newsDetailFieldAccessorProvider =
        NewsItemFactory.create(
            MembersInjectors.<NewsDetailFieldAccessor>noOp(), pageComponentProvider);

    this.newsItemBuilderProvider =
        NewsItemBuilderFactory.create(newsDetailFieldAccessorProvider);

    // The day list presenter and event list presenter follow the list pattern. Their builders are
    // the eventlist package's DayListBuilder and EventListBuilder, which reach the PageComponent
    // injector as separate arguments.
    this.dayListPresenterProvider =
        DayListPresenterFactory.create(
            MembersInjectors.<DayListPresenter>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.eventDayListBuilderProvider =
        DayListBuilderFactory.create(
            MembersInjectors.<de.elmenex.messeapp.core.eventlist.DayListBuilder>noOp(), dayListPresenterProvider);

    this.eventListPresenterProvider =
        EventListPresenterFactory.create(
            MembersInjectors.<EventListPresenter>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.eventListBuilderProvider =
        EventListBuilderFactory.create(
            MembersInjectors.<EventListBuilder>noOp(), eventListPresenterProvider);

    // The exhibitor presenter and the exhibitor string list both use PageComponent and sponsor
    // banner inputs. They feed two different builders: the A–Z tab provider wraps the presenter,
    // and the A–Z list builder wraps the string list.
    this.exhibitorListPresenterProvider =
        ExhibitorListPresenter_Factory.create(
            MembersInjectors.<ExhibitorListPresenter>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.azExhibitorListTabProvider =
        AzExhibitorListTab_Factory.create(
            MembersInjectors.<AzExhibitorListTab>noOp(), exhibitorListPresenterProvider);

    this.exhibitorStringListProvider =
        ExhibitorStringListFactory.create(
            MembersInjectors.<ExhibitorStringList>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.azListBuilderProvider =
        AzListBuilderFactory.create(
            MembersInjectors.<AzListBuilder>noOp(), exhibitorStringListProvider);

    this.favoriteListFragmentProvider =
        FavoriteListFragmentFactory.create(
            MembersInjectors.<FavoriteListFragment>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.favoriteListFragmentBuilderProvider =
        FavoriteListBuilderFactory.create(
            MembersInjectors.<FavoriteListFragmentBuilder>noOp(), favoriteListFragmentProvider);

    this.favoritesListPresenterProvider =
        FavoritesListPresenter_Factory.create(
            MembersInjectors.<FavoritesListPresenter>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.favoritesListFactoryProvider =
        FavoritesListFactory_Factory.create(
            MembersInjectors.<FavoritesListFactory>noOp(), favoritesListPresenterProvider);

    this.hallListProvider =
        HallListFactory.create(
            MembersInjectors.<HallList>noOp(), pageComponentProvider, sponsorBannerRepositoryProvider);

    this.hallListBuilderProvider =
        HallListBuilderFactory.create(MembersInjectors.<HallListBuilder>noOp(), hallListProvider);

    // The gallery, image, text and web pages depend on nothing beyond a noOp injector. Each of
    // their builder providers wraps the page provider directly and takes no injector of its own.
    this.galleryPageProvider =
        GalleryPageFactory.create(MembersInjectors.<GalleryPage>noOp());

    this.galleryPageBuilderProvider =
        GalleryPageBuilderFactory.create(galleryPageProvider);

    this.imagePageProvider =
        ImagePageFactory.create(MembersInjectors.<ImagePage>noOp());

    this.imagePageBuilderProvider =
        ImagePageBuilderFactory.create(imagePageProvider);

    this.textPageProvider =
        TextPageFactory.create(MembersInjectors.<TextPage>noOp());

    this.textPageBuilderProvider =
        TextPageBuilderFactory.create(textPageProvider);

    this.webPageProvider =
        WebPageFactory.create(MembersInjectors.<WebPage>noOp());

    this.webPageBuilderProvider =
        WebPageBuilderFactory.create(webPageProvider);

    this.relatedEntityListProvider =
        RelatedEntityListFactory.create(
            MembersInjectors.<RelatedEntityList>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.relatedEntityListBuilderProvider =
        RelatedEntityListBuilderFactory.create(
            MembersInjectors.<RelatedEntityListBuilder>noOp(), relatedEntityListProvider);

    // PageBuilder wraps ActivityPage values, which are built from a noOp injector alone.
    this.activityPageProvider =
        ActivityPageFactory.create(MembersInjectors.<ActivityPage>noOp());

    this.pageBuilderProvider =
        PageBuilderFactory.create(activityPageProvider);

    // The Lazy factories for external links, fragment items, second fragment items and match
    // profile items take only a noOp injector, as does the one for fragment pages further down.
    // Each is wrapped by a single holder or builder provider.
    this.externalLinkPageItemProvider =
        LazyExternalLinkPageItemFactory.create(MembersInjectors.<ExternalLinkPageItem>noOp());

    this.externalLinkPageItemBuilderProvider =
        ExternalLinkPageItemBuilderFactory.create(externalLinkPageItemProvider);

    // FragmentPageItem feeds FragmentPageItemHolder, while SecondFragmentPageItem feeds
    // FragmentPageItemBuilder. These are two separate chains, and both end as separate arguments
    // to the PageComponent injector.
    this.fragmentPageItemProvider =
        LazyFragmentPageItemFactory.create(MembersInjectors.<FragmentPageItem>noOp());

    this.fragmentPageItemHolderProvider =
        FragmentPageItemHolderFactory.create(fragmentPageItemProvider);

    this.secondFragmentPageItemProvider =
        LazySecondFragmentPageItemFactory.create(
            MembersInjectors.<SecondFragmentPageItem>noOp());

    this.fragmentPageItemBuilderProvider =
        FragmentPageItemBuilderFactory.create(secondFragmentPageItemProvider);

    this.pdfPageItemProvider =
        PdfPageItemFactory.create(MembersInjectors.<PdfPageItem>noOp());

    this.pdfPageItemBuilderProvider =
        PdfPageItemBuilderFactory.create(pdfPageItemProvider);

    this.matchProfilePageItemProvider =
        LazyMatchProfilePageItemFactory.create(MembersInjectors.<MatchProfilePageItem>noOp());

    this.matchProfilePageItemHolderProvider =
        MatchProfilePageItemHolderFactory.create(matchProfilePageItemProvider);

    this.profileSettingsPageProvider =
        ProfileSettingsPageFactory.create(MembersInjectors.<ProfileSettingsPage>noOp());

    this.profileSettingsPageProviderProvider =
        ProfileSettingsPageProviderFactory.create(profileSettingsPageProvider);

    this.personPageProvider =
        PersonPageFactory.create(MembersInjectors.<PersonPage>noOp());

    this.personPageBuilderProvider =
        PersonPageBuilderFactory.create(personPageProvider);

    this.twitterPageProvider =
        TwitterPageFactory.create(MembersInjectors.<TwitterPage>noOp());

    this.twitterPageProviderProvider =
        TwitterPageProviderFactory.create(twitterPageProvider);

    this.websitePageProvider =
        WebsitePageFactory.create(MembersInjectors.<WebsitePage>noOp());

    this.websitePageBuilderProvider =
        WebsitePageBuilderFactory.create(websitePageProvider);

    this.navigationPageProvider =
        NavigationPageFactory.create(MembersInjectors.<NavigationPage>noOp());

    // Unlike the gallery or website page builders, the navigation and navigation group page
    // builders also take a noOp injector of their own. The navigation group page itself
    // additionally needs the PageComponent.
    this.navigationPageBuilderProvider =
        NavigationPageBuilderFactory.create(
            MembersInjectors.<NavigationPageBuilder>noOp(), navigationPageProvider);

    this.navigationGroupPageProvider =
        NavigationGroupPageFactory.create(
            MembersInjectors.<NavigationGroupPage>noOp(), pageComponentProvider);

    this.navigationGroupPageBuilderProvider =
        NavigationGroupPageBuilderFactory.create(
            MembersInjectors.<NavigationGroupPageBuilder>noOp(), navigationGroupPageProvider);

    this.menuPageProvider =
        MenuPageFactory.create(MembersInjectors.<MenuPage>noOp());

    this.menuHolderProvider =
        MenuHolderFactory.create(menuPageProvider);

    this.profilePageProvider =
        ProfilePageFactory.create(MembersInjectors.<ProfilePage>noOp(), pageComponentProvider);

    this.profileHolderProvider =
        ProfileHolderFactory.create(profilePageProvider);

    // Context comes from the ScreenHolder, and the network stack hangs off it. The OkHttpClient is
    // built from NetworkModule plus that context, and the Retrofit.Builder from that client. None
    // of the three is cached here.
    this.contextProvider =
        ContextFactory.create(builder.screenHolder);

    this.httpClientProvider =
        HttpClientFactory.create(builder.networkModule, contextProvider);

    // The Retrofit.Builder feeds four consumers: FavoriteSyncManager, both JsonS3Webservice
    // providers and the backend JsonWebservice. It is assigned before all of them.
    this.retrofitBuilderProvider =
        RetrofitBuilderFactory.create(builder.networkModule, httpClientProvider);

    // Several Provider<String> fields exist: backend URL, favorites URL, S3 URL, language URL,
    // analytics id and API key. They share one type, so passing the wrong one to a factory still
    // compiles. Match them by name.
    this.backendUrlProvider =
        BackendUrlFactory.create(builder.networkModule);

    // Cached so the Topic provider, the FlexNaviUpdater, the UpdateManager and getAppHolder all
    // see one store. It must be assigned before appConfigProvider, which reads it.
    this.appDataStoreProvider =
        dagger.internal.DoubleCheck.provider(AppDataStoreFactory.create(builder.appModule));

    this.appConfigProvider =
        CurrentTopicFactory.create(builder.appModule, appDataStoreProvider);

    // The favorites URL is derived from the backend URL and the current Topic. Both providers are
    // assigned directly above, as this factory requires.
    this.favoritesUrlProvider =
        FavoritesUrlFactory.create(builder.networkModule, backendUrlProvider, appConfigProvider);

    // Cached ConfigSource shared by FavoriteSyncManager, the MatchProfileFragment injector and
    // getSessionStore. All three therefore see the same instance.
    this.configSourceProvider =
        dagger.internal.DoubleCheck.provider(ConfigSourceFactory.create(builder.appModule));

    // Cached so FavoritesPage, the ProfileSettingsActivity injector and getFavoritesStore share
    // one sync manager. It needs the Retrofit builder, the favorites URL, the ConfigSource and the
    // BaseActivity, so all four must be assigned before it.
    this.favoriteSyncManagerProvider =
        dagger.internal.DoubleCheck.provider(
            FavoriteSyncManagerFactory.create(
                retrofitBuilderProvider, favoritesUrlProvider, configSourceProvider, baseActivityProvider));

    // Favorites page and its builder. The page draws on the cached sync manager rather than on the
    // PageComponent or the banner repository.
    this.favoritesPageProvider =
        FavoritesPageFactory.create(
            MembersInjectors.<FavoritesPage>noOp(), favoriteSyncManagerProvider);

    this.favoritesPageBuilderProvider =
        FavoritesPageBuilderFactory.create(
            MembersInjectors.<FavoritesPageBuilder>noOp(), favoritesPageProvider);

    // The person item list, the favorite person list and the favorite product list each follow the
    // list pattern with PageComponent and sponsor banner inputs. Each is wrapped by its own
    // builder.
    this.personItemListProvider =
        PersonItemListFactory.create(
            MembersInjectors.<PersonItemList>noOp(), pageComponentProvider, sponsorBannerRepositoryProvider);

    this.personItemListBuilderProvider =
        PersonItemListBuilderFactory.create(
            MembersInjectors.<PersonItemListBuilder>noOp(), personItemListProvider);

    this.personListFragmentProvider =
        FavoritePersonListFactory.create(
            MembersInjectors.<PersonListFragment>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.favoritePersonListBuilderProvider =
        FavoritePersonListBuilderFactory.create(
            MembersInjectors.<FavoritePersonListBuilder>noOp(), personListFragmentProvider);

    this.favoriteProductListProvider =
        FavoriteProductListFactory.create(
            MembersInjectors.<FavoriteProductList>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.favoriteProductListBuilderProvider =
        FavoriteProductListBuilderFactory.create(
            MembersInjectors.<FavoriteProductListBuilder>noOp(), favoriteProductListProvider);

    // BaseItemHandler is built from the AppModule and the PageComponent and is not cached.
    // RealmCustomListFragment consumes it, and getListItemDescriptor returns it.
    this.baseItemHandlerProvider =
        ItemHandlerFactory.create(builder.appModule, pageComponentProvider);

    // Unlike the other list factories, this one starts with the AppModule instead of a noOp
    // injector. It also takes the item handler, so baseItemHandlerProvider must be assigned before
    // it.
    this.realmCustomListFragmentProvider =
        RealmCustomListFragmentFactory.create(
            builder.appModule,
            pageComponentProvider,
            sponsorBannerRepositoryProvider,
            baseItemHandlerProvider);

    this.realmCustomListFragmentBuilderProvider =
        RealmCustomListFragmentBuilderFactory.create(
            MembersInjectors.<RealmCustomListFragmentBuilder>noOp(), realmCustomListFragmentProvider);

    // Holds ExhibitorFilter values built by FilterFactory with PageComponent and sponsor banner
    // inputs. Its only consumer is exhibitorListBuilderProvider.
    this.exhibitorListProvider =
        FilterFactory.create(
            MembersInjectors.<ExhibitorFilter>noOp(), pageComponentProvider, sponsorBannerRepositoryProvider);

    this.exhibitorListBuilderProvider =
        ExhibitorListBuilderFactory.create(
            MembersInjectors.<ExhibitorListBuilder>noOp(), exhibitorListProvider);

    // These are the daylist package's adapter and DayListBuilder, distinct from the eventlist
    // DayListBuilder held in eventDayListBuilderProvider.
    this.dayListAdapterProvider =
        DayListAdapter_Factory.create(
            MembersInjectors.<DayListAdapter>noOp(), pageComponentProvider, sponsorBannerRepositoryProvider);

    this.dayListBuilderProvider =
        DayListBuilder_Factory.create(
            MembersInjectors.<DayListBuilder>noOp(), dayListAdapterProvider);

    this.subeventListLoaderProvider =
        SubeventListLoaderFactory.create(
            MembersInjectors.<SubeventListLoader>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider);

    this.subeventListLoaderBuilderProvider =
        SubeventListLoaderBuilderFactory.create(
            MembersInjectors.<SubeventListLoaderBuilder>noOp(), subeventListLoaderProvider);

    this.trademarkListPageProvider =
        TrademarkListPage_Factory.create(
            MembersInjectors.<TrademarkListPage>noOp(), pageComponentProvider, sponsorBannerRepositoryProvider);

    this.trademarkListBuilderProvider =
        TrademarkListBuilder_Factory.create(
            MembersInjectors.<TrademarkListBuilder>noOp(), trademarkListPageProvider);

    // The hall plan fragment and the timeline screen take only the PageComponent, with no sponsor
    // banner repository. Each has a builder or injector provider wrapping it.
    this.hallplanFragmentProvider =
        HallplanFragment_Factory.create(
            MembersInjectors.<HallplanFragment>noOp(), pageComponentProvider);

    this.hallplanFragmentBuilderProvider =
        HallplanFragmentBuilder_Factory.create(hallplanFragmentProvider);

    this.timelineScreenProvider =
        TimelineScreenFactory.create(
            MembersInjectors.<TimelineScreen>noOp(), pageComponentProvider);

    this.timelineScreenInjectorProvider =
        TimelineScreenInjectorFactory.create(timelineScreenProvider);

    this.newsListProvider =
        NewsListFactory.create(
            MembersInjectors.<NewsList>noOp(), pageComponentProvider, sponsorBannerRepositoryProvider);

    this.newsListBuilderProvider =
        NewsListBuilderFactory.create(MembersInjectors.<NewsListBuilder>noOp(), newsListProvider);

    // FragmentPage values come from a noOp injector alone, and PageItemHolder wraps them. This is
    // the last item chain assigned before the PageComponent injector.
    this.fragmentPageProvider =
        LazyPageItemHolderFactory.create(MembersInjectors.<FragmentPage>noOp());

    this.pageItemHolderProvider =
        PageItemHolderFactory.create(fragmentPageProvider);

    // Cached so every default Realm configuration built from this component reuses one
    // FlexNaviMigration object. The configuration and Realm providers layered on top of it are not
    // cached.
    this.flexNaviMigrationProvider =
        dagger.internal.DoubleCheck.provider(FlexNaviMigration_Factory.create());

    this.defaultRealmConfigProvider =
        RealmConfigFactory.create(builder.appModule, flexNaviMigrationProvider);

    this.defaultRealmProvider =
        RealmInstanceFactory.create(builder.appModule, defaultRealmConfigProvider);

    // RoutingManager is cached and built on the default Realm provider. RouteTask, RoutingAdapter
    // and getLocalSettings all receive this one instance. RouteTask itself is not cached here.
    this.routingManagerProvider =
        dagger.internal.DoubleCheck.provider(RoutingManagerFactory.create(defaultRealmProvider));

    this.routeTaskProvider =
        RouterFactory.create(MembersInjectors.<RouteTask>noOp(), routingManagerProvider);

    // The routing adapter has the widest input list of the list providers. Besides PageComponent
    // and the sponsor banner repository, it takes the cached RoutingManager and the RouteTask
    // provider, so both of those must come first.
    this.routingAdapterProvider =
        RoutingAdapterFactory.create(
            MembersInjectors.<RoutingAdapter>noOp(),
            pageComponentProvider,
            sponsorBannerRepositoryProvider,
            routingManagerProvider,
            routeTaskProvider);

    this.routingPresenterProviderProvider =
        RoutingPresenterProviderFactory.create(
            MembersInjectors.<RoutingPresenterProvider>noOp(), routingAdapterProvider);

    // RoutingFragment is built from a noOp injector alone, with no routing or page inputs. Its
    // builder wraps it.
    this.routingFragmentProvider =
        RoutingFragmentFactory.create(MembersInjectors.<RoutingFragment>noOp());

    this.routingFragmentBuilderProvider =
        RoutingFragmentBuilderFactory.create(routingFragmentProvider);

    // Arguments are positional and follow the parameter order of PageComponentMembersInjector.create.
    // Every provider listed must already be assigned above this statement, because the injector
    // keeps the values it is given here.
    this.pageComponentInjector =
        PageComponentMembersInjector.create(
            baseActivityProvider,
            categoryBuilderProvider,
            matchInterestBuilderProvider,
            matchCategoryFragmentProvider,
            detailPageRouteBuilderProvider,
            eventRouteBuilderProvider,
            exhibitorBuilderProvider,
            personDetailsPageBuilderProvider,
            productBuilderProvider,
            subeventDetailBuilderProvider,
            trademarkBuilderProvider,
            newsItemBuilderProvider,
            eventDayListBuilderProvider,
            eventListBuilderProvider,
            azExhibitorListTabProvider,
            azListBuilderProvider,
            favoriteListFragmentBuilderProvider,
            favoritesListFactoryProvider,
            hallListBuilderProvider,
            galleryPageBuilderProvider,
            imagePageBuilderProvider,
            textPageBuilderProvider,
            webPageBuilderProvider,
            relatedEntityListBuilderProvider,
            pageBuilderProvider,
            externalLinkPageItemBuilderProvider,
            fragmentPageItemHolderProvider,
            fragmentPageItemBuilderProvider,
            pdfPageItemBuilderProvider,
            matchProfilePageItemHolderProvider,
            profileSettingsPageProviderProvider,
            personPageBuilderProvider,
            twitterPageProviderProvider,
            websitePageBuilderProvider,
            navigationPageBuilderProvider,
            navigationGroupPageBuilderProvider,
            menuHolderProvider,
            profileHolderProvider,
            favoritesPageBuilderProvider,
            personItemListBuilderProvider,
            favoritePersonListBuilderProvider,
            favoriteProductListBuilderProvider,
            realmCustomListFragmentBuilderProvider,
            exhibitorListBuilderProvider,
            dayListBuilderProvider,
            subeventListLoaderBuilderProvider,
            trademarkListBuilderProvider,
            hallplanFragmentBuilderProvider,
            timelineScreenInjectorProvider,
            newsListBuilderProvider,
            pageItemHolderProvider,
            routingPresenterProviderProvider,
            routingFragmentBuilderProvider);

    // The S3 URL is derived from the current Topic. The language URL combines that Topic with the
    // S3 URL, so s3UrlProvider must be assigned before it.
    this.s3UrlProvider =
        S3UrlFactory.create(builder.networkModule, appConfigProvider);

    this.languageUrlProvider =
        LanguageUrlFactory.create(builder.networkModule, appConfigProvider, s3UrlProvider);

    // The language-URL webservice. It shares the Retrofit builder with the S3 downloader and
    // differs from it only in the URL provider it is given.
    this.s3WebserviceProvider =
        S3WebserviceFactory.create(builder.networkModule, retrofitBuilderProvider, languageUrlProvider);

    this.realmStoreProvider =
        NativeNewsSourceFactory.create(builder.appModule);

    // The NewsUpdater and NewsSourceUpdater injectors take the same two providers in the same
    // order: the language-URL webservice, then the NewsSource.
    this.newsUpdaterInjector =
        NewsUpdaterMembersInjector.create(s3WebserviceProvider, realmStoreProvider);

    this.newsSourceUpdaterInjector =
        NewsSourceUpdaterMembersInjector.create(s3WebserviceProvider, realmStoreProvider);

    this.s3DownloaderProvider =
        S3DownloaderFactory.create(builder.networkModule, retrofitBuilderProvider, s3UrlProvider);

    // The routing updater is injected only with the plain-S3-URL downloader.
    this.routingUpdaterInjector =
        RoutingUpdaterMembersInjector.create(s3DownloaderProvider);

    // Backend JsonWebservice built from the Retrofit builder and the backend URL. The
    // FlexNaviUpdater injector gets it together with the cached AppDataStore.
    this.webserviceProvider =
        WebserviceFactory.create(builder.networkModule, retrofitBuilderProvider, backendUrlProvider);

    this.flexNaviUpdaterInjector =
        FlexNaviUpdaterMembersInjector.create(webserviceProvider, appDataStoreProvider);

    // The fragment and toolbar both come from the ScreenHolder. The toolbar is consumed only by
    // the list component's InjectedDependencies injector, and the fragment only by
    // getFragmentRegistry.
    this.baseFragmentProvider =
        FragmentFactory.create(builder.screenHolder);

    this.toolbarProvider =
        ToolbarFactory.create(builder.screenHolder);

    // The FragmentNavigator and the navigation drawer listener are cached and both built on the
    // BaseActivity provider. The drawer listener also takes the AppModule and the PageComponent.
    this.fragmentNavigatorProvider =
        dagger.internal.DoubleCheck.provider(FragmentNavigatorFactory.create(baseActivityProvider));

    this.navigationDrawerListenerProvider =
        dagger.internal.DoubleCheck.provider(
            NavigationDrawerListenerFactory.create(builder.appModule, baseActivityProvider, pageComponentProvider));

    // Cached NotificationPresenter built from the context. getGcmClient returns it.
    this.notificationPresenterProvider =
        dagger.internal.DoubleCheck.provider(NotificationPresenterFactory.create(contextProvider));

    this.appContextProvider =
        AppFactory.create(builder.screenHolder);

    // The analytics id comes from the AppModule and, together with the AppContext, feeds the
    // cached Tracker.
    this.analyticsIdProvider =
        AnalyticsIdFactory.create(builder.appModule);

    // The tracker is built from the app context and the analytics id, both assigned just above.
    this.trackerProvider =
        dagger.internal.DoubleCheck.provider(
            AnalyticsTrackerFactory.create(builder.appModule, appContextProvider, analyticsIdProvider));

    // Reminder notification texts built from the AppModule alone and not cached.
    this.subeventNotificationTextsProvider =
        ReminderServiceFactory.create(builder.appModule);

    // Cached PermissionManager built on the BaseActivity provider. getRealmConfigFactory returns
    // it.
    this.permissionManagerProvider =
        dagger.internal.DoubleCheck.provider(PermissionManagerFactory.create(baseActivityProvider));

    this.calendarQueryProvider =
        CalendarQueryFactory.create(contextProvider);

    // WebserviceLoader takes only a noOp injector and is consumed only by the UpdateManager.
    this.webserviceLoaderProvider =
        WebserviceLoaderFactory.create(MembersInjectors.<WebserviceLoader>noOp());

    // Each UpdateTask draws on the context, the default Realm and the OkHttpClient. UpdateRunner
    // wraps the UpdateTask provider.
    this.updateTaskProvider =
        UpdateTaskFactory.create(
            MembersInjectors.<UpdateTask>noOp(), contextProvider, defaultRealmProvider, httpClientProvider);

    this.updateRunnerProvider =
        UpdateRunnerFactory.create(updateTaskProvider);

    // UpdateManager is cached and combines five inputs. The DataUpdateService injector and
    // getUpdateScheduler share this one instance.
    this.updateManagerProvider =
        dagger.internal.DoubleCheck.provider(
            UpdateManagerFactory.create(
                contextProvider,
                defaultRealmProvider,
                appDataStoreProvider,
                webserviceLoaderProvider,
                updateRunnerProvider));

    // Cached EmptyMigration used only by the user-content Realm configuration, which in turn feeds
    // the user-content Realm provider. Neither of those two is cached here.
    this.emptyMigrationProvider =
        dagger.internal.DoubleCheck.provider(EmptyMigration_Factory.create());

    this.userContentRealmConfigProvider =
        RealmSetupFactory.create(builder.appModule, emptyMigrationProvider);

    this.userContentRealmProvider =
        RealmQueryFactory.create(builder.appModule, userContentRealmConfigProvider);

    // Cached BannerEngine built on the sponsor banner repository. The list component passes it
    // into InjectedDependencies.
    this.bannerEngineProvider =
        dagger.internal.DoubleCheck.provider(
            BannerEngineFactory.create(builder.appModule, sponsorBannerRepositoryProvider));

    // The API key, the Cognito credentials and the cached interest payload provider are used only
    // by the RegistrationIntentService injector in the service component.
    this.apiKeyProvider =
        ApiKeyFactory.create(builder.appModule);

    this.cognitoCredentialsProvider =
        CognitoCredentialsFactory.create(builder.appModule, contextProvider);

    this.interestPayloadProvider =
        dagger.internal.DoubleCheck.provider(InterestPayloadProviderFactory.create(builder.appModule));
  }

  /**
   * Each accessor below returns provider.get(). For DoubleCheck-backed providers that is the one
   * shared instance; for the others it is whatever the factory produces on that call.
   */
  @Override
  public ScreenHolder getActivityHost() {
    return screenHolderProvider.get();
  }

  /**
   * Fields are filled on the PageComponent passed in, using the 53 providers held by
   * pageComponentInjector. Calling it again on the same object asks each provider again.
   */
  @Override
  public void inject(PageComponent pageComponent) {
    pageComponentInjector.injectMembers(pageComponent);
  }

  @Override
  public void inject(NewsUpdater newsUpdater) {
    newsUpdaterInjector.injectMembers(newsUpdater);
  }

  @Override
  public void inject(NewsSourceUpdater newsSyncer) {
    newsSourceUpdaterInjector.injectMembers(newsSyncer);
  }

  @Override
  public void inject(RoutingUpdater routingUpdater) {
    routingUpdaterInjector.injectMembers(routingUpdater);
  }

  /**
   * Gives the passed FlexNaviUpdater the backend JsonWebservice and the cached AppDataStore.
   */
  @Override
  public void inject(FlexNaviUpdater webservice) {
    flexNaviUpdaterInjector.injectMembers(webservice);
  }

  /**
   * Returns the cached AppDataStore, the same instance the Topic provider and UpdateManager read.
   */
  @Override
  public AppDataStore getAppHolder() {
    return appDataStoreProvider.get();
  }

  @Override
  public PageComponent getEventBus() {
    return pageComponentProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public BaseActivity getActivityRegistry() {
    return baseActivityProvider.get();
  }

  @Override
  public BaseFragment getFragmentRegistry() {
    return baseFragmentProvider.get();
  }

  @Override
  public FragmentNavigator getFragmentFactory() {
    return fragmentNavigatorProvider.get();
  }

  /**
   * Returns the cached NavigationDrawerListener.
   */
  @Override
  public NavigationDrawerListener getAdManager() {
    return navigationDrawerListenerProvider.get();
  }

  @Override
  public NotificationPresenter getGcmClient() {
    return notificationPresenterProvider.get();
  }

  @Override
  public com.google.android.gms.analytics.Tracker getTracker() {
    return trackerProvider.get();
  }

  /**
   * Returns the cached SponsorBannerRepository shared with the list providers and the
   * BannerEngine.
   */
  @Override
  public SponsorBannerRepository getActivityManager() {
    return sponsorBannerRepositoryProvider.get();
  }

  @Override
  public SubeventReminderService.SubeventNotificationTexts getReminderScheduler() {
    return subeventNotificationTextsProvider.get();
  }

  /**
   * Returns the cached ConfigSource, the same one FavoriteSyncManager and MatchProfileFragment
   * receive.
   */
  @Override
  public ConfigSource getSessionStore() {
    return configSourceProvider.get();
  }

  /**
   * Returns the cached PermissionManager.
   */
  @Override
  public PermissionManager getRealmConfigFactory() {
    return permissionManagerProvider.get();
  }

  /**
   * Calls CalendarQueryFactory.newInstance directly with a fresh context lookup instead of reading
   * a stored provider. Nothing is cached on this path.
   */
  @Override
  public CalendarQuery getCalendarQuery() {
    return CalendarQueryFactory.newInstance(contextProvider.get());
  }

  @Override
  public FavoriteSyncManager getFavoritesStore() {
    return favoriteSyncManagerProvider.get();
  }

  @Override
  public UpdateManager getUpdateScheduler() {
    return updateManagerProvider.get();
  }

  @Override
  public okhttp3.OkHttpClient getHttpClient() {
    return httpClientProvider.get();
  }

  /**
   * The two RealmConfiguration getters differ only in the migration they were built with:
   * FlexNaviMigration for the default config and EmptyMigration for user content.
   */
  @Override
  public RealmConfiguration getDefaultRealmConfig() {
    return defaultRealmConfigProvider.get();
  }

  @Override
  public RealmConfiguration getUserContentRealmConfig() {
    return userContentRealmConfigProvider.get();
  }

  /**
   * Realm instances come straight from their unscoped providers, so any reuse is decided by
   * RealmInstanceFactory and RealmQueryFactory.
   */
  @Override
  public Realm getDefaultRealm() {
    return defaultRealmProvider.get();
  }

  @Override
  public Realm getUserContentRealm() {
    return userContentRealmProvider.get();
  }

  @Override
  public BaseItemHandler getListItemDescriptor() {
    return baseItemHandlerProvider.get();
  }

  /**
   * Returns the cached RoutingManager, the same one RouteTask and the routing adapter use.
   */
  @Override
  public RoutingManager getLocalSettings() {
    return routingManagerProvider.get();
  }

  /**
   * RouteTask is not cached, so what each call returns is up to RouterFactory.
   */
  @Override
  public RouteTask getStoreFactory() {
    return routeTaskProvider.get();
  }

  /**
   * Each call creates a new ActivityComponentImpl with its own ProfileSettingsActivity injector.
   * The providers it uses belong to the root, so the injected FavoriteSyncManager stays the cached
   * one.
   */
  @Override
  public ActivityComponent createActivityComponent() {
    return new ActivityComponentImpl();
  }

  /**
   * A null ActivityModule fails with a NullPointerException in the component's constructor. Each
   * call yields a component with its own DoubleCheck cache, so two presenter components built from
   * the same module still hold separate DetailPageBuilder instances.
   */
  @Override
  public PresenterComponent createPresenterComponent(ActivityModule activityModule) {
    return new PresenterComponentImpl(activityModule);
  }

  /**
   * Each call creates a new service component. Its injectors draw on root providers, including the
   * cached UpdateManager and interest payload.
   */
  @Override
  public ServiceComponent createServiceComponent() {
    return new ServiceComponentImpl();
  }

  /**
   * Collects the three inputs the graph starts from. Only screenHolder is required. Builder
   * instances come only from DaggerCoreComponent.builder, since the constructor is private.
   */
  public static final class Builder {
    private ScreenHolder screenHolder;

    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Example: builder().screenHolder(h).build() passes the check, creates a default AppModule and
     * a default NetworkModule, and constructs the component. Omitting screenHolder throws
     * IllegalStateException with the ScreenHolder class's canonical name followed by "must be
     * set". Modules given explicitly are kept as passed.
     */
    public AppComponent build() {
      if (screenHolder == null) {
        throw new IllegalStateException(ScreenHolder.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerCoreComponent(this);
    }

    /**
     * A null module throws NullPointerException here at set time rather than at build. Leaving the
     * setter uncalled lets build substitute a new AppModule.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Same null rule as appModule: the app's own NetworkModule (its server URLs) or the default.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Rejects null immediately. Without a ScreenHolder, build throws, because the context,
     * activity, fragment, toolbar and AppContext providers all come from it.
     */
    public Builder screenHolder(ScreenHolder screenHolder) {
      this.screenHolder = Preconditions.checkNotNull(screenHolder);
      return this;
    }
  }

  /**
   * Child component made per ActivityModule. Being non-static, it reads root fields such as
   * baseActivityProvider directly, and its own providers are used only by it and the list
   * components it creates.
   */
  private final class PresenterComponentImpl implements PresenterComponent {
    private final ActivityModule activityModule;

    /**
     * Despite its name this holds DetailPageBuilder values. It is cached per presenter component
     * and built from the ActivityModule and the root BaseActivity provider.
     */
    private Provider<DetailPageBuilder<?>> dataSourceProvider;

    /**
     * PageItem from the ActivityModule, not cached here. Every ListComponentImpl created by this
     * presenter builds its three list providers on it.
     */
    private Provider<PageItem> pageItemProvider;

    private PresenterComponentImpl(ActivityModule activityModule) {

      // The module is null-checked and stored before initialize runs. initialize takes the same
      // module as a parameter rather than reading this field.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(activityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule) {

      this.dataSourceProvider =
          dagger.internal.DoubleCheck.provider(
              DetailPageBuilderFactory.create(activityModule, baseActivityProvider));

      this.pageItemProvider =
          ComponentFactory.create(activityModule);
    }

    @Override
    public DetailPageBuilder<?> getDataSource() {
      return dataSourceProvider.get();
    }

    /**
     * Returns a new list component on each call. The cached data source, click callback and
     * SearchHandler are therefore per list component and are not shared between calls.
     */
    @Override
    public ListComponent getListComponent() {
      return new ListComponentImpl();
    }

    /**
     * Innermost component. It combines this presenter's PageItem provider with the root's toolbar
     * and BannerEngine providers.
     */
    private final class ListComponentImpl implements ListComponent {
      /**
       * Created fresh in the constructor and handed to all three list factories, so one list
       * component's providers share one caster.
       */
      private final ListViewCaster caster;

      /**
       * This field shadows the enclosing presenter's dataSourceProvider. Inside this class the
       * bare name means this DataSource provider, not the DetailPageBuilder provider.
       */
      private Provider<DataSource<?>> dataSourceProvider;

      private Provider<RecyclerItemClickListener.ClickCallback<?>> clickCallbackProvider;

      private Provider<SearchHandler> recyclerHolderProvider;

      private MembersInjector<InjectedDependencies> injectedDependenciesInjector;

      /**
       * The caster is assigned before initialize, because initialize hands it to every list
       * factory.
       */
      private ListComponentImpl() {
        this.caster = new ListViewCaster();
        initialize(caster);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ListViewCaster caster) {

        // The DataSource, the click callback and the SearchHandler are each cached once per list
        // component. All three are built from the caster and the presenter's PageItem provider.
        this.dataSourceProvider =
            dagger.internal.DoubleCheck.provider(ListAdapterFactory.create(caster, pageItemProvider));

        this.clickCallbackProvider =
            dagger.internal.DoubleCheck.provider(RecyclerAdapterFactory.create(caster, pageItemProvider));

        this.recyclerHolderProvider =
            dagger.internal.DoubleCheck.provider(RecyclerHolderFactory.create(caster, pageItemProvider));

        // InjectedDependencies receives the three list providers from this component plus the
        // toolbar and banner engine from the root. Argument order follows
        // InjectedDependenciesMembersInjector.create.
        this.injectedDependenciesInjector =
            InjectedDependenciesMembersInjector.create(
                dataSourceProvider,
                toolbarProvider,
                clickCallbackProvider,
                recyclerHolderProvider,
                bannerEngineProvider);
      }

      /**
       * Sets the list view's dependencies: the three cached list providers from this component,
       * plus the root's toolbar and BannerEngine.
       */
      @Override
      public void inject(InjectedDependencies injectedDependencies) {
        injectedDependenciesInjector.injectMembers(injectedDependencies);
      }
    }
  }

  /**
   * Service-level injectors built when the service component is created. All their providers come
   * from the root component.
   */
  private final class ServiceComponentImpl implements ServiceComponent {
    private MembersInjector<DataUpdateService> dataUpdateServiceInjector;

    private MembersInjector<RegistrationIntentService> registrationIntentServiceInjector;

    private ServiceComponentImpl() {
      initialize();
    }

    private void initialize() {

      // DataUpdateService receives both Realm providers and the cached UpdateManager, in the order
      // the injector's create expects.
      this.dataUpdateServiceInjector =
          DataUpdateServiceInjector.create(
              defaultRealmProvider, userContentRealmProvider, updateManagerProvider);

      // RegistrationIntentService receives the API key, the Cognito credentials and the cached
      // interest payload.
      this.registrationIntentServiceInjector =
          RegistrationIntentServiceInjector.create(
              apiKeyProvider, cognitoCredentialsProvider, interestPayloadProvider);
    }

    @Override
    public void inject(DataUpdateService dataUpdateService) {
      dataUpdateServiceInjector.injectMembers(dataUpdateService);
    }

    @Override
    public void inject(RegistrationIntentService registrationIntentService) {
      registrationIntentServiceInjector.injectMembers(registrationIntentService);
    }
  }

  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Despite its name this injects ProfileSettingsActivity. Its only input is the cached
     * FavoriteSyncManager.
     */
    private MembersInjector<ProfileSettingsActivity> baseActivityInjector;

    private ActivityComponentImpl() {
      initialize();
    }

    private void initialize() {

      this.baseActivityInjector =
          ProfileSettingsInjector.create(favoriteSyncManagerProvider);
    }

    @Override
    public void injectActivity(ProfileSettingsActivity activity) {
      baseActivityInjector.injectMembers(activity);
    }

    /**
     * Each call returns a new fragment component. Its injector still reads the root's cached
     * ConfigSource.
     */
    @Override
    public FragmentComponent fragmentComponent() {
      return new FragmentComponentImpl();
    }

    private final class FragmentComponentImpl implements FragmentComponent {
      private MembersInjector<MatchProfileFragment> matchProfileFragmentInjector;

      private FragmentComponentImpl() {
        initialize();
      }

      private void initialize() {

        // MatchProfileFragment is injected only with the cached ConfigSource, the same instance
        // getSessionStore returns.
        this.matchProfileFragmentInjector =
            MatchProfileFragmentMembersInjector.create(configSourceProvider);
      }

      @Override
      public void inject(MatchProfileFragment matchProfileFragment) {
        matchProfileFragmentInjector.injectMembers(matchProfileFragment);
      }
    }
  }
}
