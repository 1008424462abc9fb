/*
 * Receives the outcome of a match-activation request made by PersonListFragment.
 */
package de.elmenex.messeapp.core.favorites.person;

import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.event.ListRefreshEvent;

import org.greenrobot.eventbus.EventBus;

final class MatchUpdateCallback implements ConfigSource.MatchUpdateListener {

	private final PersonListFragment fragment;

	private MatchUpdateCallback(PersonListFragment fragment) {
		this.fragment = fragment;
	}

	public static ConfigSource.MatchUpdateListener create(PersonListFragment fragment) {
		return new MatchUpdateCallback(fragment);
	}

	@Override
	public void onResult(boolean success) {
		// On failure nothing is stored, so isMatchUpdateStale still reports stale and the next
		// markVisible asks again.
		if (success) {
			// This timestamp is what PersonListFragment compares against its one-minute limit.
			AppUtils.getPreferences().edit().putLong("lastMatchUpdate", System.currentTimeMillis()).apply();
			AppUtils.getPreferences().edit().putBoolean(ConfigSource.PROFILE_UPDATED_ACTION, true).apply();
			// The event carries the fragment's transitionName, so only the list with that key
			// reloads.
			EventBus.getDefault().post(new ListRefreshEvent(fragment.transitionName));
		}
	}
}
