/*
 * Subclass that supplies RoutingFragment's views. onCreate registers it with its own view
 * notifier, and onCreateView inflates fragment_routing when the superclass returns no view.
 * onViewCreated fires the notifier, so onViewChanged assigns the annotated fields and then calls
 * bindSwitcherViews. onDestroyView clears those fields again, and the superclass's event handlers
 * check for that. The nested builder creates instances with arguments.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RoutingFragment_ extends RoutingFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only around registration and super.onCreate, and the
        // previous one is restored afterwards, so the listener is attached to this fragment's own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while rootView is unset.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_routing, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping these releases the old view tree; RoutingFragment's event handlers treat a null
        // scrollView as having no view.
        rootView = null;
        scrollView = null;
        startSwitcher = null;
        endSwitcher = null;
        progressBar = null;
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the fields and then runs bindSwitcherViews.
        notifier.notifyViewChanged(this);
    }

    public static RoutingFragmentBuilder builder() {
        return new RoutingFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        scrollView = (ScrollView) hasViews.findViewById(R.id.routingScrollView);
        startSwitcher = (RelativeLayout) hasViews.findViewById(R.id.start_switcher);
        endSwitcher = (RelativeLayout) hasViews.findViewById(R.id.end_switcher);
        progressBar = (LinearLayout) hasViews.findViewById(R.id.progress_bar);
        // Must come after the assignments above, because bindSwitcherViews reads startSwitcher, endSwitcher
        // and progressBar.
        bindSwitcherViews();
    }

    public static class RoutingFragmentBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            return create();
        }

        /**
         * Returns the subclass so the view wiring above is in place, with the builder's args set
         * as arguments; getTitleText reads pi_pageTitle from them.
         */
        public RoutingFragment create() {
            RoutingFragment_ fragment_ = new RoutingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
