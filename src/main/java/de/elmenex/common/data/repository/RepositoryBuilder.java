package de.elmenex.common.data.repository;

/**
 * Builds a repository. A realm not set on the builder is opened by the repository itself and
 * closed along with it.
 *
 * @param <R> the type of the realm the repository works on
 */
public interface RepositoryBuilder<R> {

    /**
     * Use a specific realm for the repository's entities.
     *
     * @param realm the realm to store the entities in
     * @return this builder
     */
    RepositoryBuilder<R> realm(R realm);

    /**
     * @return the repository configured by this builder
     */
    Repository build();
}
