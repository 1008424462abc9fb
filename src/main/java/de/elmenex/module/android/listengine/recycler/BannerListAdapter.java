/*
 * Turns a DataSource's loaded items into RecyclerView rows and places section header rows and
 * banner rows among the data rows. It also tracks which items are selected. A load starts from
 * setCallback, search or notifyDataAvailable and comes back through onLoaded, which stores the
 * items, reads the data source's ItemCounter, computes banner positions and then calls the
 * LoadCallback. dataIndexOf and toDataIndex map adapter positions back to data indexes, using the
 * counter's section sizes and the banner positions computed at load time. The view holders read
 * the shared selection state while binding, and selection changes are posted on the EventBus.
 */
package de.elmenex.module.android.listengine.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.data.model.Displayable;
import de.elmenex.module.android.listengine.R;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.listengine.event.ActionBarSelectionStartEvent;
import de.elmenex.module.android.listengine.event.ActionBarSelectionStopEvent;
import de.elmenex.module.android.listengine.event.ListEmptyEvent;
import de.elmenex.module.android.listengine.event.TitleChangeEvent;

/**
 * RecyclerView adapter for a list that may be divided into sections and may show
 * banners between its items (see "bannersDisabled" flag in RecyclerListFragment).
 * Also keeps track of the selected items.
 */
public class BannerListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DataSource.ResultCallback<T>, RecyclerViewFastScroller.SectionTitleProvider {

	private boolean selectable;
	/**
	 * Total rows reported to RecyclerView: itemCounter.count() set in onLoaded, plus one row per
	 * banner added by computeBannerPositions.
	 */
	private int itemCount;
	/**
	 * Counter supplied by the data source at each load. Its dynamic flag switches between the
	 * sectioned and flat paths, extras holds each section's row count and labels holds section
	 * titles. It is null until the first onLoaded, so the position methods need a completed load.
	 */
	private ItemCounter itemCounter;

	/**
	 * While selectAllActive is false these are the selected ids. While it is true they are the ids
	 * removed from the full selection, so a row counts as selected when exactly one of the two
	 * holds.
	 */
	private Set<String> selectedIds = new HashSet<>();
	/**
	 * Kept in step with selectedIds by toggleSelection and reset by selectAll and deselectAll.
	 */
	private int selectedCount = 0;

	private RecyclerListFragment<T> dataSource;
	boolean hasItems;
	/**
	 * Set through setClickEnabled; when true, onCreateViewHolder gives new item rows a background
	 * and clickability.
	 */
	private boolean hasHeader;
	private boolean selectionMode;
	private boolean selectAllActive;

	/**
	 * A data row's view type is the index of its item's class in this list, added on first sight
	 * in getItemViewType. onCreateViewHolder reads the same list back, so both must agree on
	 * indexes.
	 */
	private List<Class<? extends T>> viewTypeClasses = new ArrayList<>();

	/**
	 * Null when banners are disabled, which makes isBannerPosition always false and toDataIndex
	 * return positions unchanged.
	 */
	private BannerPlace bannerConfig;
	/**
	 * Sorted adapter positions of the banner rows, rebuilt on each load; a banner's rank in this
	 * list is the banner index it shows.
	 */
	private List<Integer> sectionPositions;

    private String searchQuery;
	/**
	 * Receiver of the next finished load; clearCallback nulls it, so a result arriving after that
	 * is dropped.
	 */
	private LoadCallback callback;
    List<T> items;

	interface LoadCallback {
		void onDataLoaded();
	}

	/**
	 * Banner config is read only when banners are enabled; the empty text comes from the data
	 * source key before any load.
	 */
	BannerListAdapter(RecyclerListFragment<T> dataSource, boolean selectable, boolean bannersDisabled) {
		this.dataSource = dataSource;
		this.selectable = selectable;
		this.dataSource.setEmptyText(dataSource.dataSource().getKey());
		if (!bannersDisabled) {
			bannerConfig = dataSource.dataSource().getBannerInline();
		}
		sectionPositions = new ArrayList<>();
	}

	/**
	 * A null callback is ignored and starts nothing; a non-null one replaces the current one and
	 * starts a load.
	 */
	void setCallback(LoadCallback callback) {
		if (callback != null) {
			this.callback = callback;
			notifyDataAvailable();
		}
	}

	/**
	 * Shows the progress bar and asks the data source to load with the current search query; the
	 * data comes back through onLoaded.
	 */
	void notifyDataAvailable() {
		dataSource.setProgressVisibility(View.VISIBLE);
		dataSource.dataSource().load(this, searchQuery);
	}

	void clearCallback() {
		this.callback = null;
	}

