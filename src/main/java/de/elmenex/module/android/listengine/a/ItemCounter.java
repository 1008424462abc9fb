package de.elmenex.module.android.listengine.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts of a loaded list. A flat list (dynamic false) has fixedCount items. A sectioned list
 * (dynamic true) has one header row per label, each followed by the number of rows in extras at
 * the same index. A new counter is sectioned; the lists that count flat set dynamic to false.
 */
public class ItemCounter {

    public boolean dynamic = true;

    public int fixedCount;

    public List<String> labels = new ArrayList<>();

    public List<Integer> extras = new ArrayList<>();

    /**
     * Number of adapter rows: the items, plus one header per section when sectioned.
     */
    public int count() {
        if (!dynamic) {
            return fixedCount;
        }
        int rows = labels.size();
        for (int extra : extras) {
            rows += extra;
        }
        return rows;
    }
}
