package de.elmenex.messeapp.core.injection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.di.PresenterComponent;
import de.elmenex.messeapp.core.di.module.ActivityModule;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.match.ConfigSource.MatchUpdateListener;
import de.elmenex.messeapp.core.model.StateWrapper;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;
import de.elmenex.messeapp.core.realm.updates.UserProfile;
import de.elmenex.messeapp.core.tools.BackStack;

import java.util.Map;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base for a navigable page. Each instance registers on the default EventBus when constructed and
 * stays registered until destroy().
 */
public abstract class PageItem {

    private static int transitionCounter = Integer.MIN_VALUE;

    private PresenterComponent component;

    private String pageId;

    protected ShareContext shareContext;

    private boolean visible;
    private boolean destroyed;
    protected boolean requiresAuth;

    private Bundle extras;
    private BackStack backStack;
    private Drawable icon;
    private String title;
    private String customTitle;
    private String subtitle;
    public String transitionName;

    private Consumer<Boolean> beforeDisplayConsumer;

    /**
     * register() can be overridden and runs from this constructor, before any subclass field
     * initializer or constructor body.
     */
    protected PageItem() {
        register();
    }

    protected void register() {
        EventBus.getDefault().register(this);
    }

    /**
     * Matches by identity. A page that PageComponent still holds under its id survives being
     * popped; any other page is destroyed. With the default thread mode this runs synchronously
     * inside PageBackStack.pop().
     */
    @Subscribe
    public void onPageItemRemovedFromStackEvent(final StateWrapper itemRemovedEvent) {
        if (itemRemovedEvent.getState() == this && !AppContext.getInstance().getPageComponent().hasPage(this)) {
            destroy();
        }
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Created lazily on the first call and then reused for this item.
     */
    public PresenterComponent getComponent() {
        if (this.component == null) {
            this.component = AppContext.getInstance().createPresenterComponent(new ActivityModule(this));
        }

        return this.component;
    }

    /**
     * Merges into the nested "extraParams" bundle. A key that already exists is overwritten, and
     * other keys are kept.
     */
    public void addExtraParams(Map<String, String> extraParams) {
        Bundle extraParamsBundle = getExtras().getBundle("extraParams");

        if (extraParamsBundle == null) {
            extraParamsBundle = new Bundle();
        }

        for (String key : extraParams.keySet()) {
            extraParamsBundle.putString(key, extraParams.get(key));
        }

        getExtras().putBundle("extraParams", extraParamsBundle);
    }

    public final String getPageId() {
        return this.pageId;
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setShareContext(ShareContext shareContext) {
        this.shareContext = shareContext;
    }

    public int getPriority() {
        return -1;
    }

    private void registerTitle() {
        String key = getRegistrationKey();

        if (key != null) {
            AnalyticsTracker.getInstance().trackScreen(key, title);
        }
    }

    protected Bundle getExtras() {
        if (this.extras == null) {
            this.extras = new Bundle();
        }

        return this.extras;
    }

    /**
     * show() and hide() differ only in the flag. The before-display consumer runs only here, so it
     * does not run again when display is retried after an access update.
     */
    public final void show() {
        runBeforeDisplay(true);
        displayPage(true);
    }

    public final void hide() {
        runBeforeDisplay(false);
        displayPage(false);
    }

    /**
     * Opens this page on top of the current one, which stays on the back stack; the same as hide().
     */
    public final void open() {
        hide();
    }

    /**
     * Opens this page as the new root, emptying the back stack first; the same as show().
     */
    public final void showAsRoot() {
        show();
    }

    /**
     * A throwing consumer is logged and ignored, so display still goes ahead.
     */
    private void runBeforeDisplay(boolean show) {
        if (beforeDisplayConsumer != null) {
            try {
                beforeDisplayConsumer.accept(show);
            } catch (Exception e) {
                Log.e("PageItem", "error during execution of beforeDisplayConsumer", e);
            }
        }
    }

    /**
     * With showOnResult true, the fragment back stack is emptied, PageBackStack is popped once per
     * entry and once more for a root page still shown, and the new fragment is not added to the
     * fragment back stack. With false, it is
     * added.
     */
    protected void displayPage(boolean showOnResult) {
        if (ensureAccess(showOnResult)) {
            registerTitle();
            FragmentManager fragmentManager = AppContext.getInstance().getNavigator().getFragmentManager();

            if (showOnResult) {
                int entries = fragmentManager.getBackStackEntryCount();
                // All at once: popped one by one, each replaced page would come back (and post its
                // work) only to be removed by the next pop.
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // A root page shown without a back stack entry is replaced as well.
                if (fragmentManager.findFragmentById(getActivity().getContentViewId()) != null) {
                    entries++;
                }
                while (entries-- > 0) {
                    PageBackStack.pop();
                }
            }

            showInFragmentManager(fragmentManager, !showOnResult);
        }
    }

    // without access, an update is requested and the callback decides whether to display the page
    protected boolean ensureAccess(boolean showOnResult) {
        boolean accessEnsured = true;

        // Each call without access starts a new update request, including the retry made from
        // PageDisplayCallback.
        if (!hasAccess()) {
            MatchUpdateListener updateListener = PageDisplayCallback.create(this, showOnResult);
            ConfigSource.getInstance().activate(false, updateListener);
            accessEnsured = false;
        }

        return accessEnsured;
    }

    /**
     * Pages without requiresAuth are always accessible. Otherwise the profile must exist and have
     * a non-null verified value.
     */
    public boolean hasAccess() {
        UserProfile userProfile = ConfigSource.getInstance().getProfile();
        return !this.requiresAuth || (userProfile != null && userProfile.getVerified() != null);
    }

    public void onStart() { }

    public void onStop() { }

    /**
     * Lifecycle hooks of the fragment that shows this page, called by BaseFragment for the page on
     * top of PageBackStack. Visibility and start/stop are kept by the activity and the lists, so
     * a page only overrides these to react to its own fragment.
     */
    public void onFragmentCreated() { }

    public void onFragmentViewCreated() { }

    public void onFragmentResumed() { }

    public void onFragmentPaused() { }

    public void markVisible() {
        this.visible = true;
    }

    public void markHidden() {
        this.visible = false;
    }

    protected void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        destroyed = true;
    }

    /**
     * unregister() can safely run more than once, so destroy() may be called twice. An override of
     * unregister() that skips super leaves destroyed false, and this then throws.
     */
    public final void destroy() {
        unregister();

        if (!destroyed) {
            throw new IllegalStateException("you must call super.onDestroy()");
        }
    }

    public abstract Fragment createFragment();

    protected abstract String getRegistrationKey();

    public BackStack getBackStack() {
        if (this.backStack == null) {
            this.backStack = new BackStack();
        }

        return this.backStack;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A custom title takes precedence over the title, even when it is empty.
     */
    public String getDisplayTitle() {
        String result;

        if (customTitle == null)
        {
            result = this.title;
        }
        else {
            result = customTitle;
        }

        return result;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Needs a current activity from AppContext to resolve the resource.
     */
    public void setIconResource(int resource) {
        setIcon(ResourcesCompat.getDrawable(getActivity().getResources(), resource, null));
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    protected BaseActivity getActivity() {
        return AppContext.getInstance().getCurrentActivity();
    }

    public String getTransitionName() {
        return this.transitionName;
    }

    /**
     * The counter is shared by all pages. It starts at Integer.MIN_VALUE, so the first call gives
     * (MIN_VALUE + 1) % MAX_VALUE = 0. Names then run "Transition_0", "Transition_1" and so on up
     * to MAX_VALUE - 1, then wrap to 0 without overflow.
     */
    public String nextTransitionName() {
        transitionCounter = (transitionCounter + 1) % Integer.MAX_VALUE;
        this.transitionName = "Transition_" + transitionCounter;
        return this.transitionName;
    }

    /**
     * With a null fragment nothing happens. With a non-positive container id, the arguments and
     * transition name are already set, but nothing is added or pushed.
     */
    private void showInFragmentManager(FragmentManager fragmentManager, boolean backStack) {
        Fragment fragment = createFragment();

        if (fragment != null) {
            applyArguments(fragment);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String tag = nextTransitionName();
            int containerId = getActivity().getContentViewId();

            if(containerId > 0) {
                // The page takes the place of the one shown; on back that one resumes (title, menu).
                transaction.replace(containerId, fragment, tag);

                if (backStack) {
                    transaction.addToBackStack(tag);
                }

                // The item is pushed, and its StateHolder posted, before the last transaction
                // call.
                PageBackStack.push(this);
                transaction.commit();
            }
        }
    }

    /**
     * pageId, title and share context id are written into this page's own extras, so they remain
     * there for later displays. When the fragment already has arguments, its other keys are kept
     * and these keys are overwritten.
     */
    private void applyArguments(Fragment fragment) {
        Bundle arguments = getExtras();
        arguments.putString("pageId", this.pageId);
        arguments.putString("pi_pageTitle", getTitle());

        if (this.shareContext != null) {
            arguments.putString("shareContextId", this.shareContext.getId());
        }

        if (fragment.getArguments() == null) {
            fragment.setArguments(arguments);
        } else {
            fragment.getArguments().putAll(arguments);
        }
    }

}
