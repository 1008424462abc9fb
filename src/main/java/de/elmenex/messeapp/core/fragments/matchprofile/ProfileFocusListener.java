/*
 * Attached to the display name field, this calls validateName each time the field loses focus, so
 * an empty name gets an error; gaining focus does nothing.
 */
package de.elmenex.messeapp.core.fragments.matchprofile;

import android.view.View;

final class ProfileFocusListener implements View.OnFocusChangeListener {

	private final MatchProfileFragment fragment;
	
	private ProfileFocusListener(MatchProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	public static View.OnFocusChangeListener create(MatchProfileFragment fragment) {
		return new ProfileFocusListener(fragment);
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus == false) {
			fragment.validateName();
		}
	}
}
