/*
 * Defines the application-wide graph. It hands out child components for presenters, activities and
 * services, exposes shared objects such as the HTTP client, the analytics Tracker, calendar access
 * and two Realm databases, and injects the update classes. Several accessor names differ from
 * their return types; getEventBus, for example, returns PageComponent. Callers should pick an
 * accessor by its return type.
 */
package de.elmenex.messeapp.core.di;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import de.elmenex.messeapp.core.AppDataStore;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.calendar.CalendarQuery;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.di.module.ActivityModule;
import de.elmenex.messeapp.core.di.module.ScreenHolder;
import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;
import de.elmenex.messeapp.core.favorites.SubeventReminderService;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.fragments.FragmentNavigator;
import de.elmenex.messeapp.core.gcm.NotificationPresenter;
import de.elmenex.messeapp.core.listitem.BaseItemHandler;
import de.elmenex.messeapp.core.drawer.NavigationDrawerListener;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.routing.RouteTask;
import de.elmenex.messeapp.core.routing.RoutingManager;
import de.elmenex.messeapp.core.permission.PermissionManager;
import de.elmenex.messeapp.core.update.sync.UpdateManager;
import de.elmenex.messeapp.core.update.flexnavi.FlexNaviUpdater;
import de.elmenex.messeapp.core.update.news.NewsSourceUpdater;
import de.elmenex.messeapp.core.update.news.NewsUpdater;
import de.elmenex.messeapp.core.update.routing.RoutingUpdater;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import okhttp3.OkHttpClient;

public interface AppComponent {

  void inject(PageComponent info);

  /**
   * Each presenter graph is built around the ActivityModule passed in here.
   */
  PresenterComponent createPresenterComponent(ActivityModule presenter);

  ActivityComponent createActivityComponent();

  ServiceComponent createServiceComponent();

  AppDataStore getAppHolder();

  PageComponent getEventBus();

  Context getContext();

  BaseActivity getActivityRegistry();

  BaseFragment getFragmentRegistry();

  FragmentNavigator getFragmentFactory();

  NavigationDrawerListener getAdManager();

  NotificationPresenter getGcmClient();

  Tracker getTracker();

  SponsorBannerRepository getActivityManager();

  SubeventReminderService.SubeventNotificationTexts getReminderScheduler();

  ConfigSource getSessionStore();

  PermissionManager getRealmConfigFactory();

  CalendarQuery getCalendarQuery();

  FavoriteSyncManager getFavoritesStore();

  UpdateManager getUpdateScheduler();

  RouteTask getStoreFactory();

  RoutingManager getLocalSettings();

  BaseItemHandler getListItemDescriptor();

  ScreenHolder getActivityHost();

  /**
   * These inject methods fill the fields of an updater that was constructed outside the graph.
   * Call them before the updater uses those fields.
   */
  void inject(RoutingUpdater updater);

  void inject(NewsSourceUpdater updater);

  void inject(NewsUpdater updater);

  void inject(FlexNaviUpdater updater);

  OkHttpClient getHttpClient();

  /**
   * The default and user-content accessors return the same types. AppModule builds one
   * configuration that names default.realm and another that names user_content.realm.
   */
  RealmConfiguration getDefaultRealmConfig();

  RealmConfiguration getUserContentRealmConfig();

  /**
   * A Realm obtained through Realm.getInstance is reference-counted and bound to the thread that
   * opened it. The receiver must close it when finished.
   */
  Realm getDefaultRealm();

  Realm getUserContentRealm();

}
