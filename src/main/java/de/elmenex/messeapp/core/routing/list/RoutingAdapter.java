/*
 * Drives the routing list. load reads the favorite exhibitor ids and finds the halls holding their
 * stands. It then either builds the list at once or starts a RouteTask whose RoutingLoadCallback
 * calls buildRouteItems later. buildRouteItems walks the current route's edges and emits stand
 * rows, pass-through hall rows and arrow rows, which getCounter groups into sections by hall.
 * refresh must run before load, binding or clicks, because it opens the realms and creates the
 * stand helper. close releases the repository that refresh built.
 */
package de.elmenex.messeapp.core.routing.list;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.listitem.ExhibitorItemHandler;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.edge.Edge;
import de.elmenex.messeapp.core.realm.edge.Node;
import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.realm.exhibition.HallManager;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.routing.Route;
import de.elmenex.messeapp.core.routing.RouteTask;
import de.elmenex.messeapp.core.routing.RoutingManager;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Presenter for the Routing-Screen.
 * <p/>
 * Shows the stands of the favorite exhibitors grouped by hall, in the order of
 * the computed {@link Route}.
 */
public class RoutingAdapter extends BaseListFragment<Object> {

    private static final String TAG = RoutingAdapter.class.getSimpleName();

    /**
     * Created in refresh with the current display mode; null until then.
     */
    private ExhibitorItemHandler standHelper;
    private Realm exhibitorRealm;
    /**
     * The list last passed to a load callback; getCounter sections this list, and it is null
     * before the first load.
     */
    private List<Object> items;

    private Provider<RoutingManager> routePlanProvider;
    private Provider<RouteTask> routeLoaderProvider;
    /**
     * Copied into the stand helper only during refresh, so changing it later does not affect an
     * existing helper.
     */
    private ExhibitorItemHandler.ViewMode displayMode;

    @Inject
    RoutingAdapter(PageComponent app, SponsorBannerRepository appFragment, Provider<RoutingManager> routePlanProvider,
                   Provider<RouteTask> routeLoaderProvider) {
        super(app, appFragment);
        this.routePlanProvider = routePlanProvider;
        this.routeLoaderProvider = routeLoaderProvider;
    }

    /**
     * Set the view mode to be used when displaying stand information.
     *
     * @param displayMode the view mode for the stand rows.
     */
    void setDisplayMode(ExhibitorItemHandler.ViewMode displayMode) {
        this.displayMode = displayMode;
    }

    private ExhibitorRepository realmConfig;
    /**
     * Package-visible so RoutingLoadCallback can read it when a route computation finishes.
     */
    Realm realm;

    @Override
    public void refresh() {
        // Both realms are fetched again on every refresh, and close releases the repository built
        // from them, so close assumes refresh has run.
        realm = getActivity().getRealm();
        exhibitorRealm = getActivity().getSecondaryRealm();
        realmConfig = ExhibitorRepository.builder().realm(realm).secondaryRealm(exhibitorRealm).build();

        standHelper = new ExhibitorItemHandler(fragmentContext, realmConfig);
        standHelper.setMode(displayMode);
    }

    @Override
    public void close() {
        realmConfig.close();
    }

    @Override
    protected String getRegistrationKey() {
        return AnalyticsTracker.TrackedPath.ROUTING.toString();
    }

    /**
     * Stand rows go to the stand helper. Pass-through rows open the hall page by link id and do
     * nothing when the hall has no link id. Arrow rows ignore clicks.
     */
    @Override
    public void onItemClick(View view, Object item) {
        if (item instanceof StandBinding) {
            standHelper.onClick(view, (StandBinding) item);
        } else if (item instanceof PassThroughHallItem) {
            String hall = ((PassThroughHallItem) item).hall.getLinkId();
            if (hall != null) {
                fragmentContext.getHallPageBuilder().withHallName(hall).build().open();
            }
        }
    }

    /**
     * Returns a layout resource per row type: arrow and pass-through rows have their own layouts,
     * and every other type uses the stand helper's layout.
     */
    @Override
    public int countOfType(Class<?> type) {
        if (type == RoutingArrowItem.class) {
            return R.layout.item_routing_arrow;
        } else if (type == PassThroughHallItem.class) {
            return R.layout.drilldownitem;
        }

        return standHelper.getLayoutResId();
    }

    /**
     * Arrow rows are pinned to view type index 0; other types use the base class numbering.
     */
    @Override
    public int indexOfType(Class<?> type) {
        if (type == RoutingArrowItem.class) {
            return 0;
        }

        return super.indexOfType(type);
    }

    /**
     * Arrow rows get no binding here and show their layout as inflated.
     */
    @Override
    public void bindItem(View view, Object item) {
        if (item instanceof StandBinding) {
            standHelper.bindStand(view, (StandBinding) item);
        } else if (item instanceof PassThroughHallItem) {
            ((TextView) view.findViewById(R.id.listitem_name)).setText(((PassThroughHallItem) item).title);
        }
    }

