/*
 * Wraps a favorites map and the shared outcome as a Realm transaction, so that executeTransaction
 * runs saveFavorites atomically and writes its updated-record count back into the outcome.
 */
package de.elmenex.messeapp.core.favorites;

import io.realm.Realm;

import java.util.Map;

final class ImportTransaction implements Realm.Transaction {

	private final FavoritesImporter.ImportOutcome outcome;
	private final Map favorites;

	private ImportTransaction(FavoritesImporter.ImportOutcome outcome, Map favorites) {
		this.outcome = outcome;
		this.favorites = favorites;
	}

	public static Realm.Transaction create(FavoritesImporter.ImportOutcome outcome, Map favorites) {
		return new ImportTransaction(outcome, favorites);
	}

	@Override
	public void execute(Realm realm) {
		outcome.count = FavoritesImporter.saveFavorites(realm, favorites);
	}
}
