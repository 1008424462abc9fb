package de.elmenex.module.android.util;

import android.content.Context;
import android.text.Html;

import java.text.Normalizer;
import java.util.Locale;

public final class StringFormatter
{
    public static String getString2(Context context, int id)
    {
        return context.getResources().getString(id);
    }

    public static String getFormattedString(Context context, int id, Object... params)
    {
        return context.getResources().getString(id, params);
    }

    public static String format(String format, Object... args)
    {
        // A fixed locale keeps digits and separators the same on every device.
        return String.format(Locale.CANADA, format, args);
    }

    public static String toLowerCase(String string)
    {
        if (null == string) return null;
        // A fixed locale avoids locale-specific case rules, such as the Turkish dotless i.
        return string.toLowerCase(Locale.CANADA);
    }

    /**
     * Remove a prefix from an input string.
     *
     * @param prefix The prefix to remove, if found
     * @param input  The input to operate on (can be null)
     * @return The stripped input, or null in case of a null parameter
     */
    public static String stripPrefix(String prefix, String input)
    {
        if (null == input) {
            return null;
        }
        // The prefix is removed once, and only from the start.
        return input.startsWith(prefix) ? input.substring(prefix.length()) : input;
    }

    public static boolean isEmpty(String text)
    {
        // Only null and "" count as empty; whitespace is text here (see isBlank).
        return null == text || text.isEmpty();
    }

    public static boolean isBlank(String text)
    {
        // Null, empty and whitespace-only text all count as blank.
        return null == text || text.trim().isEmpty();
    }

    public static String htmlToText(String text)
    {
        if (null == text) {
            return null;
        }
        // HTML parsing collapses newlines, so real and escaped "\n" are turned into <br> first.
        // Spaces and tabs at either end are trimmed.
        text = text.replace("\n", "<br>").replace("\\n", "<br>").replaceAll("\n[ \\t]+", "<br>").replaceAll("^[ \\t]+|[ \\t]+$", "");

        return Html.fromHtml(text).toString();
    }

    public static String removeAccents(String text)
    {
        // NFD splits an accented letter into its base letter plus a combining mark, and dropping
        // non-ASCII keeps the base, so "é" becomes "e". Other non-ASCII characters are removed
        // entirely.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }
}
