/*
 * Holds a path through the node graph as a list of visited nodes and the edges between them. The
 * route starts with one node, and each added edge appends its target, so nodes stays one longer
 * than edges as long as both are changed only through addEdge or addEdges. Costs sum over the
 * edges, and reversed builds a new route walking back from the last node.
 */
package de.elmenex.messeapp.core.routing;

import de.elmenex.messeapp.core.realm.edge.Edge;
import de.elmenex.messeapp.core.realm.edge.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({ "WeakerAccess", "unused", "unchecked", "SuspiciousMethodCalls" })
public final class Route {
    @NotNull
    private List<Node> nodes;
    @NotNull
    private List<Edge> edges;

    public Route(@NotNull Node start) {
        this.nodes = new ArrayList<Node>();
        this.edges = new ArrayList<Edge>();

        nodes.add(start);
    }

    @NotNull
    public final List<Node> getNodes() { return nodes; }

    @NotNull
    public final List<Edge> getEdges() { return edges; }

    // Sums each edge's cost as a double and gives 0.0 for a route without edges; costs 2 and 3.5
    // give 5.5.
    public final double getTotalCost() {
        Iterable<Edge> edgeList = edges;

        Collection costs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(edgeList, 10));
        for(Edge edge : edgeList) {

            costs.add(edge.getCost());
        }

        double total = 0.0D;
        for(Number element : (Iterable<Number>)costs) {
            total = element.doubleValue() + total;
        }

        return total;
    }

    @NotNull
    public final Route reversed() {
        // the reversed route starts at the last node and walks the edges backwards
        Route route = new Route(kotlin.collections.CollectionsKt.last(nodes));

        // Edges are walked last to first, and each is turned with its own reversed() before being
        // added.
        Iterator iterator = ((Iterable) kotlin.collections.CollectionsKt.reversed((Iterable)edges)).iterator();
        Edge  reversedEdge;
        Edge  edge;

        while(iterator.hasNext()) {
            edge = (Edge)iterator.next();
            reversedEdge = edge.reversed();
            route.addEdge(reversedEdge);
        }

        return route;
    }

    @Override
    @NotNull
    public String toString() {
        String string = (nodes.get(0)).getName();

        for (Edge edge : edges) {
            // A start named A with one edge of cost 2.0 to B gives A'2.0->'B.
            String s = "'" + edge.getCost() + "->'" + (edge.getTarget()).getName();
            string = string + s;
        }

        return string;
    }

    public final void addEdges(@NotNull Collection<? extends Edge> edges) {
        Iterator<? extends Edge> iterator = edges.iterator();
        while(iterator.hasNext()) {
            Edge element = iterator.next();
            addEdge(element);
        }

    }

    public final void addEdge(@NotNull Edge edge) {
        List<Node> nodeList = nodes;
        Node target = edge.getTarget();
        nodeList.add(target);
        edges.add(edge);
    }
}
