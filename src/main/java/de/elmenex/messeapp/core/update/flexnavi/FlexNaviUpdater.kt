/*
 * Fetches the navigation tree from a JSON webservice and mirrors it into Realm through four
 * repositories: file entries, share texts, navigation items and the parent/child bindings between
 * items. update() marks the stored records of all four as unconfirmed, saves the response, and
 * then passes whatever is still unconfirmed to handleAllUnconfirmedData. For file entries it also
 * deletes the matching local files. Files and texts are saved before items, because items look
 * them up by id. Bindings come last, because they need both items to exist. All repositories share
 * the Realm passed in and are closed at the end of every update() call.
 */
package de.elmenex.messeapp.core.update.flexnavi

import android.os.Build
import android.util.Log

import de.elmenex.common.data.repository.ContentType
import de.elmenex.messeapp.core.AppContext
import de.elmenex.messeapp.core.AppDataStore
import de.elmenex.messeapp.core.list.SortMode
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext
import de.elmenex.messeapp.core.realm.bookmarks.ShareContextManager
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFileRepository
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBinding
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBindingRepository
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemRepository
import de.elmenex.messeapp.core.tools.AppUtils
import de.elmenex.messeapp.core.update.json.JsonWebservice
import de.elmenex.messeapp.core.update.json.MenuGroupJson
import de.elmenex.messeapp.core.update.json.NavigationContentJson
import de.elmenex.messeapp.core.update.json.NavigationFileJson
import de.elmenex.messeapp.core.update.json.NavigationItemJson
import de.elmenex.messeapp.core.update.json.ShareContextJson

import io.realm.Realm

import java.io.File
import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

class FlexNaviUpdater(realm: Realm) {

    @Inject
    lateinit var jsonWebservice: JsonWebservice

    @Inject
    lateinit var topicManager: AppDataStore

    private val logTag = "FlexNaviParser"

    private val itemPersistence = FlexNaviItemRepository.builder()
            .contentType(ContentType.FLEX_NAVI)
            .realm(realm).build()
    private val fileEntryPersistence = FlexNaviFileRepository.builder()
            .contentType(ContentType.FLEX_NAVI)
            .realm(realm).build()
    private val linkPersistence = FlexNaviItemBindingRepository.builder()
            .contentType(ContentType.FLEX_NAVI)
            .realm(realm).build()
    private val textPersistence = ShareContextManager.builder()
            .contentType(ContentType.FLEX_NAVI)
            .realm(realm).build()

    /**
     * Field injection must run here, before update() reads jsonWebservice or topicManager.
     */
    init {
        AppContext.getAppComponent().inject(this)
    }

    /**
     * Returns true only when a body arrived and storing and cleanup ran without throwing. A null
     * body or any exception returns false, and an exception is also logged. closeAll runs in
     * finally in every case.
     */
    fun update(): Boolean {
        try {
            // The query sends the current topic name, the device language (for example "de"), the
            // SDK level as a string, the app version, and the screen size and density names.
            val params = mapOf(
                    Pair("topic", topicManager.getCurrentTopic().getName()),
                    Pair("lang", Locale.getDefault().language),
                    Pair("osversion", Build.VERSION.SDK_INT.toString()),
                    Pair("clientversion", AppUtils.getVersionName()),
                    Pair("size", AppUtils.getScreenSizeName()),
                    Pair("density", AppUtils.getDensityName())
            )

            // execute() blocks the calling thread until the response is in. A null body, as
            // Retrofit gives for an unsuccessful status, leaves the stored data untouched.
            val response = jsonWebservice.navigation(params).execute().body()

            if (response != null) {
                // Flags are reset only once a response exists, so a failed fetch never marks data
                // for removal. If storing throws midway, the cleanup below is skipped.
                beginUpdate()
                storeResponse(response.content)
                deleteStaleFiles()
                return true
            }
        } catch (t: Throwable) {
            Log.e(logTag, "failed", t)
        } finally {
            closeAll()
        }
        return false;
    }

    /**
     * This order is required: storeItem resolves file and share-context ids against records saved
     * in the two calls before it.
     */
    private fun storeResponse(content: NavigationContentJson) {
        storeEntries(content.baseurl, content.files)
        storeTexts(content.shareContexts)
        storeItems(content.navigationItems)
    }

    private fun storeEntries(baseurl: String, files: ArrayList<NavigationFileJson>) {
        for (fileJson in files) {
            val fileEntry = FlexNaviFile()
            fileEntry.setId(fileJson.id)
            fileEntry.setFilename(fileJson.filename)
            // Concatenated without a separator: baseurl "files/" and url "a.pdf" give
            // "files/a.pdf". Any slash between them must come from the JSON.
            fileEntry.setUrl("$baseurl${fileJson.url}")
            fileEntry.setVersion(fileJson.version)
            fileEntry.setSize(fileJson.size)

            this.fileEntryPersistence.save(fileEntry)
        }
    }

    /**
     * A null list stores nothing. The share texts that were already stored then stay unconfirmed
     * and go into the cleanup.
     */
    private fun storeTexts(contexts: ArrayList<ShareContextJson>?) {
        contexts?.forEach {
            val context = ShareContext()
            context.setId(it.id)
            // Turns the two-character sequence backslash-n into a real line break, so "A\nB" as
            // literal text becomes two lines. Null fields stay null.
            context.setTitle(it.title?.replace("\\n", "\n"))
            context.setShortText(it.shorttext?.replace("\\n", "\n"))
            context.setText(it.text?.replace("\\n", "\n"))
            textPersistence.save(context)
        }
    }

