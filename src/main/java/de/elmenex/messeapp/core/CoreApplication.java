/*
 * Plugs this app's pieces into the AppContext base: the CoreAppConfig, the Dagger component built
 * from a screen holder, app module and network module, the debug check and the dashboard activity
 * that launches the app.
 */
package de.elmenex.messeapp.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import de.elmenex.messeapp.core.activities.DashboardActivity;
import de.elmenex.messeapp.core.di.AppComponent;
import de.elmenex.messeapp.core.di.DaggerCoreComponent;
import de.elmenex.messeapp.core.di.module.AppModule;
import de.elmenex.messeapp.core.di.module.CoreAppModule;
import de.elmenex.messeapp.core.di.module.CoreNetworkModule;
import de.elmenex.messeapp.core.di.module.ScreenHolder;

/**
 * The app (the manifest's Application): the core with this app's config, modules and launcher.
 */
public class CoreApplication extends AppContext {

    @Override
    protected AppConfig buildComponent(Context context) {
        return new CoreAppConfig(context);
    }

    @Override
    public boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit of the installed application's flags, so the answer
        // follows the running build.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    protected AppComponent createAppComponent() {
        // The app module comes from createModuleConfig(), so overriding that method changes what
        // this component is built with.
        return DaggerCoreComponent.builder()
                .screenHolder(new ScreenHolder(this))
                .appModule(createModuleConfig())
                .networkModule(new CoreNetworkModule(this))
                .build();
    }

    @Override
    protected AppModule createModuleConfig() {
        return new CoreAppModule();
    }

    @Override
    public Class<? extends DashboardActivity> getMainActivityClass() {
        // Names the underscore subclass, because it is the one that sets the layout and runs
        // afterViews().
        return CoreDashboardActivity_.class;
    }
}
