/*
 * Binds hall rows to the hall name and turns a tap into navigation chosen by the HallMode set
 * beforehand. Depending on the mode, a tap opens the hall's exhibitor list, its hall plan or its
 * stand-bindings list. The string array from setArgs is passed as category ids to both list pages,
 * together with the tapped hall's id.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.exhibitorlist.AzExhibitorListTab;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorListBuilder;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.realm.exhibition.Hall;

public class HallItemHandler {

	@SuppressWarnings("unused")
	private final static String TAG = HallItemHandler.class.getSimpleName();
	
	private PageComponent navigator;

	/**
	 * No default is set, so setMode must be called before onClick; switching on a null mode throws
	 * NullPointerException.
	 */
	private HallMode mode;
	private String[] args;

	public HallItemHandler(PageComponent navigator) {
		this.navigator = navigator;
	}

	public void setMode(HallMode mode) {
		this.mode = mode;
	}

	public void setArgs(String[] args) {
		this.args = args;
	}

	public void onClick(View view, Hall item) {
		switch(mode) {
			case EXHIBITORS:
				AzExhibitorListTab hallExhibitors = navigator.hallExhibitorsPage();
				hallExhibitors.hallIds(item.getId());
				hallExhibitors.categoryIds(args);
				hallExhibitors.setKey(item.getName());
				hallExhibitors.getExhibitorList().open();
				break;

			// The hall plan is opened by the hall's plan id; args are not used here.
			case HALLPLAN:
				navigator.hallplanPage().withHallName(item.getHallplanId()).build().open();
				break;

			case STAND_BINDINGS:
				ExhibitorListBuilder standBindings = navigator.standBindingsPage();
				standBindings.hallIds(item.getId());
				standBindings.categoryIds(args);
				standBindings.buildExhibitorList().open();
				break;

		}
	}

	public int getLayoutResId() {
		return R.layout.item_hall;
	}

	public void bindView(View convertView, Hall item) {
		/* set the hall name */
		TextView name = (TextView) convertView.findViewById(R.id.listitem_name);
		name.setText(item.getName());
	}
	
	public enum HallMode {
		EXHIBITORS,
		HALLPLAN,
		STAND_BINDINGS
	}
}
