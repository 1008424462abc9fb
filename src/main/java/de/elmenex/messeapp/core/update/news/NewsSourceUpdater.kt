/*
 * Refreshes the stored news sources from a JSON service while always keeping the injected native
 * source. update() first saves the native source and then fetches the list. A 403 response counts
 * as success and changes nothing. Otherwise a body causes every non-native source to be marked
 * unconfirmed; the valid remote sources are then saved, and whatever is still unconfirmed is
 * passed to cleanup. The repository is closed at the end of every call.
 */
package de.elmenex.messeapp.core.update.news

import android.util.Log

import de.elmenex.common.data.repository.ContentType
import de.elmenex.messeapp.core.AppContext
import de.elmenex.messeapp.core.realm.event2.NewsSource
import de.elmenex.messeapp.core.realm.event2.NewsSourceRepository
import de.elmenex.messeapp.core.update.json.JsonS3Webservice
import de.elmenex.messeapp.core.update.json.NewsSourceJson

import io.realm.Realm

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

class NewsSourceUpdater(realm: Realm) {
    @Inject
    lateinit var jsonS3Webservice: JsonS3Webservice

    @Inject
    lateinit var nativeNewsSource: NewsSource

    private val logTag = NewsSourceUpdater::class.java.simpleName

    private val newsSourcePersistence = NewsSourceRepository.builder()
        .contentType(ContentType.NEWS_SOURCE)
        .realm(realm).build()

    init {
        AppContext.getAppComponent().inject(this)
    }

    /**
     * Returns true for a 403 or a stored body, and false for a null body or any exception. The
     * native source has already been saved in all three cases.
     */
    fun update(): Boolean {
        // always keep native news source
        newsSourcePersistence.saveNewSource(nativeNewsSource)

        try {
            val response = jsonS3Webservice.newsSources().execute()
            // Returns before any flags change, so the existing remote sources remain; finally
            // still closes the repository.
            if (response.code() == 403) {
                return true
            }

            response.body()?.let { sources ->
                // only the remote sources are unconfirmed (the type name is stored in the field
                // "type"), so the native source survives the cleanup below
                val query = newsSourcePersistence.getRealm().where(NewsSource::class.java)
                    .notEqualTo("type", NewsSource.SourceType.NATIVE.name)
                newsSourcePersistence.setConfirmed(false, query)

                storeNewsSources(sources.newsSources)

                newsSourcePersistence.handleAllUnconfirmedData()

                return true
            }
        } catch (t: Throwable) {
            Log.e(logTag, "failed", t)
        } finally {
            newsSourcePersistence.close()
        }
        return false
    }

    private fun storeNewsSources(newsSources: ArrayList<NewsSourceJson>) {
        for (source in newsSources) {
            // Skips a remote entry whose id equals the native source's realmId, so remote data
            // never overwrites the native record.
            if (source.id == this.nativeNewsSource.realmId) {
                Log.w(logTag, "news source id '${source.id}' is reserved for native news")
                continue
            }

            val newsSource = NewsSource(source.id)
            newsSource.setUrl(source.url)

            try {
                // The type is uppercased with Locale.ENGLISH. An unknown type makes valueOf throw,
                // and a remote NATIVE type hits the check below. In either case the source is not
                // saved and is left out of this update.
                newsSource.setType(NewsSource.SourceType.valueOf(source.type.uppercase(Locale.ENGLISH)))
                if (newsSource.getType() == NewsSource.SourceType.NATIVE) {
                    Log.w(logTag, "native news are not supported as news source")
                    continue
                }

                newsSourcePersistence.saveSource(newsSource)
            } catch (e: IllegalArgumentException) {
                Log.w(logTag, "unknown news type '${source.type}'. Ignoring news source '${source.id}'")
            }
        }
    }
}
