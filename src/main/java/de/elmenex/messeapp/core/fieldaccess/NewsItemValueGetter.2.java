/*
 * Adapts a NewsDetailFieldAccessor to FieldGetter for the news item's data values: getValue
 * forwards the stored type and the key to getDtoValue without checking either.
 */
package de.elmenex.messeapp.core.fieldaccess;

final class NewsItemValueGetter implements FieldGetter {

	private final Class<?> type;
	private final NewsDetailFieldAccessor accessor;

	private NewsItemValueGetter(final NewsDetailFieldAccessor _accessor, final Class<?> _type) {
		accessor = _accessor;
		type = _type;
	}

	public static FieldGetter create(final NewsDetailFieldAccessor _accessor, final Class<?> _type) {
		return new NewsItemValueGetter(_accessor, _type);
	}

	@Override
	public Object getValue(final Enum pKey) throws LookupException {
		return accessor.getDtoValue(type, pKey);
	}

}
