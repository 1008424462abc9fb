/*
 * Shared, stateless singleton button listener that only cancels the dialog it is attached to,
 * without starting or stopping any update.
 */
package de.elmenex.messeapp.core.update.sync;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	private static final CancelClickListener INSTANCE = new CancelClickListener();

	private CancelClickListener() {}

	public static DialogInterface.OnClickListener instance()
	{
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
