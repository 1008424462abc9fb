/*
 * Reads a person-function XML file with a pull parser and saves one PersonFunction per
 * personfunction element through a PersonFunctionRepository built on the caller's Realm. parseFile
 * opens the file and calls parse. parse builds the repository, calls setConfirmed(false), walks
 * the document, and only after a complete walk calls handleAllUnconfirmedData before closing. A
 * function is read from its start tag's attributes and held in currentFunction until its end tag,
 * where it is saved and cleared.
 */
package de.elmenex.messeapp.core.update.personparser;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.realm.person.PersonFunctionRepository;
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

public class PersonFunctionParser extends BaseXmlParser {

    /**
     * Shared by all instances and reset to 0 by each parseFile call. It counts functions whose
     * storeFunction call returned normally.
     */
    private static int functionCount = 0;
    private PersonFunctionRepository functionRealm;
    /**
     * Set at a personfunction start tag and cleared after the matching end tag, so it only ever
     * holds one element's data.
     */
    private PersonFunction currentFunction;
    private Realm realm;

    public PersonFunctionParser(Realm ablum) {
        this.realm = ablum;
    }

    /**
     * Executes the parser on the given xml-file.
     */
    public static boolean parseFile(String filename, Realm realm) {
        PersonFunctionParser parser = new PersonFunctionParser(realm);
        InputStream inputStream = null;
        functionCount = 0;
        boolean result = true;
        try {
            File file = new File(filename);
            // A missing file counts as success; nothing is opened or changed in the repository.
            if (!file.exists()) {
                return true;
            }
            inputStream = AppUtils.wrapStream(new FileInputStream(file));
            parser.parse(inputStream);
            inputStream.close();
        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.appId, "readAllPersonFunctionsFromFile: " + e);
            e.printStackTrace();
            // Only IO and XML errors map to false; other exceptions from parse reach the caller.
            result = false;
        } finally {
            // Closes the stream after a failed parse. After a normal run it was already closed,
            // and a close error here is only logged.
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

        // The inherited parser field must be set before parseDocument and readFunction read from
        // it.
        parser = factory.newPullParser();

        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 4096);
        parser.setInput(reader);

        // Opened and flagged before the try, so closeRealm runs only when both steps succeeded.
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
        functionRealm = PersonFunctionRepository.builder()
            .contentType(ContentType.PERSON_FUNCTION)
            .realm(realm)
            .build();
    }

    private void beginTransaction() {
        // Happens before any element is read. Its counterpart, handleAllUnconfirmedData, is
        // skipped when parseDocument throws.
        functionRealm.setConfirmed(false);
    }

    private void commitRealm() {
        functionRealm.handleAllUnconfirmedData();
    }

    private void closeRealm() {
        functionRealm.close();
    }

    /**
     * Only personfunction start and end tags are acted on; all other events just advance via
     * parser.next().
     */
    private void parseDocument() throws IOException, XmlPullParserException {
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "personfunction":
                        currentFunction = parseFunction();
                        if (currentFunction == null) {
                            Log.w("PersonFunctionParser", "failed to parse person function");
                            // After a failed element, continue skips parser.next(), leaving the
                            // loop at the event skipPastEndTag made current.
                            skipPastEndTag("personfunction");
                            continue;
                        }
                        break;
                }
            } else if ((isEndTagNamed("personfunction"))) {
                // Saving on the end tag means every attribute has already been read at the start
                // tag.
                storeFunction();
                ++functionCount;
            }
            parser.next();
        }
    }

    //-------------------------------------------------------------------------
    // section parsing
    //-------------------------------------------------------------------------
    private PersonFunction parseFunction() {
        PersonFunction personFunction = new PersonFunction();
        try {
            readFunction(personFunction);
        } catch (Exception ex) {
            Log.e("PersonFunctionParser", "Error parsing personFunction", ex);
            personFunction = null;
        }
        return personFunction;
    }

    private void readFunction(PersonFunction personFunction) throws Exception {
        // realmId comes from the id attribute; the loop below ignores id, since only name and
        // targetName are mapped.
        personFunction.setRealmId(parser.getAttributeValue(null, "id"));
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            setFunctionAttribute(personFunction, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        validateFunction(personFunction);
    }

    private void setFunctionAttribute(PersonFunction personFunction, String name, String value) {
        if ("name".equals(name)) {
            personFunction.setName(value);
        } else if ("targetName".equals(name)) {
            personFunction.setTargetName(value);
        }
    }

    private void validateFunction(PersonFunction personFunction) throws Exception {
        String id = personFunction.getRealmId();
        String name = personFunction.getName();
        String targetName = personFunction.getTargetName();
        // A function lacking id, name or targetName throws here. parseFunction then returns null
        // and the element is skipped.
        if (id == null || name == null || targetName == null) {
            throw new Exception(String.format(
                    "Invalid personFunction: [id: %s] [name: %s] [targetName: %s]",
                    id, name, targetName
            ));
        }
    }

    //-------------------------------------------------------------------------
    // section storing
    //-------------------------------------------------------------------------
    private void storeFunction() {
        try {
            functionRealm.save(currentFunction);
        } finally {
            // Clears currentFunction even if save throws, so a failed save cannot leave a stale
            // function behind.
            clearCurrent();
        }
    }

    private void clearCurrent() {
        currentFunction = null;
    }
}
