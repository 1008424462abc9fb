/*
 * Realm model of one section of a DetailPage: a title, a sort index and position, a visibility
 * flag and a list of SectionParts, linked back to its page. The short accessor methods and the
 * named getters and setters read and write the same fields; setVisible and a(boolean) both set
 * confirmed.
 */
package de.elmenex.messeapp.core.realm.sessions;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.by;

public class Section extends RealmObject implements Identifiable, by {

    /**
     * Primary key, stored as given through a(String) or setSectionId.
     */
    @PrimaryKey
    String sectionId;
    /**
     * Back link to the owning page, set by the constructor or a(DetailPage).
     */
    public DetailPage parentDetailPage;
    public String title;
    /**
     * Set through setVisible: a section the current update delivered is visible (confirmed).
     */
    boolean confirmed;
    // bitmask of the content types this Section was loaded from
    int dataSources;
    /**
     * sortIndex and position are separate fields: b(int) sets sortIndex, while a(int) and
     * setPosition set position.
     */
    public int sortIndex;
    int position;
    /**
     * Each SectionPart also has its own parentSection link, set on the part; assigning this list
     * does not set it.
     */
    public RealmList<SectionPart> parts;

    /**
     * Sets only the parent link; id, title and parts stay unset.
     */
    public Section(final DetailPage detailPage){
        a(detailPage);
    }

    /**
     * Leaves parentDetailPage null.
     */
    public Section() {
        this(null);
    }

    @Override
    public void a(final int position) {
        this.position = position;
    }

    @Override
    public void a(final DetailPage detailPage) {
        this.parentDetailPage = detailPage;
    }

    @Override
    public void b(final int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public void a(final RealmList parts) {
        this.parts = parts;
    }

    @Override
    public void a(final String sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public void a(final boolean visible) {
        this.confirmed = visible;
    }

    @Override
    public void b(final String title) {
        this.title = title;
    }

    @Override
    public String b() {
        return this.sectionId;
    }

    @Override
    public int c() {
        return this.position;
    }

    @Override
    public boolean d() {
        return this.confirmed;
    }

    @Override
    public String e() {
        return this.title;
    }

    @Override
    public DetailPage f() {
        return this.parentDetailPage;
    }

    @Override
    public int g() {
        return this.sortIndex;
    }

    @Override
    public RealmList h() {
        return this.parts;
    }

    @Override
    public String getId() {
        return b();
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(final String sectionId) {
        this.sectionId = sectionId;
    }

    public DetailPage getDetailPage() {
        return parentDetailPage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Sections carry only a title; it stands in as the subtitle that, with the page's entity id,
     * makes the section id.
     */
    public String getSubtitle() {
        return title;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    /**
     * Writes the same field as a(boolean).
     */
    public void setVisible(final boolean visible) {
        this.confirmed = visible;
    }

    public RealmList<SectionPart> getParts() {
        return parts;
    }

    public void setParts(final RealmList<SectionPart> parts) {
        this.parts = parts;
    }

    /**
     * Returned and stored as the raw int bitmask, without decoding into ContentTypes.
     */
    public int getDataSources() {
        return dataSources;
    }

    public void setDataSources(final int dataSources) {
        this.dataSources = dataSources;
    }
}
