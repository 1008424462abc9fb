/*
 * Holds one navigation item exactly as Jackson reads it. The constructor's @JsonProperty names map
 * each JSON key to a parameter, every field is final and set once there, and the getters hand the
 * values back unchanged. Nothing is parsed, resolved or validated here: times, colours, ids and
 * modes stay the raw strings of the feed, and it is up to the reader of the item to interpret
 * them. Apart from sortOrder, any key the feed leaves out simply ends up as a null field.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemType;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One entry of "navigationitems". Only "id" and "kind" are required; "kind" is read through the
 * lowercase names of FlexNaviItemType ("menuitem", "organizationlistitem" ...). fileId and
 * shareContextId refer to entries of "files" and "sharecontexts", menuGroups lists the ids of the
 * child items, one list per group.
 */
public final class NavigationItemJson {
    @NotNull
    private final String id;
    /**
     * Same annotation-only guarantee as id: a null kind would be stored as it is.
     */
    @NotNull
    private final FlexNaviItemType kind;
    /**
     * Uses the same enum type as kind but may be absent; no default is filled in.
     */
    @Nullable
    private final FlexNaviItemType status;
    @Nullable
    private final String title;
    @Nullable
    private final String shortTitle;
    @Nullable
    private final String fullTitle;
    /**
     * A primitive, so it can never be null; with Jackson's default settings an absent "sortOrder"
     * leaves it at 0, which then sorts like an explicit 0.
     */
    private final int sortOrder;
    /**
     * Name of a list.SortMode in any case, e.g. "alphabetical".
     */
    @Nullable
    private final String sortMode;
    @Nullable
    private final String subtitle;
    /**
     * thumbnailFile and thumbnailUrl are stored side by side; this class does not choose between
     * them or require either one.
     */
    @Nullable
    private final String thumbnailFile;
    @Nullable
    private final String thumbnailUrl;
    /**
     * Only the id is kept; this class does not check that a matching entry exists.
     */
    @Nullable
    private final String fileId;
    @Nullable
    private final String shareContextId;
    @Nullable
    private final String notes;
    @Nullable
    private final String code;
    /**
     * startTime and endTime stay the raw JSON strings; no date parsing happens in this class, so a
     * malformed value passes through unnoticed.
     */
    @Nullable
    private final String startTime;
    @Nullable
    private final String endTime;
    @Nullable
    private final String contactEmail;
    @Nullable
    private final String contactPhone;
    /**
     * Null when the key is absent, so callers must check before iterating. The getter returns this
     * same list object, so changes made through it show up in the item.
     */
    @Nullable
    private final ArrayList<MenuGroupJson> menuGroups;
    /**
     * Values the page builders read from the stored item: description, the category filter of a
     * list, the news source of a news list, the person function of a person list, the source of a
     * day or hall list ("events", "eventdates", "hallplan", "organizations", "standregistrations"),
     * the entity type and category of a category list, the url of a web item and the background
     * colour.
     */
    @Nullable
    private final String description;
    @Nullable
    private final String filter;
    @Nullable
    private final String newsSourceId;
    @Nullable
    private final String personFunctionId;
    @Nullable
    private final String navigationTarget;
    @Nullable
    private final String categoryType;
    @Nullable
    private final String catId;
    @Nullable
    private final String url;
    /**
     * Kept as text and not turned into a colour value here.
     */
    @Nullable
    private final String bgColorHex;

