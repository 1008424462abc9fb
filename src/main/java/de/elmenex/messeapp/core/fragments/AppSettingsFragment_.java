/*
 * Subclass that links AppSettingsFragment to the AndroidAnnotations view-change notifications.
 * During onCreate it makes its own notifier the current one, so that listeners registered while
 * the fragment is created attach to it. It fires that notifier once the view exists. It keeps the
 * root view so that findViewById searches only this fragment's layout. The nested Builder is how
 * instances are created with their arguments set.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppSettingsFragment_ extends AppSettingsFragment implements HasViews {

    /**
     * Listeners registered during onCreate collect here; onViewCreated fires them once the view
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    public AppSettingsFragment_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back after super.onCreate, so registrations made
        // during creation reach this fragment's notifier and no other.
        OnViewChangedNotifier _notifier = OnViewChangedNotifier.replaceNotifier(
                onViewChangedNotifier);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(_notifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView instead of searching a view that
        // no longer exists.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference stops the destroyed hierarchy from being held and makes
        // findViewById return null until the view is made again.
        rootView = null;
    }

    private void injectArguments(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the base class has finished its view setup before view-change
        // listeners are told.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static AppSettingsFragment_.Builder builder() {
        return new AppSettingsFragment_.Builder();
    }

    public static class Builder extends FragmentBuilder {

        public AppSettingsFragment buildInstance() {
            AppSettingsFragment_ _fragment = new AppSettingsFragment_();
            // The builder's collected arguments bundle is attached before the fragment is
            // returned.
            _fragment.setArguments(args);
            return _fragment;
        }

        @Override
        public Object build() {
            return buildInstance();
        }
    }
}
