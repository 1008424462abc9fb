package de.elmenex.messeapp.core.routing;

import de.elmenex.messeapp.core.realm.edge.Edge;
import de.elmenex.messeapp.core.realm.edge.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Directed graph of routing nodes: nodes by id and, per source node id, the outgoing edges in the
 * order they were added. RoutingManager keeps the full graph of the stored nodes and edges,
 * RouteTask builds reduced graphs from it and samples routes on copies of them.
 */
public final class Graph {
    @NotNull
    private Map<String, Node> nodes;
    @NotNull
    private final Map<String, List<Edge>> outgoingEdges;

    public Graph() {
        this.nodes = new LinkedHashMap<String, Node>();
        this.outgoingEdges = new LinkedHashMap<String, List<Edge>>();
    }

    /**
     * Adds the node, or replaces the node of the same id.
     */
    public final void addNode(@NotNull Node node) {
        nodes.put(node.getId(), node);
    }

    /**
     * Replaces the nodes by the given ones (kept in their order). Edges stay as they are.
     */
    public final void setNodes(@NotNull Map<String, Node> nodes) {
        this.nodes = new LinkedHashMap<String, Node>(nodes);
    }

    @NotNull
    public final Map<String, Node> getNodes() {
        return nodes;
    }

    @Nullable
    public final Node getNode(@Nullable String id) {
        return nodes.get(id);
    }

    public final boolean isNodePresent(@Nullable String id) {
        return nodes.containsKey(id);
    }

    public final boolean containsNode(@Nullable Node node) {
        return node != null && nodes.containsKey(node.getId());
    }

    /**
     * Adds the edge to the outgoing edges of its source node (Edge.h() is the source). An equal
     * edge (same source, target and type) is replaced, so loading the stored edges again does not
     * double them.
     */
    public final void addEdge(@NotNull Edge edge) {
        String sourceId = edge.h().getId();
        List<Edge> edges = outgoingEdges.get(sourceId);
        if (edges == null) {
            edges = new ArrayList<Edge>();
            outgoingEdges.put(sourceId, edges);
        }
        int index = edges.indexOf(edge);
        if (index >= 0) {
            edges.set(index, edge);
        } else {
            edges.add(edge);
        }
    }

    /**
     * Outgoing edges per source node id. Edges whose nodes were removed are not in it.
     */
    @NotNull
    public final Map<String, List<Edge>> getOutgoingEdges() {
        return outgoingEdges;
    }

    /**
     * A new list of the edges leaving node, which the caller may change; empty when there are none.
     */
    @NotNull
    public final List<Edge> getEdgesFrom(@NotNull Node node) {
        List<Edge> edges = outgoingEdges.get(node.getId());
        return edges == null ? new ArrayList<Edge>() : new ArrayList<Edge>(edges);
    }

    public final boolean hasEdge(@NotNull Node from, @NotNull Node to) {
        List<Edge> edges = outgoingEdges.get(from.getId());
        if (edges != null) {
            for (Edge edge : edges) {
                if (Objects.equals(edge.getTarget(), to)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes the node with the edges leaving it and the edges leading to it, so a walk on the
     * graph can not come back to it.
     */
    public final void removeNode(@NotNull Node node) {
        String id = node.getId();
        nodes.remove(id);
        outgoingEdges.remove(id);
        for (List<Edge> edges : outgoingEdges.values()) {
            for (int i = edges.size() - 1; i >= 0; i--) {
                Node target = edges.get(i).getTarget();
                if (target != null && id.equals(target.getId())) {
                    edges.remove(i);
                }
            }
        }
    }

    /**
     * A copy with its own node map and edge lists (the Node and Edge objects are shared), so nodes
     * removed from the copy stay in this graph.
     */
    @NotNull
    public final Graph copy() {
        Graph graph = new Graph();
        graph.nodes.putAll(nodes);
        for (Map.Entry<String, List<Edge>> entry : outgoingEdges.entrySet()) {
            graph.outgoingEdges.put(entry.getKey(), new ArrayList<Edge>(entry.getValue()));
        }
        return graph;
    }
}
