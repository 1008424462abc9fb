/*
 * Screen that shows a route through the user's favorite exhibitors between a selectable entry and
 * exit. Arrow taps on the start or end switcher move RoutingManager's entry or exit index and call
 * injectMembers. That method shows the progress bar and starts route loading, after which
 * RoutingLoadCallback posts a ListRefreshEvent for the adapter. Handlers for ListLoadedEvent and
 * ListEmptyEvent receive events over EventBus only while the fragment is resumed; they set the
 * scroll position, fill in the entry and exit names and hide the progress bar. Scroll intent is
 * carried in savedScrollY and scrollToBottom, which the arrows and onPause set.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.routing.list.RoutingAdapter;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.list.EmptyViewsHelper;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.routing.RoutingManager;
import de.elmenex.module.android.listengine.event.ListEmptyEvent;
import de.elmenex.module.android.listengine.event.ListLoadedEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(resName = "fragment_routing")
public class RoutingFragment extends BaseFragment {
    /**
     * These four are assigned in RoutingFragment_.onViewChanged and set back to null in its
     * onDestroyView, which is what the scrollView null checks in the event handlers rely on.
     */
    @ViewById(resName = "routingScrollView") ScrollView scrollView;
    @ViewById(resName = "start_switcher") RelativeLayout startSwitcher;
    @ViewById(resName = "end_switcher") RelativeLayout endSwitcher;
    @ViewById(resName = "progress_bar") LinearLayout progressBar;

    private TextView startName, startInfo, endName, endInfo;
    private EmptyViewsHelper emptyViewsHelper;
    /**
     * Restored on the next ListLoadedEvent unless scrollToBottom is set; onPause records it and a
     * back arrow tap resets it to 0.
     */
    private int savedScrollY;
    /**
     * Set by a forward arrow tap and cleared by the next onPause; while true, the next loaded list
     * scrolls to its end.
     */
    private boolean scrollToBottom;
    /**
     * Package-private so RoutingLoadCallback can read its transition name when routing finishes;
     * replaced in every onResume.
     */
    RoutingAdapter routingSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance and closed in onDestroy, so it survives view
        // recreation.
        this.emptyViewsHelper = new EmptyViewsHelper(this.getFragmentManager());
    }

    /**
     * RoutingFragment_ calls this after it assigns the switcher and progress fields, which this
     * method reads.
     */
    @AfterViews
    void bindSwitcherViews() {
        startName = (TextView) startSwitcher.findViewById(R.id.entryName);
        startInfo = (TextView) startSwitcher.findViewById(R.id.entryInfo);
        endName = (TextView) endSwitcher.findViewById(R.id.entryName);
        endInfo = (TextView) endSwitcher.findViewById(R.id.entryInfo);

        OnClickListener backwardArrowListener = new BackArrowListener();
        OnClickListener forwardArrowListener = new ForwardArrowListener();

        // Both arrows of a switcher share one listener, and shiftIndex tells them apart by view
        // id: the start switcher moves the entry index, the end switcher moves the exit index.
        startSwitcher.findViewById(R.id.arrowLeft).setOnClickListener(backwardArrowListener);
        startSwitcher.findViewById(R.id.arrowRight).setOnClickListener(backwardArrowListener);
        endSwitcher.findViewById(R.id.arrowLeft).setOnClickListener(forwardArrowListener);
        endSwitcher.findViewById(R.id.arrowRight).setOnClickListener(forwardArrowListener);
        progressBar.setOnClickListener(RoutingArrowNoOpListener.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.emptyViewsHelper.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits event delivery to the resumed
        // state.
        EventBus.getDefault().register(this);

        // The adapter is fetched again on each resume and bound to the empty-views helper for the
        // routingList view.
        this.routingSource = this.presenter.getRoutingPresenterProvider().getPresenter();
        this.emptyViewsHelper.bindEmptyViews(this.routingSource, R.id.routingList );
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Recorded so that the next load after returning restores this position; clearing
        // scrollToBottom means an earlier forward tap no longer forces the end.
        savedScrollY = scrollView.getScrollY();
        scrollToBottom = false;
    }

    @Override
    protected String getTitleText() {
        return getArguments().getString("pi_pageTitle");
    }

    @Subscribe
    public void onListLoadedEvent(ListLoadedEvent event) {
        // Null once the view is destroyed, so an event arriving late is ignored.
        if(scrollView != null){
            if (scrollToBottom) {
                // Scrolling to the child's full height overshoots the maximum, and ScrollView
                // clamps it to the bottom.
                scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight());
            } else {
                scrollView.scrollTo(0, savedScrollY);
            }

            RoutingManager routingManager = AppContext.getInstance().getRoutingManager();

            // Names are read from RoutingManager when the event arrives, so they match the indices
            // the arrows set.
            startName.setText(routingManager.getCurrentEntry().getName());
            startInfo.setText(routingManager.getCurrentEntry().getInfo());

            endName.setText(routingManager.getCurrentExit().getName());
            endInfo.setText(routingManager.getCurrentExit().getInfo());

            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onListEmptyEvent(ListEmptyEvent event){
        if (this.scrollView == null) {
            return;
        }
        // no favourite exhibitors, so no route: the switchers stay, the hint replaces the list
        getView().findViewById(R.id.routingEmpty).setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void injectMembers() {
        // Shown at the start of every reload; only the list event handlers hide it again.
        this.progressBar.setVisibility(View.VISIBLE);

        // Favorite ids are read from the activity's secondary realm on each reload, so favorites
        // changed elsewhere are picked up.
        String[] favoriteCompanies = RealmCategoryHelper.getFavoriteTypeIds(this.activity.getSecondaryRealm(),
            UserContentType.EXHIBITOR);
        // With no favorite exhibitors there is nothing to route: the list reloads to its hint, and
        // the kept route, of the previous entry and exit, counts as incomplete.
        if (favoriteCompanies.length == 0) {
            AppContext.getInstance().getRoutingManager().setNamedEntries(null);
            // The callback is invoked directly, so the refresh event is posted before this method
            // returns instead of waiting on the store.
            RoutingLoadCallback.create(this).onDone();
            return;
        }
        AppContext.getAppComponent()
            .getStoreFactory()
            .start(RoutingLoadCallback.create(this), favoriteCompanies);
    }


    private class BackArrowListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            RoutingManager routingManager = AppContext.getInstance().getRoutingManager();
            int currentIndex = routingManager.getEntryIndex();
            routingManager.setEntryIndex(shiftIndex(v.getId(), currentIndex));

            // Resetting to 0 makes the reloaded list open at the top after an entry change.
            savedScrollY = 0;
            scrollToBottom = false;

            injectMembers();
        }
    }

    private class ForwardArrowListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            RoutingManager routingManager = AppContext.getInstance().getRoutingManager();
            int currentIndex = routingManager.getExitIndex();
            routingManager.setExitIndex(shiftIndex(v.getId(), currentIndex));

            // savedScrollY is left as it is, because scrollToBottom takes precedence in
            // onListLoadedEvent.
            scrollToBottom = true;
            injectMembers();
        }
    }

    /**
     * arrowLeft steps back by one and arrowRight forward by one, with no bounds applied here:
     * index 0 with arrowLeft gives -1. Any other view id returns the index unchanged.
     */
    private int shiftIndex(int viewId, int index) {
        int newId = index;
        if (viewId == R.id.arrowLeft) {
            newId--;
        } else if (viewId == R.id.arrowRight){
            newId++;
        }
        return newId;
    }
}
