/*
 * Binds event-date rows and handles taps on them. A tap on the favorite view runs
 * EventFavoriteCallback in a transaction on the repository's secondary realm; any other tap opens
 * the event date page for the item's id. Binding fills in the title, description, location,
 * hosting event, a full-time label, the time range and the date. It also sets a favorite icon
 * whose state comes from the item's relation record in the repository.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateFormatter;

public class EventDateItemHandler {

	@SuppressWarnings("unused")
	private final static String TAG = EventDateItemHandler.class.getSimpleName();
	
	/**
	 * Package-private so EventFavoriteCallback can reach the repository through the handler inside
	 * its transaction.
	 */
	EventDateManager repository;

	private PageComponent navigator;

	public EventDateItemHandler(PageComponent navigator, EventDateManager repository) {
		this.navigator = navigator;
		this.repository = repository;
	}

	public void onClick(View view, Item item) {
		if(view.getId() == R.id.favorite) {
			repository.getSecondaryRealm().executeTransaction(EventFavoriteCallback.create(this, item));
		} else {
			navigator.eventDatePage().setSubeventId(item.getId()).build().open();
		}
	}

	public int getLayoutResId() {
		return R.layout.item_event_date;
	}

	public void bindView(View convertView, Item item) {
		/* subevent title */
		TextView text = (TextView) convertView.findViewById(R.id.listitem_subeventtitle);
		text.setText(item.getTitle());

		/* sub - event description*/
		TextView eventDescription = (TextView) convertView.findViewById(R.id.listitem_subeventdescription);

		/* sub - event location */
		TextView eventLocation = (TextView) convertView.findViewById(R.id.listitem_subeventlocation);
		
		/* show the hosting event */
		TextView eventHost = (TextView) convertView.findViewById(R.id.listitem_subevent_parent_name);

		// Views are recycled, so each optional field sets its visibility in both branches;
		// otherwise a row bound earlier could leave a field shown or hidden.
		if(AppUtils.isEmpty(item.getDescription())) {
			/* sub - event description */
			eventDescription.setVisibility(View.GONE);
		} else {
			eventDescription.setText(item.getDescription());
			eventDescription.setVisibility(View.VISIBLE);
		}
		
		if(item.getLocation() != null) {
			/* sub - event location */
			eventLocation.setText(item.getLocation().getName());
			eventLocation.setVisibility(View.VISIBLE);
		} else {
			eventLocation.setVisibility(View.GONE);
		}
		
		// The hosting event's title is shown only when the map is turned off in the config, and in
		// that case the item must have a parent.
		if(!AppConfig.getCurrent().showMap) {
			eventHost.setText(item.getParent().getTitle());
			eventHost.setVisibility(View.VISIBLE);
		} else {
			eventHost.setVisibility(View.GONE);
		}

		/* is fulltime */
		TextView fulltime = (TextView) convertView.findViewById(R.id.listitem_is_fulltime);
		if (item.isFulltime()) {
			fulltime.setText(AppUtils.getString(R.string.pr_is_fulltime));
		} else {
			// The label is cleared rather than hidden, so a recycled row never keeps an old label
			// while the view stays in place.
			fulltime.setText("");
		}

		/* startdate / enddate */
		bindDates(
			(TextView) convertView.findViewById(R.id.listitem_longdate),
			(TextView) convertView.findViewById(R.id.listitem_time_string),
			item
		);

		/* favorite */
		ImageView favoriteView = (ImageView) convertView.findViewById(R.id.favorite);

		AppConfig config = AppConfig.getCurrent();
		if(config.showFavorites) {
			favoriteView.setVisibility(View.GONE);
		} else {
			// Shows the selected icon when the item's relation record is pending and the
			// unselected icon otherwise.
			favoriteView.setImageResource(repository.eventDateOf(item).isPending()
				? R.drawable.ic_icon_favorites_selected
				: R.drawable.ic_icon_favorites_unselected);
		}
	}

	private void bindDates(TextView dateView, TextView timeView, Item item) {
		timeView.setText(AppUtils.formatRange(
			DateFormatter.formatTime(item.getStartTime()),
			DateFormatter.formatTime(item.getEndTime())
		));
		dateView.setText(DateFormatter.formatDate(item.getDate(), true));
	}
}
