/*
 * Describes one node read from JSON, with an id, a type, an optional localized block and a list of
 * EdgeJson edges. RoutingWebserviceResponse gathers these nodes under its "nodes" key. id, type
 * and edges must be present, while localized may be absent or null. Equality, hash and string form
 * cover all four fields, and the edge list is compared element by element in order.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NodeJson {
    @NotNull
    private final String id;
    @NotNull
    private final String type;
    @Nullable
    private final LocalizedBlockJson localized;
    @NotNull
    private final ArrayList<EdgeJson> edges;

    /**
     * Only id, type and edges are checked here. localized is stored even when null, and
     * getLocalized then returns null.
     */
    public NodeJson(@JsonProperty("id") @NotNull String id, @JsonProperty("type") @NotNull String type, @JsonProperty("localized") @Nullable LocalizedBlockJson localized, @JsonProperty("edges") @NotNull ArrayList<EdgeJson> edges) {
        super();
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(edges, "edges");
        this.id = id;
        this.type = type;
        this.localized = localized;
        this.edges = edges;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final LocalizedBlockJson getLocalized() {
        return this.localized;
    }

    /**
     * Hands out the stored edge list, so a caller that mutates it alters this node's equality and
     * hash.
     */
    @NotNull
    public final ArrayList<EdgeJson> getEdges() {
        return this.edges;
    }

    @NotNull
    public final NodeJson copy(@JsonProperty("id") @NotNull String id, @JsonProperty("type") @NotNull String type, @JsonProperty("localized") @Nullable LocalizedBlockJson localized, @JsonProperty("edges") @NotNull ArrayList<EdgeJson> edges) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(edges, "edges");
        return new NodeJson(id, type, localized, edges);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof NodeJson) {
                NodeJson node = (NodeJson)other;
                if (Intrinsics.areEqual(this.id, node.id) && Intrinsics.areEqual(this.type, node.type) && Intrinsics.areEqual(this.localized, node.localized) && Intrinsics.areEqual(this.edges, node.edges)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int edgesHash = 0;
        String value = this.id;
        // Fields fold in declaration order as ((id*31 + type)*31 + localized)*31 + edges. A null
        // localized adds 0, so a node without a localized block differs from an otherwise equal
        // node only through that term.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        LocalizedBlockJson localizedBlock = this.localized;
        result = (result + (localizedBlock != null ? localizedBlock.hashCode() : 0)) * 31;
        ArrayList<EdgeJson> edgeList = this.edges;
        if (edgeList != null) {
            edgesHash = edgeList.hashCode();
        }

        return result + edgesHash;
    }

    @Override
    @NotNull
    public String toString() {
        // The localized field is labelled localizedBlock here, unlike its getter and its JSON key.
        return "NodeJson(id=" + this.id + ", type=" + this.type + ", localizedBlock=" + this.localized + ", edges=" + this.edges + ")";
    }
}
