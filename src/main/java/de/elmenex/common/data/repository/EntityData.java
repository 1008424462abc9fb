package de.elmenex.common.data.repository;

/**
 * The user's own data kept for an entity in a separate realm (e.g. whether it is a favourite),
 * as a repository hands it out for the entity.
 *
 * @param <T> the type of the entity the data belongs to
 */
public interface EntityData<T> {

    /**
     * @return the unique id of this record
     */
    String getId();

    /**
     * @return the type of the entity this record belongs to
     */
    T getType();

    /**
     * @return whether the entity is marked (e.g. as favourite) and the mark is still set
     */
    boolean isPending();
}
