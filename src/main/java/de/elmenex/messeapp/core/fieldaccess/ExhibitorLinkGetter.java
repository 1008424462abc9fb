package de.elmenex.messeapp.core.fieldaccess;

/**
 * Raw-typed getter that sends every key to the page's getSocialMediaField, together with the value type given
 * at creation.
 */
final class ExhibitorLinkGetter implements FieldGetter {
    private final ExhibitorDetailPage exhibitor;
    private final Class fieldType ;

    private ExhibitorLinkGetter(ExhibitorDetailPage accessor, Class valueType)
    {
        this.exhibitor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(ExhibitorDetailPage accessor, Class valueType) {
        return new ExhibitorLinkGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        // No key check here; which keys are valid is decided by getSocialMediaField.
        return ExhibitorDetailPage.getSocialMediaField(exhibitor, fieldType, keyId);
    }
}
