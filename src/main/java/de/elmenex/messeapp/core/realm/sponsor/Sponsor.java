package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.data.realm.repository.Identifiable;
import de.elmenex.messeapp.core.realm.info.Image;

import io.realm.RealmObject;

/**
 * Identified by name, so two sponsors with the same name share an identifier.
 */
public class Sponsor extends RealmObject implements Identifiable
{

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

	@Override
	public String getIdentifier()
	{
		return name;
	}
}