	@Override
	public void onLoaded(List<T> list) {
		if (callback != null) {
			items = list;
			hasItems = !items.isEmpty();
			itemCounter = dataSource.dataSource().getCounter();
			itemCount = itemCounter.count();
			computeBannerPositions();
			dataSource.setProgressVisibility(View.GONE);
			if (!hasItems) {
				EventBus.getDefault().post(new ListEmptyEvent(dataSource.getTag()));
			}
			dataSource.setEmptyVisible(!hasItems);
			callback.onDataLoaded();
		}
	}

	void setClickEnabled(boolean clickEnabled) {
		this.hasHeader = clickEnabled;
	}

	void search(String query, LoadCallback callback) {
		this.searchQuery = query;
		setCallback(callback);
	}

	/**
	 * Returns the counter's dynamic flag, which selects the sectioned code paths here and in the
	 * fragment; needs a completed load.
	 */
	boolean isBannerEnabled() {
		return itemCounter.dynamic;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int getItemViewType(int position) {
		if (isBannerPosition(position)) {
			return -2;
		} else {
			Integer dataIndex = dataIndexOf(position);
			if (dataIndex == null) {
				return -1; // section header
			} else {
				Class<? extends T> clazz = (Class<? extends T>) items.get(dataIndex).getClass();
				int index = viewTypeClasses.indexOf(clazz);
				if (index < 0) {
					viewTypeClasses.add(clazz);
					index = viewTypeClasses.size() - 1;
				}
				return index;
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == -1) {
			TextView v = (TextView) LayoutInflater.from(dataSource.getActivity())
					.inflate(R.layout.item_section_header, parent, false);
			return new SectionHeaderViewHolder(v);
		} else if (viewType == -2) {
			View v = LayoutInflater.from(dataSource.getActivity())
					.inflate(R.layout.item_sandwich_banner, parent, false);
			return new BannerViewHolder(v);
		} else {
			View v = LayoutInflater.from(dataSource.getActivity())
					.inflate(dataSource.dataSource().countOfType(viewTypeClasses.get(viewType)), parent, false);
			if (hasHeader) {
				setItemBackground(v, viewType);
			}
			return new ItemViewHolder(v);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Integer index = dataIndexOf(position);
		if (index == null) {
			String label = itemCounter.labels.get(getSectionIndex(position));
			((SectionHeaderViewHolder) holder).bind(label);
		} else if (isBannerPosition(position)) {
			((BannerViewHolder) holder).bind(position);
		} else {
			((ItemViewHolder) holder).bind(items.get(index));
		}
	}

	@Override
	public int getItemCount() {
		return itemCount;
	}

	@Override
	public String getSectionTitle(int position) {
		int index = getSectionIndex(position);
		return index < 0 ? "" : itemCounter.labels.get(index);
	}

	/**
	 * In the sectioned case, returns the position of the header that starts the section holding
	 * the position, or -1 past the last section; each section spans its extras rows plus one
	 * header. With extras [3, 2], position 2 gives 0 and position 4 gives 4. In the flat case the
	 * position is returned unchanged.
	 */
	int sectionStartFor(int position) {
		if (isBannerEnabled()) {
			int extrasBeforeSection = 0;
			int offset = 0;
			for (int extra : itemCounter.extras) {
				if (offset + extra + extrasBeforeSection >= position) {
					position = offset + extrasBeforeSection;
					return position;
				}
				offset += extra;
				extrasBeforeSection++;
			}
			position = -1;
			return position;
		} else {
			return position;
		}
	}

	/**
	 * Counts sections until the rows seen, headers included, pass the position. With extras [3,
	 * 2], position 3 gives 0 (3 + 1 > 3) and position 4 gives 1 (3 + 2 + 2 > 4). Returns -1 past
	 * the end and always in the flat case.
	 */
	private int getSectionIndex(int position) {
		if (isBannerEnabled()) {
			int widgets = 0;
			int sectionIndex = 0;
			for (int extra : itemCounter.extras) {
				sectionIndex++;
				if (widgets + extra + sectionIndex > position) {
					return sectionIndex - 1;
				}
				widgets += extra;
			}
			return -1;
		} else {
			return -1;
		}
	}

	// returns the data index for an adapter position, null for a section header
	Integer dataIndexOf(final int position) {
		if (isBannerEnabled()) {
			int targetPos = position;
			Integer dataIndex = -1;
			int currentPos = 0;
			for (int x = 0; x < itemCounter.extras.size(); x++) {
				if (currentPos == targetPos) {
					dataIndex = null;
					break;
				} else {
					currentPos++;
					currentPos += itemCounter.extras.get(x);
					if (currentPos > targetPos) {
						targetPos = targetPos - x;
						targetPos = targetPos - 1;
						dataIndex = toDataIndex(targetPos);
						break;
					}
				}
			}
			return dataIndex;
		} else {
			return toDataIndex(position);
		}
	}

	/**
	 * Subtracts the banners placed before the position: one at FIRST_INDEX and one every FREQUENCY
	 * rows after it. With FIRST_INDEX 2 and FREQUENCY 5, position 3 gives 3 - (1 / 5 + 1) = 2 and
	 * position 8 gives 8 - (6 / 5 + 1) = 6. Needs a nonzero FREQUENCY once the position passes
	 * FIRST_INDEX.
	 */
	private int toDataIndex(int newDataIndex) {
		if (bannerConfig != null) {
			int firstIndex = (int) bannerConfig.getOption(BannerPlace.PlaceOption.FIRST_INDEX, 0L);
			int frequency = (int) bannerConfig.getOption(BannerPlace.PlaceOption.FREQUENCY, 0L);
			if (newDataIndex > firstIndex) {
				newDataIndex -= ((newDataIndex - firstIndex) / frequency) + 1;
			}
		}
		return newDataIndex;
	}

	boolean isBannerPosition(int position) {
		return bannerConfig != null && sectionPositions.contains(position);
	}

	/**
	 * In the sectioned case, banners are placed section by section, with x as the first row after
	 * each header. Each section's size is read only after placeBannersInSection has grown it by
	 * its banners. In the flat case banners are spread over itemCount. Then the positions are
	 * sorted and each banner adds one row.
	 */
	private void computeBannerPositions() {
		if (bannerConfig != null) {
			sectionPositions.clear();
			if (isBannerEnabled()) {
				int lastWidget = (int) bannerConfig.getOption(BannerPlace.PlaceOption.FIRST_INDEX, 0L);
				int x = 1;
				for (int z = 0; z < itemCounter.extras.size(); z++) {
					lastWidget = placeBannersInSection(z, x, lastWidget);
					x += itemCounter.extras.get(z) + 1;
				}
			} else {
				addBannerPositions(itemCount);
			}
			Collections.sort(sectionPositions);
			itemCount += sectionPositions.size();
		}
	}

	/**
	 * Each added banner lengthens the list, so count grows with it and a later slot may still fit.
	 * With count 10, FIRST_INDEX 2 and FREQUENCY 5, banners land at 2, 7 and 12, giving 13 rows.
	 */
	private void addBannerPositions(int count) {
		int firstIndex = (int) bannerConfig.getOption(BannerPlace.PlaceOption.FIRST_INDEX, 0L);
		int frequency = (int) bannerConfig.getOption(BannerPlace.PlaceOption.FREQUENCY, 0L);
		while (firstIndex <= count) {
			sectionPositions.add(firstIndex);
			count++;
			firstIndex += frequency;
		}
	}

	// adds the banner positions of one section and returns the banner offset carried into the next section
	private int placeBannersInSection(int index, int x, int lastWidget) {
		int extra = itemCounter.extras.get(index);
		int frequency = (int) bannerConfig.getOption(BannerPlace.PlaceOption.FREQUENCY, 0L);
		Set<Integer> newPlaces = new HashSet<>();
		int remainder = extra - lastWidget;
		if (lastWidget > extra) {
			lastWidget = lastWidget - extra;
		} else {
			while (lastWidget <= extra) {
				int newPosition = x + lastWidget;
				newPlaces.add(newPosition);
				extra++;
				lastWidget += frequency;
			}
			itemCounter.extras.set(index, extra);
			sectionPositions.addAll(newPlaces);
			lastWidget = frequency - 1 - (remainder % (frequency - 1));
		}
		return lastWidget;
	}

	private class ItemViewHolder extends RecyclerView.ViewHolder {
		ItemViewHolder (View v) {
			super (v);
		}
		/**
		 * Null items are not bound. For Displayable items the selected state is the exclusive-or
		 * of id membership and selectAllActive.
		 */
		void bind (T item) {
			if (item != null) {
				if (item instanceof Displayable) {
					Displayable i = (Displayable) item;
					boolean wasAll = selectAllActive;
					if (selectedIds.contains(i.getId()) ^ wasAll) {
						itemView.setSelected(true);
					} else {
						itemView.setSelected(false);
					}
				}
				dataSource.dataSource().bindItem(itemView, item);
			}
		}
	}

	private class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
		SectionHeaderViewHolder (View v) {
			super (v);
		}
		void bind (String item) {
			((TextView) itemView).setText(item);
		}
	}

	private class BannerViewHolder extends RecyclerView.ViewHolder {
		BannerViewHolder (View v) {
			super (v);
		}
		/**
		 * The banner index handed on is this position's rank among the sorted banner positions.
		 */
		void bind (int position) {
			BannerManager bannerManager = dataSource.getBannerManager();
			bannerManager.bindView(itemView, bannerConfig);
			int bannerIndex = sectionPositions.indexOf(position);
			bannerManager.showBannerAt(itemView, bannerIndex);
		}
	}

	/**
	 * A positive resource id from indexOfType becomes the background and makes the row clickable;
	 * otherwise the row is made unclickable.
	 */
	private void setItemBackground(View v, int viewType) {
		int resId = dataSource.dataSource().indexOfType(viewTypeClasses.get(viewType));
		if (resId > 0) {
			v.setBackgroundResource(resId);
			v.setClickable(true);
		} else {
			v.setClickable(false);
		}
	}

	// selection methods
	
	public boolean isSelectionMode() {
		return selectionMode;
	}
	
	public int getSelectedCount() {
		return selectedCount;
	}

	/**
	 * select all items of search result
     */
	public void selectAll() {
		selectAllActive = true;
		selectedIds.clear();
		this.selectedCount = 0;
		if (! isBannerEnabled()) {
			this.selectedCount = itemCounter.count();
			this.notifyDataSetChanged();
		} else {
			for (int s : itemCounter.extras) {
				selectedCount += s;
			}
			selectedCount -= sectionPositions.size();
			this.notifyDataSetChanged();
		}
	}

	public void deselectAll() {
		selectAllActive = false;
		selectedIds.clear();
		selectedCount = 0;
		this.notifyDataSetChanged();
		EventBus.getDefault().post(new ActionBarSelectionStopEvent());
	}

	/**
	 * Uses the same item total as selectAll.
	 */
	public boolean isAllSelected() {
		boolean areSelected = false;
		if (! isBannerEnabled()) {
			areSelected = selectedCount == itemCounter.count();
		} else {
			int numItems = 0;
			for (int size : itemCounter.extras) {
				numItems += size;
			}
			numItems -= sectionPositions.size();
			areSelected = selectedCount == numItems;
		}
		return areSelected;
	}

	public boolean isNothingSelected() {
		return selectedCount == 0;
	}

	/**
	 * What the ids mean depends on isSelectAllActive: selected ones when false, excluded ones when
	 * true.
	 */
	public Set<String> getSelectedIds() {
		return selectedIds;
	}

	public boolean isSelectAllActive() {
		return selectAllActive;
	}

	/**
	 * In exclusion mode adding an id deselects, so the count moves the other way: after selectAll
	 * over 10 items, toggling one gives 9. A count of zero or less posts a stop event, otherwise a
	 * start event with the fragment tag. Non-Displayable items are left alone and false is
	 * returned.
	 */
	public boolean toggleSelection(View view, T item) {
		if (item instanceof Displayable) {
			Displayable selectable = (Displayable) item;
			if (selectedIds.contains(selectable.getId())) {
				selectedIds.remove(selectable.getId());
				selectedCount += selectAllActive ? 1 : -1;
			} else {
				selectedIds.add(selectable.getId());
				selectedCount += selectAllActive ? -1 : 1;
			}
			if (selectedCount <= 0) {
				EventBus.getDefault().post(new ActionBarSelectionStopEvent());
			} else {
				EventBus.getDefault().post(new ActionBarSelectionStartEvent(dataSource.getTag()));
			}
			return true;
		}
		return false;
	}

	/**
	 * The row is redrawn even when selection mode is off and nothing changed.
	 */
	boolean toggleSelectionAt(View view, T item, int position) {
		boolean handled = false;
		if (selectionMode) {
			handled = toggleSelection(view, item);
		}
		notifyItemChanged(position);
		return handled;
	}

	/**
	 * Outside selection mode, a click on a Displayable item selects it and enters selection mode,
	 * but only when the adapter is selectable.
	 */
	void handleItemClick(View view, T item, int position) {
		if (item instanceof Displayable) {
			if (selectionMode) {
				toggleSelectionAt(view, item, position);
			} else {
				if (selectable) {
					toggleSelection(view, item);
					startSelectionMode();
					notifyItemChanged(position);
				}
			}
		}
	}
	
	public void startSelectionMode() {
		selectionMode = true;
		EventBus.getDefault().post(new TitleChangeEvent(dataSource.getTag()));
	}
	
	/**
	 * deselectAll clears the selection, rebinds the rows and posts the stop event before the mode
	 * flag is cleared.
	 */
	public void stopSelectionMode() {
		deselectAll();
		selectionMode = false;
	}

}
