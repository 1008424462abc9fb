/*
 * Imports one RSS feed into Realm as EventRecords of a given news source. importFeed downloads the
 * feed to a local file. parseFromSource then opens that file, flags this source's existing records
 * unconfirmed, walks the XML with a pull parser, and at the end hands whatever is still
 * unconfirmed to the helper. The walk is a small state machine over two fields: an item start tag
 * creates currentItem, start tags of known fields set currentTag, text events fill the matching
 * field, and the item end tag saves the record. Each parser instance closes its helper after one
 * parse.
 */
package de.elmenex.messeapp.core.update.news;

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

public class RssNewsParser {

	/**
	 * Tried first for pubDate. It also formats the date that is mixed into generated ids.
	 */
	private static SimpleDateFormat rssPubDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
	/**
	 * Fallback for pubDate text that has no weekday and uses a two-digit year.
	 */
	private static SimpleDateFormat rssShortDateFormat = new SimpleDateFormat("dd MMM yy HH:mm:ss Z", Locale.ENGLISH);
	/**
	 * Used only for the updated element.
	 */
	private static SimpleDateFormat isoUpdateDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);

	/**
	 * Used only by formatPubDate, which serves the log output of RssItem.toString.
	 */
	private static SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
	/**
	 * Non-null only between an item start tag and its end tag. Because of this, text outside an
	 * item, such as the channel title, is ignored.
	 */
	RssItem currentItem = null;
	/**
	 * Set by a start tag with one of the six field names, and cleared by any end tag other than
	 * item. A start tag with another name leaves it as it was.
	 */
	String currentTag = null;
    private Realm realm;
    private NewsSource nativeNewsSource;
    /**
     * Built on the same realm. It is closed at the end of parseFromSource, so an instance is good
     * for one parse.
     */
    private NewsItemRepository newsItemHelper;

    public RssNewsParser(Realm realm, NewsSource newsSource) {
        this.realm = realm;
        nativeNewsSource = newsSource;
        newsItemHelper = NewsItemRepository.builder().contentType(ContentType.NEWS).realm(realm).build();
    }

	/**
	 * Returns true only when the download and the whole parse finish without an exception.
	 * Failures are logged only while debugLevel is above 0. For a source with id 42, the file goes
	 * to webservices/42_rss.xml below the app files path.
	 */
	public static boolean importFeed(Realm realm, NewsSource newsSource) {
        RssNewsParser parser = new RssNewsParser(realm, newsSource);
		boolean success = false;
		try {
            FileDownloader dl = new FileDownloader();
			dl.setKey(newsSource.getId());
			dl.setUrl(newsSource.getUrl());
	        dl.setFilePath(AppUtils.getFilesPath() + "webservices/" + newsSource.getId() + "_rss.xml");
	        // If download returns no file path, parseFromSource reads the feed from the source url
	        // instead.
	        parser.parseFromSource(dl.download().filePath);
	        success = true;
		} catch (Exception e) {
			if (debugLevel > 0) Log.d("RSS News Parser", "RSS-News konnten nicht geparst werden", e);
		}
		return success;
	}

    private void parseFromSource(String localFile) throws XmlPullParserException, IOException {
        InputStream in;
        // A failed open is only logged and leaves in null.
        if (localFile != null) in = openLocalFile(localFile);
        else in = openRemoteFeed();

        XmlPullParser parser = createParser(in);

        try {
            // Only records of this source are flagged, so news from other sources stays untouched.
            RealmQuery<EventRecord> existingEvents = realm.where(EventRecord.class)
                    .equalTo(ListUtils.joinPath("newsSource", "realmId"), nativeNewsSource.getId());
            newsItemHelper.setConfirmed(false, existingEvents);
            parseEvents(parser);
            // Reached only when the walk completes. An exception skips it, but the finally block
            // still runs.
            newsItemHelper.handleAllUnconfirmed();
        } finally {
            try {
                if (in != null) in.close();
                newsItemHelper.close();
            }
            catch (Exception se) {
                Log.e("RSS News Parser", "Cannot close RSS-Inputstream:" + se.getLocalizedMessage());
            }
        }
    }

    private void parseEvents(XmlPullParser parser)throws XmlPullParserException, IOException {
        // Starts at the parser's current event and advances with next until END_DOCUMENT. Other
        // event types, such as comments, are passed over.
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) { // until end the document
            if (eventType == XmlPullParser.START_DOCUMENT) {
                if (debugLevel > 1) Log.d("RSS News Parser", "Start document");
            }
            else if (eventType == XmlPullParser.START_TAG) {
                handleStartTag(parser);
            }
            else if (eventType == XmlPullParser.TEXT) {
                handleText(parser);
            }
            else if (eventType == XmlPullParser.END_TAG) {
                handleEndTag(parser);
            }
            eventType = parser.next();
        }

    }

    /**
     * Fetches the source url directly. Any error is logged, and null is returned.
     */
    private InputStream openRemoteFeed() {
        InputStream in = null;
		try {
			String source = nativeNewsSource.getUrl();
            Request request = new Request.Builder().get().url(source).build();
            in = NetworkStreams.openStream(request);
		} catch (Exception e) {
			Log.e(AppUtils.appId, "openRssFeed: " + e);
		}
        return in;
    }

    private InputStream openLocalFile(String localFile) {
        FileInputStream in = null;
        try {
            File f = new File(localFile);
            in = new FileInputStream(f);
        } catch (Exception e) {
            Log.e(AppUtils.appId, "openRssFeed: " + e);
        }
        return in;
    }

    /**
     * An item end tag saves the collected item and resets currentItem. Any other end tag clears
     * currentTag, so whitespace text that follows is not taken as field content.
     */
    private void handleEndTag(XmlPullParser parser) {
        String name=parser.getName();
        if (debugLevel > 1) Log.d("RSS News Parser", "Tag end:" + name);
        if (name.equalsIgnoreCase("item")) {
            saveNewsItem(currentItem);
            currentItem = null;
        } else {
            currentTag = null;
        }
    }

    private void handleText(XmlPullParser parser) {
	    // Html.fromHtml decodes entities and drops markup, so the fields below receive plain text.
	    String text = Html.fromHtml(parser.getText()).toString();
        if (debugLevel > 1) Log.d("RSS News Parser", "Text between tags:" + text);
        if (currentTag != null && currentItem != null) {
            if (currentTag.equalsIgnoreCase("title")) {
                // Keeps word characters, the listed umlauts and ß, space, question mark,
                // exclamation mark, hash, plus, backslash, slash, dot and hyphen. For example,
                // "Hello, World: 2!" becomes "Hello World 2!". Java's \w covers only ASCII
                // letters, digits and underscore here, which is why the umlauts are listed.
                currentItem.title = text.replaceAll("[^\\?\\!#\\wÄÖÜäöüß \\+\\\\/\\.-]", "");
            }
            else if (currentTag.equalsIgnoreCase("link")) {
                currentItem.link = addAuthToLink(text);
            }
            else if (currentTag.equalsIgnoreCase("guid")) {
                currentItem.guid = text;
            }
            else if (currentTag.equalsIgnoreCase("description")) {
                // The image url is taken from the raw text, before the markup is stripped.
                currentItem.imageUrl = extractImageUrl(parser.getText());
                // Keeps less than the title filter, dropping the question mark, exclamation mark
                // and hash as well, so "Hi! Price: 5€." becomes "Hi Price 5.".
                currentItem.description = text.replaceAll("(<p>|</p>)","").replaceAll("[^\\wÄÖÜäöüß \\+\\\\/\\.-]", "");
            }
            else if (currentTag.equalsIgnoreCase("pubDate")) {
                currentItem.parsePubDate(text);
            }
            else if (currentTag.equalsIgnoreCase("updated")) {
                currentItem.parseUpdateDate(text);
            }
        }
    }

    private String addAuthToLink(String link) {
        String userInfo = getAuthUserInfo();
        String feedHost = hostOf(nativeNewsSource.getUrl());
        if (userInfo != null && feedHost != null && feedHost.equalsIgnoreCase(hostOf(link))) {
            String[] parts = link.split("://", 2);
            // userInfo already ends with @, so it joins the host directly. The split limit of 2
            // keeps any later :// in the link intact.
            link = String.format("%s://%s%s", parts[0], userInfo, parts[1]);
        }
        return link;
    }

    /** @return the host part of the given url, or null if it cannot be determined */
    private static String hostOf(String url) {
        if (url == null) return null;
        Matcher m = Pattern.compile("\\s*\\w+://(?:[^/\\\\@]+@)?([^/\\\\@:?#]+)(?:[/\\\\:?#].*)?", Pattern.DOTALL).matcher(url);
        return m.matches() ? m.group(1) : null;
    }

    /**
     * With a namespace-aware parser, getName returns the local name, so prefixed elements match by
     * their local part. A new item start replaces any unsaved currentItem.
     */
    private void handleStartTag(XmlPullParser parser) {
        String name = parser.getName();
        if (debugLevel > 1) Log.d("RSS News Parser", "Tag start:" + name);
        if (name.equalsIgnoreCase("item")) {
            currentItem = new RssItem();
        }
        else if (name.equalsIgnoreCase("title")) {
            currentTag = "title";
        }
        else if (name.equalsIgnoreCase("link")) {
            currentTag = "link";
        }
        else if (name.equalsIgnoreCase("guid")) {
            currentTag = "guid";
        }
        else if (name.equalsIgnoreCase("description")) {
            currentTag = "description";
        }
        else if (name.equalsIgnoreCase("pubDate")) {
            currentTag = "pubDate";
        }
        else if (name.equalsIgnoreCase("updated")) {
            currentTag = "updated";
        }
    }

    /** Parses the description html and extracts the url of the first matching imagetag.
	 * @param html the description html
	 * @return the url of the imagetag in html, or null if none was found
	 */
	 private String extractImageUrl(String html) {
		final String imgTagName = "img";
		final String imgSrcAttribute = "src=\"";
		final String imgTypeDefault = "default.jpg";
		final String imgType1 = "0.jpg";
		final int maxImageUrlLength = 520;
		
		int lastImageStart = 0;
		int imgTagStartPostition = 0;
		int imgTagEndPostition = 0;
		int imgAttributeStartPostition = 0;
		int imgAttributeEndPosition = 0;
		
		do {
			imgTagStartPostition = html.indexOf(imgTagName, lastImageStart);
			if (imgTagStartPostition >= 0) {
				//set pos from where to search for the next imagetag
				lastImageStart = imgTagStartPostition + imgTagName.length();
				imgTagEndPostition = html.indexOf(imgSrcAttribute, imgTagStartPostition);
				/* attribute start found
				make sure no other opening tag is in between
				*/
				if (imgTagEndPostition >= 0) {
					int nextStartTagPos = html.indexOf(imgTagName,lastImageStart);
					if (nextStartTagPos >= 0 && nextStartTagPos < imgTagEndPostition) {
						// continue in a do-while jumps to the loop condition, which still holds,
						// so the scan resumes after this img.
						continue;//another imagetag starts before the attribute, start over
					}
					imgAttributeStartPostition = imgTagEndPostition +imgSrcAttribute.length();//start url right behind src="
					imgAttributeEndPosition = html.indexOf(imgTypeDefault, imgAttributeStartPostition);
					String validUrlEnd = imgTypeDefault;
					if (imgAttributeEndPosition < 0) {
						//check for other image type
						imgAttributeEndPosition = html.indexOf(imgType1, imgAttributeStartPostition);
						validUrlEnd = imgType1;
					}
					if (imgAttributeEndPosition >= 0 ) {
						//if image type is valid
						imgAttributeEndPosition += validUrlEnd.length();
						//do not pick up url's with an invalid length
						if (imgAttributeEndPosition - imgAttributeStartPostition <= maxImageUrlLength) {
							return html.substring(imgAttributeStartPostition,imgAttributeEndPosition);
						}
					}
				}
			}
		} while (imgTagStartPostition >= 0);
		// Reached once no further img occurs. lastImageStart only grows, so the loop always ends.
		return null;
	}

	/**
	 * Returns the user info of the feed url including its trailing @, such as user:pw@, or null
	 * when there is none.
	 */
	private String getAuthUserInfo() {
        String url = nativeNewsSource.getUrl();
        Pattern p = Pattern.compile("\\w+://([^/@]+@).*");
        Matcher m = p.matcher(url);
        if (m.find()) {
            return m.group(1);
        }
        return null;
    }

    private XmlPullParser createParser(InputStream in) throws XmlPullParserException {
        XmlPullParserFactory factory= XmlPullParserFactory.newInstance();
        // Namespace awareness makes getName return local names, which the tag checks rely on.
        factory.setNamespaceAware(true);
        XmlPullParser xpp= factory.newPullParser();
        // No charset is given, so the parser takes it from the byte order mark or the XML
        // declaration, defaulting to UTF-8.
        xpp.setInput(in, null);
        return xpp;
    }

	/** Save an RSSItem-object into the db */
	private void saveNewsItem(RssItem item) {
        // Failures inside the try are caught per item, so one bad item does not stop the walk.
        if (debugLevel > 1) Log.d("RSS News Parser", "writing News-Item:" + item);
	    try {
            EventRecord newsItem = new EventRecord();
            newsItem.setTitle(item.title);
            newsItem.setSortKey(RealmCategoryHelper.toIndexLetter(newsItem.getTitle()));
            newsItem.setLink(item.link);
            newsItem.setDescription(item.description);
            newsItem.setDate(item.pubDate);
            //noinspection ConstantConditions
            newsItem.setSource(nativeNewsSource);
            newsItem.setImageUrl(item.imageUrl);

			//-------------------------------------------------------------------------------------
			// id from the guid or, if missing, from the sanitized title;
			// hashed together with the publication date if there is one
			//-------------------------------------------------------------------------------------
			String id = item.guid != null
				? item.guid
				: newsItem.getTitle().replaceAll("[^a-zA-Z0-9]", "_");
			// With no guid and the title "Big News!", the id starts as Big_News_. With a
			// publication date, it becomes the md5 of that text plus the date in rssPubDateFormat,
			// so the same title on another date gives a different id.
			if (newsItem.getDate() != null) {
				id = StringHasher.md5(id + rssPubDateFormat.format(newsItem.getDate()));
			}
	        newsItem.setGuid(id);

	        newsItemHelper.saveItem(newsItem);
	    } catch (Exception e) {
	        if (debugLevel > 0) Log.e("RSS News Parser", "writeNewsItem(" + item.toString() + ") failed", e);
	    }
    }

	/**
	 * At 0, import and save failures go unlogged; at 1 they are logged. Above 1, every parse event
	 * and saved item is traced as well.
	 */
	public static int debugLevel = 1;

	/**
	 * Collects the fields of one item while it is parsed. As an inner class, it reads the outer
	 * class's date formats.
	 */
	private class RssItem {
		private String guid;
		private String title;
		private String description;
		private String link;
		private String imageUrl;
		private Date pubDate;
		private Date updateDate = null;

		/**
		 * Needs a non-null pubDate; toString checks this before calling.
		 */
		public String formatPubDate() {
			return sqlDateFormat.format(this.pubDate);
		}

		/**
		 * Appends zeros until the text ends in 00, so a zone such as +01 becomes +0100. If neither
		 * format parses, the current time is used instead.
		 */
		public void parsePubDate(String text) {
			String dateStr = text;
			while (!dateStr.endsWith("00")) {
				dateStr+="0";
			}
			try {
				this.pubDate = rssPubDateFormat.parse(dateStr.trim());
			} catch (ParseException e) {
				Log.i("RSS News Parser", "Parse RSS publication date failed: " + dateStr + " try alternative...");
				try {
					this.pubDate = rssShortDateFormat.parse(dateStr.trim());
				}
				catch (ParseException e2) {
					Log.w("RSS News Parser", "Alternative parse RSS publication date failed: " + dateStr);
					this.pubDate = new Date();
				}
			}
		}

		/**
		 * Null or empty text leaves updateDate unchanged. Otherwise the text is padded like the
		 * publication date and parsed with the ISO format, giving null on failure.
		 */
		public void parseUpdateDate(String text) {
			String dateStr = text;
			if (!"".equals(dateStr) && dateStr != null) {
				while (!dateStr.endsWith("00")) {
					dateStr+="0";
				}
				try {
					this.updateDate = isoUpdateDateFormat.parse(dateStr.trim());
				} catch (ParseException e) {
					Log.w("RSS News Parser", "Parse RSS update date failed: " + dateStr);
					this.updateDate = null;
				}
			}
		}

		/**
		 * The date appears in sqlDateFormat, or as null when none was parsed.
		 */
		@Override
		public String toString() {
			// the link may carry user info from the feed url, which must not end up in the log
			String logLink = link != null ? link.replaceFirst("://[^/@]+@", "://") : null;
			return title+"\n"+(pubDate != null ? formatPubDate() : null)+"\n"+logLink+"\n"+description;
		}
	}

}
