/*
 * Realm model of one entry in a Section: a button, entity link or option, with texts, an icon or
 * action name, a link, an image and a sort order. Type and icon are kept as enum name strings and
 * turned back into SectionPartType and ActionType on read. SectionPartStore derives the primary
 * key from the parent section's id and sortOrder, and uses flags and confirmed to track which
 * sources delivered the part.
 */
package de.elmenex.messeapp.core.realm.sessions;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.tools.ActionType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.bw;

public class SectionPart extends RealmObject implements Identifiable, bw {

    /**
     * Primary key, set by SectionPartStore.assignEntityId.
     */
    @PrimaryKey
    String sectionPartId;
    /**
     * A part with no parent section cannot get an id and is removed by
     * DeleteInvalidEntriesTransaction.
     */
    public Section parentSection;
    String typeName;
    /**
     * Bitmask of ContentType sources; SectionPartStore reads it through e() and rewrites it
     * through a(int).
     */
    int flags;
    /**
     * Set true by SectionPartStore.prepareAll on save; parts still false are the ones
     * HandleUnconfirmedTransaction visits.
     */
    boolean confirmed;

    /**
     * Combined with the parent section's id to form the part's id, so two parts in one section
     * with equal sortOrder share an id and the later save replaces the earlier.
     */
    public int sortOrder;
    public String title;
    public String caption;
    public String subtitle;
    String iconName;
    public String linkUrl;
    public String imageUrl;

    /**
     * The option a part of type OPTION offers ("favorite", "share", "calendar"), from the
     * feed's type attribute.
     */
    String targetType;

    /**
     * Id the part refers to (the feed's idref).
     */
    String targetId;

    public enum SectionPartType {
        BUTTON,
        ENTITY,
        OPTION
    }

    public SectionPart() {
    }

    /**
     * Sets parentSection and typeName; the id is assigned later by SectionPartStore.
     */
    public SectionPart(final Section section, final SectionPartType type) {
        a(section);
        setType(type);
    }

    /**
     * Throws NullPointerException while typeName is unset, since valueOf then gets null.
     */
    public SectionPartType getType() {
        return SectionPartType.valueOf(g());
    }

    public void setType(final SectionPartType type) {
        b(type.name());
    }

    /**
     * Returns null for an unset iconName; a name outside ActionType makes valueOf throw
     * IllegalArgumentException.
     */
    public ActionType getIconType() {
        return l() == null ? null : ActionType.valueOf(l());
    }

    /**
     * type.name() needs a non-null type; setActionKind accepts null and clears the name.
     */
    public void setIconType(final ActionType type) {
        e(type.name());
    }

    @Override
    public String getId() {
        return d();
    }

    @Override
    public void a(final int flags) {
        this.flags = flags;
    }

    @Override
    public void a(final Section parentSection) {
        this.parentSection = parentSection;
    }

    @Override
    public void a(final String sectionPartId) {
        this.sectionPartId = sectionPartId;
    }

    @Override
    public void a(final boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void b(final int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void b(final String typeName) {
        this.typeName = typeName;
    }

    @Override
    public void c(final String title) {
        this.title = title;
    }

    @Override
    public String d() {
        return this.sectionPartId;
    }

    @Override
    public void d(final String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int e() {
        return this.flags;
    }

    @Override
    public boolean f() {
        return this.confirmed;
    }

    @Override
    public String g() {
        return this.typeName;
    }

    @Override
    public void e(final String iconName) {
        this.iconName = iconName;
    }

    @Override
    public void f(final String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public void g(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public Section h() {
        return this.parentSection;
    }

    @Override
    public void h(final String caption) {
        this.caption = caption;
    }

    @Override
    public int i() {
        return this.sortOrder;
    }

    @Override
    public String k() {
        return this.subtitle;
    }

    @Override
    public String l() {
        return this.iconName;
    }

    @Override
    public String m() {
        return this.linkUrl;
    }

    @Override
    public String n() {
        return this.imageUrl;
    }

    @Override
    public String o() {
        return this.caption;
    }

    @Override
    public String v_() {
        return this.title;
    }

    /**
     * The action the part runs; stored with the icon type.
     */
    public void setActionKind(final ActionType kind) {
        e(kind == null ? null : kind.name());
    }

    /**
     * Writes linkUrl, the same field f(String) sets and getLink and m() read.
     */
    public void setActionParam(final String param) {
        this.linkUrl = param;
    }

    /**
     * The action's parameter (page id, stand id or address).
     */
    public String getLink() {
        return linkUrl;
    }

    public void setLabel(final String label) {
        this.title = label;
    }

    public String getTitle() {
        return title;
    }

    public void setText(final String text) {
        this.subtitle = text;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSortOrder(final int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTypeName(final String typeName) {
        this.targetType = typeName;
    }

    public String getOptionType() {
        return targetType;
    }

    public void setIconName(final String iconName) {
        this.targetId = iconName;
    }
}
