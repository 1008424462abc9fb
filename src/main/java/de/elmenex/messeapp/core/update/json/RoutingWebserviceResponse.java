/*
 * Wraps the list of NodeJson values delivered under the JSON key "nodes". Equality, hash and
 * string form all delegate to that single list, so two responses match exactly when their nodes
 * match pairwise in the same order.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoutingWebserviceResponse {
    @NotNull
    private final ArrayList<NodeJson> nodes;

    /**
     * Rejects a null list by throwing. An empty list is accepted and simply yields no nodes.
     */
    public RoutingWebserviceResponse(@JsonProperty("nodes") @NotNull ArrayList<NodeJson> nodes) {
        super();
        Intrinsics.checkParameterIsNotNull(nodes, "nodes");
        this.nodes = nodes;
    }

    @NotNull
    public final ArrayList<NodeJson> getNodes() {
        return this.nodes;
    }

    @NotNull
    public final RoutingWebserviceResponse copy(@JsonProperty("nodes") @NotNull ArrayList<NodeJson> nodes) {
        Intrinsics.checkParameterIsNotNull(nodes, "nodes");
        return new RoutingWebserviceResponse(nodes);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof RoutingWebserviceResponse) {
                RoutingWebserviceResponse response = (RoutingWebserviceResponse)other;
                if (Intrinsics.areEqual(this.nodes, response.nodes)) {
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
        ArrayList<NodeJson> nodeList = this.nodes;
        // Gives the same value as nodes.hashCode(), so an empty list hashes to 1.
        int result = nodeList != null ? nodeList.hashCode() : 0;
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints each node through NodeJson.toString, so the output grows with every node and edge
        // held.
        return "RoutingWebserviceResponse(nodes=" + this.nodes + ")";
    }
}
