/*
 * Persisted configuration of one banner place. Its options are kept as a list of two-part
 * properties and looked up by option label. A numeric read falls back to a default. It also stores
 * a source flag int and a confirmed flag, set through plain setters.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;
import de.elmenex.module.android.bannerengine.BannerPlace;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BannerConfig extends RealmObject implements Identifiable
{

	public String name;

	public String label;
	public String description;

	public RealmList<EntityProperty> entries;

	boolean active;
	int sortOrder;

	@PrimaryKey
	String realmId;

	public String pageId;

	/**
	 * The advertising format of the place (top, bottom, splash ...).
	 */
	public String sponsorPlaceKind;

	// bitmask of the content types this place was loaded from
	int dataSources;

	boolean confirmed;

	/**
	 * A no-argument constructor, which Realm needs to create instances.
	 */
	public BannerConfig()
	{
		super();
	}

	public BannerConfig(final String configName)
	{
		super();
		name = configName;
	}


	/**
	 * Returns the second part of the first entry whose first part equals the option's label.
	 * Returns null when entries is null or no entry matches.
	 */
	public String getString(final BannerPlace.PlaceOption option)
	{
		if (entries != null) {
			for (final EntityProperty property: entries) {
				if (property.getPartOne().equals(option.getLabel())) {
					return property.getPartTwo();
				}
			}
		}
		return null;
	}

	/**
	 * A missing option gives null, and Long.parseLong throws NumberFormatException for null as
	 * well as for text like "abc", so both cases return the fallback. An entry "3000" returns
	 * 3000.
	 */
	public long getLong(final BannerPlace.PlaceOption option, final long fallback)
	{
		final String stringValue = getString(option);
		long longValue = fallback;
		try {
			longValue = Long.parseLong(stringValue);
		} catch (final NumberFormatException nfe) {}

		return longValue;
	}

	/**
	 * Identity for Identifiable is name, while the Realm primary key is realmId.
	 */
	@Override
	public String getId()
	{
		return name;
	}

	public void setRealmId(final String realmId)
	{
		this.realmId = realmId;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public void setPageId(final String pageId)
	{
		this.pageId = pageId;
	}

	public void setFormat(final String format)
	{
		this.sponsorPlaceKind = format;
	}

	public void setEntries(final RealmList<EntityProperty> entries)
	{
		this.entries = entries;
	}

	public int getDataSources()
	{
		return dataSources;
	}

	public void setDataSources(final int dataSources)
	{
		this.dataSources = dataSources;
	}

	public void setConfirmed(final boolean confirmed)
	{
		this.confirmed = confirmed;
	}
}
