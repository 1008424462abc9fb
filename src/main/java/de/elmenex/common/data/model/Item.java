package de.elmenex.common.data.model;

import de.elmenex.commons.util.function.Getter;
import de.elmenex.commons.util.function.Setter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One configurable setting: its name, value type, the getter and setter that read and write the
 * value where it is kept, and for enum settings the allowed choices. Items sort by name.
 *
 * @param <T> the value type
 */
public class Item<T> implements Comparable<Item<?>> {

    private final String name;
    private final Class<T> type;
    private final Getter getter;
    private final Setter setter;
    private final T[] options;

    public Item(String name, Class<T> type, Getter getter, Setter setter) {
        this(name, type, getter, setter, null);
    }

    public Item(String name, Class<T> type, Getter getter, Setter setter, T[] options) {
        this.name = name;
        this.type = type;
        this.getter = getter;
        this.setter = setter;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public Class<T> getType() {
        return type;
    }

    /**
     * @return the current value, read through the getter on every call
     */
    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) getter.get();
    }

    public void setValue(T value) {
        setter.set(value);
    }

    /**
     * @return the allowed choices in their given order; empty if the setting has none
     */
    public List<T> getOptions() {
        return options == null ? Collections.<T>emptyList() : Arrays.asList(options);
    }

    @Override
    public int compareTo(Item<?> other) {
        return name.compareTo(other.name);
    }
}
