/*
 * Shared two-argument Kotlin function object, reached through INSTANCE, that answers true when the
 * first value compares above the second. BinaryHeap uses it in a min-heap to decide when a parent
 * must move below a child.
 */
package de.elmenex.messeapp.core.routing;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class GreaterThanComparator extends Lambda<Boolean> implements Function2<Comparable, Comparable, Boolean> {
    public static final GreaterThanComparator INSTANCE = new GreaterThanComparator();

    @Override
    public Boolean invoke(Comparable t1, Comparable t2) {
        return this.isGreater(t1, t2);
    }

    public final boolean isGreater(@NotNull Comparable t1, @NotNull Comparable t2) {
        return t1.compareTo(t2) > 0;
    }

    GreaterThanComparator() {
        super(2);
    }
}
