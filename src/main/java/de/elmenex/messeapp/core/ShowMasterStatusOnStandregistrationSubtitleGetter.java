/*
 * Wraps a static AppSettings read in the Getter interface, so callers that hold only a Getter can
 * fetch this setting.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getShowMasterStatusOnStandregistrationSubtitle() unchanged; one shared instance serves every caller.
 */
final class ShowMasterStatusOnStandregistrationSubtitleGetter implements Getter {

	private static final ShowMasterStatusOnStandregistrationSubtitleGetter instance = new ShowMasterStatusOnStandregistrationSubtitleGetter();

	private ShowMasterStatusOnStandregistrationSubtitleGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		// Nothing is cached in this object; each call asks AppSettings again.
		return AppSettings.getShowMasterStatusOnStandregistrationSubtitle();
	}
}
