/*
 * Fills the jsonS3Webservice and nativeNewsSource fields of a NewsSourceUpdater. The constructor,
 * or the static create factory, keeps one provider per field. Each injectMembers call takes a
 * value from both providers and writes them into the given instance. A null instance is rejected
 * with a NullPointerException before either provider is asked.
 */
package de.elmenex.messeapp.core.update.news;

import dagger.MembersInjector;

import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;

import javax.inject.Provider;

public final class NewsSourceUpdaterMembersInjector implements MembersInjector<NewsSourceUpdater> {

    private final Provider<JsonS3Webservice> webserviceProvider;
    private final Provider<NewsSource> nativeSourceProvider;

    public NewsSourceUpdaterMembersInjector(Provider<JsonS3Webservice> webserviceProvider, Provider<NewsSource> nativeSourceProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored,
        // and the failure shows up at the first injectMembers call.
        assert webserviceProvider != null;
        this.webserviceProvider = webserviceProvider;
        assert nativeSourceProvider != null;
        this.nativeSourceProvider = nativeSourceProvider;
    }

    public static MembersInjector<NewsSourceUpdater> create(Provider<JsonS3Webservice> webserviceProvider, Provider<NewsSource> nativeSourceProvider) {
        return new NewsSourceUpdaterMembersInjector(webserviceProvider, nativeSourceProvider);
    }

    @Override
    public void injectMembers(NewsSourceUpdater instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.jsonS3Webservice = webserviceProvider.get();
        instance.nativeNewsSource = nativeSourceProvider.get();
    }

}
