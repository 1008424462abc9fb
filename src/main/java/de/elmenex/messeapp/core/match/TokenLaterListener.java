/*
 * Later button of the token dialog: it answers the ConfigSource's pending listener with false and
 * clears it; no code is sent.
 */
package de.elmenex.messeapp.core.match;

import android.content.DialogInterface;

/**
 * OnClickListener for Token register later.
 */
final class TokenLaterListener implements DialogInterface.OnClickListener {

	private final ConfigSource manager;

	private TokenLaterListener(ConfigSource manager) {
		this.manager = manager;
	}

	public static DialogInterface.OnClickListener create(final ConfigSource manager) {
		return new TokenLaterListener(manager);
	}

	@Override
	public void onClick(final DialogInterface dialog, int which) {
		manager.notifyListener(false);
	}
}
