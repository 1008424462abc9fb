/*
 * Boots the app once per process and then tracks activity lifecycles for as long as it runs.
 * onCreate stores the static instance, then initialize builds the dependency graph and the current
 * AppConfig, initializes and compacts both Realm files, reads the stored appcore version, creates
 * the data migration manager and probes the maximum GL texture size into preferences, and finally
 * ON_START migration tasks run. Registered as its own lifecycle callback, it counts alive and
 * started activities to post EventBus events on foreground, background and last-activity-destroyed
 * transitions, and keeps the activity host pointed at the newest created or resumed activity.
 * Nearly every getter delegates to the static appComponent, so they work only after initialize has
 * run.
 */
package de.elmenex.messeapp.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import de.elmenex.messeapp.core.datamigration.DataMigrationManager;
import de.elmenex.messeapp.core.datamigration.DataMigrationTask;
import de.elmenex.messeapp.core.model.EventEntry;
import de.elmenex.messeapp.core.model.ExhibitorEntry;
import de.elmenex.messeapp.core.model.SessionEntry;

import javax.microedition.khronos.egl.EGL10;

import org.greenrobot.eventbus.EventBus;

/**
 * Main application class. This class initializes the application core.
 */
public abstract class AppContext extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in initialize and shared by every delegating getter here and by static callers such
     * as MailComposer; until then it is null, which checkInitialized reports.
     */
    protected static de.elmenex.messeapp.core.di.AppComponent appComponent;

    /**
     * Assigned at the start of onCreate, before initialize, so code that runs during initialize
     * can already reach the application through getInstance.
     */
    private static AppContext instance;

    private static final String TAG = AppContext.class.getSimpleName();

    /**
     * True while no activity is started; initialize sets it to true, so the first
     * onActivityStarted counts as entering the foreground.
     */
    private boolean inBackground;

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; zero means the app is
     * in the background.
     */
    private int startedActivities;
    /**
     * Incremented in onActivityCreated and decremented in onActivityDestroyed; zero means no
     * activity exists and the activity host is cleared.
     */
    private int aliveActivities;

    /**
     * Last appcore version stored in preferences, or 0 if none was ever stored; it changes only
     * through updateAppcoreVersion.
     */
    private int appcoreVersion;

    public static AppContext getInstance() {
        return instance;
    }

    public static de.elmenex.messeapp.core.di.AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The config of the running app, as set in initialize().
     */
    public static AppConfig getAppConfig() {
        return AppConfig.getCurrent();
    }

    /**
     * Throws NullPointerException while the app component is not built yet.
     */
    public void checkInitialized() {
        if (appComponent == null) {
            throw new NullPointerException("app component not initialized");
        }
    }

    public void inject(de.elmenex.messeapp.core.injection.PageComponent pageComponent) {
        appComponent.inject(pageComponent);
    }

    public de.elmenex.messeapp.core.di.PresenterComponent createPresenterComponent(de.elmenex.messeapp.core.di.module.ActivityModule module) {
        return appComponent.createPresenterComponent(module);
    }

    /**
     * A new service graph on each call; services keep the one they got in onCreate.
     */
    public de.elmenex.messeapp.core.di.ServiceComponent getServiceComponent() {
        return appComponent.createServiceComponent();
    }

    /**
     * Injects services again, e.g. after all activities were destroyed.
     */
    public de.elmenex.messeapp.core.storage.ServiceInjector getServiceInjector() {
        return new de.elmenex.messeapp.core.storage.ServiceInjector(appComponent.createServiceComponent());
    }

    /**
     * The activity in front (themed, for inflating views), or the application while no activity is
     * alive.
     */
    public Context getContext() {
        Context context = appComponent.getContext();
        // Falls back to the application itself whenever the component yields no context, so
        // callers never receive null here.
        return context != null ? context : this;
    }

    /**
     * The activity in front, or null when no activity is alive.
     */
    public de.elmenex.messeapp.core.activities.BaseActivity getCurrentActivity() {
        return appComponent.getActivityRegistry();
    }

    /**
     * Injects fragments through the fragment graph of the activity in front.
     */
    public de.elmenex.messeapp.core.fragments.FragmentInjector getInjector() {
        return new de.elmenex.messeapp.core.fragments.FragmentInjector(getCurrentActivity().getComponents().fragmentComponent());
    }

    public de.elmenex.messeapp.core.fragments.BaseFragment getCurrentFragment() {
        return appComponent.getFragmentRegistry();
    }

    public de.elmenex.messeapp.core.fragments.FragmentNavigator getNavigator() {
        return appComponent.getFragmentFactory();
    }

    public de.elmenex.messeapp.core.injection.PageComponent getPageComponent() {
        return appComponent.getEventBus();
    }

    public AppDataStore getDataStore() {
        return appComponent.getAppHolder();
    }

    public de.elmenex.messeapp.core.a.SponsorBannerRepository getBannerRepository() {
        return appComponent.getActivityManager();
    }

    public de.elmenex.messeapp.core.calendar.CalendarQuery getCalendarQuery() {
        return appComponent.getCalendarQuery();
    }

    public de.elmenex.messeapp.core.permission.PermissionManager getPermissionManager() {
        return appComponent.getRealmConfigFactory();
    }

    public de.elmenex.messeapp.core.update.sync.UpdateManager getUpdateManager() {
        return appComponent.getUpdateScheduler();
    }

    public de.elmenex.messeapp.core.routing.RoutingManager getRoutingManager() {
        return appComponent.getLocalSettings();
    }

    public okhttp3.OkHttpClient getHttpClient() {
        return appComponent.getHttpClient();
    }

    public de.elmenex.messeapp.core.favorites.SubeventReminderService.SubeventNotificationTexts getSubeventNotificationTexts() {
        return appComponent.getReminderScheduler();
    }

    /**
     * Configuration of the content realm (the data of the fair, replaced by each update).
     */
    public io.realm.RealmConfiguration getRealmConfiguration() {
        return appComponent.getDefaultRealmConfig();
    }

    /**
     * Configuration of the user content realm (favourites, notes, relations), kept across updates.
     */
    public io.realm.RealmConfiguration getUserRealmConfiguration() {
        return appComponent.getUserContentRealmConfig();
    }

    /**
     * A new content realm instance for the calling thread; the caller closes it.
     */
    public io.realm.Realm getRealm() {
        return appComponent.getDefaultRealm();
    }

    /**
     * A new user content realm instance for the calling thread; the caller closes it.
     */
    public io.realm.Realm getUserRealm() {
        return appComponent.getUserContentRealm();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // initialize must come first: it creates the DataMigrationManager instance that
        // runDataMigration fetches.
        initialize();
        runDataMigration();
    }

    protected void initialize() {
        inBackground = true;
        registerActivityLifecycleCallbacks(this);
        // The component is built first, then the subclass's AppConfig is made current;
        // AppDataStore reads AppConfig.getCurrent() when it is constructed, so the config has to
        // be in place before that happens.
        appComponent = createAppComponent();
        AppConfig.setCurrent(buildComponent(this));

        de.elmenex.messeapp.core.tools.AppUtils.init(this);

        // initialize realm
        io.realm.Realm.init(this);
        // Realm.init must precede compaction; compacting here, before any getRealm or getUserRealm
        // call opens an instance, is what lets both files be shrunk.
        io.realm.Realm.compactRealm(appComponent.getDefaultRealmConfig());
        io.realm.Realm.compactRealm(appComponent.getUserContentRealmConfig());

        // Reads the same key that updateAppcoreVersion writes, so a version stored in an earlier
        // run is seen on the next start.
        appcoreVersion = de.elmenex.messeapp.core.tools.AppUtils.getPreferences().getInt("appcoreVersion", 0);

        // Must run before runDataMigration, which calls DataMigrationManager.getInstance().
        DataMigrationManager.createInstance(this);
        de.elmenex.messeapp.core.tools.AppUtils.reload();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // WebView debugging follows the subclass's isDebuggable flag; the call is guarded
            // because it only exists from KitKat on.
            WebView.setWebContentsDebuggingEnabled(isDebuggable());
        }

        // Below API 17 the EGL10/GLES10 path is used, since EGL14 is not available there; both
        // paths store the result under the same preference key.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            queryMaxTextureSize();
        } else {
            queryMaxTextureSizeApi17();
        }
    }

    private void runDataMigration() {
        DataMigrationManager manager = DataMigrationManager.getInstance();
        // Tasks are scheduled first so the ON_START run finds them.
        manager.scheduleTasks();
        manager.runTasksForMode(DataMigrationTask.DataMigrationMode.ON_START);
    }

    public final int getAppcoreVersion() {
        return appcoreVersion;
    }

    public final void updateAppcoreVersion() {
        // The bundled appcore_version resource becomes the stored value, so the next startup reads
        // this number in initialize.
        appcoreVersion = getResources().getInteger(R.integer.appcore_version);
        de.elmenex.messeapp.core.tools.AppUtils.getPreferences().edit().putInt("appcoreVersion", appcoreVersion).apply();
        Log.i("CoreApplication", "appcore version updated");
    }

    /**
     * Called by DataMigrationManager once no migration task is left: the data now matches the
     * bundled appcore version, so that version is stored and no task runs again for it.
     */
    public void onDataMigrationFinished() {
        updateAppcoreVersion();
    }

    protected abstract AppConfig buildComponent(Context context);

    public abstract boolean isDebuggable();

    protected de.elmenex.messeapp.core.di.AppComponent createAppComponent() {
        return de.elmenex.messeapp.core.di.DaggerCoreComponent.builder()
                .screenHolder(new de.elmenex.messeapp.core.di.module.ScreenHolder(this))
                .appModule(createModuleConfig())
                .build();
    }

    protected abstract de.elmenex.messeapp.core.di.module.AppModule createModuleConfig();

    public abstract Class<? extends de.elmenex.messeapp.core.activities.DashboardActivity> getMainActivityClass();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        aliveActivities++;
        Log.d(TAG, "Activity created, alive: " + aliveActivities);

        // Clears the sticky ExhibitorEntry that onActivityDestroyed posts when the last activity
        // goes away; with two activities alive, destroying both posts it once (count 0), and the
        // next creation removes it.
        EventBus.getDefault().removeStickyEvent(ExhibitorEntry.class);

        // The activity host points to the most recently created or resumed activity.
        appComponent.getActivityHost().setContext(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Created and destroyed callbacks come in pairs, so the count returns to 0 only when the
        // last activity is destroyed.
        aliveActivities--;
        Log.d(TAG, "Activity destroyed, alive: " + aliveActivities);
        // if this was the last activity in the app
        if (aliveActivities == 0) {
            // set a null reference on the activity host
            appComponent.getActivityHost().setContext((Context) null);
            // Posted sticky so that subscribers registering later still receive it, until the next
            // onActivityCreated removes it.
            EventBus.getDefault().postSticky(new ExhibitorEntry());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When switching from activity A to B, B is started (count 2) before A is stopped (count
        // 1), so the count never reaches 0 and no background/foreground pair fires.
        startedActivities++;
        // check if app has entered foreground state
        if (inBackground) {
            inBackground = false;
            Log.d(TAG, "app comes from background");
            // onEnterForeground runs before EventEntry is posted, so the favorites store has
            // already been notified when subscribers react.
            onEnterForeground();
            EventBus.getDefault().post(new EventEntry());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming moves the activity host back to an activity that was created earlier, for
        // example after returning from another one.
        appComponent.getActivityHost().setContext(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // check if there are no more started activities
        if (startedActivities == 0) {
            // The flag is set back to true so the next onActivityStarted reports a foreground
            // entry again.
            inBackground = true;
            Log.d(TAG, "app entered background");
            onEnterBackground();
            EventBus.getDefault().post(new SessionEntry());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    private void onEnterForeground() {
        // On every return to the foreground the favorites store is told that its data changed.
        getAppComponent().getFavoritesStore().notifyChanged();
    }

    private void onEnterBackground() {}

    @TargetApi(17)
    private void queryMaxTextureSizeApi17() {

        // Sets up an offscreen EGL display, a 64x64 pbuffer and an ES2 context solely to get a
        // current GL context, because glGetIntegerv needs one.
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major version to version[0] and the minor version to
        // version[1].
        EGL14.eglInitialize(display, version, 0, version, 1);

        int[] attribList = new int[]{
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] configCounts = new int[1];
        // Asks for at most one matching config; configCounts[0] reports how many were returned.
        EGL14.eglChooseConfig(display, attribList, 0, configs, 0, configs.length, configCounts, 0);

        if (configCounts[0] == 0) {
            // no matching config found, the query is skipped
            EGL14.eglTerminate(display);
            // Returns without writing, so any maxTextureSize saved earlier stays in place.
            return;
        }

        int[] attrib_list = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};

        EGLConfig config = configs[0];
        int[] surfaceAttribs = {
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };

        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, surfaceAttribs, 0);
        EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, attrib_list, 0);
        // Without making the context current, the GL query would have nothing to read from, and
        // maxSize would stay 0.
        EGL14.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        // The context is released and all EGL objects are destroyed before the value is stored, so
        // the probe leaves no GL state behind.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);

        // use at least 2048 as maximum texture size
        maxSize[0] = Math.max(maxSize[0], 2048);
        // Math.max puts a floor under the stored value: a device reporting 4096 stores 4096, while
        // one reporting 1024 (or leaving 0) stores 2048.
        de.elmenex.messeapp.core.tools.AppUtils.getPreferences().edit().putInt("maxTextureSize", maxSize[0]).apply();

        Log.d("glinfoAPI17", "Max texture size = " + maxSize[0]);
    }

    private void queryMaxTextureSize() {

        // Same probe as queryMaxTextureSizeApi17, but built on the EGL10 interface and a client
        // version 1 context, read through GLES10.
        EGL10 egl = (EGL10) javax.microedition.khronos.egl.EGLContext.getEGL();
        javax.microedition.khronos.egl.EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);

        int[] attribList = new int[]{
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
        };
        javax.microedition.khronos.egl.EGLConfig[] configs = new javax.microedition.khronos.egl.EGLConfig[1];
        int[] configCounts = new int[1];
        egl.eglChooseConfig(display, attribList, configs, configs.length, configCounts);

        // With no matching config, the display is terminated and nothing is written to
        // preferences.
        if (configCounts[0] == 0) {
            // no matching config found, the query is skipped
            egl.eglTerminate(display);
            return;
        }

        int[] attrib_list = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE};

        javax.microedition.khronos.egl.EGLConfig config = configs[0];
        int[] surfaceAttribs = {
                EGL10.EGL_WIDTH, 64,
                EGL10.EGL_HEIGHT, 64,
                EGL10.EGL_NONE
        };

        javax.microedition.khronos.egl.EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceAttribs);
        javax.microedition.khronos.egl.EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attrib_list);
        egl.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);

        // use at least 2048 as maximum texture size
        maxSize[0] = Math.max(maxSize[0], 2048);
        // Same floor and key as on API 17 and later: a result of 0 or 1024 is stored as 2048.
        de.elmenex.messeapp.core.tools.AppUtils.getPreferences().edit().putInt("maxTextureSize", maxSize[0]).apply();

        Log.d("glinfo", "Max texture size = " + maxSize[0]);
    }

}
