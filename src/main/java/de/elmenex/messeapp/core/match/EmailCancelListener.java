/*
 * Cancel button of the email dialog: it answers the ConfigSource's pending listener with false
 * through notifyListener(), which also clears it, and starts no registration.
 */
package de.elmenex.messeapp.core.match;

import android.content.DialogInterface;

/**
 * OnClickListener for Email verification.
 */
final class EmailCancelListener implements DialogInterface.OnClickListener {

	final private ConfigSource manager;

	private EmailCancelListener(final ConfigSource manager) {
		this.manager = manager;
	}

	public static DialogInterface.OnClickListener create(final ConfigSource manager) {
		return new EmailCancelListener(manager);
	}

	@Override
	public void onClick(final DialogInterface dialog, int which) {
		manager.notifyListener(false);
	}
}
