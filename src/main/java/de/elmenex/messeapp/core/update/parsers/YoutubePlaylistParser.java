/*
 * Downloads a YouTube playlist for one news source to a local file, reads it as JSON and saves one
 * EventRecord per entry of its items array through a NewsItemRepository. importPlaylist drives the
 * download and reports success. importFile marks the source's stored records unconfirmed, saves
 * the parsed items and then calls handleAllUnconfirmed. parseItem maps each item's snippet fields,
 * and an item with a missing field or an unreadable date is logged and skipped without stopping
 * the rest.
 */
package de.elmenex.messeapp.core.update.parsers;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.download.FileDownloader;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class YoutubePlaylistParser {
    private Realm realm;
    private NewsSource source;
    private NewsItemRepository newsWriter;
    /**
     * Expects milliseconds and a literal Z. The time is read in UTC.
     * A timestamp in any other shape makes the item be skipped.
     */
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    static {
        // Needed because the quoted Z is matched as a plain letter and carries no zone; without
        // this the device's own zone would be applied.
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public YoutubePlaylistParser(Realm realm, NewsSource source) {
        this.realm = realm;
        this.source = source;
        this.newsWriter = NewsItemRepository
                .builder()
                .contentType(ContentType.NEWS)
                .realm(realm)
                .build();
    }

    public static boolean importPlaylist(Realm realm, NewsSource source) {
        YoutubePlaylistParser parser = new YoutubePlaylistParser(realm, source);
        boolean success = false;
        try {
            FileDownloader downloader = new FileDownloader<>();
            downloader.setKey(source.getRealmId());
            downloader.setUrl(source.getUrl());
            // The cache file is keyed by the source's realm id and keeps an .xml name, although
            // importFile reads its content as JSON.
            downloader.setFilePath(AppUtils.getFilesPath() + "webservices/" + source.getRealmId() +"_youtube.xml");
            String filePath = downloader
                    .download().filePath;
            // Success means the download and the import both ran without exception; any failure is
            // logged and reported as false.
            parser.importFile(filePath);
            success = true;
        } catch (Exception e) {
            Log.d("YoutubeParser", "Youtube Playlist konnte nicht gelesen werden", e);
        }
        return success;
    }

    private void importFile(String localFilePath)  throws IOException, ParseException, JSONException {
        FileInputStream fis = new FileInputStream(new File(localFilePath));
        try {
        JSONTokener tokener = AppUtils.toJsonTokener(fis);
        // parse youtube json structure
        JSONObject rootObject = new JSONObject(tokener);
        // A missing items array throws before any record is marked unconfirmed, so the stored
        // records stay as they were.
        JSONArray itemsArray = rootObject.getJSONArray("items");
            // mark all stored records of this source as unconfirmed
            final RealmQuery newsSourcesAll = realm.where(EventRecord.class).equalTo(ListUtils.joinPath("newsSource", "realmId"),source.getRealmId());
            newsWriter.setConfirmed(false,newsSourcesAll);
            importItems(itemsArray);
            newsWriter.handleAllUnconfirmed();
        } finally {
            // Runs on success and failure alike, and closing newsWriter here means a parser
            // instance serves one import only.
            try {
                fis.close();
            } catch (Exception e) {
                Log.e("YoutubeParser", "Cannot close Youtube-Inputstream ", e);
            }

            newsWriter.close();
        }
    }

    private void importItems(JSONArray itemsArray) throws IOException, JSONException, ParseException {
        for (int i = 0; i < itemsArray.length(); i++) {
            EventRecord item = parseItem(itemsArray.getJSONObject(i));
            if (item == null) continue;
            newsWriter.saveItem(item);
        }
    }

    /**
     * Each item needs a snippet with publishedAt, title, description, thumbnails.default.url and
     * resourceId.videoId. Any missing key or unreadable date lands in the catch and makes this
     * return null.
     */
    private EventRecord parseItem(JSONObject item) {
        try {
            EventRecord newsItem = new EventRecord();
            JSONObject snippet = item.getJSONObject("snippet");
            newsItem.setSource(source);
            newsItem.setPubDate(isoDateFormat.parse(snippet.getString("publishedAt")));
            newsItem.setName(snippet.getString("title"));
            newsItem.setSortOrder(RealmCategoryHelper.toIndexLetter(newsItem.getName()));
            newsItem.setDescription(snippet.getString("description"));
            newsItem.setThumbnailUrl(snippet.getJSONObject("thumbnails").getJSONObject("default").getString("url"));
            String videoId = snippet.getJSONObject("resourceId").getString("videoId");
            // The video id serves as the guid and also replaces the #id placeholder in the watch
            // link template.
            newsItem.setGuid(videoId);
            newsItem.setLinkedA("https://www.youtube.com/watch?v=#id".replace("#id", videoId));

            return newsItem;
        } catch(JSONException | ParseException e) {
            Log.w("YoutubeParser", "failed to parse youtube item "+item.toString(),e);
        }
        return null;
    }
}
