/*
 * Wires a list fragment to its layout and arguments. onCreate copies the Bundle written by Builder
 * into the superclass fields. onCreateView supplies the root view, and onViewCreated fires the
 * notifier so onViewChanged can look up the indicator, progress bar, container and swipe layout
 * before setupViews runs. Lookups go through rootView, which exists only between onCreateView and
 * onDestroyView. Visibility changes and recycler setup are routed to the main thread.
 */
package de.elmenex.messeapp.core.list;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListFragment_<T> extends ListFragment<T>
	implements HasViews, OnViewChangedListener
{

	private View rootView;
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle bundle) {
		// The static registration done in initialize targets whichever notifier is current, so
		// this instance's notifier is swapped in first and the caller's is put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		initialize(bundle);
		super.onCreate(bundle);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View findViewById(int id) {
		// Before onCreateView or after onDestroyView there is no view, so every lookup, including
		// those in onViewChanged, yields null.
		if (rootView == null) {
			return null;
		}
		return rootView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A layout from the superclass wins; R.layout.fragment_recyclerview is inflated only when
		// it returns null, without attaching to the container.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The view references are dropped while the fragment instance may live on; onViewChanged
		// binds them again after the next onViewCreated.
		rootView = null;
		emptyIndicator = null;
		progressBar = null;
		listContainer = null;
        swipeRefresh = null;
	}

	private void initialize(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Arguments are read first, so the fields they set are already filled when setupOnCreate
		// and super.onCreate run.
		readArguments();
		setupOnCreate();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewChangedNotifier.notifyViewChanged(this);
	}

	public static <T> Builder<T> builder() {
		return new Builder<T>();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A view whose widget type differs from the cast throws ClassCastException, while a
		// missing id just leaves the field null.
		emptyIndicator = ((TextView) hasViews.findViewById(R.id.empty_indicator));
		progressBar = ((ProgressBar) hasViews.findViewById(R.id.progress_bar));
		listContainer = ((RelativeLayout) hasViews.findViewById(R.id.listContainer));
        swipeRefresh = ((SwipeRefreshLayout) hasViews.findViewById(R.id.recyclerListViewContainer));

		setupViews();
	}

	private void readArguments() {

		// Keys must match those Builder writes. An absent key leaves the field unchanged, and a
		// null Bundle changes nothing. "embeddedMode" feeds bannersDisabled and
		// "hideAddFavoriteMenu" feeds favoritesList.
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("pageTitle")) {
				tag = args.getString("pageTitle");
			}

			if (args.containsKey("isListSelectable")) {
				selectable = args.getBoolean("isListSelectable");
			}

			if (args.containsKey("embeddedMode")) {
				bannersDisabled = args.getBoolean("embeddedMode");
			}

			if (args.containsKey("swipeToRefresh")) {
				refreshable = args.getBoolean("swipeToRefresh");
			}

			if (args.containsKey("searchViewId")) {
				searchViewId = args.getInt("searchViewId");
			}

			if (args.containsKey("hideAddFavoriteMenu")) {
				favoritesList = args.getBoolean("hideAddFavoriteMenu");
			}
		}
	}

	@Override
	protected void setProgressVisibility(final int searchViewId) {
		// Handed to UiThreadExecutor with zero delay whatever the calling thread, unlike
		// setupRecyclerView, which runs inline when already on the main thread.
		UiThreadExecutor.runTask("", new Runnable() {
					@Override
					public void run() {
						ListFragment_.super.setProgressVisibility(searchViewId);
					}
				}, 0L);
	}

	@Override
	protected void setupRecyclerView() {
		// views may only be touched from the main thread
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			// On the main thread the setup finishes before this method returns; from any other
			// thread it is queued and may complete after the caller has moved on.
			super.setupRecyclerView();
		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					ListFragment_.super.setupRecyclerView();
				}
			}, 0L);
		}
	}

	@Override
	protected void setEmptyVisible(final boolean listSelectable) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				ListFragment_.super.setEmptyVisible(listSelectable);
			}
		}, 0L);
	}

	public static class Builder<T> extends FragmentBuilder {

		/**
		 * Hands the accumulated args Bundle to a new ListFragment_, where readArguments picks the
		 * values up during onCreate.
		 */
		public ListFragment<T> create() {
			ListFragment_<T> fragment = new ListFragment_<T>();
			fragment.setArguments(args);
			return fragment;
		}

		public Builder<T> withPageTitle(String pageTitle) {
			args.putString("pageTitle", pageTitle);
			return this;
		}

		public Builder<T> withListSelectable(boolean listSelectable) {
			args.putBoolean("isListSelectable", listSelectable);
			return this;
		}

		public Builder<T> withEmbeddedMode(boolean embeddedMode) {
			args.putBoolean("embeddedMode", embeddedMode);
			return this;
		}

		public Builder<T> withSwipeToRefresh(boolean swipeToRefresh) {
			args.putBoolean("swipeToRefresh", swipeToRefresh);
			return this;
		}

		public Builder<T> withSearchViewId(int searchViewId) {
			args.putInt("searchViewId", searchViewId);
			return this;
		}

		public Builder<T> withHideAddFavoriteMenu(boolean hideAddFavoriteMenu) {
			args.putBoolean("hideAddFavoriteMenu", hideAddFavoriteMenu);
			return this;
		}

		@Override
		public Object build() {
			return create();
		}
	}
}
