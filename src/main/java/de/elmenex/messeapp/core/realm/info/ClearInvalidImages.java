/*
 * Deletes every Image whose imageUrl field is null and logs each realmId as a warning first. One
 * stateless shared instance serves every call, and ImageRepository runs it inside a write
 * transaction.
 */
package de.elmenex.messeapp.core.realm.info;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

final class ClearInvalidImages implements Realm.Transaction
{
	private static final ClearInvalidImages INSTANCE = new ClearInvalidImages();

	private ClearInvalidImages()
	{
	}

	public static Realm.Transaction getInstance()
	{
		return ClearInvalidImages.INSTANCE;
	}

	@Override
	public void execute( final Realm realm )
	{
		// images without an url are invalid
		final RealmResults<Image> invalidImages = realm.where( Image.class ).isNull( "imageUrl" ).findAll();
		for( final Image image : invalidImages ) {
			Log.w( "Image", "deleting invalid entry: " + image.getRealmId() );
		}

		// The logging loop has to come before this call, because deleted objects can no longer be
		// read.
		invalidImages.deleteAllFromRealm();
	}
}
