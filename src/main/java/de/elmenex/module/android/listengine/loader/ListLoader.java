package de.elmenex.module.android.listengine.loader;

import de.elmenex.module.android.listengine.b.a.ItemListener;
import de.elmenex.module.android.listengine.inject.DependencyInjectionBox;

/**
 * Registers the dependencies of the list that is about to load, under its fragment's tag.
 */
public final class ListLoader {

    private ListLoader() {
    }

    public static void load(String key, ItemListener injector) {
        DependencyInjectionBox.put(key, injector);
    }
}
