package de.elmenex.messeapp.core.drawer;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.activities.DashboardActivity;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.AbstractMap;
import java.util.List;

import javax.inject.Provider;

/**
 * A listener for the main navigation drawer, opening either the home activity or the {@link PageItem} described by the tag of the
 * clicked drawer item.<br/>
 * Extending classes provide the drawer items.
 */
public abstract class NavigationDrawerListener implements Drawer.OnDrawerItemClickListener, Provider {

    private static final String TAG = NavigationDrawerListener.class.getSimpleName();

    protected Provider<BaseActivity> activityProvider;

    protected PageComponent pageItemManager;

    protected List<NavigationDrawerItem> drawerItems;

    /**
     * Provider contract: hands out the items built in the constructor, not a fresh list.
     */
    @Override
    public Object get()
    {
        return getDrawerItems();
    }

    /**
     * Both fields are assigned before createDrawerItems() runs, so subclasses may use them there.
     * Subclass fields are not yet initialized at that point.
     */
    public NavigationDrawerListener(Provider<BaseActivity> activityProvider, final PageComponent pageItemManager) {
        this.activityProvider = activityProvider;
        this.pageItemManager = pageItemManager;
        drawerItems = createDrawerItems();
    }

    public List<NavigationDrawerItem> getDrawerItems() {
        return drawerItems;
    }

    /**
     * The value "home" opens the home activity. Any other value must parse as a PAGEITEM tag.
     * Malformed or unsupported values are only logged, and nothing opens. The method returns false
     * on every path.
     */
    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        if (drawerItem.getTag().equals("home")) {
            openHomeActivity();
        } else {
            AbstractMap.SimpleEntry<AppConfig.ItemSource, String> entry = AppUtils.parseSource((String) drawerItem.getTag());

            if (entry == null) {
                Log.e(TAG, "malformed drawer tag: " + drawerItem.getTag());
            } else {
                if (entry.getKey() != AppConfig.ItemSource.PAGEITEM) {
                    Log.e(TAG, "unsupported link in drawer: " + entry.getKey());
                }

                else {
                    // Inside CoreMainActivity_, the page is shown in place. From any other
                    // activity, CoreMainActivity_ is started with the parsed entry.
                    if (activityProvider.get() instanceof CoreMainActivity_) {
                        openPageItem(entry.getValue());
                    } else {
                        openPageItemInActivity(entry);
                    }
                }
            }
        }

        return false;
    }

    /**
     * Opens a page item in the current activity.
     *
     * @param id The id of the page item to open.
     */
    private void openPageItem(String id) {
        PageItem item = pageItemManager.getPage(id);

        // An unknown id is logged and ignored, and the current page stays as it is.
        if (item == null)
            Log.e(TAG, "no page item registered for id " + id);
        else {
            item.show();
        }
    }

    /**
     * Opens the home activity unless it is already the current activity.
     */
    private void openHomeActivity() {
        BaseActivity activity = activityProvider.get();
        // When the home activity is already current, this does nothing, which avoids restarting it
        // and clearing the back stack.
        if (!(activity instanceof DashboardActivity)) {
            Intent intent = new Intent(activity, AppContext.getInstance().getMainActivityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The page back stack is cleared together with CLEAR_TOP, so earlier pages are not
            // restored on top of home.
            PageBackStack.clear();
            activity.startActivity(intent);
        }
    }

    /**
     * Opens a page item in {@link CoreMainActivity_}.
     *
     * @param entry A tuple (source, id) describing the item to open.
     * @see AppUtils#parseDrawerTag(String)
     */
    private void openPageItemInActivity(AbstractMap.SimpleEntry<AppConfig.ItemSource, String> entry) {
        // The whole (source, id) entry travels with the intent. CLEAR_TOP finishes activities
        // above an existing CoreMainActivity_ instance in the task.
        Intent i = CoreMainActivity_.createIntentBuilder(activityProvider.get()).withPageLink(entry).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).get();
        pageItemManager.getNavigator().intent(i).requestCode(1).build().open();
    }

    protected abstract List<NavigationDrawerItem> createDrawerItems();
}
