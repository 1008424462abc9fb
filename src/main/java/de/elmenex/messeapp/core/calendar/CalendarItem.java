/*
 * Plain holder for the title of one calendar event, filled by CalendarQuery.findEvent.
 */
package de.elmenex.messeapp.core.calendar;

public class CalendarItem {

  public String title;

}
