package de.elmenex.messeapp.core.tools;

import java.text.DateFormat;

/**
 * How a date or a time is written in a list row (settings newsDateStyle and newsTimeStyle):
 * left out, or in one of the locale's formats of java.text.DateFormat.
 */
public enum DateStyle {
    NONE(-1),
    SHORT(DateFormat.SHORT),
    MEDIUM(DateFormat.MEDIUM),
    LONG(DateFormat.LONG);

    private final int style;

    DateStyle(int style) {
        this.style = style;
    }

    /**
     * The java.text.DateFormat style constant, or -1 for NONE.
     */
    public int getStyle() {
        return style;
    }
}
