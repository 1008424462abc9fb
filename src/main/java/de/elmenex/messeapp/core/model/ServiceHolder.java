/*
 * Keeps an Identifiable service from its constructor; no accessor reads it back.
 */
package de.elmenex.messeapp.core.model;

import de.elmenex.common.data.repository.Identifiable;

public class ServiceHolder {
    private Identifiable service;

    public ServiceHolder(Identifiable service) {
        this.service = service;
    }
}
