package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

/**
 * Hands back AppSettings.getSegmentFirstCatLevel() unchanged; one shared instance serves every caller.
 */
final class SegmentFirstCatLevelGetter implements Getter {

	private static final SegmentFirstCatLevelGetter instance = new SegmentFirstCatLevelGetter();

	private SegmentFirstCatLevelGetter() {
	}

	public static Getter getInstance() {
		return instance;
	}

	@Override
	public Object get() {
		return AppSettings.getSegmentFirstCatLevel();
	}
}
