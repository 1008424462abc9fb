/*
 * Runs the dashboard's view setup through a view-change notifier of its own. onCreate swaps that
 * notifier in around the base setup, so this activity registers as its listener. Each
 * setContentView override then notifies it, which leads to onViewChanged and afterViews().
 */
package de.elmenex.messeapp.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The AndroidAnnotations subclass of CoreDashboardActivity, written as the processor generates it: it sets the
 * layout activity_dashboard after the base setup and then runs afterViews().
 */
public final class CoreDashboardActivity_ extends CoreDashboardActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this activity's own, and the previous one is
        // kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // registerOnViewChangedListener adds to whichever notifier is current, so this has to run
        // after the swap.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the old notifier back before setContentView leaves the shared static state as
        // other activities expect. The listener stays held in this activity's field.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override calls notifyViewChanged, which reaches afterViews.
        setContentView(R.layout.activity_dashboard);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super.setContentView means afterViews() finds the layout inflated.
        // Every variant notifies, so a second setContentView call runs afterViews() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }
}
