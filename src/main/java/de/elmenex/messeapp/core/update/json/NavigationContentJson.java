/*
 * Immutable root of a navigation payload. It holds a base URL string, the lists of file entries
 * and navigation items, optional share contexts, and two untyped config lists. Jackson fills it
 * from lower-case JSON keys through the annotated constructor. Equality and hashing cover all six
 * fields in declaration order, and list fields compare element by element in order.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigationContentJson {
    @NotNull
    private final String baseurl;
    /**
     * Elements are typed as Object, so Jackson fills them with generic maps, lists and scalars.
     * This list and the next have no getter and appear only in equals, hashCode and toString.
     */
    @Nullable
    private final ArrayList<Object> dashboardConfigs;
    @Nullable
    private final ArrayList<Object> navigationDrawerConfigs;
    /**
     * Entries of type NavigationFileJson, each carrying an id, filename, URL, version and size.
     */
    @NotNull
    private final ArrayList<NavigationFileJson> files;
    @NotNull
    private final ArrayList<NavigationItemJson> navigationItems;
    /**
     * Null when the JSON omits "sharecontexts". Callers of the getter must handle that, unlike for
     * files and navigationItems.
     */
    @Nullable
    private final ArrayList<ShareContextJson> shareContexts;

    /**
     * The lower-case JSON keys such as "navigationitems" differ from the camel-case field names,
     * and the annotations carry that mapping.
     */
    public NavigationContentJson(@JsonProperty("baseurl") @NotNull String baseurl, @JsonProperty("dashboardconfigs") @Nullable ArrayList<Object> dashboardConfigs, @JsonProperty("navigationdrawerconfigs") @Nullable ArrayList<Object> navigationDrawerConfigs, @JsonProperty("files") @NotNull ArrayList<NavigationFileJson> files, @JsonProperty("navigationitems") @NotNull ArrayList<NavigationItemJson> navigationItems, @JsonProperty("sharecontexts") @Nullable ArrayList<ShareContextJson> shareContexts) {
        this.baseurl = baseurl;
        this.dashboardConfigs = dashboardConfigs;
        this.navigationDrawerConfigs = navigationDrawerConfigs;
        this.files = files;
        this.navigationItems = navigationItems;
        this.shareContexts = shareContexts;
    }

    @NotNull
    public final String getBaseurl() {
        return this.baseurl;
    }

    /**
     * Returns the stored mutable list, so anything added to it changes this object's equality and
     * hash.
     */
    @NotNull
    public final ArrayList<NavigationFileJson> getFiles() {
        return this.files;
    }

    @NotNull
    public final ArrayList<NavigationItemJson> getNavigationItems() {
        return this.navigationItems;
    }

    @Nullable
    public final ArrayList<ShareContextJson> getShareContexts() {
        return this.shareContexts;
    }

    @NotNull
    public final NavigationContentJson copy(@JsonProperty("baseurl") @NotNull String baseurl, @JsonProperty("dashboardconfigs") @Nullable ArrayList<Object> dashboardConfigs, @JsonProperty("navigationdrawerconfigs") @Nullable ArrayList<Object> navigationDrawerConfigs, @JsonProperty("files") @NotNull ArrayList<NavigationFileJson> files, @JsonProperty("navigationitems") @NotNull ArrayList<NavigationItemJson> navigationItems, @JsonProperty("sharecontexts") @Nullable ArrayList<ShareContextJson> shareContexts) {
        return new NavigationContentJson(baseurl, dashboardConfigs, navigationDrawerConfigs, files, navigationItems, shareContexts);
    }

    @Override
    public String toString() {
        return "NavigationContentJson(baseurl=" + this.baseurl + ", dashboardConfigs=" + this.dashboardConfigs + ", navigationDrawerConfigs=" + this.navigationDrawerConfigs + ", files=" + this.files + ", navigationItems=" + this.navigationItems + ", shareContexts=" + this.shareContexts + ")";
    }

    @Override
    public int hashCode() {
        String baseurl = this.baseurl;
        // Folds six fields with the usual 31 multiplier. A null optional list adds 0 at its
        // position, so a missing list and an empty one, whose hash is 1, hash differently.
        int result = (baseurl != null ? baseurl.hashCode() : 0) * 31;
        ArrayList<?> list = this.dashboardConfigs;
        result = ((list != null ? list.hashCode() : 0) + result) * 31;
        list = this.navigationDrawerConfigs;
        result = ((list != null ? list.hashCode() : 0) + result) * 31;
        list = this.files;
        result = ((list != null ? list.hashCode() : 0) + result) * 31;
        list = this.navigationItems;
        result = ((list != null ? list.hashCode() : 0) + result) * 31;
        list = this.shareContexts;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // A null list equals only another null list. An empty list never equals a null one, so
            // a missing key and an empty array give unequal objects.
            if (!(o instanceof NavigationContentJson) || !Objects.equals(this.baseurl, ((NavigationContentJson)o).baseurl) || !Objects.equals(this.dashboardConfigs, ((NavigationContentJson)o).dashboardConfigs) || !Objects.equals(this.navigationDrawerConfigs, ((NavigationContentJson)o).navigationDrawerConfigs) || !Objects.equals(this.files, ((NavigationContentJson)o).files) || !Objects.equals(this.navigationItems, ((NavigationContentJson)o).navigationItems) || !Objects.equals(this.shareContexts, ((NavigationContentJson)o).shareContexts)) {
                return false;
            }
        }
        return true;
    }
}
