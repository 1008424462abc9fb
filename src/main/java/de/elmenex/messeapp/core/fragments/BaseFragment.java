package de.elmenex.messeapp.core.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.di.FragmentComponent;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;

/**
 * Fragments should always derive of this class as it takes care of connecting fragments with their parent activity.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity activity;
    public PageComponent presenter;
    protected FragmentComponent component;
    private OptionsMenuHandler optionsMenuHandler;

    /**
     * Gives access to the parent activity of a fragment.
     * @return host activity of fragment
     */
    public BaseActivity getHostActivity() {
        return activity;
    }

    /**
     * Called by Android framework. As we need to make sure that a fragment can only attach to
     * a {@link BaseActivity}, we need to check here.
     * @param ctx context parameter used to check if the context is an activity of the correct type
     */
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Everything below dereferences activity, so attaching to any other host fails fast here
        // instead of failing later with a NullPointerException.
        if (ctx instanceof BaseActivity) {
            activity = (BaseActivity) ctx;
        } else {
            throw new IllegalStateException(BaseFragment.class.getSimpleName() + "s can only be attached to instances of " + BaseActivity.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on activity, which onAttach has already set by this point in the lifecycle.
        this.component = activity.getComponents().fragmentComponent();

        this.presenter = AppContext.getInstance().getPageComponent();
        // The app's current fragment (AppContext.getCurrentFragment), as the activity registers itself.
        AppContext.getAppComponent().getActivityHost().setFragment(this);
        // Injection also runs in onCreateView and onResume, so inject must tolerate being called
        // repeatedly on the same fragment.
        injectMembers();

        // Get callbacks of the current page, if any
        callbacks = PageBackStack.peek();
        // The options menu is only enabled when the current page also handles menus. Otherwise the
        // handler stays null and menu calls fall through to the framework.
        if (callbacks instanceof OptionsMenuHandler) {
            optionsMenuHandler = (OptionsMenuHandler) callbacks;
            setHasOptionsMenu(true);
        }

        // finish PageItem initialization
        if (callbacks != null) {
            callbacks.onFragmentCreated();
        }
    }

    protected PageItem callbacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Also here: a fragment that Back restores makes its view again without onCreate.
        AppContext.getAppComponent().getActivityHost().setFragment(this);
        injectMembers();
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        if (callbacks != null) {
            callbacks.onFragmentViewCreated();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page that lost access is popped and handed to the access handler. The title update,
        // re-injection and resume callback are then skipped.
        if (callbacks != null && !callbacks.hasAccess()) {
            PageBackStack.pop();
            AppContext.getInstance().getNavigator().removeFragment(this);
        } else {
            AppContext.getAppComponent().getActivityHost().setFragment(this);
            updateTitle();
            injectMembers();

            if (callbacks != null) {
                callbacks.onFragmentResumed();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // hide keyboard
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        if (callbacks != null) {
            callbacks.onFragmentPaused();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        if (optionsMenuHandler != null) {
            // The page handler adds its items before the framework's default handling runs.
            optionsMenuHandler.onCreateOptionsMenu(menu, inflater);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // A handler that returns true consumes the selection. Any other result goes to the
        // framework.
        if (optionsMenuHandler != null && optionsMenuHandler.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Make it possible to override the title string resource in derived classes.
     * @return string res if fragment title should be overridden
     */
    protected int getTitleResId() {
        // 0 means no resource override. updateTitle only uses values greater than 0.
        return 0;
    }

    /**
     * Convenience method to set the title in the action bar.
     * Override {@link BaseFragment#getTitleText} and/or {@link BaseFragment#getTitleResId} to make changes.
     */
    private void updateTitle() {
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // Title text wins over the resource id. If neither is set, the action bar keeps its
            // current title.
            if (getTitleText() != null) {
                actionBar.setTitle(getTitleText());
            } else if (getTitleResId() > 0) {
                actionBar.setTitle(getTitleResId());
            }
        }
    }

    /**
     * Make it possible to override the title string in derived classes.
     * @return title string if fragment title should be overridden
     */
    protected String getTitleText() {
        return null;
    }

    private void injectMembers() {
        AppContext.getInstance().getInjector().inject(this);
    }
}