    public NavigationItemJson(@JsonProperty("id") @NotNull String id, @JsonProperty("kind") @NotNull FlexNaviItemType kind, @JsonProperty("status") @Nullable FlexNaviItemType status, @JsonProperty("title") @Nullable String title, @JsonProperty("shortTitle") @Nullable String shortTitle, @JsonProperty("fullTitle") @Nullable String fullTitle, @JsonProperty("sortOrder") int sortOrder, @JsonProperty("sortMode") @Nullable String sortMode, @JsonProperty("subtitle") @Nullable String subtitle, @JsonProperty("thumbnailFile") @Nullable String thumbnailFile, @JsonProperty("thumbnailUrl") @Nullable String thumbnailUrl, @JsonProperty("fileId") @Nullable String fileId, @JsonProperty("shareContextId") @Nullable String shareContextId, @JsonProperty("notes") @Nullable String notes, @JsonProperty("code") @Nullable String code, @JsonProperty("startTime") @Nullable String startTime, @JsonProperty("endTime") @Nullable String endTime, @JsonProperty("contactEmail") @Nullable String contactEmail, @JsonProperty("contactPhone") @Nullable String contactPhone, @JsonProperty("menuGroups") @Nullable ArrayList<MenuGroupJson> menuGroups, @JsonProperty("description") @Nullable String description, @JsonProperty("filter") @Nullable String filter, @JsonProperty("newsSourceId") @Nullable String newsSourceId, @JsonProperty("personFunctionId") @Nullable String personFunctionId, @JsonProperty("navigationTarget") @Nullable String navigationTarget, @JsonProperty("categoryType") @Nullable String categoryType, @JsonProperty("catId") @Nullable String catId, @JsonProperty("url") @Nullable String url, @JsonProperty("bgColorHex") @Nullable String bgColorHex) {
        this.id = id;
        this.kind = kind;
        this.status = status;
        this.title = title;
        this.shortTitle = shortTitle;
        this.fullTitle = fullTitle;
        this.sortOrder = sortOrder;
        this.sortMode = sortMode;
        this.subtitle = subtitle;
        this.thumbnailFile = thumbnailFile;
        this.thumbnailUrl = thumbnailUrl;
        this.fileId = fileId;
        this.shareContextId = shareContextId;
        this.notes = notes;
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.menuGroups = menuGroups;
        this.description = description;
        this.filter = filter;
        this.newsSourceId = newsSourceId;
        this.personFunctionId = personFunctionId;
        this.navigationTarget = navigationTarget;
        this.categoryType = categoryType;
        this.catId = catId;
        this.url = url;
        this.bgColorHex = bgColorHex;
    }

    /**
     * Like every getter below, this returns the field directly without any fallback, so a null
     * stored at construction comes back as null.
     */
    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final FlexNaviItemType getKind() {
        return this.kind;
    }

    @Nullable
    public final FlexNaviItemType getStatus() {
        return this.status;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getShortTitle() {
        return this.shortTitle;
    }

    @Nullable
    public final String getFullTitle() {
        return this.fullTitle;
    }

    /**
     * Returns 0 both for an explicit 0 and, under Jackson's defaults, for a missing key; callers
     * can't tell the two apart.
     */
    public final int getSortOrder() {
        return this.sortOrder;
    }

    @Nullable
    public final String getSortMode() {
        return this.sortMode;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final String getThumbnailFile() {
        return this.thumbnailFile;
    }

    @Nullable
    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Nullable
    public final String getFileId() {
        return this.fileId;
    }

    @Nullable
    public final String getShareContextId() {
        return this.shareContextId;
    }

    @Nullable
    public final String getNotes() {
        return this.notes;
    }

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getStartTime() {
        return this.startTime;
    }

    @Nullable
    public final String getEndTime() {
        return this.endTime;
    }

    @Nullable
    public final String getContactEmail() {
        return this.contactEmail;
    }

    @Nullable
    public final String getContactPhone() {
        return this.contactPhone;
    }

    /**
     * The returned ArrayList is the stored instance itself, not a copy.
     */
    @Nullable
    public final ArrayList<MenuGroupJson> getMenuGroups() {
        return this.menuGroups;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getFilter() {
        return this.filter;
    }

    @Nullable
    public final String getNewsSourceId() {
        return this.newsSourceId;
    }

    @Nullable
    public final String getPersonFunctionId() {
        return this.personFunctionId;
    }

    @Nullable
    public final String getNavigationTarget() {
        return this.navigationTarget;
    }

    @Nullable
    public final String getCategoryType() {
        return this.categoryType;
    }

    @Nullable
    public final String getCatId() {
        return this.catId;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getBgColorHex() {
        return this.bgColorHex;
    }

    /**
     * Prints only id, kind, title, sortOrder and menuGroups; the list is rendered through
     * ArrayList's toString, which calls each MenuGroupJson's own toString, so the output can grow
     * with the number of groups.
     */
    @Override
    public String toString() {
        return "NavigationItemJson(id=" + this.id + ", kind=" + this.kind + ", title=" + this.title + ", sortOrder=" + this.sortOrder + ", menuGroups=" + this.menuGroups + ")";
    }
}
