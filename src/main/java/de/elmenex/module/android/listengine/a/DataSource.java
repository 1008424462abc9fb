package de.elmenex.module.android.listengine.a;

import android.view.View;

import de.elmenex.module.android.bannerengine.BannerPlace;

import java.util.Collection;
import java.util.List;

/**
 * The data side of a list: loads the items, tells the adapter how they are counted and sectioned,
 * which row layout and background each item type uses and how an item is bound to its row.
 * RecyclerListFragment gets it injected and BannerListAdapter drives it.
 */
public interface DataSource<T> {

    /**
     * Receives the items of one load.
     */
    interface ResultCallback<T> {
        void onLoaded(List<T> items);
    }

    /**
     * Opens whatever the source reads from; runs once when the list fragment is set up, before
     * the first load.
     */
    void refresh();

    /**
     * Loads the items that match the search query (null for all) and hands them to the callback.
     */
    void load(ResultCallback<T> callback, String query);

    /**
     * Counts of the last load: a flat count or the sizes and labels of its sections.
     */
    ItemCounter getCounter();

    /**
     * Layout resource of the rows that show items of the given type.
     */
    int countOfType(Class<? extends T> type);

    /**
     * Background resource of the rows that show items of the given type; 0 makes the rows not
     * clickable.
     */
    int indexOfType(Class<? extends T> type);

    /**
     * Fills a row view with the item.
     */
    void bindItem(View view, T item);

    /**
     * Applies a list action (0 add, 1 remove as favorite) to the items with the given ids; with
     * selectAll set, the ids are the ones left out of the selection.
     */
    void addLabels(int action, Collection<String> ids, boolean selectAll);

    /**
     * Text shown when the list has no items.
     */
    String getKey();

    /**
     * Whether the list may be searched.
     */
    boolean isEmpty();

    BannerPlace getBannerTop();

    BannerPlace getBannerInline();

    BannerPlace getBannerBottom();

    /**
     * Releases what refresh opened; runs when the list fragment is destroyed.
     */
    void close();
}
