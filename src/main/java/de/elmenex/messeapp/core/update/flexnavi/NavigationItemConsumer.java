/*
 * Lets loadItems pass each FlexNaviItem emitted from Realm to NavigationBuilder.processItem. It
 * holds only the builder it was created for, and it casts every element, so a value that is not a
 * FlexNaviItem throws ClassCastException.
 */
package de.elmenex.messeapp.core.update.flexnavi;

import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;

import io.reactivex.functions.Consumer;

final class NavigationItemConsumer implements Consumer {

    private final NavigationBuilder navigationBuilder;

    private NavigationItemConsumer(NavigationBuilder navigationBuilder) {
        this.navigationBuilder = navigationBuilder;
    }

    public static Consumer create(final NavigationBuilder builder) {
        return new NavigationItemConsumer(builder);
    }

    @Override
    public void accept(Object o) {
        this.navigationBuilder.processItem((FlexNaviItem) o);
    }
}
