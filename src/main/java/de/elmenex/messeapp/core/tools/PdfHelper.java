package de.elmenex.messeapp.core.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import de.elmenex.messeapp.core.R;

import java.io.File;

/**
 * Hands a PDF (a local file or a URL) to the device's PDF viewer.
 */
public final class PdfHelper {

    private static final PdfHelper INSTANCE = new PdfHelper();

    private PdfHelper() {
    }

    public static PdfHelper getInstance() {
        return INSTANCE;
    }

    /**
     * pathOrUrl is an absolute file path or a URL. Without an app that shows PDFs the user gets a
     * message instead.
     */
    public static void openPdf(Activity activity, String pathOrUrl) {
        // A local file goes out as a content:// Uri of the manifest's FileProvider (file:// Uris
        // may not leave the app), and the viewer gets read access to it.
        Uri uri = pathOrUrl.startsWith("/")
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(pathOrUrl))
                : Uri.parse(pathOrUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.intent_no_pdf_reader_found, Toast.LENGTH_SHORT).show();
        }
    }
}
