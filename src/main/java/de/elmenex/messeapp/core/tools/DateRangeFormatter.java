package de.elmenex.messeapp.core.tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Fills the placeholders of a custom entity's texts ("#" plus a property key, as in the other
 * templates of the app) with the entity's property values; values that are ISO dates
 * ("yyyy-MM-dd") are written as medium dates of the device locale.
 */
public class DateRangeFormatter {

    private final Map<String, String> properties;
    private final List<String> keys;

    private DateRangeFormatter(Map<String, String> properties) {
        this.properties = properties;
        this.keys = new ArrayList<>(properties.keySet());
        // longer keys first, so "#startDate" is not taken for "#start" plus "Date"
        Collections.sort(this.keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return b.length() - a.length();
            }
        });
    }

    public static DateRangeFormatter of(Map<String, String> properties) {
        return new DateRangeFormatter(properties);
    }

    /**
     * The text with every "#key" replaced; text without placeholders comes back unchanged.
     */
    public String formatText(String text) {
        if (text == null || text.indexOf('#') < 0) {
            return text;
        }
        String result = text;
        for (String key : keys) {
            String placeholder = "#" + key;
            if (result.contains(placeholder)) {
                result = result.replace(placeholder, format(properties.get(key)));
            }
        }
        return result;
    }

    private static String format(String value) {
        if (value == null) {
            return "";
        }
        return value.matches("\\d{4}-\\d{2}-\\d{2}") ? AppUtils.isoToMediumDate(value) : value;
    }
}
