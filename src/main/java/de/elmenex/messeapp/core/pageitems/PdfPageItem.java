package de.elmenex.messeapp.core.pageitems;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.PdfHelper;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Implementation of a pageitem, which loads a pdf in an extern app.
 *
 * Use {@link PdfPageItemBuilder} to create new pageitem instances.
 *
 */
public class PdfPageItem extends PageItem {

	private String filePath;

	@Inject
	PdfPageItem() {
		// empty
	}

	/**
	 * This is the path of the source file, which is copied before opening and never opened in
	 * place.
	 */
	void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Override
	protected String getRegistrationKey() {
		return null;
	}

	@Override
	public Fragment createFragment() {
		return null;
	}

	@Override
	public void displayPage(boolean isExpanding) {
		// The copy is named after the title, so two items with the same title write to one cached
		// file.
		try {
			// copy the pdf into the external cache dir so that other apps can open it
			File newPdFile = new File(AppUtils.getContext().getExternalCacheDir(), getTitle() + ".pdf");
			AppUtils.copyFileChannel(new File(filePath), newPdFile);
			AnalyticsTracker.getInstance().trackPage(TrackedPath.PDF, newPdFile.getName());
			PdfHelper.getInstance().openPdf(getActivity(), newPdFile.getAbsolutePath());
		} catch (IOException e) {
			Log.e("PdfPageItem", "Konnte PDF " + getPageId() + " nicht bereitstellen");
			e.printStackTrace();
		}
	}

}
