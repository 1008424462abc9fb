/*
 * Fetches the routing graph from the JSON web service and replaces the stored nodes and edges in
 * Realm. update() makes one blocking call. A 403 reply counts as success and changes nothing, and
 * a null body counts as failure. Otherwise it marks the stored data unconfirmed, builds a Node per
 * JSON node while grouping each Edge under its target id, resolves those targets once every node
 * is known, saves everything as confirmed and lets the helpers handle what stayed unconfirmed. The
 * two maps are filled per call and never cleared, and both helpers are closed at the end of every
 * update() call.
 */
package de.elmenex.messeapp.core.update.routing;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.edge.Edge;
import de.elmenex.messeapp.core.realm.edge.EdgeManager;
import de.elmenex.messeapp.core.realm.edge.Node;
import de.elmenex.messeapp.core.realm.edge.NodeRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.json.EdgeJson;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;
import de.elmenex.messeapp.core.update.json.LocalizedBlockJson;
import de.elmenex.messeapp.core.update.json.NodeJson;
import de.elmenex.messeapp.core.update.json.RoutingWebserviceResponse;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

/**
 * Updates the routing nodes and edges from the JSON web service.
 */
public final class RoutingUpdater {

    /**
     * Public and non-final so the members injector can assign it. It stays unset until the
     * constructor's last line has run, so update() needs a fully constructed instance.
     */
    @Inject
    @NotNull
    public JsonS3Webservice webservice;

    @NotNull
    private final String tag = RoutingUpdater.class.getSimpleName();
    @NotNull
    private final NodeRepository nodeHelper;
    @NotNull
    private final EdgeManager edgeHelper;

    /**
     * Nodes of the current response keyed by their realm id. The LinkedHashMap keeps response
     * order, and linkEdges uses this map to resolve edge targets.
     */
    @NotNull
    private final Map<String, Node> nodesByRealmId;
    /**
     * Edges are grouped by target id rather than by source, because a target node may appear later
     * in the response than the edges pointing to it.
     */
    @NotNull
    private final Map<String, List<Edge>> pendingEdges;

    public RoutingUpdater(@NotNull final Realm realm) {

        this.nodeHelper = NodeRepository.builder()
                .contentType(ContentType.ROUTING)
                .realm(realm)
                .build();

        this.edgeHelper = EdgeManager.builder()
                .contentType(ContentType.ROUTING)
                .realm(realm)
                .build();

        this.nodesByRealmId = new LinkedHashMap<>();
        this.pendingEdges = new LinkedHashMap<>();

        // Injection runs after both helpers exist, so it is the only step that sets webservice.
        AppContext.getAppComponent().inject(this);
    }

    public boolean update() {
        boolean updated;

        try {
            final Response<RoutingWebserviceResponse> response = webservice.routing().execute();

            // A 403 leaves stored data untouched and is still reported as a successful update.
            if (response.code() == 403) {
                updated = true;
            } else {
                final RoutingWebserviceResponse routing = response.body();

                if (routing != null) {
                    // Order matters: unconfirming first means only what saveAll confirms survives
                    // commitUpdate, and linkEdges must follow storeNodes so every target id can be
                    // looked up.
                    beginUpdate();
                    storeNodes(routing.getNodes());
                    linkEdges();
                    saveAll();
                    commitUpdate();
                    updated = true;
                } else {
                    updated = false;
                }
            }

        } catch (final Throwable throwable) {
            // Any throwable from the call, parsing or saving lands here. commitUpdate is then
            // skipped, so stored items stay in whatever state the helpers left them.
            Log.e(tag, "failed", throwable);
            updated = false;
        } finally {
            try {
                // Runs on every path. A failure while closing turns even a completed update into
                // false.
                closeHelpers();
            } catch (final Throwable throwable) {
                Log.e(tag, "failed", throwable);
                updated = false;
            }
        }

        return updated;
    }

