package de.elmenex.messeapp.core.list;

import io.realm.cb;

/**
 * Sort specification: field names and their sort orders.
 */


public class SortSpec {

        /**
         * These are parallel arrays: sorts[i] is the order for names[i]. They are stored as
         * passed, not copied.
         */
        public String[] names;
        public cb[] sorts;

        public SortSpec(String[] names, cb[] sorts) {
            this.names = names;
            this.sorts = sorts;
        }

}
