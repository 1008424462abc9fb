/*
 * Hosts one injected list. After AndroidAnnotations injection, setupOnCreate fills an
 * InjectedDependencies from the box entry for this fragment's tag, builds an optional
 * BannerManager and refreshes the data source. setupViews binds the top and bottom banners and
 * creates or reuses the BannerListAdapter, whose loads end in onDataLoaded. The first such call
 * builds the RecyclerView and later calls only refresh it; each posts ListLoadedEvent at the next
 * pre-draw. Searches, ListRefreshEvent for this tag and view recreation all restart loading
 * through the adapter, and EventBus registration spans onCreateView to onDestroyView.
 */
package de.elmenex.module.android.listengine.recycler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lapism.searchview.SearchView;

import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.R;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.event.ListWillLoadEvent;
import de.elmenex.module.android.listengine.event.ListLoadedEvent;
import de.elmenex.module.android.listengine.event.ListRefreshEvent;
import de.elmenex.module.android.listengine.event.SearchViewClosedEvent;
import de.elmenex.module.android.listengine.event.SearchViewOpenEvent;
import de.elmenex.module.android.listengine.inject.DependencyInjectionBox;
import de.elmenex.module.android.util.StringFormatter;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This class implements all functionality which is needed to show
 * a scrollable list of data coming from a data source.
 *
 * It consists of a list container holding the recycler view with its
 * adapter and an optional fast scroller.
 * It uses the layout 'layout/fragment_recyclerview.xml'.
 *
 * It provides:
 * <ul>
 * <li>setupOnCreate() - setup routine, called after injection (injects the dependencies and creates the banner manager)</li>
 * <li>onCreateView() - inflates the view and looks up the search view</li>
 * <li>setupViews() - sets up sponsor elements and the adapter (or creates a new one)</li>
 * <li>setupRecyclerView() - configures adapter, recycler view and item click listener</li>
 * <li>createAdapter() - creates a new BannerListAdapter instance</li>
 * <li>onDataLoaded() - sets up the recycler view or refreshes it after loading</li>
 * <li>setEmptyVisible - is responsible for displaying the no data indicator view</li>
 * <li>onListDataChangedEvent - simply restarts loading the data</li>
 *</ul>
 */
@SuppressWarnings("WeakerAccess")
@EFragment
public class RecyclerListFragment<T> extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ActionMode.Callback, SearchView.OnQueryTextListener, BannerListAdapter.LoadCallback {

	/**
	 * Fragment argument used as the action bar title. It is separate from getTag(), which keys the
	 * injection box and the events this fragment posts.
	 */
	@FragmentArg protected String tag;
	@FragmentArg protected boolean selectable;
	@FragmentArg protected boolean bannersDisabled;
	@FragmentArg protected boolean refreshable;
	/**
	 * Id of a SearchView in the host activity's layout; zero or less means no search.
	 */
	@FragmentArg protected int searchViewId;
	@ViewById(resName = "empty_indicator") protected TextView emptyIndicator;
	@ViewById(resName = "progress_bar") protected ProgressBar progressBar;
	@ViewById(resName = "listContainer") protected RelativeLayout listContainer;
	@ViewById(resName = "recyclerListViewContainer") protected SwipeRefreshLayout swipeRefresh;

	private View rootView;
	/**
	 * Set in onAttach; the casts to Activity elsewhere rely on it being the host activity.
	 */
	private Context context;
	/**
	 * Null until the first load finishes and again after the views are recreated, which makes
	 * onDataLoaded build the list anew.
	 */
	private RecyclerListView recyclerView;
	private RecyclerItemClickListener<T> itemClickListener;
	protected BannerListAdapter<T> adapter;
	protected SearchView searchView;
	/**
	 * Last text typed into the search view, read by the close handler.
	 */
	private String query;

	private BannerManager bannerManager;
	/**
	 * Filled by setupOnCreate; dataSource() and the click setup read from it, so they need
	 * injection to have run.
	 */
	private InjectedDependencies adapterHolder;
	protected boolean searchEnabled;
	protected OnViewCreatedListener viewListener;

	/**
	 * Told when the list fragment has created its view.
	 */
	public interface OnViewCreatedListener {
		void onViewCreated();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@AfterInject
	protected void setupOnCreate() {
		EventBus.getDefault().post(new ListWillLoadEvent(getTag()));
		adapterHolder = new InjectedDependencies();
		DependencyInjectionBox.get(getTag()).inject(adapterHolder); // inject this list's dependencies
		searchEnabled = dataSource().isEmpty();
		setHasOptionsMenu(!bannersDisabled && searchEnabled && searchViewId > 0);
		if (adapterHolder.bannerDependency != null) {
			bannerManager = BannerManager.newBuilder().setBannerHandler(adapterHolder.bannerDependency).setActivity((Activity) context).build();
		}
		dataSource().refresh();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (bannerManager != null) {
			bannerManager.destroy();
		}
		dataSource().close();
		DependencyInjectionBox.remove(getTag());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
		if (searchViewId > 0) {
			searchView = (SearchView) getActivity().findViewById(searchViewId);
		}
		EventBus.getDefault().register(this);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		if (adapter != null) {
			adapter.clearCallback();
		}
	}

