/*
 * Adapts ExhibitorDetailPage.setTitleField to the FieldSetter interface. The settings object is
 * bound at creation, so each set call supplies only the field and value.
 */
package de.elmenex.messeapp.core.fieldaccess;

final class EnumWriter implements FieldSetter
{
	private final ExhibitorDetailPage settings;

	private EnumWriter(ExhibitorDetailPage settings)
	{
		this.settings = settings;
	}

	public static FieldSetter create(ExhibitorDetailPage settings)
	{
		return new EnumWriter(settings);
	}

	@Override
	public void set(Enum field, Object value)
	{
		ExhibitorDetailPage.setTitleField(settings, field, value);
	}
}
