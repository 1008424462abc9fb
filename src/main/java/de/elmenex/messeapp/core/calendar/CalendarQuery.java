/*
 * Reads events from the Android calendar content provider through the ContentResolver taken from
 * the injected Context. queryMaxEventId asks for the largest event _id, and findEvent loads the
 * title of one event by its _id. Each method closes the cursor it opened before returning.
 */
package de.elmenex.messeapp.core.calendar;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import javax.inject.Inject;

public class CalendarQuery {

  private static final String TAG = CalendarQuery.class.getSimpleName();
  private static final String[] CALENDAR_PROJECTION = new String[]{"_id", "name",
      "calendar_displayName", "visible"};
  private static final Uri CALENDARS_URI = Uri.parse("content://com.android.calendar/calendars");
  private static final Uri EVENTS_URI = Uri.parse("content://com.android.calendar/events");

  private ContentResolver contentResolver;

  @Inject
  CalendarQuery(Context context) {
    this.contentResolver = context.getContentResolver();
  }

  public long queryMaxEventId() {
    // The projection is an SQL aggregate, so the cursor holds a single row with the column max_id.
    // A null cursor makes the method return 0.
    Cursor cur = contentResolver.query(EVENTS_URI, new String[]{"MAX(_id) as max_id"}, null, null,
        "_id");

    if (cur == null) {
      return 0;
    }
    cur.moveToFirst();
    final long maxId = cur.getLong(cur.getColumnIndex("max_id"));
    cur.close();
    return maxId;
  }

  /**
   * Returns null when the cursor is null or has no row for the id. The id goes in as a selection
   * argument string, so 42 becomes "42".
   */
  public CalendarItem findEvent(final long milestoneId) {
    Cursor cur = contentResolver.query(EVENTS_URI, new String[]{"title"}, "_id = ?", new String[]{
        milestoneId + ""
    }, "_id");

    CalendarItem item = null;
    if (cur != null && cur.moveToFirst()) {
      item = new CalendarItem();
      item.title = cur.getString(cur.getColumnIndex("title"));
      cur.close();
    } else if (cur != null) {
      cur.close();
    }

    return item;
  }

}
