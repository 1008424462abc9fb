package de.elmenex.messeapp.core.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.di.ActivityComponent;
import de.elmenex.messeapp.core.favorites.FavoritesImporter;
import de.elmenex.messeapp.core.model.ActivityResult;
import de.elmenex.messeapp.core.model.SyncFlag;
import de.elmenex.messeapp.core.drawer.NavigationDrawerItem;
import de.elmenex.messeapp.core.drawer.NavigationDrawerListener;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.pageitems.ActivityPage;
import de.elmenex.messeapp.core.request.ActivityRequestCode;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.Realm;

import java.io.Closeable;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base activity that provides logic for toolbars, back stacks
 * and more...
 *
 */
@EActivity
public abstract class BaseActivity extends AppCompatActivity
{
    /**
     * Object graph for this activity
     */
    protected ActivityComponent components;

    /**
     * Shared realm instance
     */
    protected Realm realm;

    /**
     * Shared secondary realm instance
     */
    protected Realm secondaryRealm;

    /**
     * The app level controlled toolbar instance
     */
    protected Toolbar toolbar;

    /**
     * The drawer instance
     */
    protected Drawer drawer;

    /**
     * Provides navigation options for page items
     */
    protected PageComponent pageNavigator;

    /**
     * The drawer builder instance
     */
    private DrawerBuilder drawerBuilder;

    /**
     * Whether afterViews() has been called
     */
    private boolean afterViewsCalled;


    public ActivityComponent getComponents()
    {
        return components;
    }

    public Realm getRealm()
    {
        return realm;
    }

    public Realm getSecondaryRealm()
    {
        return secondaryRealm;
    }

    /**
     * The content realm (the served data), the same instance as {@link #getRealm()}.
     */
    public Realm getDataStore()
    {
        return realm;
    }

    /**
     * The realm of the user's own content (favourites, notes), the same instance as
     * {@link #getSecondaryRealm()}.
     */
    public Realm getUserDataStore()
    {
        return secondaryRealm;
    }

    /**
     * The realm that user edits are written to: the user content realm.
     */
    public Realm getWriteRealm()
    {
        return secondaryRealm;
    }

    /**
     * Realms, components and the activity registration are set before super.onCreate, so code
     * running inside it can already reach them.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // Enable vector drawables for all API levels < 21
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Init realm
        realm = AppContext.getAppComponent().getDefaultRealm();

        // Init secondary realm
        secondaryRealm = AppContext.getAppComponent().getUserContentRealm();

        // init dep injection
        components = AppContext.getAppComponent().createActivityComponent();
        // Registered again in onResume and onActivityResult, so the tracker follows whichever
        // activity is in front.
        registerCurrentActivity();

        pageNavigator = AppContext.getAppComponent().getEventBus();

        super.onCreate(savedInstanceState);

        // Create drawer & header
        drawerBuilder = new DrawerBuilder().withActivity(this)
                .withAccountHeader(buildDrawerHeader(savedInstanceState))
                .withSliderBackgroundColorRes(R.color.navigationDrawerBackground)
                .withSavedInstance(savedInstanceState);


        // Only an ActivityPage on top of the shared back stack is started. Other page types and an
        // empty stack (null) are ignored.
        PageItem nextActivity = PageBackStack.peek();

        if (isTypedPage(nextActivity))
        {
            nextActivity.onStart();
        }
    }

    /**
     * Must run before onResume, which throws otherwise. Overrides must call super so the toolbar
     * and drawer are set up.
     */
    @AfterViews protected void afterViews()
    {
        setupToolbarAndDrawer();
        setupContent();
        afterViewsCalled = true;
    }

    /**
     * Called once the content view, toolbar and drawer are in place; subclasses bind their own
     * views here (e.g. the dashboard's banners).
     */
    protected void setupContent()
    {
        // nop
    }

    /**
     * Shows the views of an expanded navigation page in the activity: the version line of the
     * page's own layout is filled like the drawer header's.
     */
    public void attachNavigationView(ViewGroup navigationView)
    {
        showVersion(navigationView);
    }

