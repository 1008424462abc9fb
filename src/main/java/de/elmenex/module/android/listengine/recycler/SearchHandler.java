package de.elmenex.module.android.listengine.recycler;

/**
 * Told about every search a list runs (injected into InjectedDependencies; may be null).
 */
public interface SearchHandler {

    void onSearch(String query);
}
