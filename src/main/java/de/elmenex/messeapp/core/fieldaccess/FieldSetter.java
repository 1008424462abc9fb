/*
 * Write side of field access: stores a value under an enum key.
 */
package de.elmenex.messeapp.core.fieldaccess;

public interface FieldSetter<E extends Enum<E>, V> {

	void set(E key, V value);

}
