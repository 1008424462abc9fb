/*
 * Injectable page that shows a NaviFragment and registers under the navigation tracked path joined
 * with its title; createFragment makes a new fragment on every call.
 */
package de.elmenex.messeapp.core.pages;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.NaviFragment;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

public class MenuPage extends PageItem {

	@Inject
	MenuPage() {
		super();
	}

	@Override
	public Fragment createFragment() {
		return new NaviFragment();
	}

	@Override
	protected String getRegistrationKey() {
		return AnalyticsTracker.TrackedPath.NAVIGATION_PAGE + getTitle();
	}
}
