package de.elmenex.messeapp.core.update.sync.download;

/**
 * Result of one FileDownloader run: which download it was (key, url, target file), the HTTP
 * response code and whether the body was written to the file.
 */
public class DownloadResult<ID> {
    public final ID key;
    public final String url;
    public final String filePath;
    public int responseCode;
    public boolean success;

    public DownloadResult(ID key, String url, String filePath) {
        this.key = key;
        this.url = url;
        this.filePath = filePath;
    }
}
