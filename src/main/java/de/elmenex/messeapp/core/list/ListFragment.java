/*
 * Recycler list fragment tied to the page back stack, with a multi-select action mode. On attach
 * it takes the top PageItem and uses it as options menu handler and refresh listener. When that
 * item is a BaseListFragment, its start, stop, visibility and access are also driven from this
 * fragment's lifecycle. Selection mode starts on a TitleChangeEvent carrying this fragment's tag
 * and ends through ListSelectionModeLeftEvent.
 */
package de.elmenex.messeapp.core.list;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.FragmentNavigator;
import de.elmenex.messeapp.core.fragments.OptionsMenuHandler;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.event.ListSelectionModeLeftEvent;
import de.elmenex.module.android.listengine.event.ActionBarSelectionStartEvent;
import de.elmenex.module.android.listengine.event.TitleChangeEvent;
import de.elmenex.module.android.listengine.recycler.BannerListAdapter;
import de.elmenex.module.android.listengine.recycler.RecyclerListFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List fragment with selection mode and actions for adding or removing selected items as favorites.
 */
@EFragment(resName = "fragment_recyclerview")
public class ListFragment<T> extends RecyclerListFragment<T> {
    private OnRefreshLayoutListener listener;
    private ActionMode actionMode;
    private MenuItem selectAllItem;

    /**
     * The PageItem on top of PageBackStack at attach time. optionsHandler and listener hold the
     * same object when it implements those interfaces, and stay null otherwise.
     */
    private PageItem listState;
    private OptionsMenuHandler optionsHandler;

    /**
     * When true, the add-favorite action stays hidden in selection mode.
     */
    @FragmentArg
    boolean favoritesList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The page on top at attach time is the one bound; later pushes do not change it.
        listState = PageBackStack.peek();

        if (listState instanceof OptionsMenuHandler) {
            optionsHandler = (OptionsMenuHandler) listState;
        }

