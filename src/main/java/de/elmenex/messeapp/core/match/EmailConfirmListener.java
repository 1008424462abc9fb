/*
 * OK button of the email dialog: it reads the field only at click time, so the last typed address
 * is used, and passes it with the ConfigSource to MatchCommunicator.registerMatchProfile().
 */
package de.elmenex.messeapp.core.match;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * OnClickListener for Email verification.
 */
final class EmailConfirmListener implements DialogInterface.OnClickListener {

	private final ConfigSource manager;
	private final EditText input;

	private EmailConfirmListener(final ConfigSource manager, final EditText input) {
		this.manager = manager;
		this.input = input;
	}

	public static DialogInterface.OnClickListener create(final ConfigSource manager, final EditText input) {
		return new EmailConfirmListener(manager, input);
	}

	@Override
	public void onClick(final DialogInterface dialog, int which) {
		MatchCommunicator.registerMatchProfile(manager, input.getText().toString());
	}
}
