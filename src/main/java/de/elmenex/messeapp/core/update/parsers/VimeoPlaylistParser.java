/*
 * Downloads a Vimeo RSS playlist for one news source to a local file and turns each item element
 * into an EventRecord saved through a NewsItemRepository. importPlaylist drives the download, then
 * parseFeed walks the XML with a pull parser and sends each start tag, text and end tag to one of
 * three handlers. Those handlers share the currentItem and currentTag fields as parse state. An
 * item start tag opens a NewsItem, field tags choose where the following text goes, and the item
 * end tag saves the item and clears it. All saves happen after this source's stored records are
 * marked unconfirmed and before handleAllUnconfirmed is called.
 */
package de.elmenex.messeapp.core.update.parsers;

import android.text.Html;
import android.util.Log;

import okhttp3.Request;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.NetworkStreams;
import de.elmenex.messeapp.core.update.sync.download.FileDownloader;
import de.elmenex.module.android.util.StringHasher;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Each instance holds the parse state for one feed and is used for one import only, because
 * parseFeed closes its repository at the end.
 */
public class VimeoPlaylistParser {

    /**
     * Above 0 the import and save failure messages are logged, and above 1 every parse event and
     * written item is traced as well. Date-parse and stream messages are logged at any level.
     */
    public static int logLevel = 1;

	private Realm realm;
    private NewsItemRepository newsWriter;
    private NewsSource source;

    /**
     * Tried first for pubDate text, and also used to render the date that goes into the md5 guid
     * in saveNewsItem.
     */
    static SimpleDateFormat rfc822Format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
    /**
     * Fallback for pubDate text that the RFC 822 pattern rejects, for example text without the
     * weekday prefix.
     */
    static SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd MMM yy HH:mm:ss Z", Locale.ENGLISH);
    /**
     * Used only for the updated tag.
     */
    static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
    static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * Mutable holder for one item element while its child tags stream past; saveNewsItem copies it
     * into an EventRecord.
     */
    private class NewsItem {
        private String title;
        private String guid;
        private Date pubDate;
        private String link;
        private String thumbnailUrl;
        private Date updatedDate = null;

        public String getFormattedDate() {
            return pubDate != null ? dateTimeFormat.format(pubDate) : null;
        }

        /**
         * Tries RFC 822, then the short format, and finally uses the current time, so pubDate is
         * never null once this runs. Example: an offset written as +02 is padded to +0200 before
         * parsing.
         */
        public void setPubDate(String text) {
            // pad the end with zeros until it ends with "00" (shortened zone offset)
            while (!text.endsWith("00")){
                text += "0";
            }
            try {
                pubDate = rfc822Format.parse(text.trim());
            } catch (ParseException e) {
                Log.i("Vimeo Playlist Parser", "Parse RSS publication date failed: " + text +" try alternative...");
                try {
                    pubDate = shortDateFormat.parse(text.trim());
                } catch (ParseException e2) {
                    Log.w("Vimeo Playlist Parser", "Alternative parse RSS publication date failed: " + text);
                    pubDate = new Date();
                }
            }
        }

        /**
         * Null or empty text leaves updatedDate unchanged, while text that fails to parse sets it
         * back to null.
         */
        public void setUpdatedDate(String text) {
            if(!"".equals(text)&&text!=null) {

                // pad the end with zeros until it ends with "00" (shortened zone offset)
                while(!text.endsWith("00")) {
                    text += "0";
                }
                try {
                    this.updatedDate = isoDateFormat.parse(text.trim());
                } catch (ParseException e) {
                    Log.w("Vimeo Playlist Parser", "Parse RSS update date failed: " + text);
                    this.updatedDate = null;
                }
            }
        }

        @Override
        public String toString() {
            return title+"\n"+getFormattedDate()+"\n"+link;
        }
    }

    /**
     * Parse state shared by the three tag handlers. currentItem is null outside an item element,
     * so channel-level text such as the feed title is ignored.
     */
    NewsItem currentItem = null;
    String currentTag = null;

    public VimeoPlaylistParser(Realm realm, NewsSource source) {
        this.realm = realm;
        this.source = source;
        this.newsWriter = NewsItemRepository
                .builder()
                .contentType(ContentType.NEWS)
                .realm(realm)
                .build();
    }

