package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.SyncMetadata;
import de.elmenex.messeapp.core.realm.info.Image;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Identified by name, so two sponsors with the same name share an identifier.
 */
public class Sponsor extends RealmObject implements Identifiable
{

	@PrimaryKey
	public String name;


	/* data source and confirmation state */

	int dataSources;
	/**
	 * dataSources and confirmed are changed only through SponsorRepository, which runs them inside
	 * Realm transactions.
	 */
	boolean confirmed;

	/* linked fields */
	public BannerConfig sponsorPlace;
	public Image image;

	/* persisted data fields */
	public String imageUrl;
	public String link;

	/**
	 * Kind of the banner's link target (the feed's target); link holds its parameter.
	 */
	public String target;

	@Override
	public String getId()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Places the banner on its sponsor place.
	 */
	public void setNode(BannerConfig place)
	{
		this.sponsorPlace = place;
	}

	public Image getImage()
	{
		return image;
	}

	public void setImage(Image image)
	{
		this.image = image;
	}

	public String getLinkUrl()
	{
		return link;
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public String getTarget()
	{
		return target;
	}

	public void setType(String type)
	{
		this.target = type;
	}

	/**
	 * The banner's image file is what the download syncs.
	 */
	public SyncMetadata getSyncMetadata()
	{
		return image;
	}
}
