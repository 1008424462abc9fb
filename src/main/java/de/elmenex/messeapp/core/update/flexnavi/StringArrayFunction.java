/*
 * Turns one level row of child ids into a String array by delegating to
 * NavigationBuilder.toStringArray, so toStringMatrix can convert the nested list row by row. Its
 * raw Function type is why the caller casts the collected list.
 */
package de.elmenex.messeapp.core.update.flexnavi;

import java.util.List;

import io.reactivex.functions.Function;

final class StringArrayFunction implements Function {

    private final NavigationBuilder navigationBuilder;

    private StringArrayFunction(NavigationBuilder navigationBuilder) {
        this.navigationBuilder = navigationBuilder;
    }

    public static Function create(final NavigationBuilder navigationBuilder) {
        return new StringArrayFunction(navigationBuilder);
    }

    @Override
    public Object apply(Object o) {
        return this.navigationBuilder.toStringArray((List<String>)o);
    }
}
