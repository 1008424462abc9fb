/*
 * Dialog button listener that cancels its dialog and then starts a full update through the given
 * UpdateManager, whose started and running guard may refuse it.
 */
package de.elmenex.messeapp.core.update.sync;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener
{
	private final UpdateManager manager;

	private RetryClickListener(UpdateManager manager)
	{
		this.manager = manager;
	}

	public static DialogInterface.OnClickListener create(UpdateManager manager)
	{
		return new RetryClickListener(manager);
	}

	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
		manager.startFullUpdate();
	}
}
