/*
 * Page item for a person detail screen. The person id is kept in the page extras, the shown
 * fragment is a PersonDetailFragment, and the registration key joins the person-details tracked
 * path with that id.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.person.PersonDetailFragment;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

public class PersonDetailsPage extends PageItem {

	@Inject
	PersonDetailsPage() {
	}

	void setPersonId(String personId) {
		getExtras().putString("personId", personId);
	}

	@Override
	public Fragment createFragment() {
		return new PersonDetailFragment();
	}

	@Override
	protected String getRegistrationKey() {
		return AnalyticsTracker.TrackedPath.PERSON_DETAILS.toString() + getExtras().getString("personId");
	}

}
