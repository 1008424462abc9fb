package de.elmenex.messeapp.core.fieldaccess;

/**
 * Reads one field of a detail page section, chosen by a key of enum type E, as a V.
 */
public interface FieldGetter<E extends Enum<E>,V> {
    V getValue(E keyId) throws LookupException;

    /**
     * The name under which the detail blocks read their fields; the same as getValue.
     */
    default V get(E keyId) throws LookupException {
        return getValue(keyId);
    }
}
