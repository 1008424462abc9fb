/*
 * Reads a halls-and-stands XML file with a pull parser and saves each hall, along with the stands
 * read since the last hall end tag, through a HallManager and a StandRepository built on the
 * caller's Realm. parseFile creates an instance, opens the file and calls parse. parse opens and
 * flags the repositories, walks the document event by event and, only after a complete walk, calls
 * their unconfirmed-data handling. Between a hall's start and end tags the parsed hall and stands
 * wait in the currentHall and stands fields. At the end tag, HallStandConsumer links each stand to
 * currentHall, both are saved, and the fields are cleared.
 */
package de.elmenex.messeapp.core.update.hallparser;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.realm.exhibition.HallManager;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import io.reactivex.Observable;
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

public class HallStandParser extends BaseXmlParser {

    /**
     * Shared by all instances and reset to 0 by each parseFile call. It is incremented after each
     * storeHallAndStands call that returns normally.
     */
    private static int hallCount = 0;
    private HallManager hallRealm;
    private StandRepository standRealm;
    private Realm realm;
    /**
     * Package-private so HallStandConsumer can read it. It holds the hall whose start tag was
     * parsed last and is null again after each hall end tag.
     */
    Hall currentHall;
    /**
     * Created lazily by the first valid stand after a reset. It stays null for a hall with no
     * valid stands, and storeHallAndStands then saves only the hall.
     */
    private RealmList<Stand> stands;

    /**
     * Only stores the Realm; the repositories are built on it in openRealms each time parse runs.
     */
    public HallStandParser(Realm ablum) {
        this.realm = ablum;
    }

    /**
     * Executes the parser on the given xml-file.
     */
    public static boolean parseFile(String filename, Realm realm) {
        HallStandParser parser = new HallStandParser(realm);
        InputStream inputStream = null;
        hallCount = 0;
        boolean result = true;
        try {
            File file = new File(filename);
            // A missing file counts as success: true is returned without opening repositories or
            // changing stored data.
            if (!file.exists()) {
                return true;
            }
            inputStream = AppUtils.wrapStream(new FileInputStream(file));
            parser.parse(inputStream);
            inputStream.close();
        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.appId, "readAllHallsAndStandsFromFile: " + e);
            e.printStackTrace();
            // Only IO and XML errors turn into false; any other exception thrown while parsing
            // propagates to the caller.
            result = false;
        } finally {
            // Closes the stream when parse threw. On a normal run it was already closed above, and
            // a failure to close here is only logged.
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

        // parser is the field inherited from BaseXmlParser; it must be set before parseDocument
        // and the read helpers use it.
        parser = factory.newPullParser();

        // The bytes are always decoded as UTF-8 before the pull parser sees them.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 4096);
        parser.setInput(reader);

        // Both steps run before the try, so closeRealms is only reached once they have succeeded.
        openRealms();
        beginTransactions();

        try {
            parseDocument();

            // Runs only when parseDocument returns normally; an exception skips this step but not
            // the close.
            commitRealms();
        } finally {
            closeRealms();
        }
    }

    private void openRealms() {
        hallRealm = HallManager.builder()
            .contentType(ContentType.HALLS)
            .realm(realm)
            .build();

        standRealm = StandRepository.builder()
            .contentType(ContentType.HALLS)
            .realm(realm)
            .build();
    }

    private void beginTransactions() {
        // Runs before any element is read. The hall call pairs with handleAllUnconfirmedData in
        // commitRealms, which runs only after a complete parse.
        hallRealm.setAllConfirmed(false);
        standRealm.setAllFlags(false);
    }

    private void commitRealms() {
        hallRealm.handleAllUnconfirmedData();
        standRealm.getAllStands();
    }

    private void closeRealms() {
        hallRealm.close();
        standRealm.close();
    }

    /**
     * Visits each pull-parser event until END_DOCUMENT. Hall and stand start tags are read from
     * their attributes, other tags are ignored, and a hall end tag stores what was collected.
     */
    private void parseDocument() throws XmlPullParserException, IOException {
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {

            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "hall":
                        currentHall = parseHall();
                        if (currentHall == null) {
                            Log.w("HallAndStandParser", "failed to parse hall");
                            // continue skips the parser.next() below, so the loop resumes at
                            // whatever event skipPastEndTag left current.
                            skipPastEndTag("hall");
                            continue;
                        }
                        break;

                    case "stand":
                        // An invalid stand comes back as null and is dropped, while the rest of
                        // the hall is still read.
                        Stand stand = parseStand();
                        if (stand != null) {
                            if (stands == null) {
                                stands = new RealmList<>();
                            }
                            stands.add(stand);
                        }
                        break;
                }
            } else if ((isEndTagNamed("hall"))) {
                // Stores on the end tag, so every stand start tag seen since the last reset is
                // already in stands.
                storeHallAndStands();
                ++hallCount;
            }

