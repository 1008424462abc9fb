package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.realm.event.Group;

/**
 * Binds a group row to its name and opens the event detail page for the group's id on click.
 */
public class CategoryItemHandler {

	@SuppressWarnings("unused")
	private final static String TAG = CategoryItemHandler.class.getSimpleName();
	
	private PageComponent navigator;
	
	public CategoryItemHandler(PageComponent navigator) {
		this.navigator = navigator;
	}

	public void onClick(View view, Group item) {
		navigator.eventDetails().withEventId(item.getId()).build().open();
	}

	public int getLayoutResId() {
		return R.layout.item_category;
	}

	/**
	 * The view must come from the layout in getLayoutResId, which holds listitem_name.
	 */
	public void bindView(View convertView, Group item) {
		TextView title = (TextView) convertView.findViewById(R.id.listitem_name);
		title.setText(item.getName());
	}
}
