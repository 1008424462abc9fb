/*
 * Data-access layer for Image rows in a Realm, tied to one ContentType data source set on the
 * builder. A sync pass can call setAllConfirmed(false), save fresh images, which marks them
 * confirmed, and then call handleAllUnconfirmedData. That last call strips the source from images
 * still unconfirmed and deletes those left with no source. Each write runs through a
 * Realm.Transaction class, inline when a transaction is open and otherwise through
 * executeTransaction. close() closes the Realm only when build() opened it.
 */
package de.elmenex.messeapp.core.realm.info;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.StringHasher;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class ImageRepository implements Repository
{
	private Realm      realm;
	/**
	 * Set only by build() when no Realm was passed in; close() checks it.
	 */
	private boolean    ownsRealm;
	/**
	 * Package-private so the transaction classes can read it. When null, saves need images that
	 * already have categories, setConfirmed changes every image, and handleUnconfirmedImages
	 * throws.
	 */
	ContentType category;

	private ImageRepository()
	{
	}

	public static Builder builder()
	{
		return new Builder();
	}

	@Override
	public void close()
	{
		if( ownsRealm ) {
			realm.close();
		}
	}

	private void addCategory( final Image image, final ContentType category )
	{
		if( image != null && category != null ) {
			final EnumSet<ContentType> categories = getCategories( image );
			categories.add( category );
			setCategories( image, categories );
		}
	}

	public void clearInvalidImages()
	{
		final Realm.Transaction transaction = ClearInvalidImages.getInstance();
		if( realm.isInTransaction() ) {
			transaction.execute( realm );
		}
		else {
			realm.executeTransaction( transaction );
		}
	}

	public void assignRealmId( final Image image )
	{
		// Example: imageUrl "A" and fileName "b.png" give the MD5 of "Ab.png". Java concatenation
		// turns a null part into the text null. The same pair always yields the same id, which is
		// why a resave updates the stored row.
		image.setRealmId( StringHasher.md5( image.getImageUrl() + image.getFileName() ) );
	}

	public EnumSet<ContentType> getCategories( final Image image )
	{
		return ContentType.fromFlags( image.getCategories() );
	}

	public List<Image> handleAllUnconfirmedData()
	{
		// Runs handleUnconfirmedImages over the whole Image table and returns detached copies of
		// the images it deleted.
		return handleUnconfirmedImages( realm.where( Image.class ) );
	}

	public List<Image> handleUnconfirmedImages( final RealmQuery<Image> query )
	{
		// A category is required because the cleanup removes exactly this source's category from
		// each unconfirmed image.
		if( category == null ) {
			throw new DataException( "handleUnconfirmedData needs a data source" );
		}

		// The transaction fills this with detached copies, which stay readable after deletion. It
		// stays empty when nothing was removed.
		final List<Image> queryResult = new ArrayList<>();

		final Realm.Transaction transaction = UnconfirmedImagesTransaction.create( this, query, queryResult );
		if( realm.isInTransaction() ) {
			transaction.execute( realm );
		}
		else {
			realm.executeTransaction( transaction );
		}

		return queryResult;
	}

	public void saveInTransaction( final Collection<Image> images )
	{
		if( images != null ) {
			final Realm.Transaction transaction = CopyImagesTransaction.create( this, images );
			if( realm.isInTransaction() ) {
				transaction.execute( realm );
			}
			else {
				realm.executeTransaction( transaction );
			}
		}
	}

	public void save( final Image image )
	{
		// Returns nothing. A null image reaches assignRealmId and fails with a
		// NullPointerException.
		saveInTransaction( Collections.singleton( image ) );
	}

	void prepareImages( final Collection<Image> images )
	{
		for( final Image image : images ) {
			// The id has to exist before the lookup below, which finds the stored row by it.
			assignRealmId( image );

			// confirm that we have a valid reference to update the image
			if( category == null && getCategories( image ).isEmpty() ) {
				throw new DataException( "there is no data source specified for the given Image: " + image.getId() );
			}

			// keep local update time and the other sources of already existing images
			final Image existing = realm.where( Image.class ).equalTo( "realmId", image.getRealmId() ).findFirst();
			// Keeps the stored updatedAt so that a resave does not replace the last sync time with
			// the incoming value.
			copyUpdatedAt( existing, image );
			if( existing != null ) {
				// Example: a stored row has {A}, the incoming image has {} and the repository
				// category is B. The merge gives {A}, then addCategory gives {A, B}, so the other
				// source survives the overwrite.
				final EnumSet<ContentType> categories = getCategories( image );
				categories.addAll( getCategories( existing ) );
				setCategories( image, categories );
			}

			// update the categories
			addCategory( image, category );

			// set this as a confirmed image
			image.setConfirmed( true );
		}
	}

	/**
	 * Mirror of addCategory, package-private for UnconfirmedImagesTransaction. Removing an absent
	 * category rewrites the same mask.
	 */
	final void removeCategory( final Image image, final ContentType category )
	{
		if( image != null && category != null ) {
			final EnumSet<ContentType> categories = getCategories( image );
			categories.remove( category );
			setCategories( image, categories );
		}
	}

	private void copyUpdatedAt( final Image existing, final Image image )
	{
		// When there is no stored row, the incoming updatedAt is kept.
		if( existing != null && image != null ) {
			image.setUpdatedAt( existing.getUpdatedAt() );
		}
	}

	public void setAllConfirmed( final boolean confirmed )
	{
		setConfirmed( confirmed, realm.where( Image.class ) );
	}

	/**
	 * Example: with category B and confirmed false, images whose set includes B become unconfirmed
	 * and images holding only A stay unchanged.
	 */
	public void setConfirmed( final boolean confirmed, final RealmQuery<Image> query )
	{
		final Realm.Transaction transaction = SetImageFlagsTransaction.create( this, query, confirmed );
		if( realm.isInTransaction() ) {
			transaction.execute( realm );
		}
		else {
			realm.executeTransaction( transaction );
		}
	}

	public void setCategories( final Image image, final EnumSet<ContentType> categories )
	{
		final Realm.Transaction transaction = SetImageCategoriesTransaction.create( image, categories );
		if( realm.isInTransaction() ) {
			transaction.execute( realm );
		}
		else {
			realm.executeTransaction( transaction );
		}
	}

	/**
	 * Fills one ImageRepository instance. build returns that same instance each time.
	 */
	public static final class Builder implements RepositoryBuilder<Realm>
	{
		private ImageRepository repository;

		private Builder()
		{
			repository = new ImageRepository();
		}

		public Builder realm( final Realm realm )
		{
			repository.realm = realm;
			return this;
		}

		public RepositoryBuilder with( final Realm data )
		{
			return realm( data );
		}

		public Builder contentType( final ContentType category )
		{
			repository.category = category;
			return this;
		}

		public Repository create()
		{
			return build();
		}

		public ImageRepository build()
		{
			if( repository.realm == null ) {
				// Without realm(...), opens the app-wide configuration and owns it, so close() must
				// be called.
				repository.realm = Realm.getInstance( AppContext.getInstance().getRealmConfiguration() );
				repository.ownsRealm = true;
			}

			return repository;
		}
	}
}
