/*
 * Adapts ExhibitorDetailPage.getTitleField to the FieldGetter interface. The settings object and
 * value type are bound once at creation, so each getValue call supplies only the enum field.
 */
package de.elmenex.messeapp.core.fieldaccess;

final class IntReader implements FieldGetter
{
	private final ExhibitorDetailPage settings;
	private final Class<?> valueType;

	private IntReader(ExhibitorDetailPage settings, Class<?> valueType)
	{
		this.settings = settings;
		this.valueType = valueType;
	}

	public static FieldGetter create(ExhibitorDetailPage settings, Class<?> valueType)
	{
		return new IntReader(settings, valueType);
	}

	@Override
	public Object getValue(Enum field) throws LookupException
	{
		return ExhibitorDetailPage.getTitleField(settings, valueType, field);
	}
}
