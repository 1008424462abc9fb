/*
 * Draws one day's sessions as a scrollable grid, with time slots along the top, location groups
 * down the side and one view per session placed at its start minute times pixelsPerMinute and its
 * row. buildTimeline rebuilds the headers, subheaders and a size placeholder from scratch on every
 * resume and every transpose toggle. Session views are created lazily: the two scroll listeners
 * turn scroll offsets into a visible column range and minute range, recycleStaleViews drops views
 * outside that range, and populateVisibleEntries adds entries inside it. viewEntries links each
 * shown view to its entry. Scroll offsets are saved on pause, on a session click and on a menu
 * action, and are restored after the next rebuild.
 */
package de.elmenex.messeapp.core.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.fragments.OptionsMenuHandler;
import de.elmenex.messeapp.core.injection.PageBackStack;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.timeline.TimelineData.LocationGroup;
import de.elmenex.messeapp.core.timeline.TimelineData.TimelineEntry;
import de.elmenex.messeapp.core.tools.DateFormatter;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventTimelineFragment extends BaseFragment implements View.OnClickListener
{

	View otherHeader;
	View noLocationHeader;
	View favoritesHeader;

	LayoutInflater layoutInflater;
	TimelineData timelineData;

	private ScrollView sideScrollView;
	HorizontalScrollView topScrollView;
	ScrollView verticalScrollView;
	HorizontalScrollView horizontalScrollView;

	private Button transposeButton;

	private OptionsMenuHandler optionsMenuHandler;

	private TimelineEntry pendingEntry;

	private int colWidthLand;
	private int colWidthPort;
	int rowHeightLand;
	private int rowHeightPort;
	int padding;
	private int topHeaderHeight;
	private int sideHeaderWidthLand;
	private int sideHeaderWidthPort;

	double pixelsPerMinute;

	private final boolean headersEnabled = true;

	// configuration
	private int minutesPerColumn = 15;
	/**
	 * Selects which scroll axis carries time. When true, horizontal scrolling maps to minutes and
	 * vertical scrolling to group columns; when false, the mapping is swapped.
	 */
	private boolean transposed = true;

	/**
	 * Extra minutes added on both sides of the visible time window, so entries slightly off screen
	 * are still created and are not yet recycled.
	 */
	private int visibleMargin = 15;
	/**
	 * Extra group columns added on both sides of the visible column range, for the same reason as
	 * visibleMargin.
	 */
	private int rangeMargin = 1;
	private int visibleStartMinute = 0;
	private int visibleEndMinute = 0;
	private int visibleStartColumn = 0;
	private int visibleEndColumn = 0;

	/**
	 * Keys are the session views currently in eventArea. onClick uses the map to find the clicked
	 * session, and recycleStaleViews uses it to decide which views to drop.
	 */
	private Map<View, TimelineEntry> viewEntries = new HashMap<View, TimelineEntry>();

	VerticalScrollListener verticalScrollListener = new VerticalScrollListener();
	HorizontalScrollListener horizontalScrollListener = new HorizontalScrollListener();

	/**
	 * Reset at the start of each build and incremented by addSubheader. It feeds the placeholder
	 * height and the time indicator height.
	 */
	int subheaderCount = 0;
	/**
	 * -1 means no position is saved. Restoring only applies values above 0, and the time indicator
	 * auto-centres only while this is -1.
	 */
	private int savedScrollX = -1;
	private int savedScrollY = -1;

	private class VerticalScrollListener implements ViewTreeObserver.OnScrollChangedListener
	{

		@Override
		public void onScrollChanged()
		{
			int scrollY = verticalScrollView.getScrollY();
			int maxScrollY = verticalScrollView.getScrollY() + verticalScrollView.getHeight();
			if (transposed)
			{
				// Each column is one group row plus padding. With rowHeightLand 56 and padding 4,
				// scrollY 300 gives 300 / 60 = column 5.
				visibleStartColumn = scrollY / (rowHeightLand + padding);
				visibleEndColumn = maxScrollY / (rowHeightLand + padding);
			}
			else
			{
				// Converts pixels to minutes and shifts by the day's first minute. With
				// rowHeightPort 76 and padding 4, scrollY 600 gives 600 * 15 / 80 = 112 minutes
				// after getMinMinutes.
				visibleStartMinute = (scrollY * minutesPerColumn / (rowHeightPort + padding))
									 + timelineData.getMinMinutes();
				visibleEndMinute = (maxScrollY * minutesPerColumn / (rowHeightPort + padding))
								   + timelineData.getMinMinutes();
			}

			// The range fields are updated first because both recycleStaleViews and
			// populateVisibleEntries read them.
			recycleStaleViews();

			// getView is null before the view exists and after it is destroyed, so population is
			// skipped then.
			if (getView() != null)
			{
				populateVisibleEntries(getView());
			}

		}
	}

	private class HorizontalScrollListener implements ViewTreeObserver.OnScrollChangedListener
	{

		@Override
		public void onScrollChanged()
		{
			int scrollX = horizontalScrollView.getScrollX();
			int maxScrollX = horizontalScrollView.getScrollX() + horizontalScrollView.getWidth();

			if (transposed)
			{
				// Same pixel-to-minute conversion as the vertical listener, but using column
				// width, because in transposed mode time runs horizontally.
				visibleStartMinute = (scrollX * minutesPerColumn / (colWidthLand + padding))
									 + timelineData.getMinMinutes();
				visibleEndMinute = (maxScrollX * minutesPerColumn / (colWidthLand + padding))
								   + timelineData.getMinMinutes();
			}
			else
			{
				visibleStartColumn = scrollX / (colWidthPort + padding);
				visibleEndColumn = maxScrollX / (colWidthPort + padding);
			}

			// recycle views as needed
			recycleStaleViews();

			// add new views
			if (getView() != null)
			{
				populateVisibleEntries(getView());
			}
		}
	}

	@Override
	public void setArguments(Bundle args)
	{
		super.setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
		// this fragment.
		setHasOptionsMenu(true);

		// The arguments come from TimelineScreen.createFragment, which puts at most one of the
		// three filter keys; the other keys read as null.
		Bundle args = getArguments();
		Date date = new Date(args.getLong("DATE"));
		String eventGroup = args.getString("EVENT_CAT_ID");
		String eventId = args.getString("EVENT_ID");
		String categoryId = args.getString("CAT_ID");

		try
		{
			timelineData = new TimelineData(date, eventGroup, categoryId, eventId);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	@Override
	protected String getTitleText()
	{
		// The title is the timeline's day, formatted the same way as TimelineScreen.getTitle.
		return DateFormatter.formatDate(timelineData.getDate(), false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		layoutInflater = inflater;

		// attachToRoot is false because the fragment machinery attaches the returned view to the
		// container itself.
		View root = inflater.inflate(R.layout.event_timeline_main, container, false);

		transposeButton = (Button) root.findViewById(R.id.transposeButton);

		sideScrollView = (ScrollView) root.findViewById(R.id.sideScrollView);
		topScrollView = (HorizontalScrollView) root.findViewById(R.id.topScrollView);
		verticalScrollView = (ScrollView) root.findViewById(R.id.centerScrollView_vertical);
		horizontalScrollView = (HorizontalScrollView) root.findViewById(R.id.centerScrollView_horizontal);

		// getDimension returns pixels as a float; the cast truncates any fraction.
		colWidthLand = (int) getResources().getDimension(R.dimen.timeline_colWidth_land);
		colWidthPort = (int) getResources().getDimension(R.dimen.timeline_colWidth_port);
		rowHeightLand = (int) getResources().getDimension(R.dimen.timeline_rowHeight_land);
		rowHeightPort = (int) getResources().getDimension(R.dimen.timeline_rowHeight_port);
		padding = (int) getResources().getDimension(R.dimen.timeline_padding);
		topHeaderHeight = (int) getResources().getDimension(R.dimen.timeline_topHeaderHeight);
		sideHeaderWidthLand = (int) getResources().getDimension(R.dimen.timeline_sideHeaderWidth_land);
		sideHeaderWidthPort = (int) getResources().getDimension(R.dimen.timeline_sideHeaderWidth_port);

		transposeButton.setOnClickListener(this);

		// Both listeners stay registered until onDestroyView removes them.
		verticalScrollView.getViewTreeObserver().addOnScrollChangedListener(verticalScrollListener);
		horizontalScrollView.getViewTreeObserver().addOnScrollChangedListener(horizontalScrollListener);

		initScrollSynchronizer(root);

		return root;
	}

	/**
	 * All four scroll views are handed to one ScrollSynchronizer. The casts require that these
	 * layout views are ScrollableView instances.
	 */
	private void initScrollSynchronizer(View root)
	{
		ScrollSynchronizer scrollSynchronizer = new ScrollSynchronizer();
		scrollSynchronizer.addScrollView((ScrollableView) root.findViewById(R.id.topScrollView));
		scrollSynchronizer.addScrollView((ScrollableView) root.findViewById(R.id.centerScrollView_vertical));

		scrollSynchronizer.addScrollView((ScrollableView) root.findViewById(R.id.centerScrollView_horizontal));
		scrollSynchronizer.addScrollView((ScrollableView) root.findViewById(R.id.sideScrollView));
	}

	/**
	 * Steps run in this order: clear old views, add subheaders, add time header, add side header,
	 * add placeholder, then post the scroll restore, population and time indicator. The posted
	 * work runs after layout, when the scroll views have sizes.
	 */
	private void buildTimeline(final View root)
	{
		RelativeLayout topHeaderContainer = (RelativeLayout) root.findViewById(R.id.topHeaderContainer);
		RelativeLayout sideHeaderContainer = (RelativeLayout) root.findViewById(R.id.sideHeaderContainer);
		RelativeLayout eventArea = (RelativeLayout) root.findViewById(R.id.eventArea);
		topHeaderContainer.removeAllViews();
		sideHeaderContainer.removeAllViews();
		eventArea.removeAllViews();

		// Entries are detached from their views so none keeps a reference to a view removed just
		// above.
		for (TimelineEntry entry : viewEntries.values())
		{
			entry.setView(null);
		}
		viewEntries.clear();

		subheaderCount = 0;

		int colWidth = transposed ? colWidthLand : rowHeightPort;
		int headerHeight = topHeaderHeight;

		int topMargin = 0;
		int posColumn = 0;
		// Must be set before addSubheader runs, because subheader widths use it. With colWidth
		// 100, padding 4 and 15 minutes per column, the result is 104 / 15 ≈ 6.93 pixels per
		// minute.
		pixelsPerMinute = (double)(colWidth + padding) / minutesPerColumn;
		int subheaderHeight = (int)getResources().getDimension(R.dimen.timeline_subheaderHeight);

		if (timelineData.hasFavorites())
		{
			favoritesHeader = addSubheader(sideHeaderContainer, eventArea, topMargin, R.string.timeline_favorites);
			// The "other" subheader goes below all favourite rows plus the favourites subheader.
			// With 3 favourite groups, 60-pixel rows and a 30-pixel subheader, it sits at 3 * 60 +
			// 30 = 210.
			topMargin = timelineData.getFavoriteGroupCount() * (rowHeightLand + padding) + subheaderHeight;
			otherHeader = addSubheader(sideHeaderContainer, eventArea, topMargin, R.string.timeline_other);
		}

		if (timelineData.hasNoLocation())
		{
			// Places the no-location subheader at the last group's row, pushed down by the two
			// subheaders that exist when favourites are present.
			topMargin = (rowHeightLand + padding) * (timelineData.getGroupCount() - 1);
			topMargin += (timelineData.hasFavorites() ? 2 : 0) * subheaderHeight;

			noLocationHeader = addSubheader(sideHeaderContainer, eventArea, topMargin, R.string.timeline_nolocation);
		}

		// An empty cell above the side header column, so that time slots start to its right.
		TextView upperLeft = (TextView) layoutInflater.inflate(R.layout.event_timeline_timeslot, null);
		upperLeft.setText("");
		topHeaderContainer.addView(upperLeft, new RelativeLayout.LayoutParams(sideHeaderWidthLand - padding, headerHeight));

		// The first time slot begins after the side header width. Each later slot moves one column
		// width plus padding to the right.
		int stride = (int) getResources().getDimension(R.dimen.timeline_sideHeaderWidth_land);
		int minutes = timelineData.getMinMinutes();

		// Adds one slot per minutesPerColumn up to, but not including, the max. With min 480 and
		// max 600, that makes 8 slots from 08:00 to 09:45.
		while (minutes < timelineData.getMaxMinutes())
		{
			TextView timeSlot = (TextView) layoutInflater.inflate(R.layout.event_timeline_timeslot, null);
			timeSlot.setText(formatMinute(minutes));
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(colWidthLand, headerHeight);
			lp.leftMargin = stride + (colWidthLand + padding) * posColumn;

			lp.topMargin = 0;
			topHeaderContainer.addView(timeSlot, lp);
			posColumn++;
			minutes += minutesPerColumn;
		}

		int posRow = 0;
		for (LocationGroup group : timelineData.getGroups())
		{
			View roomslot = layoutInflater.inflate(R.layout.event_timeline_roomslot, null);

			TextView tvText = (TextView) roomslot.findViewById(R.id.eventItemTV).findViewById(R.id.eventItemTV);
			tvText.setText(group.getDescription());

			// A group containing a favourite sits under one subheader (favourites). Any other
			// group sits under two (favourites and other) when favourites exist, or under none
			// otherwise. A no-location group adds one more.
			int startOffset = (group.hasFavorite() ? 1 : (timelineData.hasFavorites() ? 2 : 0)) * subheaderHeight;
			if (group.isNoLocation())
			{
				startOffset += subheaderHeight;
			}

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(sideHeaderWidthLand, rowHeightLand
																								  + padding);

			lp.leftMargin = 0;
			lp.topMargin = startOffset + (rowHeightLand + padding) * posRow;

			sideHeaderContainer.addView(roomslot, lp);
			posRow++;
		}

		// invisible placeholder that stretches the scrollable area to its full size
		int dummyX = (int)(timelineData.getDurationMinutes() * pixelsPerMinute);
		// The total height is all group rows plus every subheader added in this build.
		int dummyY = timelineData.getGroupCount() * (rowHeightLand + padding)
					 + subheaderCount * subheaderHeight;
		// A 50×50 invisible view whose bottom-right corner lies at (dummyX, dummyY). This
		// stretches eventArea to the full timeline size before any session view exists.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, 50);
		lp.leftMargin = dummyX - 50;
		lp.topMargin = dummyY - 50;
		LinearLayout hidden = (LinearLayout) layoutInflater.inflate(R.layout.event_timeline_event_item, null);
		hidden.setVisibility(View.INVISIBLE);
		eventArea.addView(hidden, lp);

		// Posted before the population runnable, so the scroll offsets are restored before the
		// visible range is computed.
		scheduleScrollRestore(root);

		// Runs both listeners so each axis's range fields match the current offsets, then
		// populates once more with both ranges set.
		root.post(() -> {
			verticalScrollListener.onScrollChanged();
			horizontalScrollListener.onScrollChanged();
			populateVisibleEntries(root);
		});

		scheduleTimeIndicator(root, eventArea);
	}

	/**
	 * Adds a label in the side column and a blank bar across the whole event area at the same top
	 * offset. The height is reduced by padding to leave a gap. The bar is returned so it can be
	 * raised above the time indicator.
	 */
	private View addSubheader(RelativeLayout sideHeaderContainer, RelativeLayout eventArea, int startOffset, int stringId)
	{
		int subheaderHeight = (int)getResources().getDimension(R.dimen.timeline_subheaderHeight);
		TextView side = (TextView)layoutInflater.inflate(R.layout.event_timeline_subheader, null);
		side.setText(getResources().getText(stringId));
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(sideHeaderWidthLand, subheaderHeight - padding);
		lp.topMargin = startOffset;
		sideHeaderContainer.addView(side, lp);

		TextView main = (TextView)layoutInflater.inflate(R.layout.event_timeline_subheader, null);
		main.setText("");
		lp = new RelativeLayout.LayoutParams((int)(timelineData.getDurationMinutes() * pixelsPerMinute), subheaderHeight - padding);
		lp.topMargin = startOffset;
		eventArea.addView(main, lp);

		subheaderCount++;
		return main;
	}

	/**
	 * Only positive offsets are restored, because 0 is the default position and -1 means nothing
	 * was saved.
	 */
	private void scheduleScrollRestore(View root)
	{
		if (savedScrollX > 0 || savedScrollY > 0)
		{
			// The values are copied here because onResume resets the fields to -1 right after
			// buildTimeline returns, before this runnable executes.
			final int posX = savedScrollX;
			final int posY = savedScrollY;
			root.post(() -> {
				if (posX > 0)
				{
					horizontalScrollView.setScrollX(posX);
				}
				if (posY > 0)
				{
					verticalScrollView.setScrollY(posY);
				}
			});
		}
	}

	private void scheduleTimeIndicator(View root, RelativeLayout eventArea)
	{
		final Calendar currentTime = Calendar.getInstance();
		Calendar eventDate = Calendar.getInstance();
		eventDate.setTime(timelineData.getDate());
		// The current minute of the day: 14:30 gives 870.
		int min = currentTime.get(Calendar.MINUTE) + currentTime.get(Calendar.HOUR_OF_DAY) * 60;

		// The indicator is shown only when the device's day of year equals the event's and the
		// current minute lies strictly between the timeline's min and max.
		if (currentTime.get(Calendar.DAY_OF_YEAR) == eventDate.get(Calendar.DAY_OF_YEAR)
			&& min > timelineData.getMinMinutes() && min < timelineData.getMaxMinutes())
		{

			final int startOffset = (int) getResources().getDimension(R.dimen.timeline_subheaderHeight);
			// Copied for the same reason as in scheduleScrollRestore: onResume clears savedScrollX
			// before the runnable runs.
			final int savedXPos = savedScrollX;

			root.post(() -> {
				int minutes = 60 * currentTime.get(Calendar.HOUR_OF_DAY) + currentTime.get(Calendar.MINUTE);
				int timelineWidth = (int) getResources().getDimension(R.dimen.timeline_timelineWidth);
				// The indicator spans all rows and subheaders, but is never shorter than the
				// visible scroll area.
				final int timelineHeight = Math.max((timelineData.getGroupCount() * (padding + rowHeightLand))
														+ (subheaderCount * startOffset), verticalScrollView.getHeight());

				// The indicator is centred on the current minute. With min 480, now 600 and 4
				// pixels per minute, its centre is at 480 pixels, and its left edge is half the
				// indicator width before that.
				final int x = (int)((minutes - timelineData.getMinMinutes()) * pixelsPerMinute) - (timelineWidth / 2);

				// Auto-centring happens only when no scroll position was saved, so returning from
				// another screen keeps the user's position.
				if (savedXPos == -1)
				{
					int mid = horizontalScrollView.getWidth() / 2;
					horizontalScrollView.smoothScrollTo(x - mid, 0);
					topScrollView.smoothScrollTo(x - mid, 0);
				}

				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(timelineWidth, timelineHeight);
				lp.leftMargin = x;
				lp.topMargin = 0;
				eventArea.addView((RelativeLayout) layoutInflater.inflate(R.layout.event_timeline_timeline, null), lp);

				// timeline indicator should be behind favorites/other headers
				if (favoritesHeader != null)
				{
					favoritesHeader.bringToFront();
				}
				if (otherHeader != null)
				{
					otherHeader.bringToFront();
				}
				if (noLocationHeader != null)
				{
					noLocationHeader.bringToFront();
				}
			});
		}
	}

	/**
	 * Builds a zero-padded hours:minutes string: 545 gives 9 hours and 5 minutes, so "09:05".
	 */
	private String formatMinute(int min)
	{
		int hours = min / 60;
		int minutes = min % 60;
		StringBuilder builder = new StringBuilder();
		builder.append(hours < 10 ? "0" : "");
		builder.append(String.valueOf(hours));
		builder.append(":");
		builder.append(minutes < 10 ? "0" : "");
		builder.append(String.valueOf(minutes));
		return builder.toString();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Also after the detail screen, whose star may move the entry's group to the favourites.
		timelineData.reload();
		// The rebuild below discards all session views, so any entry remembered from a click no
		// longer applies.
		pendingEntry = null;

		// getView must be non-null here. The saved offsets are cleared only after the rebuild has
		// captured them for its posted restore.
		buildTimeline(getView());
		savedScrollX = -1;
		savedScrollY = -1;
	}

	@Override
	public void onClick(View view)
	{
		if (view == transposeButton)
		{
			// Toggling rebuilds the whole grid, because every header position depends on the mode.
			transposed = !transposed;
			buildTimeline(getView());
		}
		else
		{
			// Any click other than the transpose button comes from a session view, since
			// addEventView is the only place this listener is set on other views. The scroll
			// position is saved so that the next rebuild returns to it.
			pendingEntry = viewEntries.get(view);
			savedScrollX = horizontalScrollView.getScrollX();
			savedScrollY = verticalScrollView.getScrollY();
			// Opens the event date page for the clicked session's id.
			presenter.eventDatePage().setSubeventId(pendingEntry.session.getId()).build().hide();
			removeEntryView(view);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Saved here so that the rebuild in the following onResume restores the position.
		savedScrollX = horizontalScrollView.getScrollX();
		savedScrollY = verticalScrollView.getScrollY();
	}

	/**
	 * An entry is stale when it ends more than visibleMargin before the window, starts more than
	 * visibleMargin after it, or its location is outside the widened column range. With
	 * visibleStartMinute 600 and margin 15, an entry ending at 584 is removed and one ending at
	 * 585 is kept.
	 */
	private void recycleStaleViews()
	{
		Set<View> staleViews = new HashSet<View>();

		Set<String> visibleLocations = timelineData.getLocationNames(visibleStartColumn - rangeMargin,
						visibleEndColumn + rangeMargin);

		for (Map.Entry<View, TimelineEntry> viewEntry : viewEntries.entrySet())
		{
			View view = viewEntry.getKey();
			TimelineEntry entry = viewEntry.getValue();
			if ((entry.getEnd() < visibleStartMinute - visibleMargin)
				|| (entry.getStart() > visibleEndMinute + visibleMargin)
				|| (!visibleLocations.contains(entry.getLocationName())))
			{
				// removeEntryView changes viewEntries, so stale views are collected here and
				// removed after the iteration.
				staleViews.add(view);
			}
		}
		for (View view : staleViews)
		{
			removeEntryView(view);
		}
	}

	/**
	 * Clears the entry's view link, detaches the view from its parent and removes the mapping,
	 * keeping the map and the view tree in step.
	 */
	private void removeEntryView(View view)
	{
		TimelineEntry entry = viewEntries.get(view);
		if (entry != null)
		{
			entry.setView(null);
		}

		((ViewManager) view.getParent()).removeView(view);
		viewEntries.remove(view);
	}

	/**
	 * Requests entries for the visible ranges widened by both margins. The result is keyed by row
	 * number, which determines each view's vertical position.
	 */
	final void populateVisibleEntries(View v)
	{
		Map<Integer, List<TimelineEntry>> rows = timelineData.getEntriesInRange(visibleStartColumn - rangeMargin,
						visibleEndColumn + rangeMargin, visibleStartMinute - visibleMargin,
						visibleEndMinute + visibleMargin);

		RelativeLayout container = (RelativeLayout) v.findViewById(R.id.eventArea);
		int subheaderHeight = (int)getResources().getDimension(R.dimen.timeline_subheaderHeight);

		for (Map.Entry<Integer, List<TimelineEntry>> row : rows.entrySet())
		{
			int rowNum = row.getKey();
			for (TimelineEntry entry : row.getValue())
			{
				int startOffset = 0;
				if (timelineData.hasFavorites())
				{
					// Rows before the favourite group count sit under one subheader, later rows
					// under two. With 30-pixel subheaders, row 1 of 3 favourite rows gets 30 and
					// row 4 gets 60.
					startOffset = subheaderHeight * (rowNum < timelineData.getFavoriteGroupCount() ? 1 : 2);
				}
				if (entry.hasNoLocation())
				{
					startOffset += subheaderHeight;
				}

				addEventView(container, entry, rowNum, startOffset);
			}
		}
	}

	/**
	 * Builds one session view, sized and positioned from the entry's duration and start. It is
	 * registered in viewEntries and on the entry, and is clickable through onClick.
	 */
	private void addEventView(RelativeLayout container, TimelineEntry entry, int rowNum, int startOffset)
	{
		LinearLayout lin = (LinearLayout) layoutInflater.inflate(R.layout.event_timeline_event_item, null);
		View line = lin.findViewById(R.id.event_favoriteLine);
		TextView title = (TextView) lin.findViewById(R.id.event_title);
		TextView subTitle = (TextView) lin.findViewById(R.id.event_subtitle);
		ImageView starredIcon = (ImageView) lin.findViewById(R.id.favoriteIcon);

		title.setText(entry.getSubtitle());
		// The speakers line is hidden when the entry has none, so the title is not followed by an
		// empty row.
		if (entry.getSpeakers() == null || entry.getSpeakers().isEmpty())
		{
			subTitle.setVisibility(View.GONE);
		}
		else
		{
			subTitle.setText(entry.getSpeakers());
		}

		if (entry.isFavorite())
		{
			starredIcon.setVisibility(View.VISIBLE);
			line.setBackgroundColor(getResources().getColor(R.color.timeline_eventItemFavorite_bg));
		}
		else
		{
			starredIcon.setVisibility(View.GONE);
		}

		// A 45-minute session at about 6.93 pixels per minute is 311 pixels wide.
		int itemWidth = (int)(entry.getDuration() * pixelsPerMinute);
		int itemHeight = rowHeightLand;

		int itemX = (int)((entry.getStart() - timelineData.getMinMinutes()) * pixelsPerMinute);
		int itemY = startOffset + (padding + rowHeightLand) * rowNum;

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);

		lp.leftMargin = itemX;
		lp.topMargin = itemY;
		lin.setOnClickListener(this);
		viewEntries.put(lin, entry);
		entry.setView(lin);
		// Index 0 puts the view beneath the subheaders and time indicator already in eventArea, so
		// those stay drawn on top.
		container.addView(lin, 0, lp);
	}

	@Override
	public void onDestroyView()
	{
		// The listeners are removed before super, while the scroll views still exist, so scroll
		// changes no longer call into this fragment.
		verticalScrollView.getViewTreeObserver().removeOnScrollChangedListener(verticalScrollListener);
		horizontalScrollView.getViewTreeObserver().removeOnScrollChangedListener(horizontalScrollListener);
		super.onDestroyView();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// The handler is taken from the page at the top of the back stack. TimelineScreen
		// implements OptionsMenuHandler.
		PageItem pageItem = PageBackStack.peek();
		if (pageItem instanceof OptionsMenuHandler)
		{
			optionsMenuHandler = (OptionsMenuHandler)pageItem;
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (optionsMenuHandler != null)
		{
			// The position is saved before the handler runs, because the selected action may open
			// another page.
			savedScrollX = horizontalScrollView.getScrollX();
			savedScrollY = verticalScrollView.getScrollY();
			if (optionsMenuHandler.onOptionsItemSelected(item))
			{
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
