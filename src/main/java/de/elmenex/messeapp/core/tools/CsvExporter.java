package de.elmenex.messeapp.core.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * Writes rows as a CSV file (RFC 4180: comma separated, fields with commas, quotes or line breaks
 * quoted) into the app's external cache directory, where other apps can read it, and hands the
 * file to the listener for sharing.
 */
public class CsvExporter {

    public interface Listener {
        void shareExportFile(File exportFile);

        void onError(Exception exception);
    }

    private final Listener listener;
    private final StringBuilder content = new StringBuilder();

    public CsvExporter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Adds the rows after those written before; null fields are written empty.
     */
    public void write(List<List<String>> rows) {
        for (List<String> row : rows) {
            for (int i = 0; i < row.size(); i++) {
                if (i > 0) {
                    content.append(',');
                }
                content.append(escape(row.get(i)));
            }
            content.append("\r\n");
        }
    }

    /**
     * Saves the rows under the file name and passes the file to shareExportFile; a write failure
     * goes to onError instead.
     */
    public void export(String fileName) {
        File dir = AppUtils.getContext().getExternalCacheDir();
        if (dir == null) {
            dir = AppUtils.getContext().getCacheDir();
        }
        File file = new File(dir, fileName);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write(content.toString());
        } catch (IOException e) {
            listener.onError(e);
            return;
        }
        listener.shareExportFile(file);
    }

    private static String escape(String field) {
        if (field == null) {
            return "";
        }
        if (field.contains(",") || field.contains("\"") || field.contains("\n") || field.contains("\r")) {
            return "\"" + field.replace("\"", "\"\"") + "\"";
        }
        return field;
    }
}
