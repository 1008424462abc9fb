/*
 * Presents a source list plus inserted items as one list without modifying the source. indexMap
 * holds one code per position: k > 0 reads source.get(k - 1), k < 0 reads added.get(-k - 1), and 0
 * yields null. count is the number of valid positions.
 */
package de.elmenex.messeapp.core.list;

import io.realm.RealmModel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MixedRealmList<E extends RealmModel> extends AbstractList {

    private ArrayList<E> added;
    private int[] indexMap;
    private List<E> source;
    private int count;

    @Override
    public void add(int location, Object object) {
        // AbstractList.add(Object) calls this with size() as the location, so appends also go
        // through insertItem; the cast to E is unchecked.
        insertItem(location, (E)object);
    }

    @Override
    public E get(int location) {
        return getItem(location);
    }

    public MixedRealmList(List<E> items) {
        source = items;
        added = new ArrayList<>();
        count = items.size();

        rebuildIndex();
    }

    private void rebuildIndex() {
        // Spare room for 20 inserts before growIndex has to copy the array.
        indexMap = new int[source.size()+20];
        for(int i = 0; i < source.size(); i++) {
            indexMap[i] = i+1;
        }
    }

    public E getItem(int index) {
        if(index >= count) throw new IndexOutOfBoundsException("Index: "+index+", Size: "+count);
        int idx = indexMap[index];
        if(idx < 0) {
            return added.get(-idx-1);
        } else if(idx > 0) {
            return source.get(idx-1);
        } else {
            return null;
        }
    }

    public void insertItem(int index, E item) {
        if(index > count || index < 0) {
            throw new IndexOutOfBoundsException("Index: "+index+", Size: "+count);
        }
        final int newCount = count+1;
        if(indexMap.length < (newCount)) growIndex(newCount);

        // Increment added array
        added.add(item);
        // A source of 3 gives indexMap [1, 2, 3]; insertItem(1, x) appends x to added, codes it
        // -1, and shifts the map to [1, -1, 2, 3] with count 4.
        int idx = -added.size();

        // Shift existing values and set new value
        System.arraycopy(indexMap, index, indexMap, index+1, count-index);
        indexMap[index] = idx;
        count++;
    }

    @Override
    public int size() {
        return count;
    }

    private void growIndex(int minCapacity) {
        int oldCapacity = indexMap.length;
        // Grows by half, or to minCapacity if that is larger.
        int newCapacity = oldCapacity + (oldCapacity >> 1);
        if (newCapacity - minCapacity < 0)
            newCapacity = minCapacity;
        // guard against exceeding the maximum array size
        if (newCapacity - 2147483639 > 0)
            throw new OutOfMemoryError();
        indexMap = Arrays.copyOf(indexMap, newCapacity);
    }

}
