/*
 * Realm transaction that replaces an exhibitor's stored data source flags with the encoding of a
 * given set.
 */
package de.elmenex.messeapp.core.realm.catalog;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetDataSourcesTransaction implements Realm.Transaction
{
	private final CatalogEntry exhibitor;
	private final EnumSet dataSources;

	private SetDataSourcesTransaction(CatalogEntry exhibitor, EnumSet dataSources)
	{
		this.exhibitor = exhibitor;
		this.dataSources = dataSources;
	}

	public static Realm.Transaction create(CatalogEntry exhibitor, EnumSet dataSources)
	{
		return new SetDataSourcesTransaction(exhibitor, dataSources);
	}

	@Override
	public void execute(Realm realm)
	{
		// Overwrites instead of merging, so callers change a decoded copy and pass the whole set.
		this.exhibitor.setDataSourceFlags(ContentType.toFlags(this.dataSources));
	}
}
