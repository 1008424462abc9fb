package de.elmenex.messeapp.core.update;

import a.a_2;

import io.realm.bg;

import javax.inject.Provider;

import de.elmenex.messeapp.core.update.sync.UpdateManager;

public final class DataUpdateServiceInjector implements a_2<DataUpdateService>
{
    private final Provider<bg> realm;
    private final Provider<bg> newsRealm;
    private final Provider<UpdateManager> updater;

    public DataUpdateServiceInjector(Provider<bg> realm, Provider<bg> newsRealm, Provider<UpdateManager> updater)
    {
        // These checks run only when assertions are enabled. Otherwise a null provider is accepted
        // here and fails later at injection.
        assert realm != null;
        this.realm = realm;
        assert newsRealm != null;
        this.newsRealm = newsRealm;
        assert updater != null;
        this.updater = updater;
    }

    public static a_2<DataUpdateService> create(Provider<bg> realm,
            Provider<bg> newsRealm, Provider<UpdateManager> updater)
    {
        return new DataUpdateServiceInjector(realm, newsRealm, updater);
    }

    @Override
    public void a(DataUpdateService instance)
    {
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        instance.realm = realm.get();
        instance.newsRealm = newsRealm.get();
        instance.updater = updater.get();
    }
}
