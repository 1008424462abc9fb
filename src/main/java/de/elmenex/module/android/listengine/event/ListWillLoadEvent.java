package de.elmenex.module.android.listengine.event;

/**
 * Posted by RecyclerListFragment before it asks DependencyInjectionBox for its dependencies, so that the page owning the list (key is the fragment's tag) can register them through ListLoader.
 */
public class ListWillLoadEvent {

    public final String key;

    public ListWillLoadEvent(String key) {
        this.key = key;
    }
}
