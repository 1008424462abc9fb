package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.data.realm.repository.Identifiable;
import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;
import de.elmenex.module.android.bannerengine.BannerPlace;

import io.realm.RealmList;
import io.realm.RealmObject;

public class BannerConfig extends RealmObject implements Identifiable
{

	public String name;

	public String label;
	public String description;

	public RealmList<EntityProperty> entries;

	boolean active;
	int sortOrder;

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
	 * Returns the value of the first entry whose first part equals the option label. It returns
	 * null when there are no entries or none match.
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

	public long getLong(final BannerPlace.PlaceOption option, final long fallback)
	{
		// A missing value and a non-numeric value both end up as fallback.
		final String stringValue = getString(option);
		long longValue = fallback;
		try {
			// For example, "30" gives 30, while null or "abc" throw a NumberFormatException and
			// the fallback is kept.
			longValue = Long.parseLong(stringValue);
		} catch (final NumberFormatException nfe) {}

		return longValue;
	}

	@Override
	public String getIdentifier()
	{
		return name;
	}
}
