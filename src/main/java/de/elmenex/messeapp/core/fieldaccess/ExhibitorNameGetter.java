package de.elmenex.messeapp.core.fieldaccess;

/**
 * Raw-typed getter that sends every key to the page's getNotesField, together with the value type given
 * at creation.
 */
final class ExhibitorNameGetter implements FieldGetter {
    private final ExhibitorDetailPage exhibitor;
    private final Class fieldType ;

    private ExhibitorNameGetter(ExhibitorDetailPage exhibitor, Class valueType)
    {
        this.exhibitor = exhibitor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(ExhibitorDetailPage accessor, Class valueType) {
        return new ExhibitorNameGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        // No key check or cast happens here; getNotesField decides which keys are valid.
        return ExhibitorDetailPage.getNotesField(exhibitor, fieldType, keyId);
    }
}