            parser.next();
        }
    }

    //-------------------------------------------------------------------------
    // section parsing
    //-------------------------------------------------------------------------
    private Hall parseHall() {
        Hall hall = new Hall();
        try {
            readHall(hall);
            localizeHall(hall);
        } catch (Exception ex) {
            Log.e("HallAndStandParser", "Error parsing hall", ex);
            hall = null;
        }
        return hall;
    }

    private void readHall(Hall hall) throws Exception {
        // realmId takes the id attribute's value; the loop below also passes the same attribute to
        // setId.
        hall.setRealmId(parser.getAttributeValue(null, "id"));
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            setHallAttribute(hall, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        validateHall(hall);
    }

    private void setHallAttribute(Hall hall, String name, String value) {
        // Attribute names other than these four are ignored; orderkey becomes a sort key through
        // RealmCategoryHelper.toIndexLetter.
        if ("hallplanId".equals(name)) {
            hall.setHallplanId(value);
        } else if ("id".equals(name)) {
            hall.setId(value);
        } else if ("name".equals(name)) {
            hall.setName(value);
        } else if ("orderkey".equals(name)) {
            hall.setSortKey(RealmCategoryHelper.toIndexLetter(value));
        }
    }

    private void validateHall(Hall hall) throws Exception {
        String id = hall.getId();
        String hallplanId = hall.getHallplanId();
        String name = hall.getName();
        String displayName = hall.getDisplayName();

        // Any of the four being null throws. parseHall catches it and returns null, so one bad
        // hall is skipped instead of ending the whole parse.
        if (id == null || hallplanId == null || name == null || displayName == null) {
            throw new Exception(String.format(
                    "Invalid hall: [id: %s] [hallplanId: %s] [name: %s] [displayName: %s]",
                    id, hallplanId, name, displayName
            ));
        }
    }

    private Stand parseStand() {
        Stand stand = new Stand();
        try {
            readStand(stand);
            localizeStand(stand);
        } catch (Exception ex) {
            Log.e("HallAndStandParser", "Error parsing stand", ex);
            stand = null;
        }
        return stand;
    }

    private void readStand(Stand stand) throws Exception {
        stand.setRealmId(parser.getAttributeValue(null, "id"));
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            setStandAttribute(stand, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        validateStand(stand);
    }

    private void setStandAttribute(Stand stand, String name, String value) {
        // The attribute names map crosswise: name becomes the stand number, shortname the stand
        // name, and longname the description.
        if ("name".equals(name)) {
            stand.setNumber(value);
        } else if ("shortname".equals(name)) {
            stand.setName(value);
        } else if ("longname".equals(name)) {
            stand.setDescription(value);
        } else if ("orderkey".equals(name)) {
            stand.setSortKey(RealmCategoryHelper.toIndexLetter(value));
        }
    }

    private void validateStand(Stand stand) throws Exception {
        String id = stand.getRealmId();
        String name = stand.getName();
        String number = stand.getNumber();
        String description = stand.getDescription();
        // These four come from the id, shortname, name and longname attributes, so a stand lacking
        // any of them is dropped by parseStand.
        if (id == null || name == null || number == null || description == null) {
            throw new Exception("Invalid stand: " + id + " / " + name + " / " + number + " / " + description);
        }
    }

    private void localizeHall(Hall hall) {
        // Runs after validation, so getName is non-null here. A hall without an orderkey attribute
        // gets its sort key from its name instead.
        if (AppUtils.isEmpty(hall.getSortKey())) {
            hall.setSortKey(RealmCategoryHelper.toIndexLetter(hall.getName()));
        }
    }

    private void localizeStand(Stand stand) {
        // As for halls, a stand without orderkey gets its sort key from its name, which holds the
        // shortname attribute.
        if (AppUtils.isEmpty(stand.getSortKey())) {
            stand.setSortKey(RealmCategoryHelper.toIndexLetter(stand.getName()));
        }
    }

    //-------------------------------------------------------------------------
    // section storing
    //-------------------------------------------------------------------------
    private void storeHallAndStands() {
        try {
            hallRealm.save(currentHall);
            if (stands != null) {
                // With no scheduler, subscribe runs the consumer synchronously on this thread for
                // every stand, before saveInTransaction and before resetCurrent clears
                // currentHall.
                Observable.fromIterable(stands)
                    .subscribe(HallStandConsumer.create(this));

                standRealm.saveInTransaction(stands);
            }
        } finally {
            // Inside finally, so a failed save still clears the collected hall and stands and they
            // cannot carry over into the next hall.
            resetCurrent();
        }
    }

    private void resetCurrent() {
        currentHall = null;
        stands = null;
    }
}
