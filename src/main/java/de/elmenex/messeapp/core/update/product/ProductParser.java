/*
 * Imports product records from an XML file into a Realm database. importFromFile opens the file
 * and passes the stream to parseStream. parseStream builds one store per data kind, sets their
 * confirmation state to false, walks the document, and afterwards lets each store handle whatever
 * stayed unconfirmed. While walking, parseDocument keeps the product being read and its category,
 * image, link and tag lists in instance fields. Each child section fills one of these fields, and
 * the product's end tag triggers saveProduct, which writes them out and clears them. The product
 * start tag must therefore come before its children, because parseCategory reads the current
 * product's id.
 */
package de.elmenex.messeapp.core.update.product;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.category.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.info.ImageRepository;
import de.elmenex.messeapp.core.realm.jobs.DataLinkManager;
import de.elmenex.messeapp.core.realm.news.ProductStore;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.messeapp.core.realm.rooms.TagStore;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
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

/**
 * Parses products from an XML Pull parser
 */
public class ProductParser extends BaseXmlParser {
    /**
     * Static, so it counts products saved by the most recent import across all instances;
     * importFromFile resets it on each call.
     */
    private static int productCount = 0;

    private ProductStore productQuery;
    private CategoryManager categoryLookup;
    private CategoryBindingManager categoryQuery;
    private ImageRepository imageQuery;
    private TagStore tagQuery;
    private DataLinkManager linkQuery;
    private Realm realm;

    private SyncEntry currentProduct;
    private RealmList<CategoryBinding> categories;
    private RealmList<Image> images;
    private RealmList<de.elmenex.messeapp.core.realm.jobs.DataLink> links;
    private RealmList<Tag> tags;

    private ProductParser(Realm db) {
        realm = db;
    }

