/*
 * Computes, on a background thread, a tour from the routing manager's current entry to its current
 * exit that passes the halls of favorite exhibitors. doInBackground loads every Realm node and
 * edge into the manager's store and builds a small graph of start, end and favorite hall nodes. It
 * then joins node pairs that lack an edge with synthetic edges whose cost comes from dijkstra over
 * the store. It draws random routes through samplePath, computeProbabilities and pickWeighted,
 * keeps the cheapest, expands its synthetic edges back into stored paths and writes the result to
 * the manager. BinaryHeap and DijkstraNode serve as dijkstra's priority queue.
 */
package de.elmenex.messeapp.core.routing;

import android.os.AsyncTask;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.edge.Edge;
import de.elmenex.messeapp.core.realm.edge.EdgeManager;
import de.elmenex.messeapp.core.realm.edge.Node;
import de.elmenex.messeapp.core.realm.exhibition.Hall;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.CollectionToArray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Samples a route from the current entry to the current exit through the halls
 * of the favorite exhibitors.
 */
public final class RouteTask extends AsyncTask<Void, Void, Void> {
    /**
     * Set by start and read in onPostExecute; when it is null, no one is notified.
     */
    private Callback callback;
    @NotNull
    private final RoutingManager routingModel;
    private final double initialRate;
    /**
     * Added to every edge's inverse length in computeProbabilities, so it raises all edges by the
     * same amount.
     */
    private final double favoriteWeight;
    /**
     * Exhibitor realm ids that select the favorite halls; the array stays empty until start
     * replaces it.
     */
    private String[] favoriteIds;

    @Inject
    public RouteTask(@NotNull RoutingManager routingModel) {
        this.routingModel = routingModel;
        this.initialRate = 0.1;
        this.favoriteWeight = 0.8;
        this.favoriteIds = new String[0];
    }

    /**
     * Stores both arguments before execute, so doInBackground and onPostExecute see them. An
     * AsyncTask instance runs only once, so calling start a second time on the same task throws.
     */
    public final void start(@Nullable Callback callback, @NotNull String[] favoriteIds) {
        this.favoriteIds = favoriteIds;
        this.callback = callback;
        execute(new Void[0]);
    }

