package de.elmenex.common.data.repository;

import java.util.Collection;
import java.util.EnumSet;

/**
 * The kinds of content the app receives, used as the data source that owns a stored entity. A set
 * of data sources is stored as one int flag field (the dataSources column of the models): each
 * constant is the bit 1 << ordinal, so new constants must only be added at the end.
 */
public enum ContentType {
    EXHIBITOR,
    PRODUCT,
    TRADEMARK,
    CUSTOM_ENTITY,
    NEWS,
    NEWS_ITEM,
    NEWS_SOURCE,
    EVENT,
    EVENT_DATE,
    PERSON,
    PERSON_FUNCTION,
    MATCH,
    SPONSOR,
    ROUTING,
    HALLS,
    FLEX_NAVI,
    EXHIBITOR_CATEGORY,
    PRODUCT_CATEGORY,
    TRADEMARK_CATEGORY,
    CUSTOM_ENTITY_CATEGORY,
    NEWS_CATEGORY,
    EVENT_CATEGORY,
    EVENT_DATE_CATEGORY,
    MATCH_CATEGORY;

    /**
     * @return the bit that stands for this type in a flag field
     */
    private int flag() {
        return 1 << ordinal();
    }

    /**
     * Decodes a flag field into a new, modifiable set. Bits that stand for no constant are
     * ignored.
     *
     * @param flags the stored flag field
     * @return the types whose bits are set
     */
    public static EnumSet<ContentType> fromFlags(int flags) {
        final EnumSet<ContentType> types = EnumSet.noneOf(ContentType.class);
        for (ContentType type : values()) {
            if ((flags & type.flag()) != 0) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Encodes a set of types into a flag field. A null or empty set gives 0.
     *
     * @param types the types to encode
     * @return the flag field with the bit of every given type set
     */
    public static int toFlags(Collection<ContentType> types) {
        int flags = 0;
        if (types != null) {
            for (ContentType type : types) {
                if (type != null) {
                    flags |= type.flag();
                }
            }
        }
        return flags;
    }
}