    /**
     * Two passes: every item is saved first, so a binding can find a child listed after its
     * parent. The index of a group within menuGroups becomes the position of every binding in that
     * group.
     */
    private fun storeItems(items: ArrayList<NavigationItemJson>) {
        items.forEach { storeItem(it) }
        items.filter { it.menuGroups != null }
            .forEach {
                it.menuGroups?.forEachIndexed { index, group -> storeLinks(it, group, index) }
            }
    }

    private fun storeItem(itemJson: NavigationItemJson) {
        val item = FlexNaviItem()
        item.setId(itemJson.id)
        itemJson.status?.let { item.setStatus(it) }
        // An item with only fullTitle gets it as short title and, through the fallback two lines
        // below, also as title.
        item.setShortTitle(itemJson.shortTitle ?: itemJson.fullTitle)
        item.setSortOrder(itemJson.sortOrder)
        item.setTitle(itemJson.title ?: item.getShortTitle())
        item.setThumbnailFile(itemJson.thumbnailFile)
        // Both references resolve against records saved earlier in this update.
        item.setFile(itemJson.fileId?.let { fileEntryPersistence.findById(it) })
        item.setNotes(itemJson.notes)
        item.setCode(itemJson.code)
        item.setShareContext(itemJson.shareContextId?.let { textPersistence.findById(it) })
        item.setThumbnailUrl(itemJson.thumbnailUrl)
        item.setSubtitle(itemJson.subtitle)
        item.setStartTime(itemJson.startTime)
        item.setEndTime(itemJson.endTime)
        item.setContactEmail(itemJson.contactEmail)
        item.setContactPhone(itemJson.contactPhone)
        item.setKind(itemJson.kind)
        // the values NavigationBuilder hands to the page builders
        item.setDescription(itemJson.description)
        item.filter = itemJson.filter
        item.newsSourceId = itemJson.newsSourceId
        item.personFunctionId = itemJson.personFunctionId
        item.navigationTarget = itemJson.navigationTarget
        item.categoryType = itemJson.categoryType
        item.catId = itemJson.catId
        item.url = itemJson.url
        item.bgColorHex = itemJson.bgColorHex

        try {
            // Uppercasing with Locale.ENGLISH maps "title" to "TITLE" whatever the device locale
            // is. A null sortMode sets null. An unknown name makes valueOf throw, which is logged;
            // the sort mode is then left unset, but the item is still saved.
            item.setSortMode(itemJson.sortMode?.uppercase(Locale.ENGLISH)?.let {
                SortMode.valueOf(it)
            })
        } catch (e: IllegalArgumentException) {
            Log.e(logTag, "illegal sort order: " + itemJson.sortMode)
        }

        itemPersistence.save(item)
    }

    private fun storeLinks(itemJson: NavigationItemJson, group: MenuGroupJson, index: Int) {
        // A missing parent skips its whole group. A missing child skips only that child's binding.
        val parentItem = itemPersistence.findByRealmId(itemJson.id)
        if (parentItem == null) {
            Log.e(logTag, "no item found for id " + itemJson.id)
        }

        parentItem?.let { parent ->
            group.itemIds.forEach {
                val link = FlexNaviItemBinding()
                val childItem = itemPersistence.findByRealmId(it)
                if (childItem == null) {
                    Log.e(logTag, "no item found for id " + it)
                }
                childItem?.let { child ->
                    link.setChild(child)
                    link.setParent(parent)
                    link.setPosition(index)
                    linkPersistence.save(link)
                }
            }
        }
    }

    private fun beginUpdate() {
        itemPersistence.setAllConfirmed(false)
        fileEntryPersistence.setAllConfirmed(false)
        textPersistence.setAllConfirmed(false)
        linkPersistence.setAllConfirmed(false)
    }

    /**
     * The file repository's call returns the removed entries, and their filenames are resolved
     * under the files path for deletion.
     */
    private fun deleteStaleFiles() {
        itemPersistence.handleAllUnconfirmedData()
        textPersistence.handleAllUnconfirmedData()
        linkPersistence.handleAllUnconfirmedData()

        val filesToDelete = fileEntryPersistence.handleAllUnconfirmedData()
        // The base directory is made canonical so it compares directly with each file's canonical
        // path.
        val baseDir = File(AppUtils.getFilesPath(), ".").canonicalFile
        for (file in filesToDelete.map { File(AppUtils.getFilesPath(), it.getFilename()) }) {
            // A filename such as "../x" that resolves outside the files directory is logged and
            // left alone.
            if (!isInsideDirectory(baseDir, file)) {
                Log.w(logTag, "${file.path} liegt außerhalb des Dateiverzeichnisses.")
                continue
            }
            // A failed delete is only logged; the update still counts as successful.
            if (!file.delete()) {
                Log.w(logTag, "${file.absolutePath} konnte nicht gelöscht werden.")
            }
        }
    }

    private fun isInsideDirectory(baseDir: File, file: File): Boolean {
        val basePath = baseDir.path
        // The separator stops base "/data/files" from matching "/data/files2/a". The base
        // directory itself never matches.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    private fun closeAll() {
        itemPersistence.close()
        fileEntryPersistence.close()
        textPersistence.close()
        linkPersistence.close()
    }
}
