package de.elmenex.messeapp.core.di.module;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.fragments.BaseFragment;

/**
 * Holds the app, context, toolbar and fragment provided to the Dagger factories.
 */
public class ScreenHolder {

    /**
     * Only app is set at construction. Context, toolbar and fragment stay null until their setters
     * run, and the getters return whatever is current (getContext the app in place of a null
     * context).
     */
    private AppContext app;
    private Context context;
    private Toolbar toolbar;
    private BaseFragment fragment;

    public ScreenHolder(AppContext app) {
        this.app = app;
    }

    public void setContext(Context ctx) {
        this.context = ctx;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    ScreenHolder getHolder() {
        return this;
    }

    AppContext getApp() {
        return app;
    }

    /**
     * The current activity; the app while no activity is alive (a service started by an alarm).
     */
    Context getContext() {
        return context != null ? context : app;
    }

    Toolbar getToolbar() {
        return toolbar;
    }

    BaseActivity getActivity() {
        // Null when no context is set or the context is not a BaseActivity.
        return (context instanceof BaseActivity) ? ((BaseActivity) context) : null;
    }

    BaseFragment getFragment() {
        return fragment;
    }
}
