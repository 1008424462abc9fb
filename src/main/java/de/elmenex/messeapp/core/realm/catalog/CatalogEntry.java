package de.elmenex.messeapp.core.realm.catalog;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.module.android.ui.list.Displayable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.x;

/**
 * Each field has one setter and one getter among the overridden accessors, but their letters
 * differ: a(String) sets title while b() returns it, and b(String) sets description. Check both
 * sides before renaming or reusing an accessor.
 */
public class CatalogEntry extends RealmObject
	implements Identifiable, Displayable, x {

	public String title;
	/**
	 * Unlike sortOrder, rank is boxed and may be null; t() returns it as stored, so unboxing a
	 * missing rank throws NullPointerException.
	 */
	public Integer rank;
	public String description;
	public long startTime;
	public long endTime;
	public String logoUrl;
	public String category;
	public String code;
	public String address;
	public String fax;
	public String phone;
	public String websiteUrl;
	public String contactEmail;
	public String language;
	public String city;
	public String state;
	public String zipCode;
	public String country;
	public String boothNumber;
	public String hallName;
	public boolean published;
	public boolean featured;
	public String shortName;
	public String subtitle;
	public int sortOrder;
	public String region;
	public String imageUrl;
	public String thumbnailUrl;
	public String videoUrl;

	public String externalId;


	/**
	 * Query results rather than a list; none of the overridden accessors reads or writes it, only
	 * setSubEntries does.
	 */
	public RealmResults<EventRecord> subEntryList;

	public String socialLink;

	/**
	 * position and deleted are package-private; other code reaches them only through a(int)/c()
	 * and a(boolean)/d().
	 */
	int position;

	boolean deleted;

	public String notes;
	public String color;
	public RealmList<Image> eventList;
	public RealmList<Tag> tagList;
	public RealmList<CategoryBinding> linkList;
	public RealmList<Person> mediaList;
	public RealmList<SyncEntry> partnerList;
	public RealmList<Trademark> sessionList;
	public RealmList<StandBinding> downloadList;
	public RealmList<DataLink> productList;


	public CatalogEntry() {
		setSubEntries(null);
	}

	@Override
	public String getId() {
		// The id is the title, read through b(); entries with equal titles report equal ids, and
		// an untitled entry has a null id.
		return b();
	}

	@Override
	public String A() {
		return color;
	}

	@Override
	public void A(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	@Override
	public String B() {
		return hallName;
	}

	@Override
	public String C() {
		return boothNumber;
	}

	@Override
	public String D() {
		return contactEmail;
	}

	@Override
	public String E() {
		return websiteUrl;
	}

	@Override
	public String F() {
		return phone;
	}

	@Override
	public int G() {
		return sortOrder;
	}

	@Override
	public String H() {
		return logoUrl;
	}

	@Override
	public boolean I() {
		return featured;
	}

	/**
	 * The list getters J() to Q() pair in order with the setters a(RealmList) to h(RealmList):
	 * productList, eventList, tagList, linkList, mediaList, partnerList, sessionList,
	 * downloadList.
	 */
	@Override
	public RealmList J() {
		return productList;
	}

	@Override
	public RealmList K() {
		return eventList;
	}

	@Override
	public RealmList L() {
		return tagList;
	}

	@Override
	public RealmList M() {
		return linkList;
	}

	@Override
	public RealmList N() {
		return mediaList;
	}

	@Override
	public RealmList O() {
		return partnerList;
	}

	@Override
	public RealmList P() {
		return sessionList;
	}

	@Override
	public RealmList Q() {
		return downloadList;
	}

	/**
	 * a(int) sets position, which c() returns; sortOrder goes through b(int) and G().
	 */
	@Override
	public void a(int position) {
		this.position = position;
	}

	/**
	 * a(long) sets startTime and b(long) sets endTime; r() and s() read them back.
	 */
	@Override
	public void a(long startTime) {
		this.startTime = startTime;
	}

	@Override
	public void a(RealmList productList) {
		this.productList = productList;
	}

	public void setSubEntries(RealmResults<EventRecord> subEntries) {
		this.subEntryList = subEntries;
	}

	@Override
	public void a(Integer rank) {
		this.rank = rank;
	}

	/**
	 * Setting the title also changes getId(), since the id is the title.
	 */
	@Override
	public void a(String title) {
		this.title = title;
	}

	/**
	 * a(boolean) marks the entry deleted; featured is set by b(boolean) and read by I().
	 */
	@Override
	public void a(boolean deleted) {
		this.deleted = deleted;
	}

	/**
	 * Returns title, not the description written by b(String); description is read by e().
	 */
	@Override
	public String b() {
		return title;
	}

	@Override
	public void b(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	@Override
	public void b(long endTime) {
		this.endTime = endTime;
	}

	@Override
	public void b(RealmList eventList) {
		this.eventList = eventList;
	}

	@Override
	public void b(String description) {
		this.description = description;
	}

	@Override
	public void b(boolean featured) {
		this.featured = featured;
	}

	@Override
	public int c() {
		return position;
	}

	@Override
	public void c(RealmList tagList) {
		this.tagList = tagList;
	}

	@Override
	public void c(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public void d(RealmList linkList) {
		this.linkList = linkList;
	}

	@Override
	public void d(String language) {
		this.language = language;
	}

	@Override
	public boolean d() {
		return deleted;
	}

	@Override
	public String e() {
		return description;
	}

	@Override
	public void e(RealmList mediaList) {
		this.mediaList = mediaList;
	}

	@Override
	public void e(String country) {
		this.country = country;
	}

	@Override
	public String f() {
		return subtitle;
	}

	@Override
	public void f(RealmList partnerList) {
		this.partnerList = partnerList;
	}

	@Override
	public void f(String region) {
		this.region = region;
	}

	@Override
	public String g() {
		return language;
	}

	@Override
	public void g(RealmList sessionList) {
		this.sessionList = sessionList;
	}

	@Override
	public void g(String shortName) {
		this.shortName = shortName;
	}

	@Override
	public String h() {
		return country;
	}

	@Override
	public void h(RealmList downloadList) {
		this.downloadList = downloadList;
	}

	@Override
	public void h(String code) {
		this.code = code;
	}

	@Override
	public String i() {
		return region;
	}

	@Override
	public void i(String category) {
		this.category = category;
	}

	@Override
	public void j(String address) {
		this.address = address;
	}

	@Override
	public String k() {
		return code;
	}

	@Override
	public void k(String zipCode) {
		this.zipCode = zipCode;
	}

	@Override
	public String l() {
		return category;
	}

	@Override
	public void l(String city) {
		this.city = city;
	}

	@Override
	public String m() {
		return address;
	}

	@Override
	public void m(String state) {
		this.state = state;
	}

	@Override
	public String n() {
		return zipCode;
	}

	@Override
	public void n(String fax) {
		this.fax = fax;
	}

	@Override
	public String n_() {
		return shortName;
	}

	@Override
	public String o() {
		return city;
	}

	@Override
	public void o(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public String p() {
		return state;
	}

	@Override
	public void p(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	@Override
	public String q() {
		return fax;
	}

	@Override
	public void q(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	@Override
	public long r() {
		return startTime;
	}

	@Override
	public void r(String socialLink) {
		this.socialLink = socialLink;
	}

	@Override
	public long s() {
		return endTime;
	}

	@Override
	public void s(String externalId) {
		this.externalId = externalId;
	}

	@Override
	public Integer t() {
		return rank;
	}

	@Override
	public void t(String notes) {
		this.notes = notes;
	}

	@Override
	public String u() {
		return imageUrl;
	}

	@Override
	public void u(String color) {
		this.color = color;
	}

	@Override
	public String v() {
		return thumbnailUrl;
	}

	@Override
	public void v(String hallName) {
		this.hallName = hallName;
	}

	@Override
	public String w() {
		return videoUrl;
	}

	@Override
	public void w(String boothNumber) {
		this.boothNumber = boothNumber;
	}

	@Override
	public String x() {
		return socialLink;
	}

	@Override
	public void x(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	@Override
	public String y() {
		return externalId;
	}

	@Override
	public void y(String websiteUrl) {
		this.websiteUrl = websiteUrl;
	}

	@Override
	public String z() {
		return notes;
	}

	@Override
	public void z(String phone) {
		this.phone = phone;
	}
}
