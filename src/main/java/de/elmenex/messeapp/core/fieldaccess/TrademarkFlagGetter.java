package de.elmenex.messeapp.core.fieldaccess;

/**
 * Getter that reads a value for a given key from its TrademarkDetailPage through getFlag, passing
 * along the type it was created with.
 */
final class TrademarkFlagGetter implements FieldGetter{

    private final TrademarkDetailPage owner;
    private final Class type;

    private TrademarkFlagGetter(TrademarkDetailPage owner, Class type) {
        this.owner = owner;
        this.type = type;
    }

    public static FieldGetter of(TrademarkDetailPage owner, Class type) {
        return new TrademarkFlagGetter(owner, type);
    }

    @Override
    public Object getValue(Enum key) throws LookupException {
        // Any LookupException thrown by the page's getFlag reaches the caller unchanged.
        return owner.getFlag(type, key);
    }
}
