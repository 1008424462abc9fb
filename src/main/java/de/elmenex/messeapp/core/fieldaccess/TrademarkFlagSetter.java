package de.elmenex.messeapp.core.fieldaccess;

/**
 * Setter that writes each key and value pair to its TrademarkDetailPage through setFlag.
 */
final class TrademarkFlagSetter implements FieldSetter {

    private final TrademarkDetailPage owner;

    private TrademarkFlagSetter(TrademarkDetailPage owner) {
        this.owner = owner;
    }

    public static FieldSetter of(TrademarkDetailPage owner) {
        return new TrademarkFlagSetter(owner);
    }

    @Override
    public void set(Enum key, Object value) {
        // The pair goes to the page unchanged, and nothing is stored in this object.
        owner.setFlag(key, value);
    }
}
