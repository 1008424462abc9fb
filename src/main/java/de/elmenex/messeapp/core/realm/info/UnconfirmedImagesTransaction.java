package de.elmenex.messeapp.core.realm.info;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Fills the caller's list so results survive after the transaction ends.
 */
final class UnconfirmedImagesTransaction implements Realm.Transaction
{
	private final ImageRepository repository;
	private final RealmQuery      query;
	private final List<Image>     results;

	private UnconfirmedImagesTransaction( final ImageRepository repository, final RealmQuery query, final List<Image> results )
	{
		this.repository = repository;
		this.query = query;
		this.results = results;
	}

	public static Realm.Transaction create( final ImageRepository repository, final RealmQuery query, final List<Image> results )
	{
		return new UnconfirmedImagesTransaction( repository, query, results );
	}

	/**
	 * Narrows the given query to confirmed == false. Depth-0 copies omit linked objects and are
	 * taken before deletion, after which the managed object is invalid.
	 */
	@Override
	public void execute( final Realm realm )
	{
		// delete all unconfirmed images that are no longer referenced by any data source
		for( final Image image : (RealmResults<Image>)query.equalTo( "confirmed", false ).findAll() ) {
			// remove the stale data source category
			repository.removeCategory( image, repository.category );

			// are there any categories left over, or do we have the last category to remove?
			if( repository.getCategories( image ).isEmpty() ) {
				// collect a detached copy of the stale entry
				results.add( realm.copyFromRealm( image, 0 ) );

				// delete the stale image from the database
				image.deleteFromRealm();
			}
		}
	}
}
