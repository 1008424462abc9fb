package de.elmenex.messeapp.core.fieldaccess;

/**
 * Setter that writes each key and value pair to its TrademarkDetailPage through setOption.
 */
final class TrademarkOptionSetter implements FieldSetter {

    private final TrademarkDetailPage owner;

    private TrademarkOptionSetter(TrademarkDetailPage owner) {
        this.owner = owner;
    }

    public static FieldSetter of(TrademarkDetailPage owner) {
        return new TrademarkOptionSetter(owner);
    }

    @Override
    public void set(Enum key, Object value) {
        // The pair goes to the page unchanged, and nothing is stored in this object.
        owner.setOption(key, value);
    }
}
