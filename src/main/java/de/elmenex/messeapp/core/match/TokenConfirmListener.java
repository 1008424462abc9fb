/*
 * OK button of the token dialog: it reads the code from the field at click time and passes it with
 * the ConfigSource to MatchCommunicator.confirmMatchProfile(); the pending listener is not
 * answered here.
 */
package de.elmenex.messeapp.core.match;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * OnClickListener for Token verification.
 */
final class TokenConfirmListener implements DialogInterface.OnClickListener {

	private final ConfigSource manager;
	private final EditText input;

	private TokenConfirmListener(final ConfigSource manager, final EditText input) {
		this.manager = manager;
		this.input = input;
	}

	public static DialogInterface.OnClickListener create(final ConfigSource manager, final EditText input) {
		return new TokenConfirmListener(manager, input);
	}

	@Override
	public void onClick(final DialogInterface dialog, int which) {
		MatchCommunicator.confirmMatchProfile(manager, input.getText().toString());
	}
}
