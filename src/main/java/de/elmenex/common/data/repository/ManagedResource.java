package de.elmenex.common.data.repository;

/**
 * A repository that keeps the user's own data for the entities it stores.
 *
 * @param <T> the stored entity type
 * @param <D> the type of the user data kept for an entity
 */
public interface ManagedResource<T extends Identifiable, D extends EntityData> {

    /**
     * Obtains the user data of an entity, creating and storing it if there is none yet.
     *
     * @param entity the entity whose user data is wanted
     * @return the user data of the entity
     */
    D get(T entity);
}
