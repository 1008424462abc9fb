/*
 * Adapts a NewsDetailFieldAccessor to the FieldGetter interface for option values: getValue passes
 * the stored value type and the key straight to getOptionValue, so key checks and any
 * LookupException come from the accessor.
 */
package de.elmenex.messeapp.core.fieldaccess;

final class NewsItemOptionGetter implements FieldGetter {

	private final Class<?> type;
	private final NewsDetailFieldAccessor accessor;

	private NewsItemOptionGetter(final NewsDetailFieldAccessor _accessor, final Class<?> _type) {
		accessor = _accessor;
		type = _type;
	}

	public static FieldGetter create(final NewsDetailFieldAccessor _accessor, final Class<?> _type) {
		return new NewsItemOptionGetter(_accessor, _type);
	}

	@Override
	public Object getValue(final Enum pKey) throws LookupException {
		final Object value = accessor.getOptionValue(type, pKey);
		return value;
	}

}
