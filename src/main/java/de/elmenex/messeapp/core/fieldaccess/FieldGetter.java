package de.elmenex.messeapp.core.fieldaccess;

/**
 * Reads one field of a detail page section, chosen by a key of enum type E, as a V.
 */
public interface FieldGetter<E extends Enum<E>,V> {
    V getValue(E keyId) throws LookupException;
}
