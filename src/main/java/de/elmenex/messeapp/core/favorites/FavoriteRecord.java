/*
 * Jackson-mapped favorite entry with id, kind, a lastModified string and a deleted flag,
 * serialized under the field names.
 */
package de.elmenex.messeapp.core.favorites;

import com.fasterxml.jackson.annotation.JsonProperty;

/** A synced favorites item. */
public class FavoriteRecord {
    @JsonProperty
    public String id;

    @JsonProperty
    public String kind;

    @JsonProperty
    public String lastModified;

    @JsonProperty
    public boolean deleted;
}
