/*
 * Imports custom entities from an XML file into Realm. importFile opens the file and parseStream
 * wraps it in a namespace-aware UTF-8 pull parser, creates stores for CUSTOM_ENTITY content, marks
 * their data unconfirmed, parses the file, then handles what stayed unconfirmed. The document may
 * start with sharecontexts and calendarcontexts blocks before items. Those contexts are saved and
 * kept in id-keyed maps that item attributes resolve against, so they must precede the items that
 * reference them. Each item is built up in currentEntity, categoryRefs and properties until
 * saveItem persists it and clearItem resets those fields.
 */
package de.elmenex.messeapp.core.update.customentity;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;
import de.elmenex.messeapp.core.realm.calendar.CustomEntityManager;
import de.elmenex.messeapp.core.realm.bookmarks.CalendarContext;
import de.elmenex.messeapp.core.realm.bookmarks.CalendarContextManager;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContextManager;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.category.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;
import de.elmenex.messeapp.core.realm.entityproperty.EntityPropertyManager;
import de.elmenex.messeapp.core.realm.sessions.DetailPage;
import de.elmenex.messeapp.core.realm.sessions.DetailPageStore;
import de.elmenex.messeapp.core.realm.sessions.Section;
import de.elmenex.messeapp.core.realm.sessions.SectionPart;
import de.elmenex.messeapp.core.realm.sessions.SectionPartStore;
import de.elmenex.messeapp.core.realm.sessions.SectionRepository;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;
import de.elmenex.module.android.util.StringFormatter;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CustomEntityParser extends BaseXmlParser {

	private CustomEntityManager entityStore;
	/**
	 * The stores are rebuilt by createStores on every parseStream call and closed again by
	 * closeStores.
	 */
	private CategoryBindingManager categoryRefStore;
	private DetailPageStore detailPageStore;
	private SectionRepository detailSectionStore;
	private SectionPartStore sectionStore;
	private EntityPropertyManager propertyStore;
	private ShareContextManager shareContextStore;
	private CalendarContextManager calendarContextStore;

	/**
	 * Per-item state: filled while one item is parsed, read by saveItem, then nulled by clearItem.
	 */
	private CustomEntity currentEntity;
	private RealmList<CategoryBinding> categoryRefs;
	private RealmList<EntityProperty> properties;
	private CategoryManager categoryQuery;

	/**
	 * Keyed by the context's id attribute and cleared after each parse, so references resolve only
	 * within the same file.
	 */
	private Map<String, ShareContext> shareContexts;
	private Map<String, CalendarContext> calendarContexts;
	private Realm realm;
	
	/**
	 * Static, so it is shared by all instances. importFile resets it to zero and parseItems adds
	 * one per item element.
	 */
	private static int itemCount;

	public CustomEntityParser(Realm realm) {
		this.realm = realm;
		shareContexts = new HashMap<>();
		calendarContexts = new HashMap<>();
	}

	/**
	 * Order matters: the stores must exist before beginWrite, and all saving happens between
	 * beginWrite and commitStores. The context maps are cleared so a later parse cannot resolve
	 * references to this file's contexts. If parsing throws, commitStores is skipped, the stores
	 * are still closed and the maps cleared, and the exception reaches importFile.
	 */
	private void parseStream(InputStream stream) throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		parser = factory.newPullParser();
		BufferedReader is = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 4096);
		parser.setInput(is);
		createStores();
		try {
			beginWrite();
			parseDocument();
			commitStores();
		} finally {
			closeStores();
			shareContexts.clear();
			calendarContexts.clear();
		}
	}

	private void createStores() {
		entityStore = CustomEntityManager.builder().contentType(ContentType.CUSTOM_ENTITY).realm(realm).build();
		categoryQuery = CategoryManager.builder().realm(realm).build();
		categoryRefStore = CategoryBindingManager.builder().contentType(ContentType.CUSTOM_ENTITY).realm(realm).build();
		detailPageStore = DetailPageStore.builder().contentType(ContentType.CUSTOM_ENTITY).realm(realm).build();
		detailSectionStore = SectionRepository.builder().contentType(ContentType.CUSTOM_ENTITY).realm(realm).build();
		sectionStore = SectionPartStore.builder().contentType(ContentType.CUSTOM_ENTITY).realm(realm).build();
        propertyStore = EntityPropertyManager.builder().contentType(ContentType.CUSTOM_ENTITY).realm(realm).build();
		shareContextStore = ShareContextManager.builder().contentType(ContentType.CUSTOM_ENTITY).realm(realm).build();
		calendarContextStore = CalendarContextManager.builder().contentType(ContentType.CUSTOM_ENTITY).realm(realm).build();
		
	}

	/**
	 * Marks existing records unconfirmed so that commitStores can handle those the file did not
	 * mention again. The section store uses setAllVisible and the property store setConfirmed. The
	 * calendar context store is not reset here.
	 */
	private void beginWrite() {
		entityStore.setAllConfirmed(false);
		categoryRefStore.setAllConfirmed(false);
		detailPageStore.setAllConfirmed(false);
		detailSectionStore.setAllVisible(false);
		sectionStore.setAllConfirmed(false);
		propertyStore.setConfirmed(false);
		shareContextStore.setAllConfirmed(false);
	}

	/**
	 * Runs only after parseDocument returns normally; each store handles the records still
	 * unconfirmed after the parse.
	 */
	private void commitStores() {
		entityStore.handleAllUnconfirmed();
		categoryRefStore.handleAllUnconfirmedData();
		detailPageStore.handleAllUnconfirmedData();
		detailSectionStore.getSections();
		sectionStore.handleAllUnconfirmedData();
        propertyStore.handleAllUnconfirmed();
		shareContextStore.handleAllUnconfirmedData();
		
	}

	/**
	 * Closes all nine stores, including the category query and calendar context store, which
	 * beginWrite does not touch.
	 */
	private void closeStores() {
		entityStore.close();
		categoryQuery.close();
		categoryRefStore.close();
		detailPageStore.close();
		detailSectionStore.close();
		sectionStore.close();
        propertyStore.close();
		shareContextStore.close();
		calendarContextStore.close();
		
	}

	/**
	 * A file that does not exist returns true without creating or touching any store. Any
	 * IOException or XmlPullParserException, including one thrown out of parseStream after its
	 * cleanup, makes the result false.
	 */
	public static boolean importFile(String filepath, Realm realm) {
		boolean rc = true;
		CustomEntityParser instance = new CustomEntityParser(realm);
        InputStream is = null;
		itemCount = 0;
		try {
			File f = new File(filepath);
			if (!f.exists())
				return true;	// Datei existiert nicht

			is = AppUtils.wrapStream(new FileInputStream(f));
			instance.parseStream(is);
			is.close();
		} catch (IOException | XmlPullParserException e) {
			Log.e(AppUtils.appId, "readAllCustomEntitiesFromFile: " + e);
			e.printStackTrace();
			rc = false;
		} finally {
			if(is != null) {
				try {
					is.close();
				}
				catch (IOException e) {
					Log.e(AppUtils.appId, "cannot close inputstream: " + e);
				}
			}
		}

		return rc;
	}

	/**
	 * Accepts sharecontexts, then calendarcontexts, then items, with either context block
	 * optional. If items is the first of these tags found, both context branches are skipped and
	 * parseItems starts from there.
	 */
	private void parseDocument() throws IOException, XmlPullParserException {
		String name = nextStartTagName("sharecontexts","calendarcontexts","items");
		if (name.equals("sharecontexts")) {
			parser.nextTag();
			parseShareContexts();
			name = nextStartTagName("calendarcontexts","items");
		}
		if (name.equals("calendarcontexts")) {
			parser.nextTag();
			parseCalendarContexts();
			parser.nextTag();
		}
		parseItems();
	}

	private void parseCalendarContexts() throws XmlPullParserException, IOException {
		// Each pass relies on parseCalendarContext consuming a whole calendarcontext element to
		// move the parser forward.
		while (!isAtEnd() && !isEndTagNamed("calendarcontexts")) {
			if (isStartTagNamed("calendarcontext"))
				parseCalendarContext();
		}
	}

	/**
	 * Reads the id from the start tag before moving into the children. Title and location pass
	 * through StringFormatter, while the date and allday texts are stored as given. Unknown child
	 * tags are logged and skipped. The context is saved, then registered in calendarContexts so
	 * later items can point to it with calendarcontextref.
	 */
	private void parseCalendarContext() throws IOException, XmlPullParserException {
		CalendarContext calendarContext = createCalendarContext();

		parser.nextTag();
		while (!isAtEnd() && !isEndTagNamed("calendarcontext")) {
			if (isStartTagNamed("title")) {
				parser.next();
				calendarContext.setTitle(StringFormatter.format(parser.getText()));
				skipPastEndTag("title");
			}
			else if (isStartTagNamed("location")) {
				parser.next();
				calendarContext.setLocation(StringFormatter.format(parser.getText()));
				skipPastEndTag("location");
			}
			else if (isStartTagNamed("startdate")) {
				parser.next();
				calendarContext.setStartDate(parser.getText());
				skipPastEndTag("startdate");
			}
			else if (isStartTagNamed("enddate")) {
				parser.next();
				calendarContext.setEndDate(parser.getText());
				skipPastEndTag("enddate");
			}
			else if (isStartTagNamed("allday")) {
				parser.next();
				calendarContext.setAllDay(parser.getText());
				skipPastEndTag("allday");
			}
			else {
				String subTagName = parser.getName();
				Log.w("SpecialFair-Parser", "parseCalendarContext: unknown calendar context subtag: " + subTagName);
				skipPastEndTag(subTagName);
			}
		}
		skipPastEndTag("calendarcontext");
		calendarContextStore.saveCalendarContext(calendarContext);
		calendarContexts.put(calendarContext.getRealmId(), calendarContext);
	}

	/**
	 * Only the id attribute is used; any other attribute is logged at debug level and ignored.
	 */
	private CalendarContext createCalendarContext() {
		CalendarContext calendarContext = new CalendarContext();
		int attrCount = parser.getAttributeCount();
		for (int i=0; i<attrCount; i++) {
			String attrName = parser.getAttributeName(i);
			switch(attrName) {
				case "id":
					calendarContext.setRealmId(this.parser.getAttributeValue(i));
					break;
				default:
					Log.d("SpecialFair-Parser", "Unknown calendar context XML attribute name: " + attrName);
			}
		}
		return calendarContext;
	}

	private void parseShareContexts() throws XmlPullParserException, IOException {
		while (!isAtEnd() && !isEndTagNamed("sharecontexts")) {
			if (isStartTagNamed("sharecontext"))
				parseShareContext();
		}
	}

	/**
	 * Maps title to name, shorttext to address and text to website. Literal backslash-n sequences
	 * in the text become real newlines, so "Hall 1\nEntrance" is stored on two lines. The saved
	 * context is added to shareContexts under its id for later sharecontextref lookups.
	 */
	private void parseShareContext() throws XmlPullParserException, IOException {
		ShareContext shareContext = createShareContext();

		parser.nextTag();
		while (!isAtEnd() && !isEndTagNamed("sharecontext")) {
			if (isStartTagNamed("title")) {
				parser.next();
				shareContext.setName(parser.getText().replace("\\n","\n"));
				skipPastEndTag("title");
			}
			else if (isStartTagNamed("shorttext")) {
				parser.next();
				shareContext.setAddress(parser.getText().replace("\\n","\n"));
				skipPastEndTag("shorttext");
			}
			else if (isStartTagNamed("text")) {
				parser.next();
				shareContext.setWebsite(parser.getText().replace("\\n","\n"));
				skipPastEndTag("text");
			}
			else {
				String subTagName = parser.getName();
				Log.w("SpecialFair-Parser", "parseShareContext: unknown share context subtag: " + subTagName);
				skipPastEndTag(subTagName);
			}
		}
		skipPastEndTag("sharecontext");
		shareContextStore.save(shareContext);
		shareContexts.put(shareContext.getRealmId(), shareContext);
	}

	private ShareContext createShareContext() {
		ShareContext shareContext = new ShareContext();
		int attrCount = parser.getAttributeCount();
		for (int i=0; i<attrCount; i++) {
			String attrName = parser.getAttributeName(i);
			switch(attrName) {
				case "id":
					shareContext.setRealmId(this.parser.getAttributeValue(i));
					break;
				default:
					Log.d("SpecialFair-Parser", "Unknown share context XML attribute name: " + attrName);
			}
		}
		return shareContext;
	}

	/**
	 * Loops while the current tag is an item. Each item is parsed, saved and counted before the
	 * next one is read.
	 */
	private void parseItems() throws XmlPullParserException, IOException {
		parser.nextTag();
		while (isStartTagNamed("item")) {
			parseItem();
			saveItem();
			itemCount++;
		}
		skipPastEndTag("items");
	}
		
	/**
	 * An item without an id attribute has its whole element skipped unread, but parseItems still
	 * calls saveItem for it, with null category refs and properties.
	 */
	private void parseItem() throws XmlPullParserException, IOException {
		currentEntity = createCustomEntity();

		if(currentEntity.getRealmId() != null) {
			parser.nextTag();
			parseItemSubtags();
		}
	
		skipPastEndTag("item");		
	}
	
	/**
	 * domainObjectKind becomes the label and domainObjectId the description. A context reference
	 * that is not in the maps yields null from Map.get, so the entity is linked to no context.
	 */
	private CustomEntity createCustomEntity() {
		CustomEntity customEntity = new CustomEntity();
		int attrCount = parser.getAttributeCount();
		for (int i=0; i<attrCount; i++) {
			String attrName = parser.getAttributeName(i);
			switch(attrName) {
                case "id":
                    customEntity.setRealmId(this.parser.getAttributeValue(i));
                    break;
                case "domainObjectKind":
                    customEntity.setLabel(this.parser.getAttributeValue(i));
                    break;
                case "domainObjectId":
                    customEntity.setDescription(this.parser.getAttributeValue(i));
                    break;
				case "sharecontextref":
					String shareContextRef = this.parser.getAttributeValue(i);
					customEntity.setType(shareContexts.get(shareContextRef));
					break;
				case "calendarcontextref":
					String calendarContextRef = this.parser.getAttributeValue(i);
					customEntity.setCalendarContext(calendarContexts.get(calendarContextRef));
					break;
				default:
					Log.d("SpecialFair-Parser", "Unknown custom entity XML attribute name: " + attrName);
			}
		}
		return customEntity;
	}

	/**
	 * Dispatches on the child tag name; anything other than properties, cats or detailpage is
	 * logged and skipped whole.
	 */
	private void parseItemSubtags() throws XmlPullParserException, IOException {
		while(!isAtEnd() && !isEndTagNamed("item")) {
			if(isStartTagNamed("properties")) 
				parseProperties();
            else if(isStartTagNamed("cats"))
				parseCategories();
			else if(isStartTagNamed("detailpage"))
				parseDetailPage();
			else {
				String subTagName = parser.getName();
				Log.w("SpecialFair-Parser", "parseItemSubtags: unknown event-subtag: " + subTagName);
				skipPastEndTag(subTagName);
			}
		}
	}
	
	/**
	 * Builds a fresh list each time and replaces categoryRefs, so if an item has two cats blocks
	 * only the last one is kept. References that resolve to null are left out.
	 */
	private void parseCategories() throws XmlPullParserException, IOException {
		parser.nextTag();
		RealmList<CategoryBinding> customEntityCategories = new RealmList<>();
		while(!isAtEnd() && !isEndTagNamed("cats")) {
			if(isStartTagNamed("cat")) {
				CategoryBinding categoryRef = parseCategoryRef();
				if(categoryRef != null)
					customEntityCategories.add(categoryRef);
			}
		}
		this.categoryRefs = customEntityCategories;
		skipPastEndTag("cats");
	}
	
	/**
	 * Only direct="false" is skipped; a missing or any other direct value is treated as direct.
	 * The lookup is limited to CUSTOM_ENTITY categories. An unknown idref is logged and gives
	 * null. The cat element is skipped to its end in every case.
	 */
	private CategoryBinding parseCategoryRef() throws XmlPullParserException, IOException {
        CategoryBinding result = null;
        String direct = parser.getAttributeValue(null, "direct");
        if(!"false".equals(direct)) {
			String catId = parser.getAttributeValue(null, "idref");
            Category cat = categoryQuery.findCategory(catId, CustomEntityMatcher.getInstance());
            if (cat == null) {
                Log.w("CustomEntityParser", "unknown category for trademark '" + currentEntity.getRealmId() + "', category: " + catId);
            }
            else {
            	result = new CategoryBinding();
            	result.setCategory(cat);
            	result.setEntityId(currentEntity.getRealmId());
            }
        }
        skipPastEndTag("cat");
		return result;
	}

	/**
	 * The page is saved once before its sections are read and again after they are attached.
	 * Sections get positions 0, 1, 2 and so on, in document order.
	 */
	private void parseDetailPage() throws XmlPullParserException, IOException {
		DetailPage detailPage = new DetailPage(currentEntity, DetailPage.DetailPageType.CUSTOM_ENTITY);
		parseDetailPageAttributes(detailPage);
		parser.nextTag();

		int counter = 0;
		detailPageStore.saveOne(detailPage);
		RealmList<Section> sections = new RealmList<>();
		while (!isAtEnd() && !isEndTagNamed("detailpage")) {
			Section section = parseSection(detailPage, counter);
			sections.add(section);
			counter++;
		}
		detailPage.setSections(sections);
		detailPageStore.saveOne(detailPage);
		currentEntity.setDetailPage(detailPage);
		skipPastEndTag("detailpage");
	}

	private void parseDetailPageAttributes(DetailPage detailPage) {
		int attrCount = this.parser.getAttributeCount();
		for (int i=0; i<attrCount; i++) {
			String attrName = parser.getAttributeName(i);
			switch (attrName) {
				case "title":
					detailPage.setTitle(this.parser.getAttributeValue(i));
					break;
				case "logo":
					detailPage.setLogo(this.parser.getAttributeValue(i));
					break;
				default:
					Log.d("SpecialFair-Parser", "Unknown detail page XML attribute name: " + attrName);
			}
		}
	}

	/**
	 * The counter parameter is reused as the part sort order, starting again at 0. It grows for
	 * every child, even ones that return null, so a button, an unknown tag and an option give sort
	 * orders 0 and 2.
	 */
	private Section parseSection(DetailPage detailPage, int counter) throws IOException, XmlPullParserException {
		Section section = new Section(detailPage);
		section.setPosition(counter);
		section.setTitle(this.parser.getAttributeValue(null, "title"));
		counter = 0;
		parser.nextTag();
		detailSectionStore.setSection(section);
		RealmList<SectionPart> sectionParts = new RealmList<>();
		while (!isAtEnd() && !isEndTagNamed("section")) {
			SectionPart part = parseSectionPart(section, counter++);
			if(part != null) 
				sectionParts.add(part);
		}
		sectionStore.saveAll(sectionParts);
		section.setParts(sectionParts);
		skipPastEndTag("section");
		return section;
	}

	/**
	 * Only button, entity and option tags become parts. Any other tag is logged as malformed,
	 * skipped whole, and null is returned.
	 */
	private SectionPart parseSectionPart(Section section, int counter) throws XmlPullParserException, IOException {
		String partName = null;
		SectionPart.SectionPartType type = null;
		SectionPart part = null;
		if(isStartTagNamed("button")) {
			partName = "button";
			type = SectionPart.SectionPartType.BUTTON;
		}
		else if(isStartTagNamed("entity")) {
			partName = "entity";
			type = SectionPart.SectionPartType.ENTITY;
		}
		else if(isStartTagNamed("option")) {
			partName = "option";
			type = SectionPart.SectionPartType.OPTION;
		}
		if (type == null) {
			Log.w("SpecialFair-Parser", "malformed xml, section part start tag expected, got " + parser.getEventType() + " / " + parser.getName());
			skipPastEndTag(parser.getName());
		}
		else {
			part = new SectionPart(section, type);
			part.setSortOrder(counter);
			parseSectionPartAttributes(part);
			skipPastEndTag(partName);
		}
		return part;
	}

	/**
	 * The idref attribute is stored as the icon name. actionKind is converted through
	 * ActionHandler.toActionType before it is stored.
	 */
	private void parseSectionPartAttributes(SectionPart part) {
		int attrCount = this.parser.getAttributeCount();
		for (int i=0;i<attrCount;i++) {
			String attrName = parser.getAttributeName(i);
			switch (attrName) {
				case "label":
					part.setLabel(this.parser.getAttributeValue(i));
					break;
				case "text":
					part.setText(this.parser.getAttributeValue(i));
					break;
				case "actionKind":
					part.setActionKind(ActionHandler.toActionType(this.parser.getAttributeValue(i)));
					break;
				case "actionParam":
					part.setActionParam(this.parser.getAttributeValue(i));
					break;
				case "type":
					part.setTypeName(this.parser.getAttributeValue(i));
					break;
				case "idref":
					part.setIconName(this.parser.getAttributeValue(i));
					break;
				default:
					Log.d("SpecialFair-Parser", "Unknown section part XML attribute name: " + attrName);
			}

		}
		
	}

	/**
	 * Each child element's name becomes a property key and its text, after StringFormatter, the
	 * value. For example, <color>red</color> adds the key "color" with the formatted "red".
	 */
	private void parseProperties() throws XmlPullParserException, IOException {		
		parser.nextTag();
		RealmList<EntityProperty> properties = new RealmList<>();
		while(!isAtEnd() && !isEndTagNamed("properties")) {
			parseProperty(properties);
		}
		this.properties = properties;
		skipPastEndTag("properties");
	}

	private void parseProperty(RealmList<EntityProperty> properties) throws XmlPullParserException, IOException {
		String key = parser.getName();
		String value = StringFormatter.format(nextText(key));
		properties.add(new EntityProperty(key, value));
	}

	/**
	 * Bindings and properties are stored before being attached to the entity, and the entity is
	 * saved last. The finally block clears the per-item fields even when a save throws, so the
	 * next item cannot inherit them.
	 */
	private void saveItem() {
		try {
			categoryRefStore.saveBindings(categoryRefs);
            propertyStore.saveConfirmed(properties);
			currentEntity.setAttributes(categoryRefs);
			currentEntity.setProperties(properties);
			entityStore.saveEntity(currentEntity);
        } finally {    	
        	clearItem();
        }
	}

	private void clearItem() {
		currentEntity = null;;
		categoryRefs = null;
		properties = null;
	}
}
