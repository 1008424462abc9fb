/*
 * Shared two-argument Kotlin function object that answers true when the first value compares below
 * the second. BinaryHeap uses it in a max-heap, where a smaller parent must move below its child.
 */
package de.elmenex.messeapp.core.routing;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class LessThanComparator extends Lambda<Boolean> implements Function2<Comparable, Comparable, Boolean> {
    public static final LessThanComparator INSTANCE = new LessThanComparator();

    @Override
    public Boolean invoke(Comparable t1, Comparable t2) {
        return this.isLess(t1, t2);
    }

    public final boolean isLess(@NotNull Comparable t1, @NotNull Comparable t2) {
        return t1.compareTo(t2) < 0;
    }

    LessThanComparator() {
        super(2);
    }
}
