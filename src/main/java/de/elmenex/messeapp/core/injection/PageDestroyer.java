/*
 * Singleton RxJava Consumer that destroys each PageItem it receives; clearPages feeds it the
 * registered pages, and any other object fails the cast.
 */
package de.elmenex.messeapp.core.injection;

import io.reactivex.functions.Consumer;

final class PageDestroyer implements Consumer {

    private static final PageDestroyer INSTANCE = new PageDestroyer();

    private PageDestroyer() { }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(final Object o) {
        ((PageItem) o).destroy();
    }

}