	public BannerListAdapter<T> getAdapter() {
		return adapter;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (searchEnabled && searchView != null) {
			inflater.inflate(R.menu.search, menu);
			configureSearchView();
		}
	}

	private void configureSearchView() {
		searchView.setHint(StringFormatter.getString2(getContext(), R.string.action_search));
		searchView.setOnQueryTextListener(this);
		searchView.setOnOpenCloseListener(new SearchOpenCloseListener());
		searchView.setVoice(false);
	}

	private class SearchOpenCloseListener implements SearchView.OnOpenCloseListener {
		@Override
		public boolean onOpen() {
			Log.d("RecyclerView", "search view opened");
			EventBus.getDefault().post(new SearchViewOpenEvent(getTag()));
			return true;
		}
		@Override
		public boolean onClose() {
			Log.d("RecyclerView", "search view closed");
			EventBus.getDefault().post(new SearchViewClosedEvent(getTag()));
			if (StringFormatter.isEmpty(query)) {
				performSearch(query);
			}
			return true;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_search) {
			searchView.open(true, item);
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String s) {
		performSearch(s);
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		query = newText;
		return false;
	}

	/**
	 * Does nothing before the list exists. The injected SearchHandler is told first, then the
	 * adapter reloads with the query. Once loaded, the list scrolls to the top and refreshes, and
	 * the search view closes if it is still open.
	 */
	private void performSearch(final String s) {
		if (recyclerView != null) {
			if (adapter != null) {
				if (adapterHolder.handler != null) {
					adapterHolder.handler.onSearch(s);
				}
				adapter.search(s, new BannerListAdapter.LoadCallback() {
					@Override
					public void onDataLoaded() {
						recyclerView.scrollToPosition(0);
						adapter.notifyDataSetChanged();
						if (searchView.isSearchOpen()) {
							searchView.close(true);
						}
					}
				});
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (bannerManager != null) {
			bannerManager.start();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (bannerManager != null) {
			bannerManager.stopTimer();
			bannerManager.clearViews();
		}
	}

	@AfterViews
	protected void setupViews() {

		if (bannerManager != null && !bannersDisabled) {
			BannerPlace top = dataSource().getBannerTop();
			if (top != null) {
				View banner = rootView.findViewById(R.id.sponsorTabBar);
				bannerManager.bindView(banner, top);
			}
			BannerPlace bottom = dataSource().getBannerBottom();
			if (bottom != null) {
				bannerManager.showPlace(bottom);
			}
		}

        if (adapter == null) {
            createAdapter();
        } else {
			recyclerView = null;
			setEmptyText(dataSource().getKey());
			adapter.setCallback(this);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (context instanceof Activity) {
			updateTitle();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (context instanceof Activity) {
			Activity a = (Activity) context;
			View view = a.getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public boolean onCreateActionMode(ActionMode mod, Menu menu) {
		if (bannerManager != null) {
			bannerManager.setClicksEnabled(false);
		}
		return false;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mod, Menu menu) {
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mod, MenuItem menuItem) {
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mod) {
		if (bannerManager != null) {
			bannerManager.setClicksEnabled(true);
		}
	}

	@UiThread
	protected void setProgressVisibility(int visibility) {
		if (progressBar != null) {
			progressBar.setVisibility(visibility);
		}
	}

	protected void createAdapter() {
		// Selection needs both the selectable argument and banners on; setCallback starts the
		// first load.
		boolean selectable = this.selectable && !bannersDisabled;
		adapter = new BannerListAdapter<>(this, selectable, bannersDisabled);
		adapter.setCallback(this);
	}

	@Override
	public void onDataLoaded() {
		if (recyclerView == null) {
			setupRecyclerView();
		} else {
			adapter.notifyDataSetChanged();
			listContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					listContainer.getViewTreeObserver().removeOnPreDrawListener(this);
					EventBus.getDefault().post(new ListLoadedEvent(getTag()));
					return true;
				}
			});
		}
	}

	@UiThread(propagation = UiThread.Propagation.REUSE)
	protected void setupRecyclerView() {

		if (context instanceof Activity) {

			Activity activity = (Activity) context;
			itemClickListener = new RecyclerItemClickListener<>(activity, adapterHolder.viewModel, adapter);
			recyclerView = (RecyclerListView) rootView.findViewById(R.id.recyclerListView);
			recyclerView.setNestedScrollingEnabled(!bannersDisabled);
			recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
			recyclerView.setAdapter(adapter);

			// Cleared first so repeated setups on the same view do not stack scroll listeners.
			recyclerView.clearOnScrollListeners();
			recyclerView.addOnScrollListener(new BannerScrollListener());

			// On this path the list goes to index 0 of the container and swipeRefresh is nulled,
			// so initRefreshLayout must not run afterwards.
			if (bannersDisabled || ! refreshable) {
				// no pull-to-refresh: move the list out of the swipe-refresh layout
				listContainer.removeView(swipeRefresh);
				swipeRefresh.removeView(recyclerView);
				listContainer.addView(recyclerView, 0);
				swipeRefresh = null;
			} else {
				initRefreshLayout();
			}

			// if a click callback has been injected, use the item click listener
			if (adapterHolder.viewModel != null) {
				// setClickEnabled makes onCreateViewHolder give new item rows their background and
				// clickability.
				recyclerView.addOnItemTouchListener(itemClickListener);
				adapter.setClickEnabled(true);
			}

			RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) rootView.findViewById(R.id.fastscroller);
			// The fast scroller is kept only in the sectioned case; otherwise it is removed from
			// the root layout.
			if (adapter.isBannerEnabled()) {
				recyclerView.setVerticalScrollBarEnabled(false);
				fastScroller.setRecyclerView(recyclerView);
				fastScroller.setLayout(R.layout.fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
			} else {
				((ViewGroup) rootView).removeView(fastScroller);
			}

			setEmptyVisible(!adapter.hasItems);

			listContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					// The null check guards a listener that fires after the container is unbound.
					if (listContainer != null) {
						listContainer.getViewTreeObserver().removeOnPreDrawListener(this);
						EventBus.getDefault().post(new ListLoadedEvent(getTag()));
					}
					return true;
				}
			});

		}
	}

	protected void initRefreshLayout() {
		swipeRefresh.setOnRefreshListener(RecyclerListFragment.this);
	}

	void setEmptyText(String key) {
		// The empty text is set only while banners are on; the indicator must be bound by then.
		if (!bannersDisabled) {
			emptyIndicator.setText(key);
		}
	}

	@UiThread
	protected void setEmptyVisible(boolean visible) {
		if (emptyIndicator != null) {
			// With banners disabled the indicator stays hidden whatever the load result.
			emptyIndicator.setVisibility(visible && !bannersDisabled ? View.VISIBLE : View.GONE);
		}
	}

	@SuppressWarnings("unchecked")
	protected DataSource<T> dataSource() {
		return (DataSource<T>) adapterHolder.listDependency;
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onListDataChangedEvent(ListRefreshEvent evt) {
		if (evt.tag != null && evt.tag.equals(getTag())) {
			if (adapter != null) {
				adapter.notifyDataAvailable();
			}
		}
	}

	BannerManager getBannerManager() {
		return bannerManager;
	}
	
	// ==== private methods

	private class BannerScrollListener extends RecyclerView.OnScrollListener {

		/**
		 * First and last visible positions seen at the previous callback; MAX_VALUE keeps the top
		 * loop from running on the first callback.
		 */
		private int prevTop = Integer.MAX_VALUE;
		private int prevBottom = 0;

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			// manually managed scroll state
			if (bannerManager != null) {
				LinearLayoutManager manager = (LinearLayoutManager) RecyclerListFragment.this.recyclerView.getLayoutManager();
				int facGetFirst = manager.findFirstVisibleItemPosition();
				int facGetLast = manager.findLastVisibleItemPosition();
				if (facGetFirst > prevTop) {
					for (int t = prevTop; t < facGetFirst; t++) {
						unbindIfBanner(manager, t);
					}
				}
				if (facGetLast < prevBottom) {
					for (int t = prevBottom; t > facGetLast; t--) {
						unbindIfBanner(manager, t);
					}
				}
				prevTop = facGetFirst;
				prevBottom = facGetLast;
			}
		}

		private void unbindIfBanner(LinearLayoutManager linearLayoutManager, int position) {
			// A position with no attached view gives null and is skipped.
			View view = linearLayoutManager.findViewByPosition(position);
			if (adapter.isBannerPosition(position) && view != null) {
				bannerManager.unbindView(view);
			}
		}

	}

	/**
	 * Sets the tag argument as the title, on the support action bar for an AppCompatActivity and
	 * on the platform one otherwise. Nothing happens with banners disabled or no tag.
	 */
	private void updateTitle() {
		if (!bannersDisabled && tag != null) {
			Activity activity = (Activity) context;
			if (activity instanceof AppCompatActivity) {
				AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
				if (appCompatActivity.getSupportActionBar() != null) {
					appCompatActivity.getSupportActionBar().setTitle(tag);
				}
			} else {
				if (activity.getActionBar() != null) {
					activity.getActionBar().setTitle(tag);
				}
			}
		}
	}

}