    @Override
    public void load(final DataSource.ResultCallback<Object> callback, String query) {
        // the routing view disregards filters!

        // get favorite exhibitor ids
        String[] exhibitorIds = RealmCategoryHelper.getFavoriteTypeIds(exhibitorRealm, UserContentType.EXHIBITOR);
        // With no favorites there is nothing to route, so an empty list is delivered
        // synchronously.
        if (exhibitorIds.length == 0) {
            // no exhibitors -> nothing to show
            items = Collections.emptyList();
            callback.onLoaded(items);
            return;
        }

        // get all halls that contain any associated favorite exhibitors
        final RealmResults<Hall> allHalls = realm.where(Hall.class).in(
                ListUtils.joinPath("stands", "standBindings", "exhibitor", "realmId"),
                exhibitorIds).findAll();
        // Favorites that sit in no stored hall also yield an empty list.
        if (allHalls.isEmpty()) {
            items = Collections.emptyList();
            callback.onLoaded(items);
            return;
        }

        // collect list of halls with associated exhibitors
        Set<String> hallsToShow = (Set<String>) io.reactivex.Observable.fromIterable(allHalls).map(RealmIdFunction.getInstance()).collect(
                HallIdSetSupplier.getInstance(), StringSetCollector.getInstance()).blockingGet();

        // A fresh manager is taken per load. If the stored route does not match the halls, it is
        // computed for these exhibitor ids first, and the callback then fires later from
        // RoutingLoadCallback.onDone.
        final RoutingManager routePlan = routePlanProvider.get();
        if (isRouteComplete(routePlan, allHalls)) {
            // the route is complete, we can use the optimal routing info properly
            buildRouteItems(realm, exhibitorIds, routePlan, hallsToShow, callback);
        } else {
            // routing is not complete yet, so do a load
            routeLoaderProvider.get().start(RoutingLoadCallback.create(this, exhibitorIds, routePlan, hallsToShow,
                    callback), exhibitorIds);
        }
    }

    /**
     * Package-visible so RoutingLoadCallback can run it after loading. It mutates allHalls: a hall
     * id is removed once its stands are added. A hall visited twice on the route therefore shows
     * its stands only the first time and a pass-through row on later visits.
     */
    final void buildRouteItems(Realm realm, String[] exhibitorIds, RoutingManager routePlan, Set<String> allHalls,
                               DataSource.ResultCallback<Object> callback) {
        // try-with-resources closes the hall helper even when the callback throws.
        try (HallManager hallhelper = HallManager.builder().realm(realm).build()) {
            Route route = routePlan.getCurrentRoute();
            // Without a computed route, an empty list is delivered.
            if (route == null) {
                items = Collections.emptyList();
                callback.onLoaded(items);
            } else {
                List<Edge> edges = route.getEdges();
                List<Object> shownHalls = new ArrayList<>();
                // Only end nodes are used. For edges A→B, B→C and C→D where B and D hold
                // favorites: i=0 adds B's stands and no arrow. i=1 adds a pass-through row and an
                // arrow for C. i=2 adds D's stands and an arrow for D.
                for (int i = 0; i < edges.size(); i++) {
                    // build path from route

                    Node endNode = edges.get(i).getEndNode();
                    Hall hall = hallhelper.findHall(endNode.getId());
                    // Route nodes with no stored hall become a Hall whose id and realm id are the
                    // node id, so they still match hallsToShow or show as pass-through.
                    if (hall == null) {
                        // hall is not known, add a placeholder hall
                        hall = new Hall();
                        hall.setId(endNode.getId());
                        hall.setRealmId(endNode.getId());
                        hall.setName(hall.getTitle());
                    }

                    // Picks stands in this hall bound to any favorite exhibitor, sorted by the
                    // exhibitor's order key.
                    if (allHalls.contains(hall.getRealmId())) {
                        // hall with favorite exhibitors: show their stands
                        List<StandBinding> stands = realm.where(StandBinding.class)
                                .equalTo(ListUtils.joinPath("stand", "hall", "realmId"), hall.getRealmId())
                                .in(ListUtils.joinPath("exhibitor", "realmId"), exhibitorIds)
                                .findAllSorted(ListUtils.joinPath("exhibitor", "orderKey"));

                        shownHalls.addAll(stands);
                        allHalls.remove(hall.getRealmId());
                    } else if (i > 0) {
                        // halls on the route without favorite exhibitors
                        shownHalls.add(new PassThroughHallItem(hall, AppUtils
                                .getString(R.string.routing_pass_through_hall)));
                    }

                    // The arrow follows the hall's own rows and carries the same hall, so it lands
                    // in that hall's section.
                    if (i > 0) {
                        // no "routearrow" for the first hall
                        shownHalls.add(new RoutingArrowItem(hall));
                    }

                }

                items = shownHalls;
                callback.onLoaded(items);
            }
        }
    }

    /**
     * True only when the manager's named entries are non-empty and their key set equals exactly
     * the set of node ids the halls map to. Any missing, extra or differing hall makes load
     * recompute the route.
     */
    private boolean isRouteComplete(RoutingManager routePlan, List<Hall> allHalls) {
        // is the route complete?
        Map<String, Node> latestRoute = routePlan.getNamedEntries();
        if (latestRoute == null || latestRoute.size() == 0) {
            return false;
        } else {

            Set<String> routeEdges = (Set<String>) io.reactivex.Observable.fromIterable(allHalls).map(HallOptionalMapper.create(routePlan))
                    .filter(OptionalPresentPredicate.getInstance())
                    .collect(RouteNodeIdSetSupplier.getInstance(), OptionalValueCollector.getInstance())
                    .blockingGet();

            // do the route's entries match exactly the route nodes of the halls?
            return latestRoute.keySet().equals(routeEdges);
        }
    }

    /**
     * Groups items by RoutingItemKeyFunction's hall section title, forcing section headers.
     */
    @Override
    public ItemCounter getCounter() {
        return ListUtils.sectionList(items, RoutingItemKeyFunction.getInstance(), ListUtils.SectionMode.FORCE_SECTIONS);
    }

    /**
     * Reports non-empty even when load delivered an empty list.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
