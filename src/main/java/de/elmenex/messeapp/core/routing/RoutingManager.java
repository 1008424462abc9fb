/*
 * Keeps the routing state: a graph store created with the manager, the current route, a map of
 * named entries, and the selectable entry and exit nodes with an index into each. Entry and exit
 * lists are loaded from Realm on first access and then kept. The chosen indices are saved to and
 * restored from preferences, so a selection survives restarts. getCurrentEntry and getCurrentExit
 * read the loaded list at the stored index.
 */
package de.elmenex.messeapp.core.routing;

import de.elmenex.messeapp.core.realm.edge.Node;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoutingManager {
    @NotNull
    private final Graph store;
    @Nullable
    private Route currentRoute;
    private List<? extends Node> entries;
    private int entryIndex;
    private List<? extends Node> exits;
    private int exitIndex;
    @Nullable
    private Map<String, Node> namedEntries;
    private final Provider<Realm> realmProvider;
    public static final RoutingManager.Companion Companion = new RoutingManager.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);

    @Inject
    public RoutingManager(@NotNull Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
        this.store = new Graph();

        // Saved indices are read as stored; they are wrapped against the list size only by the
        // next setter call.
        this.entryIndex = AppUtils.getPreferences().getInt("lastRoutingEntryId", 0);
        this.exitIndex = AppUtils.getPreferences().getInt("lastRoutingExitId", 0);
    }

    @NotNull
    public final Graph getStore() { return store; }

    public final void setCurrentRoute(@Nullable Route route) {
        currentRoute = route;
    }

    @Nullable
    public final Route getCurrentRoute() { return currentRoute; }

    @NotNull
    public final List<Node> getEntries() {
        List<? extends Node> result;
        if(entries == null) {
            // loads the entry nodes once and keeps an unmanaged copy
            try (Realm realm = realmProvider.get()) {
                // Entries are nodes whose typeString is IN or INOUT, sorted by name.
                entries = (List) realm.where(Node.class)
                    .in("typeString", new String[]{Node.NodeType.IN.name(), Node.NodeType.INOUT.name()}).findAllSorted("name");
                // The copy detaches the nodes from Realm, so they stay readable after the try
                // block closes the instance.
                entries = realm.copyFromRealm((Iterable) entries);
            }
        }

        result = entries;
        if(result == null) {
            throw new AssertionError("_entries is null, should never happen");
        } else {
            return (List<Node>) result;
        }
    }

    @NotNull
    public final List<Node> getExits() {
        List<? extends Node> result;
        if(this.exits == null) {
            // loads the exit nodes once and keeps an unmanaged copy
            try (Realm realm = realmProvider.get()) {
                // Exits are nodes typed OUT or INOUT, so an INOUT node appears in both lists.
                this.exits = (List) realm.where(Node.class)
                    .in("typeString", new String[]{Node.NodeType.OUT.name(), Node.NodeType.INOUT.name()}).findAllSorted("name");
                this.exits = realm.copyFromRealm((Iterable)this.exits);
            }
        }

        result = this.exits;
        if(result == null) {
            throw new AssertionError("_exits is null, should never happen");
        } else {
            return (List<Node>)result;
        }
    }

    public final int getEntryIndex() { return entryIndex; }

    public final void setEntryIndex(int index) {
        int size = getEntries().size();
        // Wraps any int into range, negatives included: with 5 entries, -1 becomes 4 and 7 becomes
        // 2. With no entries, the modulo by zero throws ArithmeticException.
        entryIndex = (index % size + size) % size;
        // apply() writes the preference asynchronously, but the field already holds the new value.
        AppUtils.getPreferences().edit().putInt("lastRoutingEntryId", entryIndex).apply();
    }

    public final int getExitIndex() { return exitIndex; }

    public final void setExitIndex(int index) {
        int size = this.getExits().size();
        // Same wrapping as setEntryIndex, measured against the exit list size.
        this.exitIndex = (index % size + size) % size;
        AppUtils.getPreferences().edit().putInt("lastRoutingExitId", this.exitIndex).apply();
    }

    @NotNull
    public final Node getCurrentEntry() { return getEntries().get(entryIndex); }

    @NotNull
    public final Node getCurrentExit() { return this.getExits().get(exitIndex); }

    public final void setNamedEntries(@Nullable Map<String, Node> val) {
        namedEntries = val;
    }

    @Nullable
    public final Map<String, Node> getNamedEntries() { return namedEntries; }

    /**
     * Holder with no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
