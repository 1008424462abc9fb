/*
 * Holds one exhibitor as a Realm object: address and contact data, stand and hall, media URLs,
 * social links, and linked lists such as images, categories, persons and stands. Two sets of
 * accessors reach the same fields. One set is the overridden one- and two-letter methods. The
 * other is named getters and setters, several of which write a field with another name:
 * setImageUrl writes logoUrl, setRegistrationNumber writes code, setLevel writes rank and
 * setAddress writes street. newsItems is not a stored list but the back-link Realm derives from
 * news items pointing here. Only getSortKey, getPremiumLevel and hasNews compute anything; every
 * other method reads or writes one field.
 */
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
import de.elmenex.module.android.data.model.Displayable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.x;

/**
 * Each field has one setter and one getter among the overridden accessors, but their letters
 * differ: a(String) sets realmId while b() returns it, and b(String) sets description. Check both
 * sides before renaming or reusing an accessor.
 */
public class CatalogEntry extends RealmObject
	implements Identifiable, Displayable, x {

	/**
	 * Primary key. getId, b() and getRealmId read it, and a(String), setRealmId and setId write
	 * it, so all six reach the same key, and Realm keeps one row per value.
	 */
	@PrimaryKey
	public String realmId;
	/**
	 * May be null. t() returns it as is, getPremiumLevel maps null to 0, and both a(Integer) and
	 * setLevel write it.
	 */
	public Integer rank;
	public String description;
	/**
	 * Written by a(long) and read by r(); endTime pairs with b(long) and s() in the same way.
	 */
	public long startTime;
	public long endTime;
	/**
	 * Written by A(String) and setImageUrl; read by H(), getLogoUrl and getPictureUrl.
	 */
	public String logoUrl;
	public String category;
	/**
	 * Written by h(String) and setRegistrationNumber; read by k().
	 */
	public String code;
	public String street;
	public String fax;
	public String phone;
	public String websiteUrl;
	public String contactEmail;
	public String language;
	public String city;
	public String state;
	/**
	 * Written by k(String) and setZipCode; read by n() and getZipCode. zipArea is a separate
	 * field.
	 */
	public String postCode;
	public String country;
	public String boothNumber;
	public String hallName;
	public boolean published;
	public boolean highlighted;
	public String shortName;
	public String subtitle;
	/**
	 * The int order read by G() and set by b(int); it is unrelated to orderKey, which getSortName
	 * returns.
	 */
	public int sortOrder;
	public String region;
	/**
	 * Touched only by o(String) and u(); setImageUrl writes logoUrl, not this field.
	 */
	public String imageUrl;
	public String thumbnailUrl;
	public String videoUrl;

	// exhibitor data the organizations feed delivers
	public String name;
	/**
	 * Returned by both getOrderKey and getSortName.
	 */
	public String orderKey;
	public String descriptionTitle;
	public String zipArea;
	public String alias;
	public String webRepresentationUrl;
	/**
	 * Set by setLogoVersion and returned by getPictureVersion.
	 */
	public long logoVersion;
	/**
	 * Fingerprint (url plus version) of the logo the detail page last downloaded; a different
	 * fingerprint makes it load the logo again.
	 */
	public long storedLogoHash;
	/**
	 * Input to getSortKey; zero or a negative value gives no sort key.
	 */
	public int total;
	public String linkedin;
	public String facebook;
	public String twitter;
	public String googlePlus;
	public String xing;
	public String youtube;
	public String pinterest;

	// bitmask of the content types this exhibitor was loaded from
	int dataSources;
	boolean confirmed;

	/**
	 * Sync state of the user's data for the exhibitor; kept when the exhibitor is loaded again.
	 */
	int syncState;

	/**
	 * Set on the entries a list shows in front as top exhibitors; not stored.
	 */
	@Ignore
	public boolean topListed;

	/**
	 * Written by s(String), read by y().
	 */
	public String externalId;


	/**
	 * Query results rather than a list; none of the overridden accessors reads or writes it, only
	 * setSubEntries does. Realm fills it with the news items whose exhibitor is this entry.
	 */
	@LinkingObjects("exhibitor")
	public RealmResults<EventRecord> newsItems;

	/**
	 * Written by r(String), read by x().
	 */
	public String socialLink;

	/**
	 * Written by a(int), read by c().
	 */
	int position;

	boolean deleted;

	public String notes;
	public String color;
	/**
	 * Each list field is replaced whole by its setters, never merged. images, for example, is set
	 * by b(RealmList) or setImages and read by K() or getGalleryImages.
	 */
	public RealmList<Image> images;
	public RealmList<Tag> tags;
	public RealmList<CategoryBinding> categoryBindings;
	public RealmList<Person> personBindings;
	public RealmList<SyncEntry> products;
	public RealmList<Trademark> trademarks;
	public RealmList<StandBinding> standBindings;
	public RealmList<DataLink> links;


	/**
	 * Leaves newsItems null on an entry built with new, so hasNews() is false for it.
	 */
	public CatalogEntry() {
		setSubEntries(null);
	}

	@Override
	public String getId() {
		// The id is the realmId, read through b(); an entry without a realmId has a null id.
		return b();
	}

	/**
	 * Returns color, which u(String) writes.
	 */
	@Override
	public String A() {
		return color;
	}

	/**
	 * Writes logoUrl; the matching getter is H(), not A().
	 */
	@Override
	public void A(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	/**
	 * Returns hallName, which v(String) writes.
	 */
	@Override
	public String B() {
		return hallName;
	}

	/**
	 * Returns boothNumber, written by w(String).
	 */
	@Override
	public String C() {
		return boothNumber;
	}

	/**
	 * Returns contactEmail, written by x(String) and setEmail.
	 */
	@Override
	public String D() {
		return contactEmail;
	}

	/**
	 * Returns websiteUrl, written by y(String) and setWebsiteUrl; getWebsiteUrl and getWebUrl
	 * return the same field.
	 */
	@Override
	public String E() {
		return websiteUrl;
	}

	/**
	 * Returns phone, written by z(String) and setPhone.
	 */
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
		return highlighted;
	}

	/**
	 * The list getters J() to Q() pair in order with the setters a(RealmList) to h(RealmList):
	 * links, images, tags, categoryBindings, personBindings, products, trademarks,
	 * standBindings.
	 */
	@Override
	public RealmList J() {
		return links;
	}

	@Override
	public RealmList K() {
		return images;
	}

	@Override
	public RealmList L() {
		return tags;
	}

	@Override
	public RealmList M() {
		return categoryBindings;
	}

	@Override
	public RealmList N() {
		return personBindings;
	}

	@Override
	public RealmList O() {
		return products;
	}

	@Override
	public RealmList P() {
		return trademarks;
	}

	@Override
	public RealmList Q() {
		return standBindings;
	}

	@Override
	public void a(int position) {
		this.position = position;
	}

	@Override
	public void a(long startTime) {
		this.startTime = startTime;
	}

	@Override
	public void a(RealmList links) {
		this.links = links;
	}

	/**
	 * The only method that writes newsItems; the constructor calls it with null.
	 */
	public void setSubEntries(RealmResults<EventRecord> subEntries) {
		this.newsItems = subEntries;
	}

	/**
	 * Accepts null, which getPremiumLevel later reads as 0.
	 */
	@Override
	public void a(Integer rank) {
		this.rank = rank;
	}

	/**
	 * Setting the realmId also changes getId(), since the id is the realmId.
	 */
	@Override
	public void a(String realmId) {
		this.realmId = realmId;
	}

	/**
	 * a(boolean) marks the entry deleted; highlighted is set by b(boolean) and read by I().
	 */
	@Override
	public void a(boolean deleted) {
		this.deleted = deleted;
	}

	/**
	 * Returns realmId, not the description written by b(String); description is read by e().
	 */
	@Override
	public String b() {
		return realmId;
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
	public void b(RealmList images) {
		this.images = images;
	}

	@Override
	public void b(String description) {
		this.description = description;
	}

	@Override
	public void b(boolean highlighted) {
		this.highlighted = highlighted;
	}

	@Override
	public int c() {
		return position;
	}

	@Override
	public void c(RealmList tags) {
		this.tags = tags;
	}

	/**
	 * Writes subtitle, read by f() and getSubtitle.
	 */
	@Override
	public void c(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public void d(RealmList categoryBindings) {
		this.categoryBindings = categoryBindings;
	}

	/**
	 * Writes language, read by g(); setLanguage writes the same field.
	 */
	@Override
	public void d(String language) {
		this.language = language;
	}

	/**
	 * Returns the deleted flag set by a(boolean).
	 */
	@Override
	public boolean d() {
		return deleted;
	}

	@Override
	public String e() {
		return description;
	}

	@Override
	public void e(RealmList personBindings) {
		this.personBindings = personBindings;
	}

	/**
	 * Writes country, read by h() and getCountry; setCountry writes the same field.
	 */
	@Override
	public void e(String country) {
		this.country = country;
	}

	@Override
	public String f() {
		return subtitle;
	}

	@Override
	public void f(RealmList products) {
		this.products = products;
	}

	/**
	 * Writes region, read by i(); setRegion writes it too.
	 */
	@Override
	public void f(String region) {
		this.region = region;
	}

	@Override
	public String g() {
		return language;
	}

	@Override
	public void g(RealmList trademarks) {
		this.trademarks = trademarks;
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
	public void h(RealmList standBindings) {
		this.standBindings = standBindings;
	}

	@Override
	public void h(String code) {
		this.code = code;
	}

	@Override
	public String i() {
		return region;
	}

	/**
	 * Writes category, read by l().
	 */
	@Override
	public void i(String category) {
		this.category = category;
	}

	@Override
	public void j(String street) {
		this.street = street;
	}

	@Override
	public String k() {
		return code;
	}

	@Override
	public void k(String postCode) {
		this.postCode = postCode;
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
		return street;
	}

	/**
	 * Writes state, read by p().
	 */
	@Override
	public void m(String state) {
		this.state = state;
	}

	@Override
	public String n() {
		return postCode;
	}

	/**
	 * Writes fax, read by q() and getFax; setFax writes it too.
	 */
	@Override
	public void n(String fax) {
		this.fax = fax;
	}

	/**
	 * Returns shortName, written by g(String).
	 */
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

	public String getRealmId() {
		return realmId;
	}

	public void setRealmId(String realmId) {
		this.realmId = realmId;
	}

	/**
	 * Same effect as setRealmId and a(String): it writes the primary key.
	 */
	public void setId(String id) {
		this.realmId = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrderKey() {
		return orderKey;
	}

	public void setOrderKey(String orderKey) {
		this.orderKey = orderKey;
	}

	/**
	 * The exhibitor's place in the top list of the unfiltered exhibitor list (the feed's totl,
	 * zero-padded so that the keys sort like the numbers); null when it is not top-listed (totl 0).
	 */
	public String getSortKey() {
		// Example: total 42 gives "0000000042". Ten digits fit every positive int up to
		// 2147483647, so all keys have equal length. Locale.ROOT keeps the digits ASCII whatever
		// the device locale.
		return total > 0 ? String.format(java.util.Locale.ROOT, "%010d", total) : null;
	}

	/**
	 * Returns orderKey, not name.
	 */
	public String getSortName() {
		return orderKey;
	}

	/**
	 * The title of the description.
	 */
	public void setTitle(String title) {
		// Writes descriptionTitle, read by getDescriptionTitle; the description itself is set by
		// setDescription or b(String).
		this.descriptionTitle = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Writes street, read by m() and getStreet.
	 */
	public void setAddress(String street) {
		this.street = street;
	}

	public String getZipCode() {
		return postCode;
	}

	public void setZipCode(String zipCode) {
		this.postCode = zipCode;
	}

	public void setZipArea(String zipArea) {
		this.zipArea = zipArea;
	}

	public void setEmail(String email) {
		this.contactEmail = email;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getWebsiteUrl() {
		return websiteUrl;
	}

	public void setWebsiteUrl(String websiteUrl) {
		this.websiteUrl = websiteUrl;
	}

	/**
	 * The feed's picture or logo address.
	 */
	public void setImageUrl(String imageUrl) {
		// Leaves imageUrl untouched; only o(String) writes that field.
		this.logoUrl = imageUrl;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoVersion(long logoVersion) {
		this.logoVersion = logoVersion;
	}

	public String getWebrepUrl() {
		return webRepresentationUrl;
	}

	public void setWebrepUrl(String webrepUrl) {
		this.webRepresentationUrl = webrepUrl;
	}

	/**
	 * Writes code, the value k() returns.
	 */
	public void setRegistrationNumber(String registrationNumber) {
		this.code = registrationNumber;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * The premium level is stored as the rank.
	 */
	public void setLevel(int level) {
		// The int is boxed, so rank is non-null after this call.
		this.rank = level;
	}

	public int getPremiumLevel() {
		// Example: rank null gives 0, and rank 3 gives 3.
		return rank == null ? 0 : rank;
	}

	/**
	 * Each social setter stores the value as given; the matching getXxxUrl getter returns it
	 * unchanged.
	 */
	public void setLinkedin(String linkedin) {
		this.linkedin = linkedin;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public void setGooglePlus(String googlePlus) {
		this.googlePlus = googlePlus;
	}

	public void setXing(String xing) {
		this.xing = xing;
	}

	public void setYoutube(String youtube) {
		this.youtube = youtube;
	}

	public void setPinterest(String pinterest) {
		this.pinterest = pinterest;
	}

	/**
	 * Returns the raw bitmask as stored; nothing here decodes it.
	 */
	public int getDataSourceFlags() {
		return dataSources;
	}

	/**
	 * Replaces the whole mask; adding one source means reading getDataSourceFlags first and OR-ing
	 * in its bit.
	 */
	public void setDataSourceFlags(int dataSourceFlags) {
		this.dataSources = dataSourceFlags;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	public int getSyncState() {
		return syncState;
	}

	public void setSyncState(int syncState) {
		this.syncState = syncState;
	}

	/**
	 * Same field as d(RealmList); M() and getMediaList read it.
	 */
	public void setCategories(RealmList<CategoryBinding> categories) {
		this.categoryBindings = categories;
	}

	/**
	 * The category bindings, searched by category name.
	 */
	public RealmList<CategoryBinding> getMediaList() {
		return categoryBindings;
	}

	public RealmList<StandBinding> getStandBindings() {
		return standBindings;
	}

	/**
	 * Writes standBindings, the list that getStandBindings, getStands and Q() return.
	 */
	public void setStands(RealmList<StandBinding> stands) {
		this.standBindings = stands;
	}

	public void setImages(RealmList<Image> images) {
		this.images = images;
	}

	public RealmList<Image> getGalleryImages() {
		return images;
	}

	public void setLinks(RealmList<DataLink> links) {
		this.links = links;
	}

	/**
	 * Returns links, the list J() returns.
	 */
	public RealmList<DataLink> getRelatedItems() {
		return links;
	}

	/**
	 * Writes personBindings, which e(RealmList) also sets.
	 */
	public void setPersons(RealmList<Person> persons) {
		this.personBindings = persons;
	}

	/**
	 * Writes tags, read by L().
	 */
	public void setMarkers(RealmList<Tag> markers) {
		this.tags = markers;
	}

	public void setProducts(RealmList<SyncEntry> products) {
		this.products = products;
	}

	public void setTrademarks(RealmList<Trademark> trademarks) {
		this.trademarks = trademarks;
	}

	/**
	 * False when newsItems is null, as it is after the constructor, or when no news item links
	 * here.
	 */
	public boolean hasNews() {
		return newsItems != null && !newsItems.isEmpty();
	}

	/**
	 * The exhibitor's own site (the feed's web); its page on the fair's website is getWebrepUrl.
	 */
	public String getWebUrl() {
		return websiteUrl;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getPhone() {
		return phone;
	}

	public String getFax() {
		return fax;
	}

	public String getStreet() {
		return street;
	}

	/**
	 * Same value as getLogoUrl and H().
	 */
	public String getPictureUrl() {
		return logoUrl;
	}

	public long getPictureVersion() {
		return logoVersion;
	}

	public long getPictureHash() {
		return storedLogoHash;
	}

	public void setPictureHash(long pictureHash) {
		this.storedLogoHash = pictureHash;
	}

	/**
	 * Same list as getStandBindings and Q().
	 */
	public RealmList<StandBinding> getStands() {
		return standBindings;
	}

	/**
	 * Returns description, the same as e().
	 */
	public String getDescriptionText() {
		return description;
	}

	public String getDescriptionTitle() {
		return descriptionTitle;
	}

	public String getFacebookUrl() {
		return facebook;
	}

	public String getGoogleUrl() {
		return googlePlus;
	}

	public String getLinkedInUrl() {
		return linkedin;
	}

	public String getPinterestUrl() {
		return pinterest;
	}

	public String getTwitterUrl() {
		return twitter;
	}

	public String getXingUrl() {
		return xing;
	}

	public String getYoutubeUrl() {
		return youtube;
	}
}
