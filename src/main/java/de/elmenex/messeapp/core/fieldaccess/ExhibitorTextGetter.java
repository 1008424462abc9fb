package de.elmenex.messeapp.core.fieldaccess;

/**
 * Raw-typed getter that sends every key to the page's getDescriptionField, together with the value type given
 * at creation.
 */
final class ExhibitorTextGetter implements FieldGetter {
    private final ExhibitorDetailPage exhibitor;
    private final Class fieldType ;

    private ExhibitorTextGetter(ExhibitorDetailPage accessor, Class valueType)
    {
        this.exhibitor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(ExhibitorDetailPage accessor, Class valueType) {
        return new ExhibitorTextGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        // No key check here; which keys are valid is decided by getDescriptionField.
        return ExhibitorDetailPage.getDescriptionField(exhibitor, fieldType, keyId);
    }
}
