package de.elmenex.messeapp.core.tools;

import java.util.NoSuchElementException;

/**
 * A value that may be absent, e.g. a date string that did not parse or an attribute without a
 * value; lets the stream pipelines filter such entries out (isPresent) before reading them (get).
 */
public final class ParsedDate<T> {

    private static final ParsedDate<?> EMPTY = new ParsedDate<>(null);

    private final T value;

    private ParsedDate(T value) {
        this.value = value;
    }

    /**
     * Throws NullPointerException for a null value; use ofNullable where null may come.
     */
    public static <T> ParsedDate<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new ParsedDate<>(value);
    }

    public static <T> ParsedDate<T> ofNullable(T value) {
        return value == null ? ParsedDate.<T>empty() : new ParsedDate<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> ParsedDate<T> empty() {
        return (ParsedDate<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Throws NoSuchElementException when no value is present.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("no value present");
        }
        return value;
    }
}
