/*
 * Accessors for a record's remote and local ids, timestamps and sync time.
 */
package de.elmenex.messeapp.core.realm;

public interface SyncMetadata {
   String getRemoteId();
   String getLocalId();
   long getCreatedTime();
   long getModifiedTime();
   void setSyncTime(long timePoint);
}
