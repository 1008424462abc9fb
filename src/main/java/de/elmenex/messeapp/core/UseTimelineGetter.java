package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.access$6000() unchanged; one shared instance serves every caller.
 */
final class UseTimelineGetter implements Getter {

	private static final UseTimelineGetter instance = new UseTimelineGetter();

	private UseTimelineGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.access$6000();
	}
}
