/*
 * Reads a person XML file with a pull parser and saves each person element as a Company through a
 * CompanyRepository built on the caller's Realm. parseFile opens the file and calls parse. parse
 * flags existing entries with setAllConfirmed(false), walks the document, and only after a
 * complete walk calls handleAllUnconfirmedData before closing. A person is built from its start
 * tag's attributes, can receive text from a following infotext element, and is saved and cleared
 * at the person end tag.
 */
package de.elmenex.messeapp.core.update.personparser;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PersonParser extends BaseXmlParser {

    /**
     * Shared by all instances and reset to 0 by each parseFile call. It counts persons whose
     * storePerson call returned normally.
     */
    private static int personCount = 0;
    private CompanyRepository personRealm;
    private Realm realm;
    /**
     * Holds the person from the last person start tag. infotext text is written to it, and it is
     * null again after each person end tag.
     */
    private Company currentPerson;

    public PersonParser(Realm ablum) {
        this.realm = ablum;
    }

    /**
     * Executes the parser on the given xml-file.
     */
    public static boolean parseFile(String filename, Realm realm) {
        PersonParser parser = new PersonParser(realm);
        InputStream inputStream = null;
        personCount = 0;
        boolean result = true;
        try {
            File file = new File(filename);
            // A missing file counts as success, so no repository is opened and stored persons are
            // left as they are.
            if (!file.exists()) {
                return true;
            }
            inputStream = AppUtils.wrapStream(new FileInputStream(file));
            parser.parse(inputStream);
            inputStream.close();
        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.appId, "readAllPersonsFromFile: " + e);
            e.printStackTrace();
            // Only IO and XML errors give false; any other exception from parse propagates.
            result = false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(AppUtils.appId, "cannot close inputstream: " + e);
                }
            }
        }
        return result;
    }

    private void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);

        parser = factory.newPullParser();

        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 4096);
        parser.setInput(reader);

        // Both run before the try, so closeRealm is only reached once they succeeded.
        openRealm();
        beginTransaction();

        try {
            parseDocument();

            // Runs only when parseDocument returns normally; an exception skips this step, but the
            // close still runs.
            commitRealm();
        } finally {
            closeRealm();
        }
    }

    private void openRealm() {
        personRealm = CompanyRepository.builder()
            .contentType(ContentType.PERSON)
            .realm(realm)
            .build();
    }

    private void beginTransaction() {
        // Runs before any element is read. handleAllUnconfirmedData in commitRealm follows only
        // after a complete parse.
        personRealm.setAllConfirmed(false);
    }

    private void commitRealm() {
        personRealm.handleAllUnconfirmedData();
    }

    private void closeRealm() {
        personRealm.close();
    }

    /**
     * Acts on person and infotext start tags and on person end tags. Other events only advance the
     * parser.
     */
    private void parseDocument() throws IOException, XmlPullParserException {
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "person":
                        currentPerson = parsePerson();
                        if (currentPerson == null) {
                            Log.w("PersonParser", "failed to parse person");
                            skipPastEndTag("person");
                            continue;
                        }
                        break;

                    case "infotext":
                        // Attached to the person read last. Empty text is not stored, and
                        // non-empty text is unescaped first.
                        String infoText = nextText("infotext");
                        if (!AppUtils.isEmpty(infoText)) {
                            currentPerson.setInfoText(AppUtils.unescape(infoText));
                        }
                        // continue skips the parser.next() at the loop end, so the next iteration
                        // inspects whatever event nextText left current.
                        continue;
                }
            } else if ((isEndTagNamed("person"))) {
                // Saving at the end tag lets infotext elements inside the person reach
                // currentPerson first.
                storePerson();
                ++personCount;
            }
            parser.next();
        }
    }

    //-------------------------------------------------------------------------
    // section parsing
    //-------------------------------------------------------------------------
    private Company parsePerson() {
        Company person = new Company();
        try {
            // Any exception from reading, including validation and number parsing, yields null, so
            // only that person is skipped.
            readPerson(person);
        } catch (Exception ex) {
            Log.e("PersonParser", "Error parsing person", ex);
            person = null;
        }
        return person;
    }

    private void readPerson(Company person) throws Exception {
        person.setRealmId(parser.getAttributeValue(null, "id"));
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            setPersonAttribute(person, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        // Built after the loop because attribute order is not fixed, and every name part must be
        // set first.
        person.setDisplayName(buildFullName(person));
        validatePerson(person);
    }

    private void setPersonAttribute(Company person, String name, String value) {
        if ("firstname".equals(name)) {
            person.setFirstName(value);
        } else if ("lastname".equals(name)) {
            person.setLastName(value);
            // Derived right after setting the last name. A person without a lastname attribute
            // gets no index letter from this method.
            person.setIndexLetter(RealmCategoryHelper.toIndexLetter(person.getLastName()));
        } else if ("salutation".equals(name)) {
            person.setSalutation(value);
        } else if ("title".equals(name)) {
            person.setTitle(value);
        } else if ("phone".equals(name)) {
            person.setPhone(value);
        } else if ("fax".equals(name)) {
            person.setFax(value);
        } else if ("mail".equals(name)) {
            person.setMail(value);
        } else if ("web".equals(name)) {
            person.setWeb(value);
        } else if ("function".equals(name)) {
            person.setFunction(value);
        } else if ("company".equals(name)) {
            person.setCompany(value);
        } else if ("logo".equals(name)) {
            person.setLogo(value);
        } else if ("logoVersion".equals(name)) {
            // A non-numeric logoVersion makes Long.parseLong throw NumberFormatException.
            // parsePerson catches it and the whole person is skipped.
            person.setLogoVersion(Long.parseLong(value));
        }
    }

    private void validatePerson(Company person) throws Exception {
        String id = person.getRealmId();
        String displayName = person.getDisplayName();
        // Only id and display name are required. buildFullName itself returns an empty string
        // rather than null when no name part is set.
        if (id == null || displayName == null) {
            throw new Exception(String.format(
                    "Invalid person: [id: %s] [displayName: %s]",
                    id, displayName
            ));
        }
    }

    //-------------------------------------------------------------------------
    // section storing
    //-------------------------------------------------------------------------
    private void storePerson() {
        try {
            personRealm.save(currentPerson);
        } finally {
            // Clears currentPerson even when save throws, so infotext for the next person cannot
            // reach a stale entry.
            clearCurrent();
        }
    }

    private void clearCurrent() {
        currentPerson = null;
    }

    /**
     * Joins first name, title, salutation and last name in that order, skipping empty parts. For
     * example, firstname "First", title "Dr." and lastname "Last" with no salutation give "First
     * Dr. Last".
     */
    private String buildFullName(Company person) {
        String[] nameParts = {
            person.getFirstName(),
            person.getTitle(),
            person.getSalutation(),
            person.getLastName()
        };
        StringBuilder nameBuilder = new StringBuilder();
        for (String namePart : nameParts) {
            if (!AppUtils.isEmpty(namePart)) {
                nameBuilder.append(namePart);
                nameBuilder.append(" ");
            }
        }
        // trim removes the space appended after the last non-empty part.
        return nameBuilder.toString().trim();
    }
}
