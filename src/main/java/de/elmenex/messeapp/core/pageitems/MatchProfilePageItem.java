/*
 * Activity-backed page that opens MatchUserProfileActivity_, with its title taken from a string
 * resource in the constructor.
 */
package de.elmenex.messeapp.core.pageitems;

import android.content.Intent;

import de.elmenex.messeapp.core.activities.MatchUserProfileActivity_;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.request.ActivityRequestCode;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

public class MatchProfilePageItem extends ActivityPage {

	@Inject
	MatchProfilePageItem() {
		setActivityClass(MatchUserProfileActivity_.class);
		setTitle(AppUtils.getString(R.string.match_profileTitle));
	}

	@Override
	protected void launchActivity() {
		Intent intent = new Intent(getActivity(), activityClass);
		if (extras2 != null) {
			intent.putExtras(extras2);
		}
		// Starting with the MATCH_PROFILE request code lets the activity recognise the returned
		// result; extras2 is copied into the intent only when it is set.
		getActivity().startActivityForResult(intent, ActivityRequestCode.MATCH_PROFILE.code);
	}

	@Override
	protected String getRegistrationKey() {
		return TrackedPath.PROFILE_MATCH.toString();
	}
}
