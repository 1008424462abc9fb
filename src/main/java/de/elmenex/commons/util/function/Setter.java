package de.elmenex.commons.util.function;

/**
 * Writes a value, e.g. one setting of the current configuration.
 */
public interface Setter {

    void set(Object value);
}
