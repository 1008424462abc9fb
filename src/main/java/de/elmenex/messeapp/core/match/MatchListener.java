package de.elmenex.messeapp.core.match;

import de.elmenex.messeapp.core.realm.person.Company;

import java.util.List;
import java.util.Map;

/**
 * Interface for clients to receive information about match update calls.
 */
public interface MatchListener {

    /**
     * Called on connection error with status.
     *
     * @param status Error info
     */
    void onConnectionError(MatchCommunicator.Status status);

    /**
     * Called when a new profile is created.
     *
     * @param profile Found person
     */
    void onProfileCreated(Company profile);

    /**
     * Called with updated list of persons marked as match person.
     *
     * @param profile Match profile
     * @param persons Person ids
     */
    void onPersonListUpdated(Company profile, List<String> persons);

    /**
     * Called with updated counts.
     *
     * @param updates Map of counts
     */
    void onCountsLoaded(Map<String, Integer> updates);

    /**
     * Called with the loaded persons.
     *
     * @param persons Map of persons to their ids
     */
    void onPersonsLoaded(Map<Company, List<String>> persons);

    /**
     * Called with updated Map of all persons matching for. One person can have many matches.
     *
     * @param persons Map of all persons
     * @param all     Flag if the persons list is complete
     */
    void onMatchesSynced(Map<Company, List<String>> persons, boolean all);

    /**
     * Called when registration faild with status.
     *
     * @param status Error code
     */
    void onRegistrationError(MatchCommunicator.Status status);

    /**
     * Called when login from stored Match token faild with status.
     *
     * @param status Error code
     */
    void onLoginError(MatchCommunicator.Status status);
}
