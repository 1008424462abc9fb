/*
 * Concrete injectable navigation list page; it registers under the navigation tracked path
 * followed by its title.
 */
package de.elmenex.messeapp.core.pages;

import de.elmenex.messeapp.core.AnalyticsTracker;

import javax.inject.Inject;

public class NavigationPage extends NavigationListPage {

	@Inject
	NavigationPage() {
		super();
	}

	@Override
	protected String getRegistrationKey() {
		return AnalyticsTracker.TrackedPath.NAVIGATION_PAGE.toString() + getTitle();
	}
}
