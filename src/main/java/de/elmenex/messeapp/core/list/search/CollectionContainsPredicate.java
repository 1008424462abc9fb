/*
 * Selects items by id membership for dispatchChange.
 */
package de.elmenex.messeapp.core.list.search;

import de.elmenex.common.data.repository.Identifiable;

import io.reactivex.functions.Predicate;

import java.util.Collection;

final class CollectionContainsPredicate implements Predicate {
    private final Collection ids;
    private final boolean negate;

    private CollectionContainsPredicate(Collection ids, boolean invert) {
        this.ids = ids;
        negate = invert;
    }

    public static Predicate of(Collection ids, boolean invert) {
        return new CollectionContainsPredicate(ids, invert);
    }

    @Override
    public boolean test(Object element) throws Exception {
        // XOR flips the test: with ids {a}, element a gives true without negate and false with it.
        return ids.contains(((Identifiable) element).getId()) ^ negate;
    }
}
