/*
 * Write-transaction body that saves a batch of images. prepareImages assigns each image its hashed
 * realmId, merges in data from any stored row and marks the image confirmed. copyToRealmOrUpdate
 * then overwrites rows with a matching primary key.
 */
package de.elmenex.messeapp.core.realm.info;

import io.realm.Realm;

import java.util.Collection;

final class CopyImagesTransaction implements Realm.Transaction
{
	private final ImageRepository repository;
	private final Collection<Image> collection;

	private CopyImagesTransaction( final ImageRepository repository, final Collection<Image> collection )
	{
		this.repository = repository;
		this.collection = collection;
	}

	public static Realm.Transaction create( final ImageRepository repository, final Collection<Image> collection )
	{
		return new CopyImagesTransaction( repository, collection );
	}

	@Override
	public void execute( final Realm realm )
	{
		repository.prepareImages( collection );
		realm.copyToRealmOrUpdate( collection );
	}
}
