package de.elmenex.messeapp.core.fieldaccess;

/**
 * Getter that reads a value for a given key from its TrademarkDetailPage through getValue, using
 * the type it was created with.
 */
final class TrademarkValueGetter implements FieldGetter {

    private final TrademarkDetailPage owner;
    private final Class type;

    private TrademarkValueGetter(TrademarkDetailPage owner, Class type) {
        this.owner = owner;
        this.type = type;
    }

    public static FieldGetter of(TrademarkDetailPage owner, Class type) {
        return new TrademarkValueGetter(owner, type);
    }

    @Override
    public Object getValue(Enum key) throws LookupException {
        // Any LookupException thrown by the page's getValue reaches the caller unchanged.
        return owner.getValue(type, key);
    }
}
