package de.elmenex.messeapp.core;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.drawer.NavigationDrawerItem;
import de.elmenex.messeapp.core.drawer.NavigationDrawerListener;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * The app's drawer: home, then the pages of the served navigation that the app puts in its
 * drawer, each tagged "pageitem##<page id>". A page that is registered already gives its title;
 * before the first update the app's own name of the page is shown.
 */
public class CoreDrawerListener extends NavigationDrawerListener {

    /**
     * Page ids of the navigation and the app's names for them, in drawer order. The dashboard
     * tiles name the same pages with their drawer position (home is 1, after the header).
     */
    static final String[] PAGE_IDS = {"exhibitors", "eventdates", "news", "hallplan", "favorites", "info", "home"};
    private static final int[] PAGE_NAMES = {R.string.drawer_exhibitors, R.string.drawer_eventdates,
            R.string.drawer_news, R.string.drawer_hallplan, R.string.drawer_favorites, R.string.drawer_info,
            R.string.drawer_fair};

    public CoreDrawerListener(Provider<BaseActivity> activityProvider, PageComponent pageItemManager) {
        super(activityProvider, pageItemManager);
    }

    @Override
    protected List<NavigationDrawerItem> createDrawerItems() {
        List<NavigationDrawerItem> items = new ArrayList<>();

        NavigationDrawerItem home = new NavigationDrawerItem();
        home.withName(R.string.drawer_home);
        items.add(home.withTag("home"));

        for (int i = 0; i < PAGE_IDS.length; i++) {
            NavigationDrawerItem item = new NavigationDrawerItem();
            PageItem page = pageItemManager.getPage(PAGE_IDS[i]);
            if (page != null && page.getDisplayTitle() != null) {
                item.withName(page.getDisplayTitle());
            } else {
                item.withName(PAGE_NAMES[i]);
            }
            items.add(item.withTag("pageitem##" + PAGE_IDS[i]));
        }
        return items;
    }
}