    private void storeNodes(@NotNull final ArrayList<NodeJson> nodes) {
        Node node;

        for (final NodeJson currentNode : nodes) {

            node = new Node();
            node.setRealmId(currentNode.getId());
            node.setType(Node.NodeType.fromString(currentNode.getType()));
            node.setName(nodeName(currentNode.getLocalized()));
            node.setDescription(nodeDescription(currentNode.getLocalized()));

            // The edges are created before the node is put into the map. Each edge keeps this node
            // object as its source.
            storeEdges(node, currentNode.getEdges());

            nodesByRealmId.put(node.getRealmId(), node);
        }
    }

    private void linkEdges() {
        Node target;

        for (final Map.Entry<String, List<Edge>> entry : pendingEdges.entrySet()) {

            final String targetId = entry.getKey();
            for (final Edge edge : entry.getValue()) {

                // Looked up once per edge, although all edges in one list share the same key. If
                // the id is not among the response's nodes, the error is logged, the target is set
                // to null and saveAll still saves the edge.
                target = nodesByRealmId.get(targetId);

                if (target == null) {
                    Log.e(tag, "unknown target " + targetId + " for edge");
                }

                edge.setTarget(target);
            }
        }
    }

    private void saveAll() {
        // Nodes are confirmed in one call. The edges are then saved one target group at a time.
        nodeHelper.confirmNodes(nodesByRealmId.values());

        for (final List<Edge> edges : pendingEdges.values()) {
            edgeHelper.saveConfirmed(edges);
        }
    }

    private String nodeName(@Nullable LocalizedBlockJson localized) {

        // Only "de" selects the German block. Any other language, or a null language, falls
        // through to the default block; for example, "fr" returns the default name. A missing
        // block yields null.
        final String language = AppUtils.getLanguage();
        if (language != null) {
            switch (language) {

                case "de":
                    return (localized != null && localized.getDe() != null) ? localized.getDe().getName() : null;
            }
        }

        //else "default"
        return (localized != null && localized.getDefaultLang() != null) ? localized.getDefaultLang().getName() : null;
    }

    /**
     * The same language rule as nodeName applies, but it reads the info text instead of the name.
     */
    private String nodeDescription(@Nullable LocalizedBlockJson localized) {

        final String language = AppUtils.getLanguage();
        if (language != null) {
            switch (language) {

                case "de":
                    return (localized != null && localized.getDe() != null) ? localized.getDe().getInfo() : null;
            }
        }

        //else "default"
        return (localized != null && localized.getDefaultLang() != null) ? localized.getDefaultLang().getInfo() : null;
    }

    private void storeEdges(@NotNull final Node node,
                            @NotNull final ArrayList<EdgeJson> edges) {
        Edge edge;

        for(final EdgeJson currentEdge : edges) {

            edge = new Edge();

            edge.setSource(node);
            edge.setType(Edge.EdgeType.fromLabel(currentEdge.getType()));
            edge.setWeight(currentEdge.getWeight());

            // Creates the list the first time a target id is seen. For example, edges A→X and B→X
            // end up in one list under "X".
            if (!pendingEdges.containsKey(currentEdge.getTarget())) {
                pendingEdges.put(currentEdge.getTarget(), new ArrayList<Edge>());
            }

            pendingEdges.get(currentEdge.getTarget()).add(edge);
        }
    }

    private void beginUpdate() {
        // Marks all stored routing data unconfirmed. Anything not confirmed again by saveAll is
        // left for commitUpdate.
        nodeHelper.setConfirmed(false);
        edgeHelper.setConfirmed(false);
    }

    private void commitUpdate() {
        // Lets each helper deal with nodes and edges that were not confirmed by this response.
        nodeHelper.handleUnconfirmedNodes();
        edgeHelper.handleAllUnconfirmed();
    }

    private void closeHelpers() {
        nodeHelper.close();
        edgeHelper.close();
    }
}