    @Override protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Both realms are closed after super.onDestroy. A null realm is skipped and an IOException
        // is swallowed.
        closeQuietly(realm);
        closeQuietly(secondaryRealm);
    }

    private void closeQuietly(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            } catch (IOException ignored)
            {/*nop*/}
        }
    }

    @Override protected void onResume()
    {
        super.onResume();
        // Fails fast when the layout was set by a path that never reached afterViews, which would
        // leave toolbar and drawer unset.
        if (!afterViewsCalled)
        {
            throw new IllegalStateException("afterViews() in " + BaseActivity.class.getCanonicalName() + " never called");
        }


        // Register event bus
        EventBus.getDefault().register(this);

        // Check whether the topmost page has still access
        PageItem nextPage = PageBackStack.peek();

        // A top page that has lost access finishes this activity instead of being shown. The rest
        // of the setup is skipped, but onPause still unregisters the bus.
        if (isTypedPage(nextPage) && !nextPage.hasAccess())
        {
            finish();
        } else
        {
            updateTitle();

            // May pass null when the layout has no toolbar.
            AppContext.getAppComponent().getActivityHost().setToolbar(toolbar);

            registerCurrentActivity();

            if (isTypedPage(nextPage))
            {
                nextPage.markVisible();
            }

            // Handle a favorite import intent that was passed in via the intent that started this
            // component
            handleFavImportIntent();
        }
    }

    /**
     * Runs on every resume while the extra is present. onFavoriteImportFinishedEvent removes the
     * extra so the import is not repeated.
     */
    private void handleFavImportIntent()
    {
        Parcelable uri = getIntent().getParcelableExtra("favImport_uri");
        // instanceof also rejects a missing extra (null).
        boolean hasUri = uri instanceof Uri;

        if (hasUri)
        {
            Uri favImportUri = (Uri) uri;
            String favoritesUrl = favImportUri.getQueryParameter("favoritesUrl");
            String topic = favImportUri.getQueryParameter("topic");

            // Check if all parameters are present
            if (favoritesUrl == null || topic == null)
                Log.i(BaseActivity.class.getSimpleName(), "Keine favoritesUrl oder topic angegeben.");
            else
                FavoritesImporter.startImport(this, favoritesUrl, topic);
        }
    }

    @Override protected void onPause()
    {
        super.onPause();

        // Paired with the register in onResume; registering twice without this would throw.
        EventBus.getDefault().unregister(this);

        // Unregister toolbar
        AppContext.getAppComponent().getActivityHost().setToolbar(null);

        // Inform the current page that it is hidden
        PageItem item = PageBackStack.peek();
        if (isTypedPage(item))
        {
            item.markHidden();
        }
    }

    /**
     * Checks if the passed page item is an instance of ActivityPage.
     *
     * @param item The page item to check
     * @return Whether the item is an ActivityPage or not
     */
    private boolean isTypedPage(PageItem item)
    {
        return item != null && (item instanceof ActivityPage);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                supportFinishAfterTransition();
                return true;
            }
            default:
            {
                return false;
            }
        }
    }

    /**
     * Final so subclasses customise only through canFinish and onBeforeFinish. When canFinish
     * returns false the call does nothing and the back stack is left untouched.
     */
    @Override public final void finish()
    {
        if (this.canFinish())
        {
            this.onBeforeFinish();
            this.popAllPages();
            super.finish();
        }
    }

    /**
     * Pops the handler's count plus one for this activity. For example, a count of 2 pops three
     * pages; zero or less pops only this activity's page.
     */
    private void popAllPages()
    {
        int poppedPages = AppContext.getAppComponent().getFragmentFactory().getBackStackCount();
        for (int i = 0; i < poppedPages; i++)
        {
            PageBackStack.pop();
        }
        // Pop this activity's own page as well
        PageBackStack.pop();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Pops a page only if the back handler has not already handled back. The key event is
        // still passed on to super.
        if (KeyEvent.KEYCODE_BACK == keyCode && !AppContext.getAppComponent().getFragmentFactory().isRootScreen())
        {
            PageBackStack.pop();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Override this to provide the ID of the content view.
     *
     * @return The ID of your content view implementation
     */
    public int getContentViewId()
    {
        // 0 means no content view id.
        return 0;
    }

    /**
     * Override this if you want to prevent this activity from finish().
     *
     * @return false if the finish() call should be blocked.
     */
    protected boolean canFinish()
    {
        return true;
    }

    /**
     * Called before all pages are popped from the back stack.
     */
    protected void onBeforeFinish()
    {
        // nop
    }

    /**
     * Finds the toolbar instance in this activity.
     *
     * @return The toolbar instance or null.
     */
    protected Toolbar findToolbar()
    {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * The value that will be used as title.
     */
    protected String getTitleText()
    {
        // Returning null makes updateTitle fall back to getAppNameResId. The method is called
        // twice there, so it should return the same value each time.
        return null;
    }

    /**
     * Specifies whether to enable back navigation for this instance.
     *
     * @return Whether back navigation should be used
     */
    protected abstract boolean usesHomeAsUp();

    /**
     * If title text is null, this resource will be used as title
     */
    protected int getAppNameResId()
    {
        return R.string.app_name;
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        AppContext.getAppComponent().getRealmConfigFactory().onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * Does nothing in the base class; ActivityHolder overrides it.
     */
    public void openPage(AbstractMap.SimpleEntry<AppConfig.ItemSource, String> pagelink, int drawerItemPos)
    {
    }

    /**
     * Builds the toolbar and appropriate drawer
     */
    private void setupToolbarAndDrawer()
    {
        // Without a toolbar neither the action bar nor the drawer is set up, and drawer stays
        // null.
        toolbar = findToolbar();

        if (toolbar != null)
        {
            setSupportActionBar(toolbar);

            ActionBar supportActionBar = getSupportActionBar();
            assert supportActionBar != null;

            // Up navigation and the drawer are mutually exclusive; the drawer is built only when
            // usesHomeAsUp is false.
            if (usesHomeAsUp())
            {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            } else
            {
                NavigationDrawerListener listener = AppContext.getAppComponent().getAdManager();
                List<NavigationDrawerItem> drawerItemList = listener.getDrawerItems();
                NavigationDrawerItem[] drawerItems = drawerItemList.toArray(new NavigationDrawerItem[drawerItemList.size()]);

                drawer = drawerBuilder
                        .withToolbar(toolbar)
                        .addDrawerItems(drawerItems)
                        .withOnDrawerItemClickListener(listener)
                        .build();
            }
        }
    }

    /**
     * Builds the drawer header view
     */
    private AccountHeader buildDrawerHeader(Bundle savedInstanceState)
    {
        Resources res = getResources();

        // getIdentifier returns 0 for a missing drawable. The max > 0 test uses whichever one
        // exists, otherwise a plain navigationDrawerBackground color.
        int headerBackground = res.getIdentifier("drawer_header", "drawable", getPackageName());
        int headerBackgroundStatus = res.getIdentifier("drawer_header_statusbar", "drawable", getPackageName());

        Drawable up = Math.max(headerBackground, headerBackgroundStatus) > 0 ? res.getDrawable(Math.max(headerBackground, headerBackgroundStatus)) : new ColorDrawable(getResources().getColor(R.color.navigationDrawerBackground));

        // The compact header layout is selected by the showShare flag.
        boolean compactHeader = AppConfig.getCurrent().showShare;
        boolean showRating = AppConfig.getCurrent().showRating;

        return new AccountHeaderBuilder()
                .withActivity(this)
                .withCompactStyle(compactHeader)
                .withAccountHeader(compactHeader ? R.layout.drawer_compact_header : R.layout.drawer_header)
                .withHeaderBackground(up)
                .withSavedInstance(savedInstanceState)
                .withSelectionListEnabledForSingleProfile(showRating)
                .build();
    }

    private void updateTitle()
    {
        if (toolbar != null)
        {
            if (getTitleText() != null)
            {
                toolbar.setTitle(getTitleText());
            } else
            {
                toolbar.setTitle(getAppNameResId());
            }
        }
    }

    /**
     * Registers this activity as the app's current activity.
     */
    private void registerCurrentActivity()
    {
        AppContext.getAppComponent().getActivityHost().setContext(this);
    }


    public void showVersionInfo()
    {
        showVersion(null);
    }

    public void showVersion(ViewGroup rootView)
    {
        // Looked up by name, so apps without a textViewVersion view skip this. A null rootView
        // searches the activity's own layout.
        int resId = getResources().getIdentifier("textViewVersion", "id", getPackageName());

        if (resId > 0)
        {
            TextView version = rootView == null ? (TextView) findViewById(resId) : (TextView) rootView.findViewById(resId);
            if (version != null)
            {
                version.setText(AppUtils.getFullVersion());
                version.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-registers because the activity that produced the result may have replaced this one in
        // the tracker.
        registerCurrentActivity();
        ActivityRequestCode result = ActivityRequestCode.fromCode(requestCode);
        // Only MATCH_PROFILE results are forwarded to EventBus subscribers.
        if (result == ActivityRequestCode.MATCH_PROFILE)
        {
            EventBus.getDefault().post(new ActivityResult(result, resultCode, data));
        }
    }

    /**
     * Called using EventBus after a favorite import.
     *
     * @param event Posted sync event after a favorite import.
     */
    @Subscribe
    public void onFavoriteImportFinishedEvent(SyncFlag event)
    {
        // Clearing the extra stops handleFavImportIntent from starting the import again on the
        // next resume.
        getIntent().removeExtra("favImport_uri");
    }
}
