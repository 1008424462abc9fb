package de.elmenex.common.data.model;

/**
 * The user's mark on an entity (e.g. a favourite) as a value: when it was last changed and
 * whether the mark is deleted. RelationRecord stores the pair in its relationId and relationLocal
 * fields.
 */
public final class ContactEntry {

    /** Time of the last change in milliseconds since the epoch; 0 means never set. */
    public final long timestamp;

    /** Whether the mark was removed at that time. */
    public final boolean deleted;

    public ContactEntry(long timestamp, boolean deleted) {
        this.timestamp = timestamp;
        this.deleted = deleted;
    }
}
