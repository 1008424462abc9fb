/*
 * Fills the jsonS3Webservice and nativeNewsSource fields of a NewsUpdater. The providers given to
 * the constructor or to create are kept, and injectMembers writes one value from each into the
 * instance. A null instance is rejected with a NullPointerException first.
 */
package de.elmenex.messeapp.core.update.news;

import dagger.MembersInjector;

import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;

import javax.inject.Provider;

public final class NewsUpdaterMembersInjector implements MembersInjector<NewsUpdater> {

    private final Provider<JsonS3Webservice> webserviceProvider;
    private final Provider<NewsSource> nativeSourceProvider;

    public NewsUpdaterMembersInjector(Provider<JsonS3Webservice> webserviceProvider, Provider<NewsSource> nativeSourceProvider) {
        assert webserviceProvider != null;
        this.webserviceProvider = webserviceProvider;
        assert nativeSourceProvider != null;
        this.nativeSourceProvider = nativeSourceProvider;
    }

    public static MembersInjector<NewsUpdater> create(Provider<JsonS3Webservice> webserviceProvider, Provider<NewsSource> nativeSourceProvider) {
        return new NewsUpdaterMembersInjector(webserviceProvider, nativeSourceProvider);
    }

    @Override
    public void injectMembers(NewsUpdater instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are asked on every call, so each instance gets whatever value its
        // provider hands out at that moment.
        instance.jsonS3Webservice = webserviceProvider.get();
        instance.nativeNewsSource = nativeSourceProvider.get();
    }

}
