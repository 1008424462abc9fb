package de.elmenex.messeapp.core.update.flexnavi;

import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;

import io.a.c.f;

/**
 * Passes each received object to processItem. An object that is not a FlexNaviItem fails with
 * ClassCastException.
 */
final class NavigationItemConsumer implements f {

    private final NavigationBuilder navigationBuilder;

    private NavigationItemConsumer(NavigationBuilder navigationBuilder) {
        this.navigationBuilder = navigationBuilder;
    }

    public static f create(final NavigationBuilder builder) {
        return new NavigationItemConsumer(builder);
    }

    @Override
    public void a(Object o) {
        this.navigationBuilder.processItem((FlexNaviItem) o);
    }
}
