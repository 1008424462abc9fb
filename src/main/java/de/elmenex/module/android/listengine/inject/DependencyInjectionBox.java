package de.elmenex.module.android.listengine.inject;

import de.elmenex.module.android.listengine.b.a.ItemListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the dependency injector of each list under the tag of its list fragment, from the moment
 * the list is about to load until its fragment is destroyed.
 */
public final class DependencyInjectionBox {

    private static final Map<String, ItemListener> INJECTORS = new HashMap<>();

    private DependencyInjectionBox() {
    }

    public static synchronized void put(String key, ItemListener injector) {
        INJECTORS.put(key, injector);
    }

    /**
     * @throws IllegalStateException when no injector was registered for the key
     */
    public static synchronized ItemListener get(String key) {
        ItemListener injector = INJECTORS.get(key);
        if (injector == null) {
            throw new IllegalStateException("no list dependencies registered for '" + key + "'");
        }
        return injector;
    }

    public static synchronized void remove(String key) {
        INJECTORS.remove(key);
    }
}
