/*
 * Write-transaction body that stores a stand's category set as the int bit mask built by
 * ContentType.toFlags. StandRepository.setCategories runs it directly while a transaction is
 * already open, and otherwise through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetStandCategoriesTransaction implements Realm.Transaction
{
	private final Stand               stand;
	private final EnumSet<ContentType> categories;

	private SetStandCategoriesTransaction( final Stand stand, final EnumSet<ContentType> categories )
	{
		this.stand = stand;
		this.categories = categories;
	}

	public static Realm.Transaction create( final Stand stand, final EnumSet<ContentType> categories )
	{
		return new SetStandCategoriesTransaction( stand, categories );
	}

	@Override
	public void execute( final Realm realm )
	{
		stand.setCategories( ContentType.toFlags( categories ) );
	}
}
