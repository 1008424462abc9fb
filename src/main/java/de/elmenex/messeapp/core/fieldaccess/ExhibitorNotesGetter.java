package de.elmenex.messeapp.core.fieldaccess;

/**
 * Raw-typed getter that sends every key to the page's getDetailOptionsField, together with the value type
 * given at creation.
 */
final class ExhibitorNotesGetter implements FieldGetter {
    private final ExhibitorDetailPage exhibitor;
    private final Class fieldType ;

    private ExhibitorNotesGetter(ExhibitorDetailPage exhibitor, Class valueType)
    {
        this.exhibitor = exhibitor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(ExhibitorDetailPage accessor, Class valueType) {
        return new ExhibitorNotesGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        // No key check or cast happens here; getDetailOptionsField decides which keys are valid.
        return ExhibitorDetailPage.getDetailOptionsField(exhibitor, fieldType, keyId);
    }
}
