/*
 * Declares getters and setters for six strings (realmId, title, subtitle, imageUrl, displayName,
 * url), the int flags, the longs createdAt and updatedAt, the boolean confirmed, and five lists of
 * SyncEntry, CategoryBinding, DataLink, Tag and Image. Each list setter takes a typed RealmList,
 * while its getter returns the raw type.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.rooms.Tag;

/**
 * Accessors Trademark implements. The list getters return raw RealmList, as the model declares
 * them.
 */
public interface cn {
    public void setFlags(int value);
    public void setCreatedAt(long value);
    public void setSyncEntries(RealmList<SyncEntry> value);
    public void setRealmId(String value);
    public void setConfirmed(boolean value);
    public String getRealmId();
    public void setUpdatedAt(long value);
    public void setCategoryBindings(RealmList<CategoryBinding> value);
    public void setTitle(String value);
    public int getFlags();
    public void setDataLinks(RealmList<DataLink> value);
    public void setSubtitle(String value);
    public void setTags(RealmList<Tag> value);
    public void setImageUrl(String value);
    /**
     * The confirmed getter uses the is prefix, unlike every other getter here.
     */
    public boolean isConfirmed();
    public String getTitle();
    public void setImages(RealmList<Image> value);
    public void setDisplayName(String value);
    public String getSubtitle();
    public void setUrl(String value);
    public long getCreatedAt();
    public long getUpdatedAt();
    public String getImageUrl();
    public String getDisplayName();
    public String getUrl();
    /**
     * Because the return type is raw, assigning it to a typed RealmList compiles only with an
     * unchecked conversion warning.
     */
    public RealmList getSyncEntries();
    public RealmList getCategoryBindings();
    public RealmList getDataLinks();
    public RealmList getTags();
    public RealmList getImages();
}
