package de.elmenex.messeapp.core.fieldaccess;

import de.elmenex.messeapp.core.fragments.detailpage.DetailBlockPresenter;

/**
 * Stateless singleton callback. Every element passed to it must be a DetailBlockPresenter, or the
 * cast throws.
 */
final class DetailBlockCloser implements io.reactivex.functions.Consumer {

    private static final DetailBlockCloser instance = new DetailBlockCloser();

    public static io.reactivex.functions.Consumer getInstance() {
        return instance;
    }

    private DetailBlockCloser() {}

    @Override
    public void accept(Object block) {
        ((DetailBlockPresenter) block).close();
    }
}
