/*
 * Base for list pages: it holds the page context, the banner repository and the display flags,
 * turns them into a ListFragment in createFragment, and routes list events back to the page. Each
 * page takes a name from nextTransitionName; ListWillLoadEvent and ListRefreshEvent are matched
 * against that name, so it must be assigned before such events arrive. A click inside the visible
 * favorite button goes to onItemClick with the favorite view, after which the favorites store is
 * notified and a refresh is posted; any other click goes to onItemClick with the item view.
 * Subclasses supply item handling and data loading through DataSource.
 */
package de.elmenex.messeapp.core.list2;

import android.support.v4.app.Fragment;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.list.ListFragment_;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.event.ListRefreshEvent;
import de.elmenex.module.android.listengine.event.ListWillLoadEvent;
import de.elmenex.module.android.listengine.loader.ListLoader;
import de.elmenex.module.android.listengine.recycler.RecyclerItemClickListener;
import de.elmenex.module.android.listengine.recycler.SearchHandler;

import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract  class BaseListFragment<T> extends PageItem implements DataSource<T>, RecyclerItemClickListener.ClickCallback<T>, SearchHandler {

    protected SponsorBannerRepository bannerProvider;
    protected PageComponent fragmentContext;
    /**
     * Read only in createFragment, where it is passed as the withListSelectable option.
     */
    protected boolean showHeader;
    protected boolean searchable;
    /**
     * Read only in createFragment, where it is passed as the withSwipeToRefresh option.
     */
    protected boolean showFilter;
    /**
     * Set by pages that add their own options menu items (OptionsMenuHandler).
     */
    protected boolean hasOptionsMenu;
    /**
     * Set by ListFragmentBuilder.build from its sponsor key; getBannerTop loads the sponsor tab
     * bar banner with it.
     */
    protected String sponsorTabKey;
    /**
     * Set from the builder's footerKey; getBannerBottom loads a splash banner with it.
     */
    protected String topBannerKey;
    /**
     * Set from the builder's emptyKey; getBannerInline loads a sandwich banner with it.
     */
    protected String bottomBannerKey;
    /**
     * Never set here; createFragment passes it as the withHideAddFavoriteMenu option.
     */
    private boolean collapsible;

    protected BaseListFragment(PageComponent context, SponsorBannerRepository bannerProvider) {
        this.fragmentContext = context;
        this.bannerProvider = bannerProvider;
    }

    /**
     * Only stores the flag, which createFragment later passes as embedded mode, so it has an
     * effect only if it runs before createFragment.
     */
    public void runBeforeDisplay(final boolean searchable) {
        this.searchable = searchable;
    }

    void setSponsorTabKey(String sponsorTabKey) {
        this.sponsorTabKey = sponsorTabKey;
    }

    void setTopBannerKey(String topBannerKey) {
        this.topBannerKey = topBannerKey;
    }

    void setBottomBannerKey(String bottomBannerKey) {
        this.bottomBannerKey = bottomBannerKey;
    }

    @Override
    public Fragment createFragment() {
        final String title = getTitle();
        return ListFragment_.<T>builder()
                .withPageTitle(title)
                .withListSelectable(showHeader)
                .withSearchViewId(R.id.searchView)
                .withEmbeddedMode(searchable)
                .withSwipeToRefresh(showFilter)
                .withHideAddFavoriteMenu(collapsible)
                .create();
    }

    /**
     * Shared by all instances: the first call anywhere yields listFragment_0, the next
     * listFragment_1, and so on.
     */
    private static int listIdCounter = 0;

    @Override
    public String nextTransitionName() {
        // Overwrites the page's name, so after a second call the page no longer reacts to events
        // that carry its earlier name.
        transitionName = "listFragment_" + listIdCounter;
        listIdCounter++;
        return transitionName;
    }

    @Subscribe
    public void onListWillLoadEvent(final ListWillLoadEvent event) {
        // Only the page whose current name equals the event key loads its list.
        if (event.key.equals(transitionName)) {
            ListLoader.load(event.key, getComponent().getListComponent());
        }
    }

    @Override
    public void onSearch(String query) {
        final String registrationKey = getRegistrationKey();
        // Nothing is tracked when the subclass returns a null key or the query is empty.
        if (null != registrationKey && !AppUtils.isEmpty(query)) {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.SEARCH, "search_" + registrationKey, "search_" + query, 0L);
        }
    }

    @Override
    public void onClick(final View view, final T item, final float x, final float y) {
        if (isFavoriteButtonHit(view, x, y)) {
            onItemClick(view.findViewById(R.id.favorite), item);
            // The refresh event carries this page's name, so only this list reloads.
            AppContext.getAppComponent().getFavoritesStore().notifyChanged();
            EventBus.getDefault().post(new ListRefreshEvent(transitionName));
        } else {
            onItemClick(view, item);
        }
    }

    // true if the touch point lies within the visible favorite button of the item view
    protected boolean isFavoriteButtonHit(final View view, final float x, final float y) {
        // A missing or hidden favorite view never counts as a hit. getX and getY are relative to
        // the button's parent, so a 48 px wide button at x=200 is hit for x from 200 to 248, both
        // ends included.
        final View favorite = view.findViewById(R.id.favorite);
        return null != favorite && favorite.getVisibility() == View.VISIBLE &&
                x >= favorite.getX() && x <= favorite.getX() + favorite.getWidth() &&
                y >= favorite.getY() && y <= favorite.getY() + favorite.getHeight();
    }

    public abstract void onItemClick(final View view, final T item);

    @Override
    public void onLongClick(final View view, final T item, final float x, final float y) {
        // long clicks are ignored
    }

    @Override
    public int indexOfType(Class<? extends T> type) {
        // Returns the same drawable resource for every type unless a subclass overrides it.
        return R.drawable.btn_flat;
    }

    @Override
    public String getKey() {
        return AppUtils.getString(R.string.list_has_no_data);
    }

    @Override
    public void addLabels(final int position, final Collection<String> labels, final boolean dynamic) {
        // no labels in base List Fragment
    }

    @Override
    public BannerPlace getBannerTop() {
        return bannerProvider.loadBanner(sponsorTabKey, "SponsorTabBar");
    }

    @Override
    public BannerPlace getBannerBottom() {
        return bannerProvider.loadSplashBanner(topBannerKey);
    }

    @Override
    public BannerPlace getBannerInline() {
        return bannerProvider.loadSandwichBanner(bottomBannerKey);
    }

    @Override
    public boolean isEmpty() {
        // Default answer; FavoriteListFragment overrides it to return false.
        return true;
    }
}
