package de.elmenex.messeapp.core.match;

/**
 * Interface for clients to receive information about match update calls.
 */
public interface MessageListener {

    /**
     * Called on connection error with status.
     *
     * @param status Error info
     */
    void onError(MatchCommunicator.Status status);
}