        if (listState instanceof OnRefreshLayoutListener) {
            listener = (OnRefreshLayoutListener) listState;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onStart here, and onStop in onCreateView, are called only when the page is a
        // BaseListFragment; other PageItems get no lifecycle calls.
        if (isListEnabled(listState)) {
            listState.onStart();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The options menu is off when banners are disabled. Otherwise it is on if items are
        // selectable, a page handler exists, or a menu was already requested.
        setHasOptionsMenu(!bannersDisabled && (selectable || optionsHandler != null || hasOptionsMenu()));

        if (viewListener != null) {
            viewListener.onViewCreated();
        }

        if (isListEnabled(listState)) {
            listState.onStop();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isListEnabled(listState)) {
            // A page that has lost access is popped off the back stack and this fragment is
            // removed; markVisible is skipped in that case.
            if (!listState.hasAccess()) {
                PageBackStack.pop();

                FragmentNavigator fragmentFactory = AppContext.getAppComponent().getFragmentFactory();
                fragmentFactory.removeFragment(this);
            } else {
                listState.markVisible();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isListEnabled(listState)) {
            listState.markHidden();
        }
    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();

        // Colors are applied only when a refresh layout exists after the superclass setup.
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void onRefresh() {
        // Refreshing is left entirely to the page; without one, a pull gets no handling here.
        if (listener != null) {
            listener.applyRefreshLayout(swipeRefresh);
        }
    }

    private boolean isListEnabled(PageItem listState) {
        return listState != null && listState instanceof BaseListFragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (selectable) {
            // The Select all item is kept so onOptionsItemSelected can recognize it by reference.
            selectAllItem = menu.add(AppUtils.getString(R.string.btn_selectAll));
        }

        if (optionsHandler != null) {
            optionsHandler.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Enters selection mode and selects every item, then goes on so the page handler and the
        // superclass still see the click.
        if (item == selectAllItem) {
            getAdapter().startSelectionMode();
            getAdapter().selectAll();

            updateTitle();
        }

        // The page handler gets the first chance; the superclass is asked only if the handler
        // declines.
        return (optionsHandler != null && optionsHandler.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        super.onCreateActionMode(mode, menu);

        setHasOptionsMenu(true);
        getActivity().getMenuInflater().inflate(R.menu.listselection, menu);

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        super.onPrepareActionMode(mode, menu);

        final BannerListAdapter<T> adapter = getAdapter();

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            int id = item.getItemId();

            // Each item is visible only while the adapter is in selection mode, and each known id
            // adds its own condition. Select all hides once everything is selected, deselect all
            // hides once nothing is, and both favorite actions need at least one selected item.
            boolean visible = getAdapter() != null && getAdapter().isSelectionMode();

            if (id == R.id.mn_selectAll) {
                visible &= !adapter.isAllSelected();
            } else if (id == R.id.mn_deselectAll) {
                visible &= !adapter.isNothingSelected();
            } else if (id == R.id.mn_addFavorite || id == R.id.mn_removeFavorite) {
                visible &= adapter.getSelectedCount() > 0;
            }

            item.setVisible(visible);
        }

        MenuItem favoriteItem = menu.findItem(R.id.mn_addFavorite);
        // In a favorites list the add item is hidden, whatever the selection.
        favoriteItem.setVisible(favoriteItem.isVisible() && !favoritesList);

        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        final BannerListAdapter<T> adapter = getAdapter();

        int id = item.getItemId();

        if (id == R.id.mn_selectAll) {
            Log.i(ListFragment.class.getSimpleName(), "Select All");
            adapter.selectAll();

            updateTitle();
        } else if (id == R.id.mn_deselectAll) {
            Log.i(ListFragment.class.getSimpleName(), "Deselect All");
            adapter.deselectAll();

        } else if (id == R.id.mn_addFavorite) {
            Log.i(ListFragment.class.getSimpleName(), "Add Favorite");

            addToFavorites();
        } else if (id == R.id.mn_removeFavorite) {
            Log.i(ListFragment.class.getSimpleName(), "Remove Favorite");

            // Removing ten or more items asks for confirmation first. With 9 selected the items
            // are removed at once; with 10 a yes/no dialog opens and only yes removes them.
            if (adapter.getSelectedCount() >= 10) {
                String title = AppUtils.getString(R.string.btn_removeFavorite);
                String message = AppUtils.getString(R.string.list_confirmRemoveFavorites);

                new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removeFromFavorites();
                            }
                        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                }).show();
            } else {
                removeFromFavorites();
            }
        } else {
            return false;
        }

        return true;
    }

    private void addToFavorites() {
        BannerListAdapter<T> adapter = getAdapter();

        // addLabels gets 0 here and 1 in removeFromFavorites, together with the selected ids and
        // whether select all is active. The rest of both methods is the same: refresh, leave
        // selection mode, notify the favorites store.
        dataSource().addLabels(0, adapter.getSelectedIds(), adapter.isSelectAllActive());
        adapter.notifyDataSetChanged();

        adapter.stopSelectionMode();

        AppContext.getAppComponent().getFavoritesStore().notifyChanged();
    }

    private void removeFromFavorites() {
        BannerListAdapter<T> adapter = getAdapter();

        dataSource().addLabels(1, adapter.getSelectedIds(), adapter.isSelectAllActive());
        adapter.notifyDataSetChanged();

        adapter.stopSelectionMode();

        AppContext.getAppComponent().getFavoritesStore().notifyChanged();
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        super.onDestroyActionMode(mode);

        // Subscribers such as onListSelectionModeLeftEvent below react to this event by finishing
        // selection mode.
        EventBus.getDefault().post(new ListSelectionModeLeftEvent());
    }

    public void updateTitle() {
        if (actionMode != null) {
            // Puts the selected count into the list_itemsSelected format string; nothing happens
            // until an action mode exists.
            actionMode.setTitle(String.format(AppUtils.getString(R.string.list_itemsSelected), getAdapter().getSelectedCount()));
        }
    }

    public void finishSelectionMode() {
        BannerListAdapter<T> adapter = getAdapter();

        // The action mode is finished only while the adapter is in selection mode. The field is
        // then cleared, so a later call or event does nothing.
        if (adapter.isSelectionMode()) {
            adapter.stopSelectionMode();

            if (actionMode != null) {
                actionMode.finish();
                actionMode = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSelectionModeEnteredEvent(TitleChangeEvent event) {
        // Events carry the tag of the list they concern. Only the matching fragment vibrates for
        // 50 ms, starts the action mode through the activity registry and shows the count.
        if (event.text.equals(getTag())) {
            final Vibrator vibe = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibe.vibrate(50);

            actionMode = AppContext.getAppComponent().getActivityRegistry().startSupportActionMode(this);

            updateTitle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSelectionChangedEvent(ActionBarSelectionStartEvent event) {
        // Refreshes the count only in the fragment whose tag the event carries.
        if (event.text.equals(getTag())) {
            updateTitle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSelectionModeLeftEvent(ListSelectionModeLeftEvent event) {
        // Ignored unless this fragment currently holds an action mode.
        if (actionMode != null) {
            finishSelectionMode();
        }
    }
}
