/*
 * Write-transaction body that stores an image's category set as the int bit mask built by
 * ContentType.toFlags. ImageRepository.setCategories runs it directly while a transaction is open,
 * and otherwise through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.info;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetImageCategoriesTransaction implements Realm.Transaction
{
	private final Image               image;
	private final EnumSet<ContentType> categories;

	private SetImageCategoriesTransaction( final Image image, final EnumSet<ContentType> categories )
	{
		this.image = image;
		this.categories = categories;
	}

	public static Realm.Transaction create( final Image image, final EnumSet<ContentType> categories )
	{
		return new SetImageCategoriesTransaction( image, categories );
	}

	@Override
	public void execute( final Realm realm )
	{
		image.setCategories( ContentType.toFlags( categories ) );
	}
}
