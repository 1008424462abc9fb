/*
 * Realm transaction body that applies a JSON object to a user profile through
 * MatchCommunicator.updateProfile. It hands over the Realm that executeTransaction supplies, so
 * the update runs inside that write transaction.
 */
package de.elmenex.messeapp.core.match;

import io.realm.Realm;

import de.elmenex.messeapp.core.realm.updates.UserProfile;

import org.json.JSONObject;

final class JsonTransaction
implements Realm.Transaction
{
    private final UserProfile profile;
    private final JSONObject json;

    private JsonTransaction(UserProfile profile, JSONObject json)
    {
        this.profile = profile;
        this.json = json;
    }

    public static Realm.Transaction create(UserProfile profile, JSONObject json)
    {
        return new JsonTransaction(profile, json);
    }

    @Override
    public void execute(Realm realm)
    {
        MatchCommunicator.updateProfile(profile, json, realm);
    }
}
