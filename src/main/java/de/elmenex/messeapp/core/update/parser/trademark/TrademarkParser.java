/*
 * Imports trademarks from an XML file into a Realm database with a pull parser. parseFile opens
 * the file. parse then builds the repositories, marks existing trademark data unconfirmed, walks
 * the document, lets each repository handle whatever stayed unconfirmed, and closes them all.
 * During the walk, the child sections of a trademark element collect their results into
 * per-trademark fields. These are description, products, categories, links, tags and images. The
 * closing trademark tag saves those results together with the trademark, and then the fields are
 * cleared for the next one. Products and categories are looked up by id rather than created.
 */
package de.elmenex.messeapp.core.update.parser.trademark;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.category.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.info.ImageRepository;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.jobs.DataLinkManager;
import de.elmenex.messeapp.core.realm.news.ProductStore;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TrademarkParser extends BaseXmlParser {

    private static final String TRADEMARK = "trademark";
    private static final String DESCRIPTION = "description";
    private static final String PRODUCTS = "products";
    private static final String PRODUCT = "product";
    private static final String CATS = "cats";
    private static final String CAT = "cat";
    private static final String LINKS = "links";
    private static final String LINK = "link";
    private static final String TAGS = "tags";
    private static final String TAG = "tag";
    private static final String IMAGES = "images";
    private static final String IMAGE = "image";

    /**
     * Static, so it is shared by all instances; parseFile resets it to zero and each saved
     * trademark adds one.
     */
    private static int parsedCount = 0;

    private static final String ATTR_LINK_TEXT = "text";
    private static final String ATTR_LINK_TYPE = "type";
    private static final String ATTR_LINK_URL = "url";

    /**
     * Repository fields are only usable between openRepositories and closeRepositories inside one
     * parse call.
     */
    private TrademarkQuery trademarkRepository;
    private CategoryBindingManager trademarkCategoryRepository;
    private ImageRepository imageRepository;
    private DataLinkManager linkRepository;
    private ProductStore productRepository;
    private CategoryManager categoryRepository;
    private TagStore tagRepository;

    /**
     * Per-trademark state filled by the section parsers and consumed by saveTrademark; it is
     * cleared after every save, so a trademark with no products section, for example, is saved
     * with a null products list.
     */
    private RealmList<CategoryBinding> categories;
    private RealmList<SyncEntry> products;
    private Trademark currentTrademark;

    private RealmList<Image> images;
    private RealmList<DataLink> links;
    private RealmList<Tag> tags;
    private Realm realm;

    private static final String ATTR_ID = "id";
    private static final String ATTR_NAME = "name";
    private static final String ATTR_ORDERKEY = "orderkey";
    private static final String ATTR_LOGO = "logo";


    private TrademarkParser(Realm realm) {
        this.realm = realm;
    }

    /**
     * Returns true both after a successful import and when no file exists at the path, in which
     * case no repository is opened or changed. Only IO and XML errors are turned into false; other
     * exceptions leave this method.
     */
    public static boolean parseFile(String path, Realm realm) {
        TrademarkParser input = new TrademarkParser(realm);
        parsedCount = 0;
        InputStream inputStream = null;
        try {
            File xmlFile = new File(path);
            if (!xmlFile.exists()) {
                return true;
            }
            inputStream = AppUtils.wrapStream(new FileInputStream(xmlFile));
            input.parse(inputStream);
            if (inputStream != null)
                inputStream.close();
            return true;
        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.appId, "readAllTrademarksFromFile: " + e);
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(AppUtils.appId, "cannot close inputstream: " + e);
                }
            }
        }
        return false;
    }

    /**
     * Order matters: existing data is marked unconfirmed before parsing and handled after it. If
     * parsing throws, commitRepositories is skipped, but closeRepositories still runs.
     */
    private void parse(InputStream inputStream) throws IOException, XmlPullParserException {
        XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
        xmlFactoryObject.setNamespaceAware(true);
        parser = xmlFactoryObject.newPullParser();

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 4096);
        parser.setInput(reader);

        openRepositories();

        try {
            disableAutoUpdates();
            parseElements();
            commitRepositories();
        } finally {
            closeRepositories();
        }
    }

    /**
     * The trademark-bound repositories are scoped to ContentType.TRADEMARK. Products and
     * categories are opened without a content type because they are only read or confirmed here.
     */
    private void openRepositories() {
        trademarkRepository = TrademarkQuery.builder().contentType(ContentType.TRADEMARK).realm(realm).build();
        trademarkCategoryRepository = CategoryBindingManager.builder().contentType(ContentType.TRADEMARK).realm(realm).build();
        imageRepository = ImageRepository.builder().contentType(ContentType.TRADEMARK).realm(realm).build();
        tagRepository = TagStore.builder().contentType(ContentType.TRADEMARK).realm(realm).build();
        linkRepository = DataLinkManager.builder().contentType(ContentType.TRADEMARK).realm(realm).build();
        productRepository = ProductStore.builder().realm(realm).build();
        categoryRepository = CategoryManager.builder().realm(realm).build();
    }

    /**
     * Marks every existing record in the five trademark repositories as unconfirmed. The product
     * and category repositories are not reset.
     */
    private void disableAutoUpdates() {
        trademarkRepository.setConfirmed(false);
        trademarkCategoryRepository.setAllConfirmed(false);
        imageRepository.setAllConfirmed(false);
        tagRepository.setAllConfirmed(false);
        linkRepository.confirmAll(false);
    }

    private void commitRepositories(){
        trademarkRepository.handleUnconfirmedData();
        trademarkCategoryRepository.handleAllUnconfirmedData();
        imageRepository.handleAllUnconfirmedData();
        tagRepository.handleAllUnconfirmedData();
        linkRepository.handleAllUnconfirmedData();
    }

    private void closeRepositories() {
        trademarkRepository.close();
        productRepository.close();
        categoryRepository.close();
        trademarkCategoryRepository.close();
        imageRepository.close();
        tagRepository.close();
        linkRepository.close();
    }

    /**
     * Each trademark start tag sets currentTrademark, and the following sections attach to it
     * until the matching end tag calls saveTrademark. A trademark that fails to parse is skipped
     * as a whole, including its sections, so its end tag never triggers a save.
     */
    private void parseElements() throws IOException, XmlPullParserException {
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                // sections that are read completely already moved the parser on, so the loop continues without next()
                switch (parser.getName()) {
                    case TRADEMARK:
                        currentTrademark = parseTrademark();
                        if (currentTrademark == null) {
                            Log.w("TrademarkParser", "failed to parse trademark");
                            skipPastEndTag(TRADEMARK);
                            continue;
                        }
                        break;

                    case DESCRIPTION:
                        String title = parser.getAttributeValue(null, "title");
                        String desc = nextText(DESCRIPTION);
                        if (!AppUtils.isEmpty(desc)) {
                            if (title != null) {
                                currentTrademark.setSubtitle(AppUtils.unescape(title));
                            }
                            currentTrademark.setDescription(desc);
                        }
                        continue;

                    case PRODUCTS:
                        products = parseProducts();
                        skipPastEndTag(PRODUCTS);
                        continue;

                    case CATS:
                        categories = parseCategories();
                        skipPastEndTag(CATS);
                        continue;

                    case LINKS:
                        links = parseLinks();
                        skipPastEndTag(LINKS);
                        continue;

                    case TAGS:
                        tags = parseTags();
                        skipPastEndTag(TAGS);
                        continue;

                    case IMAGES:
                        images = parseImages();
                        skipPastEndTag(IMAGES);
                        continue;

                }
            } else if (isEndTagNamed(TRADEMARK)) {
                saveTrademark();
                parsedCount++;
            }
            parser.next();
        }
    }

    /**
     * nextTag moves to the first child. The loop stops at the first event that is not a product
     * start tag, for example the closing products tag of an empty list.
     */
    private RealmList<SyncEntry> parseProducts() throws IOException, XmlPullParserException {
        RealmList<SyncEntry> productsOfTrademark = new RealmList<>();

        parser.nextTag();
        while (isStartTagNamed(PRODUCT)) {
            SyncEntry product = parseProduct();
            if (product != null) {
                productsOfTrademark.add(product);
            }
            skipPastEndTag(PRODUCT);
        }
        return productsOfTrademark;
    }

    /**
     * Returns null when idref is missing or names no product in the store. The caller drops such
     * entries, so unknown products are only logged.
     */
    private SyncEntry parseProduct() {
        SyncEntry product = null;
        String productId = parser.getAttributeValue(null, "idref");
        if (productId == null) {
            Log.e("TrademarkParser", "null product on trademark " + currentTrademark.getId());
        } else {
            product = productRepository.getProduct(productId);
            if (product == null) {
                Log.w("TrademarkParser", "unknown product on trademark '" + currentTrademark.getId() + "', product: " + productId);
            }
        }
        return product;
    }

    private RealmList<DataLink> parseLinks() throws IOException, XmlPullParserException {
        parser.nextTag();
        RealmList<DataLink> links = new RealmList<>();
        while (isStartTagNamed(LINK)) {
            links.add(parseLink());
            skipPastEndTag(LINK);
        }
        return links;
    }

    /**
     * Reads the attributes text, type and url into key parts one, two and three respectively.
     * Unknown attributes only cause a warning. A link is returned even when it has no attributes
     * at all.
     */
    private DataLink parseLink() {
        DataLink link = new DataLink();
        int attributesCount = parser.getAttributeCount();
        for (int i = 0; i < attributesCount; i++) {
            String attributeName = parser.getAttributeName(i);
            switch (attributeName) {
                case ATTR_LINK_URL:
                    link.setKeyPartThree(parser.getAttributeValue(i));
                    break;
                case ATTR_LINK_TYPE:
                    link.setKeyPartTwo(parser.getAttributeValue(i));
                    break;
                case ATTR_LINK_TEXT:
                    link.setKeyPartOne(parser.getAttributeValue(i));
                    break;
                default:
                    Log.w("TrademarkParser", "Unknown attribute name for Trademark link: " + attributeName);
            }
        }
        return link;
    }

    private RealmList<Tag> parseTags() throws XmlPullParserException, IOException {
        RealmList<Tag> tags = new RealmList<>();
        parser.nextTag();
        while (isStartTagNamed(TAG)) {
            Tag tag = parseTag();
            if (tag != null) {
                tags.add(tag);
            }
            skipPastEndTag(TAG);
        }
        return tags;
    }

    /**
     * The name attribute is required; without it null is returned and the caller skips the tag.
     */
    private Tag parseTag() throws XmlPullParserException, IOException {
        Tag tag = null;
        String tagName = parser.getAttributeValue(null, "name");
        if (tagName != null) {
            tag = new Tag();
            tag.setName(tagName);
        }
        return tag;
    }

    /**
     * Any exception from reading or validating the attributes is logged and turned into null.
     * Example: an element with id 7 and no name throws "Invalid trademark: [id: 7] [name: null]",
     * so the element is skipped.
     */
    private Trademark parseTrademark() {
        Trademark trademark = new Trademark();
        try {
            parseTrademarkAttributes(trademark);
            fillOrderKey(trademark);
        } catch (Exception e) {
            Log.e("TrademarkParser", "Error parsing trademark", e);
            trademark = null;
        }
        return trademark;
    }

    /**
     * The id is read by name before the loop. applyTrademarkAttribute ignores id and any other
     * attribute it does not know, so the loop does not set it a second time.
     */
    private void parseTrademarkAttributes(Trademark trademark) throws Exception {
        String trademarkId = parser.getAttributeValue(null, ATTR_ID);
        trademark.setId(trademarkId);

        int attributesCount = parser.getAttributeCount();
        for (int i = 0; i < attributesCount; i++) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            applyTrademarkAttribute(trademark, attributeName, attributeValue);
        }
        validateTrademark(trademark);
    }

    /**
     * The name is unescaped before it is stored. The orderkey value is passed through
     * toIndexLetter rather than stored as given.
     */
    private void applyTrademarkAttribute(Trademark trademark, String attributeName, String attributeValue) {
        if (ATTR_NAME.equals(attributeName)) {
            attributeValue = AppUtils.unescape(attributeValue);
            trademark.setName(attributeValue);
        } else if (ATTR_ORDERKEY.equals(attributeName)) {
            String orderkey = RealmCategoryHelper.toIndexLetter(attributeValue);
            trademark.setOrderKey(orderkey);
        } else if (ATTR_LOGO.equals(attributeName)) {
            trademark.setLogo(attributeValue);
        }
    }

    /**
     * Validation runs after all attributes are applied, so it checks the final id and name.
     */
    private void validateTrademark(Trademark trademark) throws Exception {
        String name = trademark.getName();
        String id = trademark.getId();
        if (id == null || name == null) {
            String msg = String.format("Invalid trademark: [id: %s] [name: %s]", id, name);
            throw new Exception(msg);
        }
    }

    /**
     * A missing or empty orderkey falls back to toIndexLetter applied to the trademark name.
     * Validation has already guaranteed that the name is not null.
     */
    private void fillOrderKey(Trademark trademark) {
        if (AppUtils.isEmpty(trademark.getOrderKey())) {
            trademark.setOrderKey(RealmCategoryHelper.toIndexLetter(trademark.getName()));
        }
    }

    /**
     * Related data is saved through its own repository first, then attached to the trademark, then
     * the trademark itself is saved. The finally block clears the state even if a save throws, so
     * a failure cannot leak lists into the next trademark.
     */
    private void saveTrademark() {
        try {

            productRepository.markConfirmed(products);
            trademarkCategoryRepository.saveBindings(categories);
            imageRepository.saveInTransaction(images);
            linkRepository.saveAll(links);
            tagRepository.saveAll(tags);

            currentTrademark.setProducts(products);
            currentTrademark.setCategories(categories);
            currentTrademark.setImages(images);
            currentTrademark.setLinks(links);
            currentTrademark.setTags(tags);
            trademarkRepository.save(currentTrademark);
        } finally {
            resetCurrentState();
        }
    }

    private void resetCurrentState() {
        currentTrademark = null;
        products = null;
        categories = null;
        tags = null;
        images = null;
        links = null;
    }

    /**
     * Only cat children are read, and a binding is added only when parseCategory returns one.
     */
    private RealmList<CategoryBinding> parseCategories() throws IOException, XmlPullParserException {
        RealmList<CategoryBinding> categoriesOfTrademark = new RealmList<>();
        parser.nextTag();

        while (isStartTagNamed(CAT)) {
            CategoryBinding c = parseCategory();
            if (c != null) {
                categoriesOfTrademark.add(c);
            }
            skipPastEndTag(CAT);
        }
        return categoriesOfTrademark;
    }

    /**
     * A cat is skipped only when direct is exactly "false"; a missing direct attribute counts as
     * direct. Example: a cat with idref 12 and no direct attribute is looked up, but the same cat
     * with direct="false" returns null. The lookup is limited to trademark categories, and the
     * binding is keyed by the current trademark's id.
     */
    private CategoryBinding parseCategory() {
        CategoryBinding catRelation = null;
        String isDirect = parser.getAttributeValue(null, "direct");
        if (!"false".equals(isDirect)) {
            String categoryId = parser.getAttributeValue(null, "idref");
            if (categoryId == null) {
                Log.e("TrademarkParser", "null trademarkCategoryId on trademark " + currentTrademark.getId());
            } else {
                Category category = categoryRepository.findCategory(categoryId, TrademarkTypeFilter.getInstance());
                if (category == null) {
                    Log.w("TrademarkParser", "unknown category for trademark '" + currentTrademark.getId() + "', category: " + categoryId);
                } else {
                    catRelation = new CategoryBinding();
                    catRelation.setCategory(category);
                    catRelation.setRealmId(currentTrademark.getId());
                }
            }
        }
        return catRelation;
    }


    private RealmList<Image> parseImages() throws IOException, XmlPullParserException {
        RealmList<Image> images = new RealmList<>();
        parser.nextTag();

        while (isStartTagNamed(IMAGE)) {
            Image image = parseImage();
            if (image != null) {
                images.add(image);
            }
            skipPastEndTag(IMAGE);
        }
        return images;
    }

    /**
     * The url attribute is required and a missing one yields null. A missing subtitle becomes an
     * empty string, so the stored value is never null.
     */
    private Image parseImage() {
        String subtitle = parser.getAttributeValue(null, "subtitle");
        String url = parser.getAttributeValue(null, "url");
        if (url == null) {
            return null;
        }
        if (subtitle == null) {
            subtitle = "";
        }
        Image img = new Image();
        img.setImageUrl(subtitle);
        img.setFileName(url);
        return img;
    }
}
