/*
 * Imports exhibitor records from an XML file into a Realm database. A pull parser walks the
 * document, and each organization element's attributes become a catalog entry. Its child groups
 * (categories, tags, stands, images, products, trademarks, links and persons) are collected into
 * per-exhibitor buffer fields, with ids resolved against lookup stores. The closing organization
 * tag saves the buffers, attaches them to the entry, saves it and clears the buffers. Before
 * parsing, every write store is marked unconfirmed, and afterwards handleAllUnconfirmedData runs
 * on each. An EventBus progress event is posted after each exhibitor is committed.
 */
package de.elmenex.messeapp.core.update.exhibitor;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.model.update.UpdateProgress;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.category.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.realm.exhibition.StandManager;
import de.elmenex.messeapp.core.realm.exhibition.StandRepository;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.info.ImageRepository;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.jobs.DataLinkManager;
import de.elmenex.messeapp.core.realm.news.ProductStore;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.realm.person.PersonFunctionRepository;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.messeapp.core.realm.rooms.TagStore;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.realm.surveys.TrademarkQuery;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Keeps the state of one parse in instance fields (the current exhibitor, its group buffers,
 * stores and a country cache), so an instance handles one stream at a time. The parser field it
 * reads from comes from BaseXmlParser.
 */
public class ExhibitorParser extends BaseXmlParser {

    private static final String TAG = "Exhibitor Parser";

    /**
     * Every store and lookup built in openRealms uses this realm; closeRealms closes those stores,
     * but this class never closes the realm itself.
     */
    private Realm realm;

    /**
     * Static, so the count is shared by all instances; importExhibitorsFile resets it before a run
     * and parseDocument resets it when the document ends.
     */
    private static int exhibitorCount = 0;

    /**
     * When true, the parse methods write Log.i traces.
     */
    public boolean debug = false;

    /**
     * Write stores, all built with ContentType.EXHIBITOR in openRealms; their confirmed flags are
     * reset before parsing and handled after it.
     */
    private ExhibitorRepository exhibitorStore;
    private CategoryBindingManager categoryStore;
    private ImageRepository imageStore;
    private TagStore markerStore;
    private StandManager standStore;
    private PersonRepository personStore;
    private DataLinkManager linkStore;

    /**
     * Read-only lookups that turn idref attributes into existing records; they are not reset or
     * flushed.
     */
    private CategoryManager categoryLookup;
    private StandRepository standLookup;
    private ProductStore productLookup;
    private TrademarkQuery trademarkLookup;
    private CompanyRepository personLookup;
    private PersonFunctionRepository personFunctionLookup;

    /**
     * The exhibitor being assembled between an organization start tag and its end tag; the child
     * parsers read its id for bindings and log messages, and it is null after each commit.
     */
    private CatalogEntry exhibitor;

    /**
     * Per-exhibitor buffers, assigned only when the matching group tag appears inside the current
     * organization; a group that is absent leaves its field null at commit time.
     */
    private RealmList<CategoryBinding> categories;
    private RealmList<Tag> markers;
    private RealmList<StandBinding> stands;
    private RealmList<Image> images;
    private RealmList<SyncEntry> products;
    private RealmList<Trademark> trademarks;
    private RealmList<DataLink> links;
    private RealmList<Person> persons;

    /**
     * Only stores the realm; the stores and lookups are created later, in parseStream.
     */
    public ExhibitorParser(Realm realm) {
        this.realm = realm;
    }

    /**
     * Called with the parser on the links start tag; nextTag moves to the first child, and
     * collection stops at the first element that is not a link start tag. The caller then skips
     * past the closing links tag.
     */
    private RealmList<DataLink> parseLinks() throws IOException, XmlPullParserException {
        DataLink dataLink;
        RealmList<DataLink> links = new RealmList<>();

        if (debug) Log.i(TAG, "parseLinkGroup, exhibitor: " + exhibitor);

        parser.nextTag();

        while (isStartTagNamed("link")) {
            dataLink = parseLink();
            links.add(dataLink);
            skipPastEndTag("link");
        }

        return links;
    }

    /**
     * Copies text, type and url into key parts one, two and three. An attribute that is absent
     * leaves its part unset, and a link with no attributes is still returned and added.
     */
    private DataLink parseLink() {
        DataLink link = new DataLink();

        int count = parser.getAttributeCount();

        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            String content;

            switch (name) {
                case "text":
                    content = parser.getAttributeValue(i);
                    link.setKeyPartOne(content);
                    break;
                case "type":
                    content = parser.getAttributeValue(i);
                    link.setKeyPartTwo(content);
                    break;
                case "url":
                    content = parser.getAttributeValue(i);
                    link.setKeyPartThree(content);
                    break;
                default:
                    Log.w(TAG, "Unknown event XML attribute name for Exhibitor link: " + name);
                    break;
            }
        }

