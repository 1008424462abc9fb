/*
 * Lets code that works only with Getter objects read the first-load unread-news threshold from
 * AppSettings, typed as Object.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getFirstLoadUnreadNewsThresholdInDays() unchanged; one shared instance serves every caller.
 */
final class FirstLoadUnreadNewsThresholdInDaysGetter implements Getter {

	private static final FirstLoadUnreadNewsThresholdInDaysGetter instance = new FirstLoadUnreadNewsThresholdInDaysGetter();

	/**
	 * Private, so instances come only through getInstance.
	 */
	private FirstLoadUnreadNewsThresholdInDaysGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		// Nothing is cached, so each call sees the value AppSettings holds at that moment.
		return AppSettings.getFirstLoadUnreadNewsThresholdInDays();
	}
}
