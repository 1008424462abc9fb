/*
 * Realm model for an image record keyed by realmId, the primary key that copyToRealmOrUpdate uses
 * to choose between insert and update. Apart from plain accessors, it maps the Identifiable and
 * SyncMetadata contracts onto its own fields: the id is realmId, the remote id fileName, the local
 * id imageUrl, and createdAt and updatedAt supply the sync times. setUrl, setSubtitle and
 * getSubtitle are second names for fileName and imageUrl.
 */
package de.elmenex.messeapp.core.realm.info;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.SyncMetadata;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Image extends RealmObject implements Identifiable, SyncMetadata
{
	@PrimaryKey
	String realmId;
	/**
	 * ContentType bit set, read through ContentType.fromFlags and written through toBits.
	 */
	int    categories;
	/**
	 * ImageRepository sets this on save and clears it per source. UnconfirmedImagesTransaction
	 * queries it by the name "confirmed", so renaming the field breaks that query.
	 */
	boolean confirmed;
	public String imageUrl;
	public String fileName;
	public String localPath;
	public long   createdAt;
	/**
	 * ImageRepository copies this from an existing row on save so that the stored value survives a
	 * resave.
	 */
	public long   updatedAt;

	// region identifiable

	@Override
	public String getId()
	{
		return getRealmId();
	}

	// endregion

	// region syncable

	@Override
	public String getRemoteId()
	{
		return getFileName();
	}

	@Override
	public String getLocalId()
	{
		return getImageUrl();
	}

	@Override
	public long getCreatedTime()
	{
		return getCreatedAt();
	}

	@Override
	public long getModifiedTime()
	{
		return getUpdatedAt();
	}

	@Override
	public void setSyncTime( final long syncTime )
	{
		// The sync time becomes updatedAt, so getModifiedTime returns it afterwards.
		setUpdatedAt( syncTime );
	}

	// endregion

	public void setCategories( final int categories )
	{
		this.categories = categories;
	}

	public void setRealmId( final String realmId )
	{
		this.realmId = realmId;
	}

	public void setConfirmed( final boolean confirmed )
	{
		this.confirmed = confirmed;
	}

	public void setCreatedAt( final long createdAt )
	{
		this.createdAt = createdAt;
	}

	public void setImageUrl( final String imageUrl )
	{
		this.imageUrl = imageUrl;
	}

	public void setUpdatedAt( final long updatedAt )
	{
		this.updatedAt = updatedAt;
	}

	public void setFileName( final String fileName )
	{
		this.fileName = fileName;
	}

	public void setLocalPath( final String localPath )
	{
		this.localPath = localPath;
	}

	public String getRealmId()
	{
		return realmId;
	}

	public int getCategories()
	{
		return categories;
	}

	public boolean isConfirmed()
	{
		return confirmed;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public String getLocalPath()
	{
		return localPath;
	}

	public long getCreatedAt()
	{
		return createdAt;
	}

	public long getUpdatedAt()
	{
		return updatedAt;
	}

	public String getFileName()
	{
		return fileName;
	}

	/**
	 * The feeds' image URL is kept in fileName and their caption in imageUrl, as the parsers store
	 * them.
	 */
	public void setUrl( final String url )
	{
		this.fileName = url;
	}

	public void setSubtitle( final String subtitle )
	{
		this.imageUrl = subtitle;
	}

	public String getSubtitle()
	{
		return imageUrl;
	}
}
