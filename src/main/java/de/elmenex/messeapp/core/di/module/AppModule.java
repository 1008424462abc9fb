/*
 * Holds the factory methods for application-wide objects: page state, banners, analytics, reminder
 * texts, a news source and two Realm databases. The banner repository and drawer listener take a
 * Provider<BaseActivity>, so they can fetch the current activity later instead of at construction.
 * The protected methods can be replaced by a subclass.
 */
package de.elmenex.messeapp.core.di.module;

import android.content.Context;
import android.view.View;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppDataStore;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.favorites.DefaultSubeventNotificationTexts;
import de.elmenex.messeapp.core.favorites.SubeventReminderService;
import de.elmenex.messeapp.core.gcm.InterestPayloadProvider;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.BaseItemHandler;
import de.elmenex.messeapp.core.drawer.NavigationDrawerListener;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list.filter.RealmCustomListFragment;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;
import de.elmenex.messeapp.core.realm.migration.EmptyMigration;
import de.elmenex.messeapp.core.realm.migration.FlexNaviMigration;
import de.elmenex.messeapp.core.realm.module.DefaultModule;
import de.elmenex.messeapp.core.realm.module.UserContentModule;
import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.handler.BannerEngine;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

public class AppModule {

  protected PageComponent providePageComponent() {
    return new PageComponent();
  }

  protected NavigationDrawerListener provideNavigationDrawerListener(
      Provider<BaseActivity> activity,
      PageComponent pageComponent) {
    return null;
  }

  protected String provideAnalyticsId() {
    return "";
  }

  protected InterestPayloadProvider provideInterestPayloadProvider() {
    return new InterestPayloadProvider();
  }

  protected String provideGcmSenderId() {
    return "";
  }

  protected BaseItemHandler provideItemHandler(PageComponent pageComponent) {
    return new BaseItemHandler(pageComponent) {
      @Override
      public int getLayoutResId() {
        return 0;
      }

      @Override
      public void bindView(View mView, CustomEntity item) {

      }
    };
  }

  protected RealmCustomListFragment provideRealmCustomListFragment(
      PageComponent pageComponent,
      SponsorBannerRepository bannerRepository,
      BaseItemHandler itemHandler
  ) {
    return new RealmCustomListFragment(pageComponent, bannerRepository, itemHandler) {
      @Override
      protected SortSpec createRealmHelper() {
        return null;
      }

      @Override
      protected io.reactivex.functions.Function<CustomEntity, String> createKeyFunction() {
        return null;
      }
    };
  }

  AppDataStore provideAppDataStore() {
    return new AppDataStore();
  }

  /**
   * Hands out the Topic reference the store holds when this provider runs. If the store's current
   * topic is replaced later, references already handed out do not change. NetworkModule reads
   * Topic.getId from this value for the S3 and favorites URLs.
   */
  Topic provideCurrentTopic(AppDataStore store) {
    return store.getCurrentTopic();
  }

  /**
   * Builds caching Cognito credentials for the EU_WEST_1 region from the given Context.
   */
  CognitoCachingCredentialsProvider provideCredentialsProvider(Context context) {
    return new CognitoCachingCredentialsProvider(context, // get the context
        "eu-west-1:IDENTITY_POOL_ID", // Identity Pool ID
        Regions.EU_WEST_1);
  }

  protected SubeventReminderService.SubeventNotificationTexts provideReminderFactory() {
    return new DefaultSubeventNotificationTexts();
  }

  protected ConfigSource provideConfigSource() {
    return new ConfigSource();
  }

  SponsorBannerRepository provideSponsorBannerRepository(
      PageComponent pageComponent,
      Provider<BaseActivity> activity
  ) {
    return new SponsorBannerRepository(pageComponent, activity);
  }

  /**
   * Returns the repository object itself, so the banner engine is the repository passed in and not
   * a separate object.
   */
  BannerEngine provideBannerEngine(SponsorBannerRepository store) {
    return store;
  }

  /**
   * Casts AppContext to Context, so the AppContext passed in must also be a Context. Otherwise a
   * ClassCastException is thrown.
   */
  Tracker provideAnalyticsTracker(AppContext context, String analyticsId) {
    GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance((Context) context);
    // The period is 1800 seconds, so hits are held locally and sent every 30 minutes.
    googleAnalytics.setLocalDispatchPeriod(1800);

    Tracker tracker = googleAnalytics.newTracker(analyticsId);
    // Every hit from this tracker has advertising id collection turned off and IP anonymization
    // turned on.
    tracker.enableAdvertisingIdCollection(false);
    tracker.setAnonymizeIp(true);

    return tracker;
  }

  /**
   * Builds a news source named nativeNews of type NATIVE.
   */
  NewsSource provideNativeNewsSource() {
    NewsSource config = new NewsSource("nativeNews");
    config.setType(NewsSource.SourceType.NATIVE);
    config.setUrl("");

    return config;
  }

  /**
   * Opens default.realm in the app's Realm directory with the classes of DefaultModule at schema
   * version 2. A file at a lower version is upgraded by the FlexNaviMigration passed in, so
   * raising this number needs a matching migration step.
   */
  RealmConfiguration provideDefaultRealmConfig(FlexNaviMigration migration) {
    return new RealmConfiguration.Builder()
        .directory(new File(AppUtils.getRealmDirectory()))
        .name("default.realm")
        .modules(new DefaultModule())
        .schemaVersion(2)
        .migration(migration)
        .build();
  }

  /**
   * Uses the same directory but a separate file, user_content.realm, limited to UserContentModule
   * at schema version 1 with EmptyMigration. The two databases are therefore versioned
   * independently.
   */
  RealmConfiguration provideUserContentRealmConfig(EmptyMigration migration) {
    return new RealmConfiguration.Builder()
        .directory(new File(AppUtils.getRealmDirectory()))
        .name("user_content.realm")
        .modules(new UserContentModule())
        .schemaVersion(1)
        .migration(migration)
        .build();
  }

  /**
   * Each call opens a thread-bound Realm for the given configuration. The file it opens depends
   * only on that configuration.
   */
  Realm provideDefaultRealm(RealmConfiguration config) {
    return Realm.getInstance(config);
  }

  Realm provideUserContentRealm(RealmConfiguration config) {
    return Realm.getInstance(config);
  }
}
