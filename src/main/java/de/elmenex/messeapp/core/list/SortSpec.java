package de.elmenex.messeapp.core.list;

import io.realm.Sort;

/**
 * Sort specification: field names and their sort orders.
 */


public class SortSpec {

        /**
         * These are parallel arrays: sorts[i] is the order for names[i]. They are stored as
         * passed, not copied.
         */
        public String[] names;
        public Sort[] sorts;

        public SortSpec(String[] names, Sort[] sorts) {
            this.names = names;
            this.sorts = sorts;
        }

}
