/*
 * Base for pages shown in a NavigationPageFragment: the constructor puts the navi_page layout id
 * into the extras, and setNaviItems flattens grouped item ids into indexed extras.
 */
package de.elmenex.messeapp.core.pages;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.NavigationPageFragment;
import de.elmenex.messeapp.core.injection.PageItem;

public abstract class NavigationListPage extends PageItem {

	private boolean expanded;

	NavigationListPage() {
		super();
		Bundle extras = getExtras();
		extras.putInt("layoutId", R.layout.navi_page);
	}

	void setNaviItems(String[][] naviItems) {
		Bundle extras = getExtras();

		int i = 0;
		for (String[] items : naviItems) {
			for (String item : items) {
				extras.putString("naviItem" + i++, item);
			}
			// leave an empty slot between groups
			i++;
		}
		// Groups {a, b} and {c} give naviItem0=a, naviItem1=b, naviItem3=c and a count of 5, the
		// count including both gaps.
		extras.putInt("naviItemCount", i);
	}

	@Override
	public Fragment createFragment() {
		return new NavigationPageFragment();
	}

	public boolean isExpanded() {
		return expanded;
	}

}
