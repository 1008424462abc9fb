/*
 * Holds one news item as Jackson builds it through the annotated constructor. Each JSON key named
 * in a @JsonProperty lands in a final field, and its getter returns it unchanged. Only name is
 * marked @NotNull, though nothing here checks it. active is a primitive boolean, so under
 * Jackson's default settings an absent key reads as false.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One news item of news.json (list "ns"). The item keys are spelled out, the related records use
 * the short keys of their own classes: categories {"r","d"}, images {"u","v"}, links
 * {"t","ty","u"}, persons {"r","fr"}, tags {"t"}. Missing lists stay null; the updater then
 * stores empty lists.
 */
public final class NewsItemJson {
    @NotNull
    private final String name;
    @Nullable
    private final String title;
    @Nullable
    private final String type;
    @Nullable
    private final String description;
    @Nullable
    private final String link;
    /**
     * Cannot be null; an item without "active" is indistinguishable from one sent as false.
     */
    private final boolean active;
    /**
     * imageUrl and the images list are stored independently; this class neither links nor merges
     * them.
     */
    @Nullable
    private final String imageUrl;
    /**
     * Each list getter returns the stored ArrayList itself, so it is either the exact list Jackson
     * built or null; nothing is copied or replaced here.
     */
    @Nullable
    private final ArrayList<CategoryRefJson> categories;
    @Nullable
    private final ArrayList<ImageJson> images;
    @Nullable
    private final ArrayList<LinkJson> links;
    @Nullable
    private final ArrayList<PersonJson> persons;
    @Nullable
    private final ArrayList<TagJson> tags;
    /**
     * Id of the exhibitor the news belongs to, or null.
     */
    @Nullable
    private final String exhibitorId;

    /**
     * Assigns every argument as passed; nulls are not replaced and the lists are not copied.
     */
    public NewsItemJson(@JsonProperty("name") @NotNull String name, @JsonProperty("title") @Nullable String title, @JsonProperty("type") @Nullable String type, @JsonProperty("description") @Nullable String description, @JsonProperty("link") @Nullable String link, @JsonProperty("active") boolean active, @JsonProperty("imageUrl") @Nullable String imageUrl, @JsonProperty("categories") @Nullable ArrayList<CategoryRefJson> categories, @JsonProperty("images") @Nullable ArrayList<ImageJson> images, @JsonProperty("links") @Nullable ArrayList<LinkJson> links, @JsonProperty("persons") @Nullable ArrayList<PersonJson> persons, @JsonProperty("tags") @Nullable ArrayList<TagJson> tags, @JsonProperty("exhibitorId") @Nullable String exhibitorId) {
        this.name = name;
        this.title = title;
        this.type = type;
        this.description = description;
        this.link = link;
        this.active = active;
        this.imageUrl = imageUrl;
        this.categories = categories;
        this.images = images;
        this.links = links;
        this.persons = persons;
        this.tags = tags;
        this.exhibitorId = exhibitorId;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    /**
     * False also covers the case where the JSON left the key out.
     */
    public final boolean isActive() {
        return this.active;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public final ArrayList<CategoryRefJson> getCategories() {
        return this.categories;
    }

    @Nullable
    public final ArrayList<ImageJson> getImages() {
        return this.images;
    }

    @Nullable
    public final ArrayList<LinkJson> getLinks() {
        return this.links;
    }

    @Nullable
    public final ArrayList<PersonJson> getPersons() {
        return this.persons;
    }

    @Nullable
    public final ArrayList<TagJson> getTags() {
        return this.tags;
    }

    /**
     * Returned as stored; null means no exhibitor was given.
     */
    @Nullable
    public final String getExhibitorId() {
        return this.exhibitorId;
    }

    @Override
    public String toString() {
        // Prints only name, title, type and exhibitorId; description, link and every list are left
        // out of the text.
        return "NewsItemJson(name=" + this.name + ", title=" + this.title + ", type=" + this.type + ", exhibitorId=" + this.exhibitorId + ")";
    }
}