        return link;
    }

    /**
     * Same loop shape as parseLinks. Tags whose name attribute is missing come back as null and
     * are dropped, so the list can be shorter than the number of tag elements.
     */
    private RealmList<Tag> parseMarkers() throws XmlPullParserException, IOException {
        Tag marker;
        RealmList<Tag> tags = new RealmList<>();

        if (debug) Log.i(TAG, "parseMarkerGroup, exhibitor:" + exhibitor.getId());

        parser.nextTag();

        while (isStartTagNamed("tag")) {
            marker = parseMarker();
            if (marker != null) tags.add(marker);
            skipPastEndTag("tag");
        }

        return tags;
    }

    /**
     * Returns null instead of a nameless Tag when the name attribute is absent.
     */
    private Tag parseMarker() throws XmlPullParserException, IOException {
        if (debug) Log.i(TAG, "parseMarker, exhibitor:" + exhibitor.getId());

        String name = parser.getAttributeValue(null, "name");
        Tag result = new Tag();

        if (name != null) {
            result.setName(name);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Undoes escaping that survives XML decoding. The two-character sequence backslash-n becomes a
     * newline and a literal "&amp;" becomes "&". For example "A\\nB &amp; C " becomes "A<newline>B
     * & C". A null text throws.
     */
    private String cleanText(String text) {
        return text.replace("\\n", "\n").replace("&amp;", "&").trim();
    }

    /**
     * Trims the value and maps a fixed set of one-letter, three-letter and two-letter forms to
     * two-letter country codes. Anything not listed is returned trimmed but otherwise unchanged.
     * For example " USA" becomes "US", "D" becomes "DE", "UK" becomes "GB" and "CH" stays "CH". A
     * null country throws.
     */
    private String normalizeCountryCode(final String country) {
        String s = country.trim();

        // Strings longer than three characters skip every mapping and are returned as trimmed.
        if (s.length() <= 3) {
            if (s.length() == 3) {
                if ("AND".equals(s))
                    s = "AD";
                else if ("DE_".equals(s))
                    s = "DE";
                else if ("USA".equals(s))
                    s = "US";
                else if ("RUS".equals(s))
                    s = "RU";
                else if ("MNE".equals(s))
                    s = "ME";
                else if ("IRL".equals(s))
                    s = "IE";
                else if ("SCO".equals(s))
                    s = "GB";
                else if ("BIH".equals(s)) s = "BA";
            } else if (s.length() == 1) {
                if ("D".equals(s))
                    s = "DE";
                else if ("A".equals(s))
                    s = "AT";
                else if ("I".equals(s))
                    s = "IT";
                else if ("H".equals(s))
                    s = "HU";
                else if ("F".equals(s))
                    s = "FR";
                else if ("E".equals(s))
                    s = "ES";
                else if ("S".equals(s))
                    s = "SE";
                else if ("L".equals(s))
                    s = "LU";
                else if ("P".equals(s))
                    s = "PT";
                else if ("B".equals(s))
                    s = "BE";
                else if ("N".equals(s)) s = "NO";
            } else if ("FL".equals(s))
                s = "LI";
            else if ("UK".equals(s)) s = "GB";
        }

        return s;
    }

    /**
     * Only a two-letter code gets a name: it builds a Locale from the app's language resource and
     * the code, then takes the country display name in the default display locale. Any other
     * length logs a warning and returns null; for example "XYZ" comes back from
     * normalizeCountryCode unchanged and yields null.
     */
    private String countryName(final String countryCode) {
        String countryName = null;
        if (countryCode.length() != 2)
            Log.w(TAG, "unknown countrycode:" + countryCode);
        else
            countryName = new Locale(AppUtils.getString(R.string.language), countryCode).getDisplayCountry();
        return countryName;
    }

    /**
     * Reads the organization start tag at the parser's current position. Any exception, such as a
     * missing id or name or a non-numeric totl, logoVersion or level, is logged and turns into
     * null, which parseDocument answers by skipping the whole element.
     */
    private CatalogEntry parseExhibitor() {
        logDebug("parseExhibitor");
        final CatalogEntry exhibitor = new CatalogEntry();

        // The order matters. parseAttributes validates and cleans the name. resolveCountry needs
        // the zip code already set, and it overwrites any lang attribute. fillOrderKey falls back
        // to the cleaned name.
        try {
            parseAttributes(exhibitor);
            resolveCountry(exhibitor);
            fillOrderKey(exhibitor);
        } catch (final Exception e) {
            Log.e(TAG, "Error parsing exhibitor", e);
            return null;
        }
        return exhibitor;
    }

    private void parseAttributes(final CatalogEntry exhibitor) throws Exception {

        // The id is read directly by name because applyAttribute has no id branch; the loop below
        // still visits the id attribute and ignores it.
        exhibitor.setId(parser.getAttributeValue(null, "id"));

        final int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            final String name = parser.getAttributeName(i);
            final String value = parser.getAttributeValue(i);
            applyAttribute(exhibitor, name, value);
        }

        // Validation comes before cleanText, since cleanText throws on a null name.
        validateExhibitor(exhibitor);

        exhibitor.setName(cleanText(exhibitor.getName()));

        // The webrep value is prefixed with the base taken from the organizations tag. For
        // example, a base of "/rep/" and webrep "42" store "/rep/42"; with no base the value stays
        // "42".
        final String rep = exhibitor.getWebrepUrl();
        if (rep != null)
            exhibitor.setWebrepUrl(webrepBaseUrl + rep);
    }

    /**
     * Maps one attribute to its setter by exact, case-sensitive name, and silently ignores names
     * it doesn't know. totl and level go through Integer.parseInt and logoVersion through
     * Long.parseLong, so a non-numeric value throws and drops the whole exhibitor. pictureURL and
     * logo share setImageUrl, so whichever comes later in attribute order wins.
     */
    private void applyAttribute(final CatalogEntry exhibitor, String name,
                                String value) {

        if ("name".equals(name))
            exhibitor.setName(value);
        else if ("totl".equals(name))
            exhibitor.setTotal(Integer.parseInt(value));
        else if ("city".equals(name))
            exhibitor.setCity(value);
        else if ("country".equals(name))
            exhibitor.setCountry(value);
        else if ("region".equals(name))
            exhibitor.setRegion(value);
        else if ("mail".equals(name))
            exhibitor.setEmail(value);
        else if ("orderkey".equals(name))
            exhibitor.setOrderKey(RealmCategoryHelper.toIndexLetter(value));
        else if ("phone".equals(name))
            exhibitor.setPhone(value);
        else if ("fax".equals(name))
            exhibitor.setFax(value);
        else if ("postcode".equals(name))
            exhibitor.setZipCode(value);
        else if ("regiNr".equals(name))
            exhibitor.setRegistrationNumber(value);
        else if ("street".equals(name))
            exhibitor.setAddress(value);
        else if ("web".equals(name))
            exhibitor.setWebsiteUrl(value);
        else if ("pictureURL".equals(name) || "logo".equals(name))
            exhibitor.setImageUrl(value);
        else if ("logoVersion".equals(name))
            exhibitor.setLogoVersion(Long.parseLong(value));
        else if ("linkedin".equals(name))
            exhibitor.setLinkedin(value);
        else if ("facebook".equals(name))
            exhibitor.setFacebook(value);
        else if ("twitter".equals(name))
            exhibitor.setTwitter(value);
        else if ("googleplus".equals(name))
            exhibitor.setGooglePlus(value);
        else if ("xing".equals(name))
            exhibitor.setXing(value);
        else if ("youtube".equals(name))
            exhibitor.setYoutube(value);
        else if ("pinterest".equals(name))
            exhibitor.setPinterest(value);
        else if ("webrep".equals(name))
            exhibitor.setWebrepUrl(value);
        else if ("alias".equals(name))
            exhibitor.setAlias(value);
        else if ("lang".equals(name))
            exhibitor.setLanguage(value);
        else if ("level".equals(name))
            exhibitor.setLevel(Integer.parseInt(value));
    }

    /**
     * Does nothing when there is no country attribute. Otherwise it derives a local code for the
     * checks below and may replace the stored country with a display name.
     */
    private void resolveCountry(final CatalogEntry exhibitor) {

        String country = exhibitor.getCountry();

        if (country != null) {
            String zip;

            // Written-out names are kept as the stored country; only the local variable is mapped.
            // For example "Österreich" gives local "AT", so the language becomes "de" but no zip
            // area is set.
            if (country.length() > 3) {
                // Caches the full name as mapping to itself, so a later countryNameFor call with
                // the same string returns it unchanged.
                countryNames.put(country, country);
                if ("Deutschland".equalsIgnoreCase(country))
                    country = "DE";
                else if ("Österreich".equalsIgnoreCase(country))
                    country = "AT";
                else if ("Schweiz".equalsIgnoreCase(country))
                    country = "CH";
                else if ("Germany".equalsIgnoreCase(country))
                    country = "DE";
                else if ("Austria".equalsIgnoreCase(country))
                    country = "AT";
                else if ("Switzerland".equalsIgnoreCase(country))
                    country = "CH";
            } else {
                // Short values are stored as a display name, but the local variable keeps the raw
                // code. The checks below therefore compare the attribute as written: "DE" gets a
                // zip area and "de".
                exhibitor.setCountry(countryNameFor(country));
            }
            // Only German exhibitors get a zip area; everyone else keeps whatever the entry held
            // before.
            if ("DE".equals(country)) {
                zip = exhibitor.getZipCode();
                exhibitor.setZipArea(zipArea(zip));
            }
            // Sets the language for every exhibitor that has a country, replacing any lang
            // attribute read earlier.
            if ("DE".equals(country) || "CH".equals(country) || "AT".equals(country)) {
                exhibitor.setLanguage("de");
            } else {
                exhibitor.setLanguage("en");
            }
        }
    }

    /**
     * Both id and name are required. The exception message shows the nulls, for example "[id:
     * null] [name: Foo]", and parseExhibitor catches it.
     */
    private void validateExhibitor(final CatalogEntry exhibitor) throws Exception {
        String name = exhibitor.getName();
        String id = exhibitor.getId();

        if (id == null || name == null) {
            String pattern = "Invalid exhibitor: [id: %s] [name: %s]";
            String message = String.format(pattern, id, name);
            throw new Exception(message);
        }
    }

    /**
     * Saves the child records through their stores first, then attaches every buffer to the
     * exhibitor and saves the exhibitor. Products and trademarks are existing records found
     * through the lookups, so they are only attached, never saved here. The finally block clears
     * the buffers even when a save throws, so the next organization starts empty.
     */
    private void commitExhibitor() {

        try {
            categoryStore.saveBindings(categories);
            standStore.saveAll(stands);
            imageStore.saveInTransaction(images);
            linkStore.saveAll(links);
            personStore.savePersons(persons);
            markerStore.saveAll(markers);

            exhibitor.setCategories(categories);
            exhibitor.setStands(stands);
            exhibitor.setImages(images);
            exhibitor.setLinks(links);
            exhibitor.setPersons(persons);
            exhibitor.setMarkers(markers);

            exhibitor.setProducts(products);
            exhibitor.setTrademarks(trademarks);

            exhibitorStore.save(exhibitor);
        } finally {
            clearBuffers();
        }
    }

    /**
     * Needed because the group fields are only assigned when their tag appears. Without this
     * reset, an exhibitor lacking, say, a stands group would be committed with the previous
     * exhibitor's stands.
     */
    private void clearBuffers() {
        exhibitor = null;
        categories = null;
        markers = null;
        stands = null;
        images = null;
        products = null;
        trademarks = null;
        links = null;
        persons = null;
    }

    /**
     * Only fills a missing or empty order key, deriving it from the already cleaned name, so an
     * orderkey attribute always takes precedence.
     */
    private void fillOrderKey(final CatalogEntry exhibitor) {
        String name = exhibitor.getName();

        if (AppUtils.isEmpty(exhibitor.getOrderKey()))
            exhibitor.setOrderKey(RealmCategoryHelper.toIndexLetter(name));
    }

    /**
     * Caches country values as written in the XML against their display names, per parser
     * instance. A null result is stored too, but get cannot tell it from a missing key, so such
     * codes are resolved and warned about again on every exhibitor.
     */
    private Map<String, String> countryNames = new HashMap<>();

    private String countryNameFor(final String countryCode) {
        String s = countryNames.get(countryCode);
        if (s == null) {
            s = countryName(normalizeCountryCode(countryCode));
            countryNames.put(countryCode, s);
        }
        return s;
    }

    /**
     * Picks a resource string by the first character of the zip code. For example "80331" yields
     * the zip8_line text, while an empty, null or non-digit-leading code such as "D-123" yields
     * "-".
     */
    private String zipArea(final String zipCode) {
        String area = "-";

        if (debug) Log.i(TAG, "getZipArea :" + zipCode);

        if (AppUtils.isEmpty(zipCode))
            area = "-";
        else if (zipCode.startsWith("0"))
            area = AppUtils.getString(R.string.zip0_line);
        else if (zipCode.startsWith("1"))
            area = AppUtils.getString(R.string.zip1_line);
        else if (zipCode.startsWith("2"))
            area = AppUtils.getString(R.string.zip2_line);
        else if (zipCode.startsWith("3"))
            area = AppUtils.getString(R.string.zip3_line);
        else if (zipCode.startsWith("4"))
            area = AppUtils.getString(R.string.zip4_line);
        else if (zipCode.startsWith("5"))
            area = AppUtils.getString(R.string.zip5_line);
        else if (zipCode.startsWith("6"))
            area = AppUtils.getString(R.string.zip6_line);
        else if (zipCode.startsWith("7"))
            area = AppUtils.getString(R.string.zip7_line);
        else if (zipCode.startsWith("8"))
            area = AppUtils.getString(R.string.zip8_line);
        else if (zipCode.startsWith("9"))
            area = AppUtils.getString(R.string.zip9_line);

        return area;
    }

    /**
     * The required order is: create the parser, open the stores, reset the confirmed flags, parse,
     * run the unconfirmed-data handling and then close the stores. resetFlags and parseDocument
     * both use fields that only openRealms assigns.
     */
    private void parseStream(InputStream xmlInput) throws IOException, XmlPullParserException {
        if (debug) Log.i(TAG, "parseExhibitorInputStream");

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // With namespace processing on, getName returns local names, so the tag switches in
        // parseDocument match unprefixed names.
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();

        // The stream is always decoded as UTF-8; because a Reader is passed to setInput, the
        // parser doesn't pick an encoding from the document.
        BufferedReader reader = new BufferedReader(new InputStreamReader(xmlInput, "UTF-8"), 4096);
        parser.setInput(reader);

        openRealms();
        resetFlags();
        parseDocument();
        flushRealms();

        closeRealms();
    }

    /**
     * Write stores are tagged with ContentType.EXHIBITOR; lookups are built without a content type
     * and are used only to find referenced records.
     */
    private void openRealms() {
        exhibitorStore = ExhibitorRepository.builder().contentType(ContentType.EXHIBITOR).realm(realm).build();
        categoryStore = CategoryBindingManager.builder().contentType(ContentType.EXHIBITOR).realm(realm).build();
        imageStore = ImageRepository.builder().contentType(ContentType.EXHIBITOR).realm(realm).build();
        markerStore = TagStore.builder().contentType(ContentType.EXHIBITOR).realm(realm).build();
        standStore = StandManager.builder().contentType(ContentType.EXHIBITOR).realm(realm).build();
        personStore = PersonRepository.builder().contentType(ContentType.EXHIBITOR).realm(realm).build();
        linkStore = DataLinkManager.builder().contentType(ContentType.EXHIBITOR).realm(realm).build();

        categoryLookup = CategoryManager.builder().realm(realm).build();
        standLookup = StandRepository.builder().realm(realm).build();
        productLookup = ProductStore.builder().realm(realm).build();
        trademarkLookup = TrademarkQuery.builder().realm(realm).build();
        personLookup = CompanyRepository.builder().realm(realm).build();
        personFunctionLookup = PersonFunctionRepository.builder().realm(realm).build();
    }

    /**
     * Clears the confirmed flag in each write store before the document is read; flushRealms then
     * calls handleAllUnconfirmedData on the same seven stores once parsing ends.
     */
    private void resetFlags() {
        exhibitorStore.setAllConfirmed(false);
        categoryStore.setAllConfirmed(false);
        imageStore.setAllConfirmed(false);
        markerStore.setAllConfirmed(false);
        standStore.setAllConfirmed(false);
        personStore.setConfirmed(false);
        linkStore.confirmAll(false);
    }

    private void flushRealms() {
        exhibitorStore.handleAllUnconfirmedData();
        categoryStore.handleAllUnconfirmedData();
        imageStore.handleAllUnconfirmedData();
        markerStore.handleAllUnconfirmedData();
        standStore.handleAllUnconfirmedData();
        personStore.handleAllUnconfirmedData();
        linkStore.handleAllUnconfirmedData();
    }

    /**
     * Closes every store and lookup opened in openRealms, but not the realm passed to the
     * constructor.
     */
    private void closeRealms() {
        exhibitorStore.close();

        categoryLookup.close();
        categoryStore.close();

        imageStore.close();

        markerStore.close();

        standLookup.close();
        standStore.close();

        productLookup.close();
        trademarkLookup.close();

        personLookup.close();
        personFunctionLookup.close();
        personStore.close();

        linkStore.close();
    }

    /**
     * Set from the organizations tag and prefixed to each webrep value; an empty string leaves
     * webrep values unchanged.
     */
    private String webrepBaseUrl = "";

    /**
     * A single pass over the events. Start tags are dispatched by name, an end tag named
     * organization commits the buffered exhibitor, and everything else, including unknown start
     * tags, falls through to parser.next().
     */
    private void parseDocument() throws IOException, XmlPullParserException {
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            // The else-if below belongs to this if, so the organization end check runs only on
            // events that are not start tags.
            if (parser.getEventType() == XmlPullParser.START_TAG)
                switch (parser.getName()) {
                    case "organizations":
                        // A missing attribute is replaced by an empty string so that webrep values
                        // are stored without a prefix.
                        webrepBaseUrl = parser.getAttributeValue(null, "webrepBaseUrl");
                        if (webrepBaseUrl == null)
                            webrepBaseUrl = "";
                        break;

                    case "organization":
                        // Only reads the attributes. The parser stays on the start tag and
                        // advances normally, so the child groups are handled by the cases below on
                        // later passes.
                        exhibitor = parseExhibitor();

                        // The element is skipped, so its groups are never buffered and its end tag
                        // never triggers a commit. The continue avoids advancing once more past
                        // wherever skipPastEndTag left the parser.
                        if (exhibitor == null) {
                            Log.w(TAG, "failed to read exhibitor");
                            skipPastEndTag("organization");
                            continue;
                        }
                        break;

                    // The group cases continue instead of breaking, so the final parser.next() is
                    // skipped and the event where skipPastEndTag left the parser is examined on
                    // the next pass.
                    case "cats":
                        categories = parseCategories();
                        skipPastEndTag("cats");
                        continue;

                    case "tags":
                        markers = parseMarkers();
                        skipPastEndTag("tags");
                        continue;

                    case "stands":
                        stands = parseStands();
                        skipPastEndTag("stands");
                        continue;

                    case "images":
                        images = parseImages();
                        skipPastEndTag("images");
                        continue;

                    case "products":
                        products = parseProducts();
                        skipPastEndTag("products");
                        continue;

                    case "trademarks":
                        trademarks = parseTrademarks();
                        skipPastEndTag("trademarks");
                        continue;

                    // The title is applied only when the description text is non-empty, and only
                    // the title goes through cleanText; the description is stored as read.
                    case "description": {
                        String title = parser.getAttributeValue(null, "title");
                        String description = nextText("description");
                        if (!AppUtils.isEmpty(description)) {
                            if (title != null)
                                exhibitor.setTitle(cleanText(title));
                            exhibitor.setDescription(description);
                        }
                        continue;
                    }
                    case "links":
                        links = parseLinks();
                        skipPastEndTag("links");
                        continue;

                    case "persons":
                        persons = parsePersons();
                        skipPastEndTag("persons");
                        continue;
                }
            else if (isEndTagNamed("organization")) {
                commitExhibitor();

                exhibitorCount++;
                postExhibitorCount();
            }

            parser.next();
        }

        // Resets the shared counter so the next import starts at zero.
        exhibitorCount = 0;
    }

    /**
     * Collects product references. Elements whose idref is missing or unknown are logged and
     * dropped, so the list holds only products that already exist.
     */
    private RealmList<SyncEntry> parseProducts() throws IOException, XmlPullParserException {
        SyncEntry product;
        RealmList<SyncEntry> products = new RealmList<>();

        parser.nextTag();

        while (isStartTagNamed("product")) {
            product = parseProduct();
            if (product != null)
                products.add(product);
            skipPastEndTag("product");
        }

        return products;
    }

    private SyncEntry parseProduct() {
        SyncEntry result = null;
        String product = parser.getAttributeValue(null, "idref");

        if (product == null)
            Log.e(TAG, "null product on exhibitor " + exhibitor.getId());
        else {
            result = productLookup.getProduct(product);
            if (result == null)
                Log.w(TAG, "unknown product on exhibitor '" + exhibitor.getId() + "', product: " + product);
        }

        return result;
    }

    /**
     * Same pattern as parseProducts, for trademark references resolved through trademarkLookup.
     */
    private RealmList<Trademark> parseTrademarks() throws IOException, XmlPullParserException {
        Trademark trademark;
        RealmList<Trademark> trademarks = new RealmList<>();

        parser.nextTag();

        while (isStartTagNamed("trademark")) {
            trademark = parseTrademark();
            if (trademark != null)
                trademarks.add(trademark);
            skipPastEndTag("trademark");
        }

        return trademarks;
    }

    /**
     * Returns null and logs when the idref is missing or no trademark with that id is found.
     */
    private Trademark parseTrademark() {
        Trademark result = null;
        String trademark = parser.getAttributeValue(null, "idref");

        if (trademark == null)
            Log.e(TAG, "null trademark on exhibitor " + exhibitor.getId());
        else {
            result = trademarkLookup.find(trademark);
            if (result == null)
                Log.w(TAG, "unknown trademark for exhibitor '" + exhibitor.getId() + "', trademark: " + trademark);
        }

        return result;
    }

    /**
     * Collects person links. Elements that parsePerson rejects are dropped after being logged
     * there.
     */
    private RealmList<Person> parsePersons() throws XmlPullParserException, IOException {
        Person person;
        RealmList<Person> persons = new RealmList<>();

        if (debug) Log.i(TAG, "parsePersonLinkGroup, exhibitor: " + exhibitor);
        parser.nextTag();

        while (isStartTagNamed("person")) {
            person = parsePerson();
            if (person != null)
                persons.add(person);
            skipPastEndTag("person");
        }

        return persons;
    }

    /**
     * Builds a Person from a company reference (idref, resolved through the company lookup) and a
     * function reference (functionidref). The first reference that cannot be resolved returns
     * null, dropping the whole person. A person element with neither attribute is still returned,
     * with both left unset.
     */
    private Person parsePerson() throws XmlPullParserException, IOException {
        Person result = null;
        Person person = new Person();
        Company company;
        PersonFunction personFunction;
        final int count = parser.getAttributeCount();

        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            String attributeValue;

            switch (name) {
                case "idref":
                    attributeValue = parser.getAttributeValue(i);
                    company = personLookup.findById(attributeValue);

                    if (company == null) {
                        Log.w(TAG, "unknown person for exhibitor '" + exhibitor.getId() + "', person: " + attributeValue);
                        return result;
                    }

                    person.setCompany(company);
                    break;

                case "functionidref":
                    attributeValue = parser.getAttributeValue(i);
                    personFunction = personFunctionLookup.getPersonFunction(attributeValue);

                    if (personFunction == null) {
                        Log.w(TAG, "unknown person function for exhibitor '" + exhibitor.getId() + "', person function: " + attributeValue);
                        return result;
                    }

                    person.setFunction(personFunction);
                    break;

                default:
                    Log.w(TAG, "Unknown XML attribute name for person link: " + name);
                    break;
            }
        }

        result = person;
        return result;
    }

    /**
     * Same loop shape as the other group parsers, over cat elements; rejected categories come back
     * as null and are dropped.
     */
    private RealmList<CategoryBinding> parseCategories() throws IOException, XmlPullParserException {
        CategoryBinding binding;
        RealmList<CategoryBinding> categories = new RealmList<>();

        parser.nextTag();

        while (isStartTagNamed("cat")) {
            binding = parseCategory();
            if (binding != null)
                categories.add(binding);
            skipPastEndTag("cat");
        }

        return categories;
    }

    /**
     * Returns a binding of the current exhibitor to a known category, or null. For example id="12"
     * totl="3" on a known category gives a binding with sort order 3 and entity id equal to the
     * exhibitor id.
     */
    private CategoryBinding parseCategory() {
        CategoryBinding result = null;
        String direct = parser.getAttributeValue(null, "direct");

        // A missing direct attribute counts as direct; only the exact value "false" skips the
        // element.
        if (!"false".equals(direct)) {
            String categoryId = parser.getAttributeValue(null, "id");

            // id takes precedence, and idref is read only when id is absent.
            if (categoryId == null)
                categoryId = parser.getAttributeValue(null, "idref");

            if (categoryId == null)
                Log.e(TAG, "null categoryId on exhibitor " + exhibitor.getId());
            else {
                // only categories of the exhibitor type are accepted
                Category category = categoryLookup.findCategory(categoryId, CurrentHallFilter.getInstance());
                if (category == null)
                    Log.w(TAG, "unknown category for exhibitor '" + exhibitor.getId() + "', category: " + categoryId);
                else {
                    // A non-numeric totl is logged and leaves the sort order unset.
                    String orderString = parser.getAttributeValue(null, "totl");
                    result = new CategoryBinding();
                    if (orderString != null) {
                        try {
                            result.setSortOrder(Integer.parseInt(orderString));
                        } catch (NumberFormatException e) {
                            Log.w(TAG, "invalid totl for exhibitor '" + exhibitor.getId() + "', category: " + categoryId);
                        }
                    }
                    result.setCategory(category);
                    result.setEntityId(exhibitor.getId());
                }
            }
        }

        return result;
    }

    /**
     * The category check of CurrentHallFilter: an exhibitor is bound only to categories of the
     * exhibitor type.
     */
    static boolean isCurrentHall(Category category) {
        return category.getType() == CategoryType.EXHIBITOR;
    }

    /**
     * Same loop shape over stand elements; parseStand returns null for unresolvable ones, and
     * those are not added.
     */
    private RealmList<StandBinding> parseStands() throws IOException, XmlPullParserException {
        StandBinding binding;
        RealmList<StandBinding> stands = new RealmList<>();

        parser.nextTag();

        while (isStartTagNamed("stand")) {
            binding = parseStand();
            if (binding != null)
                stands.add(binding);
            skipPastEndTag("stand");
        }

        return stands;
    }

    /**
     * Bindings without standrefid, or whose stand is unknown, are dropped. master="true" is stored
     * as the binding's valid (main stand) flag, and any other value stores false.
     */
    private StandBinding parseStand() {
        StandBinding result = null;
        String standId = parser.getAttributeValue(null, "standrefid");

        if (standId != null) {

            Stand stand = standLookup.findStand(standId);

            if (stand == null)
                Log.w(TAG, "unknown stand for exhibitor '" + exhibitor.getId() + "', stand: " + standId);
            else {
                String isMaster = parser.getAttributeValue(null, "master");

                result = new StandBinding();
                result.setExhibitor(exhibitor);
                result.setStand(stand);
                result.setValid("true".equals(isMaster));
            }
        }

        return result;
    }

    /**
     * Same loop shape over image elements; null results from parseImage are not added.
     */
    private RealmList<Image> parseImages() throws IOException, XmlPullParserException {
        Image image;
        RealmList<Image> images = new RealmList<>();

        parser.nextTag();

        while (isStartTagNamed("image")) {
            image = parseImage();
            if (image != null) {
                images.add(image);
            }
            skipPastEndTag("image");
        }

        return images;
    }

    /**
     * Images without a url attribute are dropped, and a missing subtitle is stored as an empty
     * string rather than null.
     */
    private Image parseImage() {
        Image image = null;
        String caption = parser.getAttributeValue(null, "subtitle");
        String url = parser.getAttributeValue(null, "url");
        if (url != null) {
            if (caption == null) caption = "";
            image = new Image();
            image.setImageUrl(caption);
            image.setFileName(url);
        }
        return image;
    }

    /**
     * reads a list of all exhibitors from a XML file and insert them into the
     * database.
     *
     * @param fileName the name of the file that contains the list of exhibitors
     * @param realm    the realm the exhibitors are written to
     * @return false if reading or parsing the file failed
     */
    public static boolean importExhibitorsFile(final String fileName, Realm realm) {
        InputStream in = null;
        boolean result = true;
        ExhibitorParser parser = new ExhibitorParser(realm);

        // Resets the shared counter before this run's progress events begin.
        exhibitorCount = 0;

        try {
            File input = new File(fileName);

            // A missing file counts as success: it returns true without opening any stores.
            if (!input.exists()) {
                return true;
            }

            in = AppUtils.wrapStream(new FileInputStream(input));
            // Runs the whole parse, including the commit of every exhibitor and the closing of the
            // stores.
            parser.parseStream(in);
            in.close();
            return true;
        } catch (final IOException | XmlPullParserException e) {
            Log.e(AppUtils.appId, "readAllExhibitorsFromFile: " + e);
            e.printStackTrace();
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (final IOException e) {
                    Log.e(AppUtils.appId, "cannot close inputstream: " + e);
                }

            // The return in the try block has already fixed the value true, so this assignment
            // only affects the path through the catch block, which then returns false.
            result = false;
        }

        return result;
    }

    /**
     * Logs at info level only when debug is on.
     */
    private void logDebug(final String text) {
        if (debug) {
            Log.i(TAG, text);
        }
    }

    /**
     * Posts a progress event marked completed, with the running count after a leading space. For
     * example, after the third committed exhibitor the message is " 3".
     */
    private void postExhibitorCount() {
        UpdateProgress progress = new UpdateProgress();

        progress.completed = true;
        progress.message = " " + exhibitorCount;

        EventBus.getDefault().post(progress);
    }
}
