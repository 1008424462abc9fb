/*
 * Adapts ExhibitorDetailPage.getTrademarkListField to the FieldGetter interface. The settings
 * object and value type are bound once at creation, so each getValue call supplies only the enum
 * field.
 */
package de.elmenex.messeapp.core.fieldaccess;

final class FloatReader implements FieldGetter
{
	private final ExhibitorDetailPage settings;
	private final Class<?> valueType;

	private FloatReader(ExhibitorDetailPage settings, Class<?> valueType)
	{
		this.settings = settings;
		this.valueType = valueType;
	}

	public static FieldGetter create(ExhibitorDetailPage settings, Class<?> valueType)
	{
		return new FloatReader(settings, valueType);
	}

	@Override
	public Object getValue(Enum field) throws LookupException
	{
		return ExhibitorDetailPage.getTrademarkListField(settings, valueType, field);
	}
}
