package de.elmenex.common.data.repository;

import java.io.Closeable;

/**
 * A repository over one or more realms. Closing it closes the realms it opened itself; realms
 * handed to its builder stay open.
 */
public interface Repository extends Closeable {

    @Override
    void close();
}
