package de.elmenex.messeapp.core.update;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import de.elmenex.messeapp.core.update.sync.UpdateManager;

/**
 * Dagger members injector that fills the three injected fields of DataUpdateService from their
 * providers. Each injectMembers call asks every provider once, so the providers decide whether the
 * instances are shared or new.
 */
public final class DataUpdateServiceInjector implements MembersInjector<DataUpdateService>
{
    private final Provider<Realm> realm;
    private final Provider<Realm> newsRealm;
    private final Provider<UpdateManager> updater;

    public DataUpdateServiceInjector(Provider<Realm> realm, Provider<Realm> newsRealm, Provider<UpdateManager> updater)
    {
        // These asserts only run when Java assertions are enabled; otherwise null providers are
        // accepted here and fail only in injectMembers.
        assert realm != null;
        this.realm = realm;
        assert newsRealm != null;
        this.newsRealm = newsRealm;
        assert updater != null;
        this.updater = updater;
    }

    public static MembersInjector<DataUpdateService> create(Provider<Realm> realm,
            Provider<Realm> newsRealm, Provider<UpdateManager> updater)
    {
        return new DataUpdateServiceInjector(realm, newsRealm, updater);
    }

    @Override
    public void injectMembers(DataUpdateService instance)
    {
        // A null target fails at once with a clear message, before any provider is asked.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        instance.realm = realm.get();
        instance.newsRealm = newsRealm.get();
        instance.updater = updater.get();
    }
}
