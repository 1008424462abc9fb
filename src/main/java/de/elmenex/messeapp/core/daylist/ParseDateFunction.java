/*
 * Stateless singleton Rx function that turns one day string from the filter map into a ParsedDate
 * using the app date format.
 */
package de.elmenex.messeapp.core.daylist;

import android.util.Log;

import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.ParsedDate;

import java.text.ParseException;

final class ParseDateFunction implements io.reactivex.functions.Function {
	private static final ParseDateFunction INSTANCE = new ParseDateFunction();

	private ParseDateFunction() {}

	public static io.reactivex.functions.Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object o) throws Exception {
		String date = (String) o;

		ParsedDate date1;
		try {
			date1 = ParsedDate.of(AppUtils.getDateFormat().parse(date));
		} catch (ParseException e) {
			// Only a ParseException is caught: the string is logged and becomes an empty value,
			// which ValidDatePredicate drops later, so one bad day does not end the stream.
			Log.e(SubeventListLoader.TAG, "invalid date '" + date + "'. ignoring...");
			date1 = ParsedDate.empty();
		}

		return date1;
	}
}
