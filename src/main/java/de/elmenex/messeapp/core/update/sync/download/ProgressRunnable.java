/*
 * Posted to the UI thread once for each finished file. It counts the file on its UpdateTask and,
 * once the data update has finished and a dialog exists, shows progress such as "text 3/10".
 */
package de.elmenex.messeapp.core.update.sync.download;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;

import de.elmenex.module.android.util.StringFormatter;

final class ProgressRunnable implements Runnable
{
	private final UpdateTask owner;

	private ProgressRunnable(UpdateTask owner)
	{
		this.owner = owner;
	}

	public static Runnable create(final UpdateTask owner)
	{
		return new ProgressRunnable(owner);
	}

	@Override
	public void run()
	{
		// The count grows even while the text is hidden, so the figure is already correct when it
		// first appears.
		this.owner.completedFiles += 1;

		if (this.owner.realmUpdateFinished && this.owner.progressDialog != null)
		{
			String text = AppUtils.getString(R.string.progress_update_load_flex_navi_files);
			String message = StringFormatter.format("%s %d/%d", text, this.owner.completedFiles, this.owner.totalFiles);
			this.owner.progressDialog.setMessage(message);
		}
	}
}