    public static boolean importFromFile(final String path, final Realm db) {
        ProductParser parser = new ProductParser(db);
        boolean succeeded = true;
        InputStream in = null;
        ProductParser.productCount = 0;
        try {
            File f = new File(path);
            if (!f.exists()) {
                // A missing file counts as success: nothing is imported, and the stores are never
                // built or reset.
                return true;
            }
            final FileInputStream inputStream = new FileInputStream(f);
            // AppUtils.wrapStream may wrap the raw stream before parsing; the wrapped stream is
            // the one closed afterwards.
            final InputStream is = AppUtils.wrapStream(inputStream);
            in = is;
            parser.parseStream(in);
            in.close();
        } catch (IOException|XmlPullParserException e) {
            Log.e(AppUtils.appId, "readAllProductsFromFile: " + e);
            e.printStackTrace();
            succeeded = false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(AppUtils.appId, "cannot close inputstream: " + e);
                }
            }
        }
        return succeeded;
    }

    /**
     * parse stream to DB
     */
    private void parseStream(final InputStream in) throws IOException, XmlPullParserException {
        final XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
        parserFactory.setNamespaceAware(true);
        this.parser = parserFactory.newPullParser();
        // Input is always decoded as UTF-8 through a 4096-character buffer, whatever encoding the
        // XML declaration names.
        final BufferedReader inputStreamReader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 4096);
        this.parser.setInput(inputStreamReader);

        // openQueries must run before beginQueries. commitQueries runs only when parseDocument
        // returns without an exception; closeQueries always runs.
        openQueries();
        try {
            beginQueries();

            parseDocument();

            commitQueries();
        } finally {
            closeQueries();
        }
    }

    /**
     * Every store except categoryLookup is bound to ContentType.PRODUCT. categoryLookup only
     * resolves category ids and takes no part in begin or commit.
     */
    private void openQueries() {
        productQuery = ProductStore.builder()
                .contentType(ContentType.PRODUCT)
                .realm(realm)
                .build();
        categoryQuery = CategoryBindingManager.builder()
                .contentType(ContentType.PRODUCT)
                .realm(realm)
                .build();
        imageQuery = ImageRepository.builder()
                .contentType(ContentType.PRODUCT)
                .realm(realm)
                .build();
        tagQuery = TagStore.builder()
                .contentType(ContentType.PRODUCT)
                .realm(realm)
                .build();
        linkQuery = DataLinkManager.builder()
                .contentType(ContentType.PRODUCT)
                .realm(realm)
                .build();
        categoryLookup = CategoryManager.builder()
                .realm(realm)
                .build();
    }

    /**
     * Runs after openQueries and before any product is read, so that commitQueries can tell which
     * data this import touched from what it did not.
     */
    private void beginQueries() {
        productQuery.setConfirmedAll(false);
        categoryQuery.setAllConfirmed(false);
        imageQuery.setAllConfirmed(false);
        tagQuery.setAllConfirmed(false);
        linkQuery.confirmAll(false);
    }

    /**
     * Runs only after the whole document parsed without an exception, so a failed import leaves
     * unconfirmed data unhandled.
     */
    private void commitQueries() {
        productQuery.handleAllUnconfirmedData();
        categoryQuery.handleAllUnconfirmedData();
        imageQuery.handleAllUnconfirmedData();
        tagQuery.handleAllUnconfirmedData();
        linkQuery.handleAllUnconfirmedData();
    }

    private void closeQueries() {
        productQuery.close();
        categoryLookup.close();
        categoryQuery.close();
        imageQuery.close();
        tagQuery.close();
        linkQuery.close();
    }

    /**
     * Parsing starts at the event the parser is on after setInput. Each product end tag saves the
     * collected product and increments productCount.
     */
    private void parseDocument() throws IOException, XmlPullParserException {
        String desc;

        // cases that already moved the parser forward skip the next() call
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "product":
                        // This case breaks rather than continues, so the shared parser.next()
                        // steps inside the product element and its children are seen in later
                        // iterations.
                        currentProduct = parseProduct();
                        if (currentProduct == null) {
                            Log.w("ProductParser", "failed to parse product");
                            // A product that fails to parse has its whole element skipped, end tag
                            // included, so saveProduct is never reached for it.
                            skipPastEndTag("product");
                            continue;
                        }
                        break;
                    case "description":
                        // The title attribute is read first because nextText moves the parser off
                        // the start tag. The title is unescaped; the description text is stored as
                        // read.
                        String title = parser.getAttributeValue(null, "title");
                        desc = nextText("description");
                        // An empty description leaves both the text and the title unset, even if a
                        // title attribute exists.
                        if (!AppUtils.isEmpty(desc)) {
                            if (title != null) {
                                currentProduct.setDescriptionTitle(AppUtils.unescape(title));
                            }
                            currentProduct.setDescription(desc);
                        }
                        continue;
                    case "cats":
                        categories = parseCategories();
                        skipPastEndTag("cats");
                        continue;
                    case "links":
                        links = parseLinks();
                        skipPastEndTag("links");
                        continue;
                    case "tags":
                        tags = parseTags();
                        skipPastEndTag("tags");
                        continue;
                    case "images":
                        images = parseImages();
                        skipPastEndTag("images");
                        continue;
                }
            } else if (isEndTagNamed("product")) {
                saveProduct();
                productCount++;
            }
            parser.next();
        }
    }

    /**
     * nextTag steps from the links start tag to its first child tag. An empty <links/> lands on
     * the end tag at once and returns an empty list. The loop stops at the first tag that is not a
     * link start tag. For example, two link children give two entries.
     */
    private RealmList<de.elmenex.messeapp.core.realm.jobs.DataLink> parseLinks() throws IOException, XmlPullParserException {
        parser.nextTag();

        RealmList<de.elmenex.messeapp.core.realm.jobs.DataLink> links = new RealmList<>();
        while (isStartTagNamed("link")) {
            final de.elmenex.messeapp.core.realm.jobs.DataLink link = parseLink();
            links.add(link);
            skipPastEndTag("link");
        }
        return links;
    }

    /**
     * Reads only attributes, so the link element's content is ignored. Unknown attributes are
     * logged and skipped, and absent ones leave the link's fields unset.
     */
    private de.elmenex.messeapp.core.realm.jobs.DataLink parseLink() {
        int childCount = parser.getAttributeCount();

        de.elmenex.messeapp.core.realm.jobs.DataLink link = new de.elmenex.messeapp.core.realm.jobs.DataLink();

        String attrName;
        for (int i = 0; i < childCount; i++) {
            attrName = parser.getAttributeName(i);
            switch (attrName) {
                case "text":
                    link.setText(parser.getAttributeValue(i));
                    break;
                case "url":
                    link.setUrl(parser.getAttributeValue(i));
                    break;
                case "type":
                    link.setType(parser.getAttributeValue(i));
                    break;
                default:
                    Log.w("ProductParser", "Unknown attribute name for Product link: " + attrName);
            }
        }
        return link;
    }

    private RealmList<Tag> parseTags() throws XmlPullParserException, IOException {
        RealmList<Tag> tags = new RealmList<>();
        parser.nextTag();
        while (isStartTagNamed("tag")) {
            Tag tag = parseTag();
            if (tag != null) {
                tags.add(tag);
            }
            skipPastEndTag("tag");
        }
        return tags;
    }

    /**
     * A tag without a name attribute yields null, and parseTags drops it.
     */
    private Tag parseTag() throws XmlPullParserException, IOException {
        String name = parser.getAttributeValue(null, "name");
        Tag tag = null;
        if (name != null) {
            tag = new Tag();
            tag.setName(name);
        }
        return tag;
    }

    /**
     * Any exception from reading or checking the fields becomes null, so one bad product element
     * is logged and skipped instead of ending the import.
     */
    private SyncEntry parseProduct() {
        SyncEntry product = new SyncEntry();
        try {
            readProductFields(product);
            fillDefaultOrderKey(product);
        } catch (final Exception e) {
            Log.e("ProductParser", "Error parsing product", e);
            product = null;
        }
        return product;
    }

    /**
     * The id is read by name first. The loop then applies name, orderkey and logo in whatever
     * order they appear, and other attributes are ignored.
     */
    private void readProductFields(final SyncEntry product) throws Exception {
        product.setId(parser.getAttributeValue(null, "id"));
        final int attCount = parser.getAttributeCount();
        for (int i = 0; i < attCount; i++) {
            final String name = parser.getAttributeName(i);
            final String value = parser.getAttributeValue(i);
            applyProductAttribute(product, name, value);
        }
        validateProduct(product);
    }

    private void applyProductAttribute(final SyncEntry product, final String name, final String value) {
        if ("name".equals(name)) {
            product.setName(AppUtils.unescape(value));
        } else if ("orderkey".equals(name)) {
            // An explicit orderkey is converted with RealmCategoryHelper.toIndexLetter, the same
            // conversion the default key uses.
            product.setOrderKey(RealmCategoryHelper.toIndexLetter(value));
        } else if ("logo".equals(name)) {
            product.setLogo(value);
        }
    }

    /**
     * Both id and name are required. For example, a product with id "7" and no name throws
     * "Invalid product: [id: 7] [name: null]".
     */
    private void validateProduct(final SyncEntry product) throws Exception {
        final String name = product.getName();
        if (product.getId() == null || name == null) {
            final String error = String.format("Invalid product: [id: %s] [name: %s]", product.getId(), name);
            throw new Exception(error);
        }
    }

    /**
     * Runs only after validateProduct, so the name is non-null. An orderkey that is absent or
     * empty is derived from the product name.
     */
    private void fillDefaultOrderKey(final SyncEntry product) {
        if (AppUtils.isEmpty(product.getOrderKey())) {
            product.setOrderKey(RealmCategoryHelper.toIndexLetter(product.getName()));
        }
    }

    /**
     * The child lists are saved through their stores before the product refers to them, and then
     * the product goes through markProductDataSource. A section that did not appear for this
     * product leaves its field null.
     */
    private void saveProduct() {
        try {
            categoryQuery.saveBindings(categories);
            imageQuery.saveInTransaction(images);
            linkQuery.saveAll(links);
            tagQuery.saveAll(tags);

            currentProduct.setCategories(categories);
            currentProduct.setImages(images);
            currentProduct.setLinks(links);
            currentProduct.setTags(tags);
            productQuery.markProductDataSource(currentProduct);
        } finally {
            // Clearing in finally keeps one product's lists from carrying over to the next product
            // even when saving throws. The exception still ends parseDocument, so commitQueries is
            // skipped.
            clearCurrent();
        }
    }

    private void clearCurrent() {
        currentProduct = null;
        categories = null;
        images = null;
        links = null;
        tags = null;
    }

    private RealmList<CategoryBinding> parseCategories() throws IOException, XmlPullParserException {
        RealmList<CategoryBinding> categories = new RealmList<>();
        parser.nextTag();

        while (isStartTagNamed("cat")) {
            final CategoryBinding category = parseCategory();
            if (category != null) {
                categories.add(category);
            }
            skipPastEndTag("cat");
        }

        return categories;
    }

    /**
     * Only direct="false" skips the entry. A missing direct attribute counts as direct. A missing
     * idref, or an id with no PRODUCT-type category, is logged and returns null, and the entry is
     * dropped.
     */
    private CategoryBinding parseCategory() {
        CategoryBinding binding = null;

        String direct = parser.getAttributeValue(null, "direct");
        if (!"false".equals(direct)) {
            final String productCategoryId = parser.getAttributeValue(null, "idref");
            if (productCategoryId == null) {
                Log.e("ProductParser", "null productCategoryId on product " + currentProduct.getId());
            } else {
                // Filtering by ProductCategoryFilter makes an id that matches only a non-product
                // category count as unknown.
                final Category category = categoryLookup.findCategory(productCategoryId, ProductCategoryFilter.getInstance());
                if (category == null) {
                    Log.w("ProductParser", "unknown category for product '" + currentProduct.getId() + "', category: " + productCategoryId);
                } else {
                    binding = new CategoryBinding();
                    binding.setCategory(category);
                    binding.setProductId(currentProduct.getId());
                }
            }
        }

        return binding;
    }

    private RealmList<Image> parseImages() throws IOException, XmlPullParserException {
        RealmList<Image> images = new RealmList<>();
        parser.nextTag();

        while (isStartTagNamed("image")) {
            final Image image = parseImage();
            if (image != null) {
                images.add(image);
            }
            skipPastEndTag("image");
        }

        return images;
    }

    /**
     * An image needs a url; without one it is dropped. A missing subtitle is stored as an empty
     * string rather than null.
     */
    private Image parseImage() {
        final String subtitle = parser.getAttributeValue(null, "subtitle");
        final String url = parser.getAttributeValue(null, "url");

        Image image;
        if (url == null) {
            image = null;
        } else {
            final String text = (subtitle == null) ? "" : subtitle;
            image = new Image();
            image.setSubtitle(text);
            image.setUrl(url);
        }
        return image;
    }
}