    public static boolean importPlaylist(Realm realm, NewsSource source) {
        VimeoPlaylistParser parser = new VimeoPlaylistParser(realm, source);
        boolean success = false;
        try {
            FileDownloader downloader = new FileDownloader<>();
            downloader.setKey(source.getRealmId());
            downloader.setUrl(source.getUrl());
            // The file name contains the source's realm id, so each source keeps its own cached
            // copy.
            downloader.setFilePath(AppUtils.getFilesPath() + "webservices/" + source.getRealmId() +"_vimeo.xml");
            String filePath = downloader
                    .download().filePath;
            // Any exception from the download or the parse lands in the catch below, so true is
            // returned only when both finished.
            parser.parseFeed(filePath);
            success = true;
        } catch (Exception e) {
            if (logLevel > 0) Log.d("Vimeo Playlist Parser", "Vimeo Playlist konnte nicht geparst werden: " + e.getLocalizedMessage());
        }
        return success;
    }

    /**
     * A null path makes it read straight from the source URL instead of the downloaded file.
     */
    private void parseFeed(String localFilePath) throws XmlPullParserException, IOException        {
        InputStream inputStream = null;

        if (localFilePath != null) {
            inputStream = openLocalFeed(localFilePath);
        } else {
            inputStream = openRemoteFeed();
        }

        XmlPullParser parser = createParser(inputStream);
        try {
            // Selects each stored record whose newsSource realmId matches this source. They are
            // marked unconfirmed before the feed is walked, and handleAllUnconfirmed runs only
            // after every item is saved, so these three calls must stay in this order.
            final RealmQuery stored = realm.where(EventRecord.class).equalTo(ListUtils.joinPath("newsSource", "realmId"),source.getRealmId());
            newsWriter.setConfirmed(false,stored);
            processEvents(parser);
            newsWriter.handleAllUnconfirmed();

        } finally {
            // Closing runs even when parsing throws. A failure while closing is logged and not
            // rethrown, so the parse exception still reaches the caller.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                newsWriter.close();
            } catch (Exception e) {
                Log.e("Vimeo Playlist Parser", "Cannot close RSS-Inputstream:" + e.getLocalizedMessage());
            }
        }
    }

    private void processEvents(XmlPullParser parser) throws XmlPullParserException, IOException {

        int event = parser.getEventType();
        // Each handler reads only the parser's current event, so the single next() call at the
        // bottom is the only place the stream advances.
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_DOCUMENT && logLevel>1) {
                Log.d("Vimeo Playlist Parser", "Start document");
            } else if (event == XmlPullParser.START_TAG) {
                handleStartTag(parser);
            } else if (event == XmlPullParser.TEXT) {
                handleText(parser);
            } else if (event == XmlPullParser.END_TAG) {
                handleEndTag(parser);
            }
            event = parser.next();
        }

    }

    /**
     * Logs the error and returns null instead of throwing when the stream cannot be opened.
     */
    private InputStream openRemoteFeed() {
        final InputStream inputStream;
        try {
            final String address = source.getUrl();
            inputStream = NetworkStreams.openStream(new Request.Builder().get().url(address).build());
        } catch (Exception e) {
            Log.e(AppUtils.appId, "openRssFeed: " + e);
            return null;
        }

        return inputStream;
    }

    /**
     * Logs the error and returns null instead of throwing when the file cannot be opened.
     */
    private InputStream openLocalFeed(String localFilePath) {
        final InputStream inputStream;
        try {
            inputStream = new FileInputStream(new File(localFilePath));
        } catch (Exception e) {
            Log.e(AppUtils.appId, "openRssFeed: " + e);
            return null;
        }

        return inputStream;
    }

    /**
     * Only the item end tag saves. Every other end tag clears currentTag, so text after a closed
     * field, such as whitespace between tags, is not taken as that field's value.
     */
    private void handleEndTag(XmlPullParser parser) {
        String name = parser.getName();
        if (logLevel>1) Log.d("Vimeo Playlist Parser", "Tag end:" + name);
        if (name.equalsIgnoreCase("item")) {
            saveNewsItem(currentItem);
            currentItem = null;
        } else {
            currentTag = null;
        }
    }

    private void handleText(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Html.fromHtml decodes entities and strips markup, so each field value reaches the item
        // as plain text.
        String text = Html.fromHtml(parser.getText()).toString();

        if (logLevel>1) Log.d("Vimeo Playlist Parser", "Text between tags:" + text);

        if (currentTag != null && currentItem != null) {
            if (currentTag.equalsIgnoreCase("title")) {
                // Keeps word characters, spaces, German umlauts and ß, and the characters ? ! # +
                // \ / . - while dropping everything else. Example: "Talk: Q&A (Part 2)" becomes
                // "Talk QA Part 2".
                currentItem.title = text
                        .replaceAll("[^\\?\\!#\\w\u00C4\u00D6\u00DC\u00E4\u00F6\u00FC\u00DF \\+\\\\/\\.-]", "");
            } else if (currentTag.equalsIgnoreCase("link")) {

                // When the source URL has user info before its host, that same prefix is inserted
                // right after the item link's scheme separator.
                String userInfo = getUserInfo();
                if (userInfo != null) {
                    final String[] split = text.split("://", 2);
                    text = String.format("%s://%s%s", split[0], userInfo, split[1]);
                }

                // Only the video id survives into the stored link, which is rebuilt as a player
                // address.
                currentItem.link = buildVimeoUrl(text);
            } else if (currentTag.equalsIgnoreCase("guid")) {
                currentItem.guid = text;
            } else if (currentTag.equalsIgnoreCase("pubDate")) {
                currentItem.setPubDate(text);
            } else if (currentTag.equalsIgnoreCase("updated")) {
                currentItem.setUpdatedDate(text);
            }
        }
    }

    private void handleStartTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (logLevel>1) Log.d("Vimeo Playlist Parser", "Tag start:" + name);
        if (name.equalsIgnoreCase("item")) {
            currentItem = new NewsItem();
        } else if (name.equalsIgnoreCase("title")) {
            currentTag = "title";
        } else if (name.equalsIgnoreCase("link")) {
            currentTag = "link";
        } else if (name.equalsIgnoreCase("description")) {
            currentTag = "description";
        } else if (name.equalsIgnoreCase("guid")) {
            currentTag = "guid";
        } else if (name.equalsIgnoreCase("pubDate")) {
            currentTag = "pubDate";
        } else if (name.equalsIgnoreCase("updated")) {
            currentTag = "updated";
        } else if (name.equalsIgnoreCase("thumbnail")) {
            // The thumbnail comes from the url attribute on the start tag rather than from text,
            // so currentTag is left unchanged.
            currentItem.thumbnailUrl = parser.getAttributeValue(null, "url");
        }
    }


    /**
     * Drops one trailing slash, then keeps only the last path segment as the video id. For a link
     * ending in /76979871/, the id is 76979871.
     */
    private String buildVimeoUrl(String url) {
        if (url == null) return null;

        if (url.endsWith("/"))
            url = url.substring(0, url.length() - 1);

        final String[] split = url.split("/");
        final String id = split[split.length - 1];

        return "http://player.vimeo.com/video/" + id;
    }

    /**
     * Captures the part between the scheme separator and the first @, including the @, when that
     * part has no slash. Example: user:pw@ before the host returns user:pw@, and a URL with no @
     * in that position returns null.
     */
    private String getUserInfo() {
        String url = source.getUrl();
        Pattern p = Pattern.compile("\\w+://([^/\\@]+\\@).*");
        Matcher m = p.matcher(url);
        if (m.find()) {
            return m.group(1);
        }

        return null;
    }

    private XmlPullParser createParser(InputStream inputStream) throws XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // Namespace awareness makes getName return local names, so a prefixed thumbnail element
        // still matches the thumbnail check.
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        // No charset is given, so the parser takes it from the byte order mark or the XML
        // declaration, defaulting to UTF-8.
        parser.setInput(inputStream, null);

        return parser;
    }

    private void saveNewsItem(NewsItem newsItem) {
        if (logLevel>1) Log.d("Vimeo Playlist Parser", "writing News-Item:" + newsItem);

        try {
            EventRecord record = new EventRecord();
            record.setName(newsItem.title);
            record.setSortOrder(RealmCategoryHelper.toIndexLetter(record.getName()));
            record.setLinkedA(newsItem.link);
            record.setPubDate(newsItem.pubDate);
            record.setSource(source);
            record.setThumbnailUrl(newsItem.thumbnailUrl);

            // Without a guid, the title with each non-alphanumeric character turned into an
            // underscore is used instead. With a pubDate, the key becomes the md5 of that text
            // plus the RFC 822 date, so one guid published at two times gives two distinct keys.
            String guid = newsItem.guid != null ? newsItem.guid : record.getTitle().replaceAll("[^a-zA-Z0-9]", "_");
            if (record.getPubDate() != null)
                guid = StringHasher.md5(guid + rfc822Format.format(record.getPubDate()));

            record.setGuid(guid);

            newsWriter.saveItem(record);
        } catch (Exception e) {
            if (logLevel > 0) Log.e("Vimeo Playlist Parser", "writeNewsItem(" + newsItem.toString() + ") failed", e);
        }
    }

}
