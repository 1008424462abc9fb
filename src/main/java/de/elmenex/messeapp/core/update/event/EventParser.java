/*
 * Imports events and their dates from an XML file into Realm through a set of per-content stores.
 * importFile opens the file, and parseDocument builds the stores, resets their confirmed flags,
 * streams through the document with parseEvents, then hands leftover unconfirmed data to each
 * store and closes them all. While scanning, an event's attributes, texts, categories, persons,
 * links and dates are gathered in instance fields and saved when the closing event tag is reached.
 * Each date is saved as soon as its own closing tag is reached, so dates are written before their
 * event. Per-event and per-date fields are cleared after each save.
 */
package de.elmenex.messeapp.core.update.event;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.category.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.EventManager;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event.PendingRecord;
import de.elmenex.messeapp.core.realm.event.UnconfirmedDataHandler;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.jobs.DataLinkManager;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.realm.person.PersonFunctionRepository;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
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
import java.text.ParseException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XML parser for event data
 *
 */
public class EventParser extends BaseXmlParser {

    private static final String TAG = "EventParser";
    /**
     * counter for parsed events
     */
    private static int eventCount = 0;
    /**
     * base url for Webrep URLs
     */
    private String webrepBaseUrl = "";

    /**
     * current event, to which temporary data is saved
     */
    private Group currentEvent;
    /**
     * temporary location of a pending event, to later be stored to realm as confirmed data.
     */
    private PendingRecord currentEventLocation;

    /**
     * Sections of the event being parsed; each stays null until its child section is read and is
     * reset to null after the event is saved.
     */
    private RealmList<CategoryBinding> categories;
    private RealmList<Person> persons;
    private RealmList<DataLink> links;
    /**
     * Dates of the current event, rebuilt by parseEventDates; its last entry is the date whose
     * children are being read, which parseCategory relies on.
     */
    private RealmList<Item> eventDates;

    /**
     * Location of the date being parsed; it may be the very same object as currentEventLocation
     * when the date has no location of its own.
     */
    private PendingRecord currentEventDateLocation;
    /**
     * Date-level sections, filled while a date's children are read and cleared after each date is
     * saved.
     */
    private RealmList<CategoryBinding> dateCategories;
    private RealmList<Person> datePersons;
    private RealmList<DataLink> dateLinks;

    /**
     * Realm handed to every store built in openWriters.
     */
    private Realm realm;
    private EventManager eventWriter;
    private EventDateManager eventDateWriter;
    private UnconfirmedDataHandler eventLocationStore;
    /**
     * categoryRepository, personRepository and personFunctionRepository are only used for lookups;
     * they are left out of the confirm reset and the commit, but are still closed.
     */
    private CategoryManager categoryRepository;
    private CategoryBindingManager eventCategoryStore;
    private CompanyRepository personRepository;
    private PersonRepository eventPersonStore;
    private PersonFunctionRepository personFunctionRepository;
    private DataLinkManager eventLinkStore;


    /**
     * Binds the parser to one Realm; the stores are created only when parseDocument runs.
     */
    public EventParser(Realm realm) {
        this.realm = realm;
    }

