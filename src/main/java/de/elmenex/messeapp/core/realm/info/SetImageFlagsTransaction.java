package de.elmenex.messeapp.core.realm.info;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Reads the repository's category at execute time.
 */
final class SetImageFlagsTransaction implements Realm.Transaction
{
	private final ImageRepository repository;
	private final RealmQuery      query;
	private final boolean         confirmed;

	private SetImageFlagsTransaction( final ImageRepository repository, final RealmQuery query, final boolean confirmed )
	{
		this.repository = repository;
		this.query = query;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create( final ImageRepository repository, final RealmQuery query, final boolean confirmed )
	{
		return new SetImageFlagsTransaction( repository, query, confirmed );
	}

	@Override
	public void execute( final Realm realm )
	{
		// update the flags of all given images for the current data source
		for( final Image image : (RealmResults<Image>)query.findAll() ) {
			// we don't want to change flags for images without relevant categories
			if( repository.category == null || repository.getCategories( image ).contains( repository.category ) ) {
				// Images outside this category keep their flag, so other data sources'
				// confirmations are left as they are.
				image.setConfirmed( confirmed );
			}
		}
	}
}
