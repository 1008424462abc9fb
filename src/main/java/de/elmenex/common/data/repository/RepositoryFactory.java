package de.elmenex.common.data.repository;

/**
 * Builds a repository that works on two realms: the realm of the entities and a secondary realm
 * holding the user's data for them (see {@link ManagedResource}).
 *
 * @param <R> the type of the realms the repository works on
 */
public interface RepositoryFactory<R> extends RepositoryBuilder<R> {

    /**
     * Use a specific realm for the user data of the entities.
     *
     * @param realm the realm to store the user data in
     * @return this builder
     */
    RepositoryBuilder<R> secondaryRealm(R realm);
}
