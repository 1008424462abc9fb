/*
 * Orders topics by ascending start date; the single shared instance is the one
 * AppDataStore.findActiveTopic uses to sort the configured topics.
 */
package de.elmenex.messeapp.core;

import java.util.Comparator;

final class TopicComparator implements Comparator<Topic> {

    private static final TopicComparator instance = new TopicComparator();

    private TopicComparator() {}

    public static Comparator<Topic> getInstance() {
        return instance;
    }

    @Override
    public int compare(Topic lhs, Topic rhs) {
        // When two topics start at the same time this returns 0, and Arrays.sort then keeps their
        // configured order.
        return lhs.getStartDate().compareTo(rhs.getStartDate());
    }
}
