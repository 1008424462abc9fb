package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.module.android.util.StringFormatter;

import io.reactivex.functions.Function;

// Maps a name to its upper-case initial, used as section header.
final class InitialMapper implements Function {
	
	private static final InitialMapper INSTANCE = new InitialMapper();
	
	private InitialMapper() {
	}
	
	public static Function getInstance() {
		return INSTANCE;
	}
	
	@Override
	public Object apply(Object input) throws Exception {
		// Upper-casing the initial puts "b" and "B" under one section header, so case never splits
		// sections.
		return String.valueOf(StringFormatter.removeAccents((String)input).charAt(0)).toUpperCase();
	}
}
