package de.elmenex.module.android.listengine.b.a;

import de.elmenex.module.android.listengine.recycler.InjectedDependencies;

/**
 * Injects the dependencies of one list (data source, click callback, search handler, toolbar,
 * banner engine) into the list fragment's holder.
 */
public interface ItemListener {

    void inject(InjectedDependencies dependencies);
}
