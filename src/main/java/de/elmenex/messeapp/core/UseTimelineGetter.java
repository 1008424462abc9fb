package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getUseTimeline() unchanged; one shared instance serves every caller.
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
		return AppSettings.getUseTimeline();
	}
}
