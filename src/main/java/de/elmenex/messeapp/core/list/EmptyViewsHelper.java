/*
 * Adds list fragments to a container through the fragment navigator and remembers a set of extra
 * views for each returned fragment tag. When a ListEmptyEvent arrives for that tag, those views
 * are set to GONE. It registers on the default EventBus at construction, so close must be called
 * to unregister it.
 */
package de.elmenex.messeapp.core.list;

import android.support.v4.app.FragmentManager;
import android.view.View;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.fragments.FragmentNavigator;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.module.android.listengine.event.ListEmptyEvent;

import java.io.Closeable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmptyViewsHelper implements Closeable {
    private FragmentManager activity;

    private Map<String, List<View>> emptyViews;

    public EmptyViewsHelper(FragmentManager activity) {
        this.activity = activity;

        emptyViews = new HashMap<>();

        EventBus.getDefault().register(this);
    }

    public void bindEmptyViews(BaseListFragment<?> fragment, int containerViewId, View... emptyViews) {
        FragmentNavigator fragmentFactory = AppContext.getAppComponent().getFragmentFactory();
        fragment.runBeforeDisplay(true);

        String tag = fragmentFactory.addFragment(fragment.createFragment(), activity, containerViewId, fragment);

        // When no views are given nothing is stored, so empty events for that tag are ignored.
        if (emptyViews != null && emptyViews.length > 0) {
            this.emptyViews.put(tag, Arrays.asList(emptyViews));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListEmptyEvent(ListEmptyEvent event) {
        // Handled on the main thread, which Android requires for changing a view's visibility.
        if (emptyViews.containsKey(event.tag)) {
            for (View view : emptyViews.get(event.tag)) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void close() {
        emptyViews.clear();

        EventBus.getDefault().unregister(this);
    }
}
