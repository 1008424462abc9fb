package de.elmenex.messeapp.core.fieldaccess;

/**
 * Reads the exhibitor page's link list field (ExhibitorDetailPage.getLinkListField), always using
 * the value type fixed at creation.
 */
final class StringReader implements FieldGetter
{
	private final ExhibitorDetailPage settings;
	private final Class<?> valueType;

	private StringReader(ExhibitorDetailPage settings, Class<?> valueType)
	{
		this.settings = settings;
		this.valueType = valueType;
	}

	public static FieldGetter create(ExhibitorDetailPage settings, Class<?> valueType)
	{
		return new StringReader(settings, valueType);
	}

	@Override
	public Object getValue(Enum field) throws LookupException
	{
		return ExhibitorDetailPage.getLinkListField(settings, valueType, field);
	}
}
