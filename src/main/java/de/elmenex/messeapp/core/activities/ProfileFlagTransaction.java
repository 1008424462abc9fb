/*
 * A single shared Realm transaction that sets the current match profile to unverified;
 * MatchUserProfileActivity runs it when the user confirms leaving an incomplete profile.
 */
package de.elmenex.messeapp.core.activities;

import de.elmenex.messeapp.core.match.ConfigSource;

import io.realm.Realm;

final class ProfileFlagTransaction implements Realm.Transaction {
    private static final ProfileFlagTransaction instance = new ProfileFlagTransaction();

    private ProfileFlagTransaction() {
    }

    public static Realm.Transaction getInstance() {
        return instance;
    }

    @Override
    public void execute(Realm realm) {
        ConfigSource.getInstance().getProfile().setVerified(false);
    }
}
