package de.elmenex.commons.util.function;

/**
 * Reads a value, e.g. one setting of the current configuration, each time it is called.
 */
public interface Getter {

    Object get();
}
