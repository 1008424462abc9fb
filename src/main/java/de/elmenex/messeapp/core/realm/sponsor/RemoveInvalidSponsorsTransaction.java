/*
 * Deletes every sponsor that has no banner place or no image, first logging each one's name at
 * warning level. It holds no state, so one shared instance serves every call.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class RemoveInvalidSponsorsTransaction implements Realm.Transaction
{

	private final static RemoveInvalidSponsorsTransaction INSTANCE = new RemoveInvalidSponsorsTransaction();

	private RemoveInvalidSponsorsTransaction()
	{

	}

	public static Realm.Transaction getInstance() {
		return INSTANCE;
	}

	@Override
	public void execute(final Realm realm)
	{
		// sponsors without a place or without an image are invalid
		final RealmQuery query = realm.where(Sponsor.class);
		query.isNull("sponsorPlace");
		query.or().isNull("image");
		final RealmResults results = query.findAll();

		for (Object obj : results) {
			// Names are logged before the delete because a deleted object's fields can no longer
			// be read.
			Log.w("Sponsor", "deleting invalid entry: "+((Sponsor) obj).name);
		}

		results.deleteAllFromRealm();

	}
}