    /**
     * reads the xml file with all events and saves all events from the file to the database
     *
     * @param filename filename of xml file
     * @param realm realm to write to
     * @return true if the file was imported or does not exist, false on error
     */
    public static boolean importFile(String filename, Realm realm) {

        // The counter is static, so it is reset for each import; it is increased once for each
        // saved event and once for each saved date.
        eventCount = 0;

        EventParser parser = new EventParser(realm);
        InputStream is = null;

        try {

            File file = new File(filename);

            // A missing file counts as success, so the caller gets true without any store having
            // been built.
            if (file.exists() == false) {
                return true;
            }
            is = AppUtils.wrapStream(new FileInputStream(file));

            // All writing happens inside parseDocument; an IO or XML error thrown from it lands in
            // the catch below, and the method returns false.
            parser.parseDocument(is);

            is.close();

            return true;

        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.appId, "readAllEventsFromFile: " + e);
            e.printStackTrace();
        } finally {

            // Closing here covers the error path, where the close inside the try was never
            // reached.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e(AppUtils.appId, "cannot close inputstream: " + e);
                }
            }
        }
        // Reached only after an IOException or XmlPullParserException; other exceptions propagate
        // to the caller.
        return false;
    }

    /**
     * Parses the given stream and stores all events it contains.
     */
    private void parseDocument(InputStream inputStream)
            throws IOException, XmlPullParserException {

        // Namespace-aware pull parser stored in the shared parser field that every helper below
        // reads and advances.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();

        // Input is decoded as UTF-8 whatever encoding the XML declares, through a 4096-character
        // buffer.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 4096);

        parser.setInput(reader);

        // Builds every store before the try block, whose finally closes them all.
        openWriters();

        try {
            disableWriters();

            parseEvents();

            // Runs only when parseEvents finished without an exception; on failure the stores are
            // closed without handing over unconfirmed data.
            commitDateWriters();
        } finally {
            closeWriters();
        }
    }

    /**
     * Each writing store is scoped to ContentType.EVENT; the three lookup repositories take only
     * the Realm.
     */
    private void openWriters() {
        this.eventWriter = EventManager.builder()
                .contentType(ContentType.EVENT)
                .realm(realm)
                .build();
        this.eventDateWriter = EventDateManager.builder()
                .contentType(ContentType.EVENT)
                .realm(realm)
                .build();
        this.eventLocationStore = UnconfirmedDataHandler.builder()
                .contentType(ContentType.EVENT)
                .realm(realm)
                .build();
        this.categoryRepository = CategoryManager.builder()
                .realm(realm)
                .build();
        this.eventCategoryStore = CategoryBindingManager.builder()
                .contentType(ContentType.EVENT)
                .realm(realm)
                .build();
        this.eventLinkStore = DataLinkManager.builder()
                .contentType(ContentType.EVENT)
                .realm(realm)
                .build();
        this.eventPersonStore = PersonRepository.builder()
                .contentType(ContentType.EVENT)
                .realm(realm)
                .build();
        this.personRepository = CompanyRepository.builder().realm(realm).build();
        this.personFunctionRepository = PersonFunctionRepository.builder().realm(realm).build();
    }

    /**
     * Calls the confirmed-flag setter with false on each of the six writing stores before any
     * event is read; the link and person stores expose this step as confirmAll and setConfirmed.
     */
    private void disableWriters() {
        eventWriter.setAllConfirmed(false);
        eventDateWriter.setAllConfirmed(false);
        eventLocationStore.setAllConfirmed(false);
        eventCategoryStore.setAllConfirmed(false);
        eventLinkStore.confirmAll(false);
        eventPersonStore.setConfirmed(false);
    }

    /**
     * After a complete parse, asks the same six stores to handle whatever is still unconfirmed;
     * the three lookup repositories take no part.
     */
    private void commitDateWriters() {
        eventWriter.handleAllUnconfirmedData();
        eventDateWriter.handleAllUnconfirmedData();
        eventLocationStore.handleAllUnconfirmedData();
        eventCategoryStore.handleAllUnconfirmedData();
        eventLinkStore.handleAllUnconfirmedData();
        eventPersonStore.handleAllUnconfirmedData();
    }

    /**
     * Closes all nine stores and repositories, including the lookup ones that were never reset or
     * committed.
     */
    private void closeWriters() {
        eventWriter.close();
        eventDateWriter.close();
        eventLocationStore.close();
        categoryRepository.close();
        eventCategoryStore.close();
        personRepository.close();
        eventPersonStore.close();
        personFunctionRepository.close();
        eventLinkStore.close();
    }

    /**
     * Main loop over the document. Cases that end with continue have already moved the parser past
     * their section, so the shared parser.next() at the bottom must be skipped for them; cases
     * that break, and unknown tags, step one node forward.
     */
    private void parseEvents() throws IOException, XmlPullParserException {

        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "events":
                        // A missing base URL becomes an empty string, so webrep values can be
                        // concatenated without producing the text null.
                        webrepBaseUrl = parser.getAttributeValue(null, "webrepBaseUrl");
                        webrepBaseUrl = webrepBaseUrl == null ? "" : webrepBaseUrl;
                        break;
                    // On success the loop steps into the event's children; on failure the whole
                    // element is skipped, so its closing tag is never seen and saveEvent is not
                    // called for it.
                    case "event":
                        currentEvent = parseEvent();
                        if (currentEvent == null) {
                            Log.w(TAG, "failed to parse event");
                            skipPastEndTag("event");
                            continue;
                        }
                        break;
                    // infotext and teasertext apply to currentEvent, and empty text leaves the
                    // existing value untouched; nextText has already moved past the element, hence
                    // continue.
                    case "infotext":
                        String infoText = nextText("infotext");
                        if (!AppUtils.isEmpty(infoText)) {
                            currentEvent.setInfoText(infoText);
                        }
                        continue;
                    case "teasertext":
                        String teaserText = nextText("teasertext");
                        if (!AppUtils.isEmpty(teaserText)) {
                            currentEvent.setTeaserText(teaserText);
                        }
                        continue;
                    // Category, person and link sections are read by their own helpers and then
                    // skipped to their end tag; the result replaces any earlier section of the
                    // same kind in this event.
                    case "cats":
                        this.categories = parseCategories(CategoryType.EVENT);

                        skipPastEndTag("cats");
                        continue;
                    case "persons":
                        this.persons = parsePersons();

                        skipPastEndTag("persons");
                        continue;
                    case "links":
                        this.links = parseLinks();

                        skipPastEndTag("links");
                        continue;
                    // parseEventDates reads and saves every date, including each date's own cats,
                    // persons and links, so those nested sections never reach the cases above.
                    case "dates":

                        parseEventDates();

                        skipPastEndTag("dates");
                        continue;
                }
            } else if (isEndTagNamed("event")) {
                saveEvent();
                eventCount++;
            }
            parser.next();
        }
    }

    /**
     * Builds the event from the opening tag's attributes and prepares a fresh location record for
     * it. Any exception from attribute parsing or validation yields null, which parseEvents turns
     * into a skipped element.
     */
    private Group parseEvent() {

        Group event = new Group();
        this.currentEventLocation = new PendingRecord();
        try {

            parseEventAttributes(event);

            applyEventOrderKey(event);

            // No location attribute means no location record; the event then stores a null
            // location, and dates without their own location fall back to that null.
            if (currentEventLocation.getLocation() == null) {
                currentEventLocation = null;
            }

        } catch (Exception e) {
            Log.e(TAG, "Error parsing event", e);
            event = null;
        }

        return event;
    }

    private void parseEventAttributes(Group group)
            throws Exception {

        // The id is read directly; the loop below handles the other attributes, and
        // applyEventAttribute has no case for id.
        group.setId(parser.getAttributeValue(null, "id"));

        int attrCount = parser.getAttributeCount();
        for (int attrIdx = 0; attrIdx < attrCount; attrIdx++) {
            String attributeName = parser.getAttributeName(attrIdx);
            String attributeValue = parser.getAttributeValue(attrIdx);

            applyEventAttribute(group, attributeName, attributeValue);

        }

        // Throws when id or name is missing, which makes parseEvent return null.
        validateEvent(group);
    }

    /**
     * Handles one event attribute; unknown names are ignored. A start or end of 0000-00-00, or one
     * that fails to parse, leaves that date unset. webrep is appended to the base URL, so a base
     * of B/ and a value of x give B/x.
     */
    private void applyEventAttribute(Group group, String attributeName, String attributeValue) {
        if ("name".equals(attributeName)) {
            group.setName(StringFormatter.format(attributeValue));
        } else if ("alias".equals(attributeName)) {
            group.setAlias(attributeValue);
        } else if ("orderKey".equals(attributeName)) {
            // An explicit orderKey is converted with toIndexLetter; without one,
            // applyEventOrderKey later derives it from the name.
            group.setOrderKey(RealmCategoryHelper.toIndexLetter(attributeValue));
        } else if ("location".equals(attributeName)) {
            // The location and its action type and parameters go to the pending location record,
            // not to the event; saveEvent confirms that record.
            currentEventLocation.setLocation(attributeValue);
        } else if ("start".equals(attributeName)) {
            if (attributeValue.equals("0000-00-00") == false) {
                try {
                    group.setStartDate(AppUtils.getDateFormat().parse(attributeValue));
                } catch (ParseException e) {
                    // ignore
                }
            }
        } else if ("end".equals(attributeName)) {
            if (attributeValue.equals("0000-00-00") == false) {
                try {
                    group.setEndDate(AppUtils.getDateFormat().parse(attributeValue));
                } catch (ParseException e) {
                    // ignore
                }
            }
        } else if ("webrep".equals(attributeName)) {
            // prepend webrep base url to the event url
            group.setWebsite(webrepBaseUrl + attributeValue);
        } else if ("locationActionType".equals(attributeName)) {
            currentEventLocation.setType(ActionHandler.toActionType(attributeValue));
        } else if ("locationActionParams".equals(attributeName)) {
            currentEventLocation.setParams(attributeValue);
        } else if ("logo".equals(attributeName)) {
            group.setLogo(attributeValue);
        }
    }

    /**
     * Works like parseEventAttributes but for a date; validation runs after the location fallback
     * and the order key, so when it throws, both have already been applied to the item.
     */
    private void parseEventDateAttributes(Item eventDate) throws Exception {
        eventDate.setId(parser.getAttributeValue(null, "id"));

        this.currentEventDateLocation = new PendingRecord();

        int attrCount = parser.getAttributeCount();
        for (int attrIdx = 0; attrIdx < attrCount; attrIdx++) {

            String attributeName = parser.getAttributeName(attrIdx);
            String attributeValue = parser.getAttributeValue(attrIdx);

            applyEventDateAttribute(eventDate, attributeName, attributeValue);
        }

        // fall back to the location of the event
        if (AppUtils.isEmpty(currentEventDateLocation.getLocation())) {
            // Shares the event's location object, which is null when the event had none;
            // saveEventDate then skips the confirm.
            currentEventDateLocation = currentEventLocation;
        }

        applyEventDateOrderKey(eventDate);

        validateEventDate(eventDate);
    }

    /**
     * Date attributes differ from event ones: date uses the date format while start and end use
     * the time format, and a time that fails to parse is logged rather than silently ignored.
     */
    private void applyEventDateAttribute(Item eventDate, String attributeName, String attributeValue) {
        if ("name".equals(attributeName)) {
            eventDate.setName(StringFormatter.format(attributeValue));
        } else if ("date".equals(attributeName)) {
            try {
                eventDate.setDate(AppUtils.getDateFormat().parse(attributeValue));
            } catch (ParseException e) {
                // ignore
            }
        } else if ("start".equals(attributeName)) {
            if (attributeValue.equals("0000-00-00") == false) {
                try {
                    eventDate.setStartDate(AppUtils.getTimeFormat().parse(attributeValue));
                } catch (ParseException e) {
                    Log.e(this.getClass().getSimpleName(), "wrong time format", e);
                }
            }
        } else if ("end".equals(attributeName)) {
            if (attributeValue.equals("0000-00-00") == false) {
                try {
                    eventDate.setEndDate(AppUtils.getTimeFormat().parse(attributeValue));
                } catch (ParseException e) {
                    Log.e(this.getClass().getSimpleName(), "wrong time format", e);
                }
            }
        } else if ("company".equals(attributeName)) {
            eventDate.setCompany(StringFormatter.format(attributeValue));
        } else if ("alias".equals(attributeName)) {
            eventDate.setAlias(attributeValue);
        } else if ("fulltime".equals(attributeName)) {
            // Compared ignoring case: True or TRUE give true, while any other value, such as yes
            // or 1, gives false.
            eventDate.setFullTime("true".equalsIgnoreCase(attributeValue));
        } else if ("logo".equals(attributeName)) {
            eventDate.setLogo(attributeValue);
        } else if ("location".equals(attributeName)) {
            // Turns each two-character sequence of backslash and n into a real line break, so Hall
            // 1\nFoyer with a literal backslash becomes two lines before formatting.
            String filteredValue = attributeValue.replace("\\n", "\n");
            currentEventDateLocation.setLocation(StringFormatter.format(filteredValue));
        } else if ("locationActionType".equals(attributeName)) {
            currentEventDateLocation.setType(ActionHandler.toActionType(attributeValue));
        } else if ("locationActionParams".equals(attributeName)) {
            currentEventDateLocation.setParams(attributeValue);
        } else if ("webrep".equals(attributeName)) {
            // prepend webrep base url to the event date url
            eventDate.setWebsite(webrepBaseUrl + attributeValue);
        }
    }

    /**
     * Validate that all required data has been parsed
     *
     * @param group event
     * @throws Exception if required data is missing
     */
    private void validateEvent(Group group) throws Exception {
        String name = group.getName();
        String id = group.getId();

        // Only id and name are required; the dates, location and other fields may stay unset.
        if (id == null || name == null) {
            String message = String.format("Invalid event: [id: %s] [name: %s]", id, name);
            throw new Exception(message);
        }
    }

    /**
     * Validate that all required data has been parsed
     *
     * @param eventDate event date
     * @throws Exception if required data is missing
     */
    private void validateEventDate(Item eventDate) throws Exception {
        String name = eventDate.getName();
        String id = eventDate.getId();

        // Same rule as validateEvent: only id and name are required.
        if (id == null || name == null) {
            String message = String.format("Invalid eventDate: [id: %s] [name: %s]", id, name);
            throw new Exception(message);
        }
    }

    /**
     * if group does not have orderkey, it is set to group name
     *
     * @param group event
     */
    private void applyEventOrderKey(Group group) {
        // Runs after the whole attribute loop, so an orderKey attribute in any position takes
        // priority over the name.
        if (AppUtils.isEmpty(group.getOrderKey())) {
            // set orderKey to the group name
            group.setOrderKey(RealmCategoryHelper.toIndexLetter(group.getName()));
        }
    }

    /**
     * if eventDate does not have orderkey, it is set to date name
     *
     * @param eventDate event date
     */
    private void applyEventDateOrderKey(Item eventDate) {
        // Runs after the attribute loop and before validateEventDate, so an explicit orderKey
        // attribute always wins over the name.
        if (AppUtils.isEmpty(eventDate.getOrderKey())) {
            // set orderKey to the event date name
            eventDate.setOrderKey(RealmCategoryHelper.toIndexLetter(eventDate.getName()));
        }
    }

    /**
     * read categories for either event or event data
     *
     * @return categories
     * @throws IOException
     * @throws XmlPullParserException
     */
    private RealmList<CategoryBinding> parseCategories(CategoryType categoryType) throws IOException, XmlPullParserException {
        // Expects the parser to stand on <cats>; the loop reads consecutive cat elements and ends
        // as soon as the node after a skipped </cat> is not another cat start tag.
        RealmList<CategoryBinding> localCategories = new RealmList<>();

        // on entry must be on <cats>
        parser.nextTag(); // step over <cats>

        while (isStartTagNamed("cat")) {

            CategoryBinding category = parseCategory(categoryType);
            // Bindings rejected by parseCategory are dropped, so the returned list may be empty.
            if (category != null) {
                localCategories.add(category);
            }

            // skip past </cat>
            skipPastEndTag("cat");
        }

        return localCategories;
    }

    /**
     * Read category for an event or an event date.
     */
    private CategoryBinding parseCategory(CategoryType categoryType) {

        String parentTagName;
        Identifiable parentTag;
        // The parent, used in log messages and as the binding's data source name, is the current
        // event for EVENT and the most recently added date for EVENTDATE.
        if (categoryType == CategoryType.EVENT) {
            parentTagName = "event";
            parentTag = currentEvent;
        } else if (categoryType == CategoryType.EVENTDATE) {
            parentTagName = "event data";
            // This works because parseEventDate adds the date to eventDates before reading its
            // children.
            parentTag = this.eventDates.get(this.eventDates.size() - 1);
        } else {
            Log.w(TAG, "invalid categoryType: " + categoryType);
            return null;
        }

        CategoryBinding categoryBinding = null;

        String directlyLinked = parser.getAttributeValue(null, "direct");
        // Only an explicit direct value of false skips the category; a missing attribute counts as
        // direct.
        if ("false".equals(directlyLinked)) {
            return null;
        }

        String categoryId = parser.getAttributeValue(null,
                "idref");

        if (categoryId == null) {
            Log.e(TAG, "null categoryId on "
                    + parentTagName + " " + parentTag.getId());
            return null;
        }

        // Because of the type filter, an idref that exists only under another category type is
        // reported as unknown.
        Category category = categoryRepository.findCategory(categoryId, CategoryTypeFilter.of(categoryType));
        if (category == null) {
            Log.w(TAG,
                    "unknown category for " + parentTagName + " '" + parentTag.getId()
                            + "', category: " + categoryId);
            return null;
        }

        // Sets the type again on the found category, which the filter has already matched to this
        // type.
        category.setCategoryType(categoryType);

        categoryBinding = new CategoryBinding();
        categoryBinding.setCategory(category);

        // The binding stores the parent's id, not the category id, as its data source name.
        categoryBinding.setDataSourceName(parentTag.getId());

        return categoryBinding;
    }

    /**
     * Read associated persons for an event.
     */
    private RealmList<Person> parsePersons()
            throws XmlPullParserException, IOException {

        // Same pattern as parseCategories: starts on <persons>, reads consecutive person elements
        // and drops those that parsePerson rejects.
        RealmList<Person> localPersons = new RealmList<>();

        // on entry must be on <persons>
        parser.nextTag(); // step over <persons>

        while (isStartTagNamed("person")) {

            Person person = parsePerson();
            if (person != null) {
                localPersons.add(person);
            }

            skipPastEndTag("person");
        }

        return localPersons;
    }

    /**
     * Read associated person for an event.
     */
    private Person parsePerson() throws XmlPullParserException, IOException {

        // Resolves idref to a Company and functionidref to a PersonFunction. If either reference
        // is unknown, the whole person is dropped; a person with neither attribute is still
        // returned, with nothing set.
        Person person = new Person();

        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {

            String name = parser.getAttributeName(i);
            String value;

            switch (name) {
                case "idref":
                    value = parser.getAttributeValue(i);
                    Company companyContact = this.personRepository.findById(value);
                    if (companyContact == null) {
                        // The message names the current event, even when the person belongs to one
                        // of its dates.
                        Log.w(TAG, "unknown person for event '" + currentEvent.getId() + "', person: " + value);
                        return null;
                    }

                    person.setCompany(companyContact);
                    break;
                case "functionidref":
                    value = parser.getAttributeValue(i);
                    PersonFunction function = personFunctionRepository.getPersonFunction(value);
                    if (function == null) {
                        Log.w(TAG, "unknown person function for event '" + currentEvent.getId() + "', person function: " + value);
                        return null;
                    }

                    person.setFunction(function);
                    break;
                default:
                    // Unrecognised attributes are logged and otherwise ignored.
                    Log.w(TAG, "Unknown XML attribute name for person link: " + name);
            }
        }

        return person;
    }

    /**
     * Read associated data links for an event.
     */
    private RealmList<DataLink> parseLinks()
            throws IOException, XmlPullParserException {
        DataLink link;

        // on entry must be on <links>
        parser.nextTag(); // step over <links>

        // Unlike categories and persons, links are never filtered out; every link element yields
        // an entry.
        RealmList<DataLink> localLinks = new RealmList<>();

        while (isStartTagNamed("link")) {

            link = parseLink();
            localLinks.add(link);

            skipPastEndTag("link");
        }

        return localLinks;
    }

    /**
     * Read associated data links for an event.
     */
    private DataLink parseLink() {
        // Maps text, type and url to key parts one, two and three. Both typ and type set part two,
        // so when both are present, the later one in attribute order wins.
        DataLink link = new DataLink();

        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            switch (name) {
                case "typ":
                case "type":
                    link.setKeyPartTwo(parser.getAttributeValue(i));
                    break;
                case "text":
                    link.setKeyPartOne(parser.getAttributeValue(i));
                    break;
                case "url":
                    link.setKeyPartThree(parser.getAttributeValue(i));
                    break;
                default:
                    Log.w(TAG, "Unknown event XML attribute name for Event link: " + name);
            }
        }
        return link;
    }

    // ---------------- EventDate Parsing --------------

    /**
     * parse the eventdates of the current event
     */
    private void parseEventDates()
            throws XmlPullParserException, IOException {

        // on entry must be on <dates>

        eventDates = new RealmList<>();


        // Expects the parser to stand on <dates>; nextTag moves to the first date element.
        parser.nextTag(); // step over <dates>

        // Each parseEventDate call saves its date before returning.
        while ((isStartTagNamed("date"))) {

            parseEventDate();
            skipPastEndTag("date");
        }
    }

    private void parseEventDate()
            throws XmlPullParserException, IOException {

        this.currentEventDateLocation = new PendingRecord();

        Item eventDate = new Item();

        try {

            // Errors, including failed validation, are only logged; the date is still added,
            // linked to the event and saved.
            parseEventDateAttributes(eventDate);

        } catch (Exception e) {
            Log.e(TAG, "Error parsing event date", e);
        }

        eventDates.add(eventDate);

        // Links the date back to its event; the event's own save later stores the whole list.
        eventDate.setGroup(currentEvent);

        // Steps off the opening date tag so that the loop below starts at the first child node.
        parser.next();


        // Runs until the parser reaches a node named date, which is the closing tag; text nodes
        // have no name and keep the loop going. As in parseEvents, cases ending in continue have
        // already advanced the parser.
        while (!"date".equals(parser.getName())) {

            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG:

                    switch (parser.getName()) {
                        case "infotext":
                            String infoText = nextText("infotext");
                            if (!AppUtils.isEmpty(infoText)) {
                                eventDate.setInfoText(infoText);
                            }
                            continue;
                        case "teasertext":
                            String teaserText = nextText("teasertext");
                            if (!AppUtils.isEmpty(teaserText)) {
                                eventDate.setTeaserText(teaserText);
                            }
                            continue;
                        case "cats":
                            this.dateCategories = parseCategories(CategoryType.EVENTDATE);

                            skipPastEndTag("cats");
                            continue;
                        case "persons":
                            this.datePersons = parsePersons();

                            skipPastEndTag("persons");
                            continue;
                        case "links":
                            this.dateLinks = parseLinks();

                            skipPastEndTag("links");
                            continue;
                    }
            }
            parser.next();
        }

        // Saved at the closing tag with the sections just gathered; eventCount counts dates as
        // well as events.
        saveEventDate(eventDate);
        eventCount++;
    }

    // ---------------- saving functions ---------------

    private void saveEvent() {
        try {

            // A null location means the event had no location attribute, so nothing is confirmed.
            if (this.currentEventLocation != null) {
                eventLocationStore.confirm(this.currentEventLocation);
            }

            if (this.persons != null) {
                eventPersonStore.savePersons(this.persons);
            }
            // Categories, links and persons are handed to their stores before the event itself,
            // which then gets references to them.
            eventCategoryStore.saveBindings(this.categories);

            eventLinkStore.saveAll(this.links);

            // The location object may be null here.
            this.currentEvent.setLocation(this.currentEventLocation);

            this.currentEvent.setCategories(this.categories);
            this.currentEvent.setEventDates(this.eventDates);
            this.currentEvent.setLinks(this.links);
            this.currentEvent.setPersons(this.persons);

            // The event is written only after its dates, which parseEventDate has already saved
            // one by one.
            this.eventWriter.saveEvent(this.currentEvent);

        } finally {
            // Always clears, even when a save throws, so no section carries over to the next
            // event.
            clearEventState();
        }
    }

    private void saveEventDate(Item eventDate) {
        try {

            // The location text is checked as well, because the record may be the event's shared
            // one or may hold no location at all.
            if (this.currentEventDateLocation != null && this.currentEventDateLocation.getLocation() != null) {
                eventLocationStore.confirm(this.currentEventDateLocation);
            }
            if (this.datePersons != null) {
                eventPersonStore.savePersons(this.datePersons);
            }


            eventCategoryStore.saveBindings(this.dateCategories);


            eventLinkStore.saveAll(dateLinks);

            // Sets the date's location even when it is null or shared with the event.
            eventDate.setLocation(this.currentEventDateLocation);

            eventDate.setCategories(this.dateCategories);
            eventDate.setLinks(this.dateLinks);
            eventDate.setPersons(this.datePersons);

            eventDateWriter.saveEventDate(eventDate);
        } finally {

            // Clearing here means the next date starts with null sections unless it has its own.
            clearEventDateState();
        }
    }

    /**
     * eventDates is cleared too; parseEventDates creates a new list for the next event.
     */
    private void clearEventState() {
        // reset the state of the current event

        this.currentEvent = null;
        this.currentEventLocation = null;

        this.persons = null;
        this.categories = null;
        this.links = null;
        this.eventDates = null;
    }

    /**
     * Leaves event-level fields untouched; only clearEventState resets those.
     */
    private void clearEventDateState() {
        // reset the state of the current event date

        this.currentEventDateLocation = null;

        this.datePersons = null;
        this.dateCategories = null;
        this.dateLinks = null;
    }

}
