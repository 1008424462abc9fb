/*
 * Kotlin one-argument function object that answers true for edges whose target equals a fixed
 * node. samplePath hands it to removeAll so that edges leading into the end node are dropped while
 * other choices remain.
 */
package de.elmenex.messeapp.core.routing;

import de.elmenex.messeapp.core.realm.edge.Edge;
import de.elmenex.messeapp.core.realm.edge.Node;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// Matches edges whose target is the given node
final class EdgeTargetMatcher extends Lambda<Boolean> implements Function1<Edge, Boolean> {
    final Node target;

    @Override
    public Boolean invoke(Edge edge) {
        return this.targetMatches(edge);
    }

    public final boolean targetMatches(@NotNull Edge it) {
        // Objects.equals also counts two null targets as a match.
        return Objects.equals(it.getTarget(), this.target);
    }

    EdgeTargetMatcher(Node target) {
        super(1);
        this.target = target;
    }
}
