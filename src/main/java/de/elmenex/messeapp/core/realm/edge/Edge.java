/*
 * Realm-stored directed edge between two Node objects, carrying a length, a type name, a confirmed
 * mark and an int (priority) that EdgeManager reads and writes as content-type flags. The
 * constructors never set the primary key edgeId; EdgeManager.updateKey derives it from source,
 * target, length and type. equals and hashCode look only at source, target and type name, so two
 * edges that differ only in length or key are equal. reversed builds the opposite-direction edge
 * with its own key, and detachedCopy builds an unmanaged copy that includes copies of both nodes.
 */
package de.elmenex.messeapp.core.realm.edge;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.routing.Marker;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.p;

public class Edge
extends RealmObject
implements Identifiable,
Marker,
p {
    @PrimaryKey
    String edgeId;
    public Node source;
    public Node target;
    public double length;
    /**
     * Holds the content-type flags, which EdgeManager.getTypes decodes and SetTypesCallback
     * writes; it is not an ordering.
     */
    int priority;
    boolean confirmed;
    /**
     * Holds EdgeType.name(), e.g. "DOOR", not the lower-case label; getType maps it back with
     * valueOf.
     */
    String typeName;

    public Edge() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Leaves edgeId, priority and confirmed at their defaults; the key only exists after
     * EdgeManager.updateKey.
     */
    public Edge(Node node, Node node2, double d, EdgeType edgeType) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        this.a(node);
        this.b(node2);
        this.a(d);
        this.setType(edgeType);
    }

    @Override
    public String getId() {
        return this.e();
    }

    @Override
    public void a(double d) {
        this.length = d;
    }

    @Override
    public void b(String string) {
        this.typeName = string;
    }

    @Override
    public String e() {
        return this.edgeId;
    }

    @Override
    public void a(String string) {
        this.edgeId = string;
    }

    @Override
    public int f() {
        return this.priority;
    }

    @Override
    public void a(int n) {
        this.priority = n;
    }

    @Override
    public boolean g() {
        return this.confirmed;
    }

    @Override
    public void a(boolean bl) {
        this.confirmed = bl;
    }

    @Override
    public Node h() {
        return this.source;
    }

    @Override
    public void a(Node node) {
        this.source = node;
    }

    @Override
    public Node i() {
        return this.target;
    }

    @Override
    public void b(Node node) {
        this.target = node;
    }

    @Override
    public String k() {
        return this.typeName;
    }

    @Override
    public double k_() {
        return this.length;
    }

    /**
     * valueOf needs the enum name as setType stored it; a stored label such as "door" would throw
     * IllegalArgumentException.
     */
    public EdgeType getType() {
        return EdgeType.valueOf(this.k());
    }

    public void setType(EdgeType edgeType) {
        this.b(edgeType.name());
    }

    // Builds the reverse edge (target to source) and computes its key.
    public Edge reversed() {
        try (EdgeManager edgeManager = EdgeManager.builder().build()) {
            // Swapping source and target changes the hashed string, so the reverse edge gets a
            // different key from this one.
            Edge edge = new Edge(this.i(), this.h(), this.k_(), this.getType());
            edgeManager.updateKey(edge);
            return edge;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(this.getClass() == object.getClass())) {
            return false;
        }
        Edge edge = (Edge)object;
        if (this.h() != null ? !this.h().equals(edge.h()) : edge.h() != null) {
            return false;
        }
        if (this.i() != null ? !this.i().equals(edge.i()) : edge.i() != null) {
            return false;
        }
        return this.k().equals(edge.k());
    }

    @Override
    public int hashCode() {
        int n = this.h() != null ? this.h().hashCode() : 0;
        n = 31 * n + (this.i() != null ? this.i().hashCode() : 0);
        // Uses the same three fields as equals, so equal edges get equal hash codes.
        n = 31 * n + (this.k() != null ? this.k().hashCode() : 0);
        return n;
    }

    /**
     * Source and target must be non-null, since copy() is called on each; the result is a plain
     * object not held by any realm.
     */
    public Edge detachedCopy() {
        Edge edge = new Edge();
        edge.a(this.e());
        edge.a(this.f());
        edge.a(this.g());
        edge.b(this.k());
        edge.a(this.h().copy());
        edge.b(this.i().copy());
        edge.a(this.k_());
        return edge;
    }

    @Override
    public String toString() {
        return this.h() + "->" + this.i();
    }

    public static enum EdgeType {
        DOOR("door"),
        ELEVATOR("elevator"),
        ESCALATOR("escalator"),
        STAIRS("stairs"),
        BRIDGE("bridge"),
        SYNTHETIC("synthetic");
        
        private String label;

        private EdgeType(String string2) {
            this.label = string2;
        }

        /**
         * Matches the lower-case label ignoring case, e.g. "Stairs" gives STAIRS; an unknown
         * string, null included, ends in IllegalArgumentException.
         */
        public static EdgeType fromLabel(String string) {
            EdgeType[] arredgeType = EdgeType.values();
            int n = arredgeType.length;
            int n2 = 0;
            while (n2 < n) {
                EdgeType edgeType = arredgeType[n2];
                if (edgeType.label.equalsIgnoreCase(string)) {
                    return edgeType;
                }
                ++n2;
            }
            throw new IllegalArgumentException("no edge type for string rep " + string);
        }
    }

    public Node getTarget() {
        return target;
    }

    /**
     * The node the edge leads to.
     */
    public Node getEndNode() {
        return target;
    }

    public void setSource(Node source) {
        this.source = source;
    }

    public void setTarget(Node target) {
        this.target = target;
    }

    public double getLength() {
        return length;
    }

    /**
     * The cost of walking the edge is its length.
     */
    public double getCost() {
        return length;
    }

    /**
     * The feed's edge weight is stored as the length.
     */
    public void setWeight(double weight) {
        // Writes the field that updateKey hashes, so a changed weight yields a different key the
        // next time the key is computed.
        this.length = weight;
    }
}
