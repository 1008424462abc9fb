package de.elmenex.messeapp.core.update.flexnavi;

import java.util.List;

import io.a.c.g;

/**
 * Turns one level's list of child ids into a String array through NavigationBuilder.toStringArray.
 * Input that is not a List throws ClassCastException.
 */
final class StringArrayFunction implements g {

    private final NavigationBuilder navigationBuilder;

    private StringArrayFunction(NavigationBuilder navigationBuilder) {
        this.navigationBuilder = navigationBuilder;
    }

    public static g create(final NavigationBuilder navigationBuilder) {
        return new StringArrayFunction(navigationBuilder);
    }

    @Override
    public Object a(Object o) {
        return this.navigationBuilder.toStringArray((List<String>)o);
    }
}