    /**
     * Runs on the main thread after doInBackground returns and only signals that the manager now
     * holds the new route.
     */
    @Override
    protected void onPostExecute(@Nullable Void aVoid) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onDone();
        }
    }

    @Nullable
    @Override
    protected Void doInBackground(@NotNull Void... params) {
        Node startNode = this.routingModel.getCurrentEntry();
        Node endNode = this.routingModel.getCurrentExit();
        Map<String, Node> namedEntries = new LinkedHashMap<String, Node>();

        // The Realm closes when this block ends, which is why loadGraph keeps detached copies
        // rather than managed objects.
        try (Realm realm = AppContext.getAppComponent().getDefaultRealm()) {
            // Fills the manager's store with every node and edge; the edge takeover and dijkstra
            // below both read from it.
            this.loadGraph(realm);

            // Add favorite halls as "named entries"
            Iterable<Hall> halls = realm.where(Hall.class)
                    .in(ListUtils.joinPath("stands", "standBindings", "exhibitor", "realmId"), favoriteIds)
                    .findAll();
            // Hall ids are looked up in the store; a hall with no node there yields null, which
            // the next loop drops, and halls that share a node id collapse into one entry.
            Collection<Node> hallNodes = new ArrayList<Node>(CollectionsKt.collectionSizeOrDefault(halls, 10));
            for (Hall hall : halls) {
                Graph store = this.routingModel.getStore();
                String hallId = hall.getId();
                hallNodes.add(store.getNode(hallId));
            }
            for (Node hallNode : hallNodes) {
                if (hallNode != null) {
                    namedEntries.put(hallNode.getId(), hallNode);
                }
            }

            // The reduced graph holds only start, end and favorite hall nodes, and the tour is
            // sampled on it.
            Graph graph = new Graph();

            // Add Start- und End-Knoten
            graph.addNode(startNode);
            graph.addNode(endNode);

            // the halls join start and end node (setting them alone would drop start and end)
            graph.setNodes(MapsKt.plus(graph.getNodes(), namedEntries));

            // Take over the stored edges between nodes of the graph
            for (Map.Entry<String, List<Edge>> entry : this.routingModel.getStore().getOutgoingEdges().entrySet()) {
                String nodeId = entry.getKey();
                List<Edge> outgoingEdges = entry.getValue();
                if (graph.isNodePresent(nodeId)) {
                    Collection<Edge> innerEdges = new ArrayList<Edge>();
                    for (Edge edge : outgoingEdges) {
                        Node target = edge.getTarget();
                        if (graph.containsNode(target)) {
                            innerEdges.add(edge);
                        }
                    }
                    for (Edge edge : innerEdges) {
                        graph.addEdge(edge);
                    }
                }
            }

            // Compute virtual edges
            Map<String, Route> edgesMap = new LinkedHashMap<String, Route>();

            // Dijkstra runs on the full store from each reduced node, so a synthetic edge costs
            // the shortest distance over all stored nodes, not only over the reduced ones.
            for (Map.Entry<String, Node> entry : graph.getNodes().entrySet()) {
                Node node = entry.getValue();
                Pair<Map<String, Double>, Map<String, Edge>> shortestPaths = this.dijkstra(this.routingModel.getStore(), node, 0.0);
                Map<String, Double> distances = shortestPaths.getFirst();
                Map<String, Edge> edges = shortestPaths.getSecond();

                for (Map.Entry<String, Node> entry2 : graph.getNodes().entrySet()) {
                    Node node2 = entry2.getValue();

                    // Each ordered pair that hasEdge reports as unlinked gets a synthetic edge.
                    // node2 must have been reached from node, because the walk looks up the edge
                    // that reached each node and stops only at node.
                    if (!Objects.equals(node, node2) && !graph.hasEdge(node, node2)) {
                        // Walk back from node2 to node along the shortest-path edges
                        Route path = new Route(node2);
                        // Example: if dijkstra reached C through B->C and reached B through A->B,
                        // the walk from C adds C->B and then B->A; reversing that route gives
                        // A->B->C.
                        while (!Objects.equals(CollectionsKt.last(path.getNodes()), node)) {
                            Edge edge = edges.get(CollectionsKt.last(path.getNodes()).getId());
                            Edge reversed = edge.reversed();
                            path.addEdge(reversed);
                        }

                        // A new EdgeManager is built and closed for each synthetic edge, and
                        // updateKey runs before the edge's id is read for edgesMap.
                        try (EdgeManager edgeManager = EdgeManager.builder().realm(realm).build()) {
                            Route reversedRoute = path.reversed();
                            // The shortest distance from node to node2 becomes the cost of the
                            // synthetic edge.
                            double distance = distances.get(node2.getId());
                            Edge newEdge = new Edge(node, node2, distance, Edge.EdgeType.SYNTHETIC);
                            edgeManager.updateKey(newEdge);

                            // Remember the real path behind the synthetic edge
                            edgesMap.put(newEdge.getId(), reversedRoute);
                            // Adding the edge to the graph lets hasEdge see it when later pairs
                            // are checked.
                            graph.addEdge(newEdge);
                        }
                    }
                }
            }

            // Every edge of the reduced graph, stored or synthetic, gets the same weight;
            // computeProbabilities needs an entry for each edge id it meets.
            Map<String, Double> factors = new LinkedHashMap<String, Double>();
            Iterator<Map.Entry<String, List<Edge>>> outgoingIterator = graph.getOutgoingEdges().entrySet().iterator();
            while (outgoingIterator.hasNext()) {
                for (Edge edge : outgoingIterator.next().getValue()) {
                    factors.put(edge.getId(), favoriteWeight);
                }
            }

            // Sample random routes and keep the cheapest one
            Route shortestRoute = this.samplePath(graph.copy(), startNode, endNode, factors);
            // The first sample plus 1000 in the loop makes 1001 samples. A new route replaces the
            // best only when it is strictly cheaper, so a tie keeps the earlier route.
            int iterations = 1;
            Route bestRoute;
            while (true) {
                // Each sample gets its own copy because samplePath removes visited nodes from the
                // graph it is given.
                bestRoute = this.samplePath(graph.copy(), startNode, endNode, factors);
                if (!(bestRoute.getTotalCost() < shortestRoute.getTotalCost())) {
                    bestRoute = shortestRoute;
                }
                if (iterations == 1000) {
                    break;
                }
                iterations++;
                shortestRoute = bestRoute;
            }
            System.out.print(bestRoute);

            // Null when the best route has no edges; that null is still stored as the current
            // route below.
            Route onlineRoute = this.expandSynthetic(bestRoute, edgesMap);

            if (onlineRoute != null) {
                System.out.print(onlineRoute);
            }

            this.routingModel.setCurrentRoute(onlineRoute);
            this.routingModel.setNamedEntries(namedEntries);
        }

        return null;
    }

    /**
     * copyFromRealm gives unmanaged objects that remain usable after doInBackground closes the
     * Realm; nodes go into the store before edges.
     */
    private final void loadGraph(Realm realm) {
        // Create a simple lookup table for all nodes
        for (Node node : realm.where(Node.class).findAll()) {
            Graph store = this.routingModel.getStore();
            Node copy = realm.copyFromRealm(node);
            store.addNode(copy);
        }

        // Create a simple lookup table for all edges
        for (Edge edge : realm.where(Edge.class).findAll()) {
            Graph store = this.routingModel.getStore();
            Edge copy = realm.copyFromRealm(edge);
            store.addEdge(copy);
        }
    }

    // Replaces synthetic edges with the real paths they stand for
    private final Route expandSynthetic(Route route, Map<String, Route> edgesMap) {
        Route expanded;

        // A null route, or one without edges, yields null rather than a route of one node.
        if (route != null && route.getEdges().size() != 0) {
            expanded = new Route(CollectionsKt.first(route.getNodes()));
            for (Edge edge : route.getEdges()) {
                if (Objects.equals(edge.getType(), Edge.EdgeType.SYNTHETIC)) {
                    // A synthetic edge is looked up by its own id first. Failing that, it is
                    // looked up by the id of its reversed edge and that path is reversed, so the
                    // expanded edges still run in travel order.
                    Route extras = edgesMap.get(edge.getId());
                    if (extras != null) {
                        expanded.addEdges((Collection<Edge>) extras.getEdges());
                        continue;
                    }

                    extras = edgesMap.get(edge.reversed().getId());
                    expanded.addEdges((Collection<Edge>) extras.reversed().getEdges());
                    continue;
                }
                expanded.addEdge(edge);
            }
        } else {
            expanded = null;
        }

        return expanded;
    }

    /**
     * Random walk on a graph copy: at each node it follows one outgoing edge and removes the node
     * it leaves, so no node is entered twice. It returns when the end node is reached, or returns
     * the partial route when the current node has no outgoing edges left.
     */
    private final Route samplePath(Graph graph, Node from, Node to, Map<String, Double> factors) {
        Route current = new Route(from);
        Node node = from;

        do {
            List<Edge> edges = graph.getEdgesFrom(node);
            if (edges.size() == 0) {
                return current;
            }

            Edge chosenEdge;
            // A lone edge is taken even if it leads to the end node, which is how the walk
            // finishes once other choices are gone.
            if (edges.size() == 1) {
                chosenEdge = edges.get(0);
            } else {
                // Leave the end node for last while other choices remain
                CollectionsKt.removeAll(edges, new EdgeTargetMatcher(to));
                // After the filter, the choice is weighted by inverse length plus factor.
                chosenEdge = this.pickWeighted(edges, this.computeProbabilities(edges, factors));
            }

            current.addEdge(chosenEdge);
            // The starting node stays in the graph only when start and end are the same node, so a
            // round trip can still come back to it.
            if (!Objects.equals(from, node) || !Objects.equals(from, to)) {
                graph.removeNode(node);
            }

            node = chosenEdge.getTarget();
        } while (!Objects.equals(node, to));

        return current;
    }

    /**
     * Returns one probability per edge, proportional to 1/length + factor and divided by the sum
     * of those weights. Example: lengths 2 and 4 with factor 0.8 give weights 1.3 and 1.05, a sum
     * of 2.35, and probabilities of about 0.553 and 0.447.
     */
    private final List<Double> computeProbabilities(List<? extends Edge> shapedEdges, Map<String, Double> factors) {
        int index = 0;

        // Compute sum of inverse lengths and factors
        double probabilitiesSum = 0.0;
        for (Edge edge : shapedEdges) {
            double withLength = probabilitiesSum + 1 / edge.getLength();
            probabilitiesSum = factors.get(edge.getId()) + withLength;
        }

        // Init probabilities
        List<Double> probabilities = new ArrayList<Double>();
        // These uniform values only fill the list to the right size; the next loop overwrites
        // every entry.
        double uniformProbability = 1.0 / shapedEdges.size();
        int last1 = shapedEdges.size() - 1;
        if (0 <= last1) {
            int i = 0;
            while (true) {
                probabilities.add(uniformProbability);
                if (i == last1) {
                    break;
                }
                i++;
            }
        }

        // Update probabilities
        int last = shapedEdges.size() - 1;
        if (0 <= last) {
            while (true) {
                Edge edge = shapedEdges.get(index);
                double inverseLength = 1 / edge.getLength();
                // Uses the same weight that went into the sum above, so the entries add up to 1.
                probabilities.set(index, (inverseLength + factors.get(edge.getId())) / probabilitiesSum);
                if (index == last) {
                    return probabilities;
                }
                index++;
            }
        }

        return probabilities;
    }

    /**
     * Computes the shortest distances from from over the given graph and returns them with, for
     * each reached node id, the edge that last improved it. The start has a distance but no edge,
     * which is what ends the walk-back in doInBackground.
     */
    @NotNull
    public final Pair<Map<String, Double>, Map<String, Edge>> dijkstra(@NotNull Graph graph, @NotNull Node from, double startingDistance) {
        // Contains distances to every node
        // id -> distance
        Map<String, Double> distances = new LinkedHashMap<String, Double>();
        distances.put(from.getId(), startingDistance);

        // Min-heap ordered by DijkstraNode distance, so the closest queued node is popped first.
        BinaryHeap<DijkstraNode> queue = new BinaryHeap<DijkstraNode>(true, new ArrayList<DijkstraNode>());
        Map<String, Edge> previousEdges = new LinkedHashMap<String, Edge>();
        Node start = from.copy();
        queue.push(new DijkstraNode(start, startingDistance));

        while (!queue.isEmpty()) {
            DijkstraNode dijkstraNode = queue.pop();
            Node v = dijkstraNode.getNode();

            for (Edge edge : graph.getEdgesFrom(v)) {
                // Reads v's best known distance rather than the one stored in the popped entry, so
                // an outdated duplicate entry relaxes its edges with current values.
                double distanceToV = distances.get(v.getId()) + edge.getLength();
                Double distanceToOutNode = distances.get(edge.getTarget().getId());
                // distances doubles as the visited set: a node is queued when it is first reached,
                // and the start node never again.
                if (distanceToOutNode == null) {
                    if (!Objects.equals(edge.getTarget(), from)) {
                        distances.put(edge.getTarget().getId(), distanceToV);
                        previousEdges.put(edge.getTarget().getId(), edge);
                        Node target = edge.getTarget().copy();
                        queue.push(new DijkstraNode(target, distanceToV));
                    }
                    continue;
                }
                // A later shorter path updates distance and previous edge and queues the node
                // again with the new distance.
                if (distanceToV < distanceToOutNode) {
                    distances.put(edge.getTarget().getId(), distanceToV);
                    previousEdges.put(edge.getTarget().getId(), edge);
                    queue.push(new DijkstraNode(edge.getTarget().copy(), distanceToV));
                }
            }
        }

        return new Pair<Map<String, Double>, Map<String, Edge>>(distances, previousEdges);
    }

    /**
     * Picks an item with chance proportional to its value; the values need not sum to 1, because
     * the random number is scaled by their sum. Example: values 0.2, 0.3 and 0.5 with a random
     * number of 0.4 give running sums of 0.2 and then 0.5, so the second item is returned. items
     * and probabilities must line up by index.
     */
    public final <T> T pickWeighted(@NotNull List<T> items, @NotNull List<Double> probabilities) {
        double cumulative = 0.0;

        double probabilitiesSum = 0.0;
        for (Double probability : probabilities) {
            probabilitiesSum = probability.doubleValue() + probabilitiesSum;
        }

        double random = probabilitiesSum * Math.random();
        for (IndexedValue<Double> indexed : CollectionsKt.withIndex(probabilities)) {
            int index = indexed.getIndex();
            cumulative += indexed.getValue().doubleValue();
            if (random < cumulative) {
                return items.get(index);
            }
        }

        // Reached when no running sum exceeds the random number, for example when every value is
        // 0.
        return items.get(probabilities.size() - 1);
    }

    public interface Callback {
        void onDone();
    }

    /**
     * Queue entry that pairs a node with the distance at which it was queued. Ordering compares
     * distance only, while equals and hashCode also compare the node.
     */
    public static final class DijkstraNode implements Comparable<DijkstraNode> {
        @NotNull
        private final Node node;
        private final double distance;

        public DijkstraNode(@NotNull Node node, double distance) {
            this.node = node;
            this.distance = distance;
        }

        @NotNull
        public final Node getNode() {
            return this.node;
        }

        @Override
        public int compareTo(@NotNull DijkstraNode other) {
            return Double.compare(this.distance, other.distance);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof DijkstraNode) {
                    DijkstraNode otherNode = (DijkstraNode) other;
                    if (Objects.equals(this.node, otherNode.node) && Double.compare(this.distance, otherNode.distance) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Node node = this.node;
            int result = (node != null ? node.hashCode() : 0) * 31;
            // Folds the 64 distance bits into an int the same way Double.hashCode does, then adds
            // them to the node hash times 31.
            long distanceBits = Double.doubleToLongBits(this.distance);
            return result + (int) (distanceBits ^ distanceBits >>> 32);
        }

        @Override
        public String toString() {
            return "DijkstraNode(node=" + this.node + ", distance=" + this.distance + ")";
        }
    }

    /**
     * Priority Queue implementation for the Dijkstra algorithm.
     */
    public static final class BinaryHeap<T extends Comparable<? super T>> implements Collection<T> {
        private final boolean isMinHeap;
        @NotNull
        private List<T> items;
        /**
         * Answers true when its first argument belongs below its second: GreaterThan for a
         * min-heap, LessThan for a max-heap.
         */
        private final Function2<T, T, Boolean> comparator;

        /**
         * The list passed in becomes the heap's storage, not a copy, and is heapified in place
         * from the last parent down; with 6 items that runs from index 2 to 0.
         */
        public BinaryHeap(boolean isMinHeap, @NotNull List<T> startingValues) {
            this.isMinHeap = isMinHeap;
            this.items = new ArrayList<T>();
            Function2 selected;
            if (this.isMinHeap) {
                selected = GreaterThanComparator.INSTANCE;
            } else {
                selected = LessThanComparator.INSTANCE;
            }
            this.comparator = selected;
            this.items = startingValues;

            for (int i = this.items.size() / 2 - 1; i >= 0; i--) {
                this.siftDown(i);
            }
        }

        /**
         * Defaults to a max-heap over a new empty list.
         */
        public BinaryHeap() {
            this(false, new ArrayList<T>());
        }

        @Override
        public final boolean contains(Object element) {
            // Any object that is not Comparable gives false without a search; otherwise the
            // backing list is searched linearly.
            return element instanceof Comparable ? this.hasElement((T) element) : false;
        }

        @Override
        public final int size() {
            return this.getSize();
        }

        public int getSize() {
            return this.items.size();
        }

        public boolean hasElement(@NotNull T element) {
            return this.items.contains(element);
        }

        @Override
        public boolean containsAll(@NotNull Collection<?> elements) {
            return this.items.containsAll(elements);
        }

        @Override
        public boolean isEmpty() {
            return this.items.isEmpty();
        }

        @NotNull
        @Override
        public Iterator<T> iterator() {
            // Iterates the backing list in heap order, which is not sorted order.
            return this.items.iterator();
        }

        public final void push(@NotNull T element) {
            this.items.add(element);
            this.siftUp(this.items.size() - 1);
        }

        /**
         * Removes the root by swapping it with the last item, removing that item and sifting the
         * new root down; an empty heap returns null.
         */
        @Nullable
        public final T pop() {
            T value;
            if (this.items.isEmpty()) {
                value = null;
            } else {
                this.swap(this.items, 0, this.items.size() - 1);
                value = this.removeLast(this.items);
                this.siftDown(0);
            }
            return value;
        }

        @Override
        public final void clear() {
            this.items.clear();
        }

        /**
         * Moves the item at parent down while the comparator says it belongs below the chosen
         * child; the children of index i sit at 2i+1 and 2i+2.
         */
        public final void siftDown(int parent) {
            while (parent * 2 + 1 < this.items.size()) {
                int child = parent * 2 + 1;
                // With two children, the right one is chosen when the left belongs below it, which
                // picks the smaller child in a min-heap.
                if (child < this.items.size() - 1 && this.comparator.invoke(this.items.get(child), this.items.get(child + 1)).booleanValue()) {
                    child++;
                }
                if (!this.comparator.invoke(this.items.get(parent), this.items.get(child)).booleanValue()) {
                    break;
                }
                this.swap(this.items, parent, child);
                parent = child;
            }
        }

        /**
         * Moves the item up while its parent at (i-1)/2 belongs below it; for i = 4 the parent is
         * at index 1.
         */
        public final void siftUp(int child) {
            for (; child > 0 && this.comparator.invoke(this.items.get((child - 1) / 2), this.items.get(child)).booleanValue(); child = (child - 1) / 2) {
                this.swap(this.items, (child - 1) / 2, child);
            }
        }

        public final void swap(@NotNull List<T> list, int first, int second) {
            T temp = list.get(first);
            list.set(first, list.get(second));
            list.set(second, temp);
        }

        @NotNull
        public final T removeLast(@NotNull List<T> list) {
            return list.remove(list.size() - 1);
        }

        /**
         * Changes go only through push, pop and clear; the standard Collection mutators throw.
         */
        @Override
        public boolean add(T o) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public boolean addAll(Collection<? extends T> collection) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public boolean remove(Object o) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public boolean removeIf(Predicate<? super T> predicate) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public Object[] toArray() {
            // Builds the array from size and iterator, so its elements come out in heap order.
            return CollectionToArray.toArray(this);
        }

        @Override
        public <A> A[] toArray(A[] array) {
            return (A[]) CollectionToArray.toArray(this, array);
        }
    }
}
