/*
 * The two orderings a list can use: chronological or lexicographical.
 */
package de.elmenex.messeapp.core.list;

public enum SortMode {
    CHRONOLOGICAL,
    LEXICOGRAPHICAL
}
