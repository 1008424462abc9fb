/*
 * Carries a long timestamp from the constructor and hands it back through getTimestamp.
 */
package de.elmenex.messeapp.core.model;

public class TimestampHolder {
    private long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
