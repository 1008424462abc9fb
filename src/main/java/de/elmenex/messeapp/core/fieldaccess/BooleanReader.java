/*
 * Adapts ExhibitorDetailPage.getPersonListField to the FieldGetter interface. The settings object
 * and value type are fixed at creation, so each getValue call passes only the requested enum
 * field.
 */
package de.elmenex.messeapp.core.fieldaccess;

final class BooleanReader implements FieldGetter
{
	private final ExhibitorDetailPage settings;
	private final Class<?> valueType;

	private BooleanReader(ExhibitorDetailPage settings, Class<?> valueType)
	{
		this.settings = settings;
		this.valueType = valueType;
	}

	public static FieldGetter create(ExhibitorDetailPage settings, Class<?> valueType)
	{
		return new BooleanReader(settings, valueType);
	}

	@Override
	public Object getValue(Enum field) throws LookupException
	{
		return ExhibitorDetailPage.getPersonListField(settings, valueType, field);
	}
}
