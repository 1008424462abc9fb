/*
 * Dagger factory that creates a new NotificationPresenter on every get(), each sharing the single
 * context provider given to the constructor.
 */
package de.elmenex.messeapp.core.gcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
    private final Provider<Context> contextProvider;

    public NotificationPresenterFactory(Provider<Context> contextProvider) {
        // This null check runs only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationPresenter get() {
        return new NotificationPresenter(contextProvider);
    }

    public static Factory<NotificationPresenter> create(Provider<Context> contextProvider) {
        return new NotificationPresenterFactory(contextProvider);
    }
}
