package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.data.realm.repository.Identifiable;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;

import io.realm.RealmObject;

/**
 * Model class for FlexNaviItems.
 */
public class FlexNaviItem extends RealmObject implements Identifiable {

    public String itemId;
    public String title;
    public String subtitle;
    public String thumbnailUrl;

    public String notes;
    public String remarks;
    public String startTime;
    public String endTime;
    public String contactEmail;
    public String contactPhone;
    public String description;
    public String reference;
    public String location;
    public String code;

    /**
     * Reference to the stored file record, set through setFile.
     */
    public FlexNaviFile file;

    public ShareContext category;

    /**
     * kind and status hold enum names as plain strings. The typed getters and setters convert them
     * through name() and valueOf.
     */
    String kind;
    String status;

    int sortOrder;
    boolean hidden;

    public FlexNaviItem() { }

    @Override
    public String getId() {
        return getItemId();
    }

    /**
     * Reads the stored name back through FlexNaviItemType.valueOf, so the string must be a name
     * written by setStatus or an equal one given to setStatusValue.
     */
    public FlexNaviItemType getStatus() {
        return FlexNaviItemType.valueOf(getStatusValue());
    }

    /**
     * A null type fails on name(), so status cannot be cleared through this setter; setStatusValue
     * accepts any string, including null.
     */
    public void setStatus(FlexNaviItemType type) {
        setStatusValue(type.name());
    }

    /**
     * Returns null when no kind is stored instead of passing null to valueOf.
     */
    public SortMode getKind() {
        return getKindValue() == null ? null : SortMode.valueOf(getKindValue());
    }

    /**
     * A null kind leaves the stored kind unchanged. Call setKindValue(null) to clear it.
     */
    public void setKind(SortMode kind) {
        if (kind != null) {
            setKindValue(kind.name());
        }
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setCategory(ShareContext category) {
        this.category = category;
    }

    public void setFile(FlexNaviFile file) {
        this.file = file;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Stores the string without checking it. getStatus later converts whatever is stored here.
     */
    public void setStatusValue(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemId() {
        return itemId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getStatusValue() {
        return status;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public FlexNaviFile getFile() {
        return file;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Stores the string without checking it. getKind converts any non-null value with
     * SortMode.valueOf.
     */
    public void setKindValue(String kind) {
        this.kind = kind;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLocation() {
        return location;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getKindValue() {
        return kind;
    }

    public String getDescription() {
        return description;
    }

    public String getNotes() {
        return notes;
    }

    public String getCode() {
        return code;
    }

    public String getReference() {
        return reference;
    }

    public String getRemarks() {
        return remarks;
    }

    public ShareContext getCategory() {
        return category;
    }
}
