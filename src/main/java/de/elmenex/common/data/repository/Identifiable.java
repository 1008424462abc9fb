package de.elmenex.common.data.repository;

/**
 * A stored entity with a unique id, as the repositories and lists look it up.
 */
public interface Identifiable {

    /**
     * @return the unique id of this entity (its realm primary key)
     */
    String getId();
}
