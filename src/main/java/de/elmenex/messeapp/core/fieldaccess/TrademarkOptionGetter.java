package de.elmenex.messeapp.core.fieldaccess;

/**
 * Getter that reads a value for a given key from its TrademarkDetailPage through getOption, using
 * the type it was created with.
 */
final class TrademarkOptionGetter implements FieldGetter{

    private final TrademarkDetailPage owner;
    private final Class type;

    private TrademarkOptionGetter(TrademarkDetailPage owner, Class type) {
        this.owner = owner;
        this.type = type;
    }

    public static FieldGetter of(TrademarkDetailPage owner, Class type) {
        return new TrademarkOptionGetter(owner, type);
    }

    @Override
    public Object getValue(Enum key) throws LookupException {
        // Any LookupException thrown by the page's getOption reaches the caller unchanged.
        return owner.getOption(type, key);
    }
}
