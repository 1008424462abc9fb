/*
 * Pairs a token string with an Identifiable settings object; only the token can be read through a
 * getter.
 */
package de.elmenex.messeapp.core.model;

import de.elmenex.common.data.repository.Identifiable;

public class AuthToken {
    private Identifiable settings;
    private String token;

    public AuthToken(Identifiable settings, String token) {
        this.settings = settings;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
