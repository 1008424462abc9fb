package de.elmenex.messeapp.core.fieldaccess;

/**
 * Raw-typed setter that passes every key and value on to the page's setDetailOptionsField.
 */
final class ExhibitorFieldSetter implements FieldSetter {
    private final ExhibitorDetailPage accessor;

    private ExhibitorFieldSetter(ExhibitorDetailPage accessor)
    {
        this.accessor = accessor;
    }

    public static FieldSetter create(ExhibitorDetailPage accessor) {
        return new ExhibitorFieldSetter(accessor);
    }

    @Override
    public void set(Enum keyId, Object value)  {
        // Neither key nor value is cast or checked before setDetailOptionsField gets them.
        ExhibitorDetailPage.setDetailOptionsField(accessor, keyId, value);
    }
}
