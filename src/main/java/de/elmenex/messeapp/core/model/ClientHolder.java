/*
 * Wraps one Identifiable client, set in the constructor and returned unchanged by getClient.
 */
package de.elmenex.messeapp.core.model;

import de.elmenex.common.data.repository.Identifiable;

public class ClientHolder {
    private Identifiable client;

    public ClientHolder(Identifiable client) {
        this.client = client;
    }

    public Identifiable getClient() {
        return client;
    }
}
