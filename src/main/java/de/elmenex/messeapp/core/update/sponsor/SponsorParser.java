/*
 * Imports sponsor data from an XML file into Realm. The file is read as three sections in a fixed
 * order: sponsorPlaces, sponsorGraphics and sponsorBindings. parseFile returns false only on IO or
 * XML errors, and a missing file returns true with nothing changed. parse builds the helpers,
 * marks stored data unconfirmed, parses, then handles what stayed unconfirmed and deletes the
 * image files of dropped graphics. Places and graphics are kept in maps keyed by id so that
 * bindings can refer to them. A binding naming an unknown place creates a place derived from that
 * id.
 */
package de.elmenex.messeapp.core.update.sponsor;

import android.util.Log;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;
import de.elmenex.messeapp.core.realm.entityproperty.EntityPropertyManager;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.info.ImageRepository;
import de.elmenex.messeapp.core.realm.sponsor.BannerConfig;
import de.elmenex.messeapp.core.realm.sponsor.Sponsor;
import de.elmenex.messeapp.core.realm.sponsor.SponsorPlaceStore;
import de.elmenex.messeapp.core.realm.sponsor.SponsorRepository;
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
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parses sponsor places, graphics and bindings from an XML file.
 */
public class SponsorParser extends BaseXmlParser {

    private Realm mRealm;
    /**
     * Holds the sponsorGraphics baseUrl attribute. Each graphic's file name is this value followed
     * by its image attribute.
     */
    private String mBaseUrl = null;

    /**
     * These three collections live for one parseDocument call and are cleared at its end.
     */
    private Set<Sponsor> mBindings;
    private Map<String, BannerConfig> mPlaces;
    private Map<String, Image> mGraphics;

    private SponsorRepository mBindingHelper;
    private SponsorPlaceStore mPlaceHelper;
    private EntityPropertyManager mConfigHelper;
    private ImageRepository mGraphicHelper;

    private static int processedCount;

    private SponsorParser(Realm realm) {
        this.mRealm = realm;
    }

    public static boolean parseFile(String realFileName, Realm realm) {
        boolean doRollback = false;
        SponsorParser parser = new SponsorParser(realm);
        InputStream fileReader = null;

        processedCount = 0;

        try {
            final File file = new File(realFileName );

            if(file.exists()) {
                fileReader = AppUtils.wrapStream( new FileInputStream(file) );

                //begin parsing of the document
                parser.parse( fileReader );
                fileReader.close();

            } else {
                fileReader = null;
            }

        } catch(IOException | XmlPullParserException ex) {
            Log.e(AppUtils.appId, "readSponsorsFromFile: " + ex );
            ex.printStackTrace();
            // Only IOException and XmlPullParserException are caught here. A runtime exception,
            // such as NumberFormatException from a graphic's version, reaches the caller after the
            // stream is closed.
            doRollback = true;

        } finally {
            if(fileReader != null) {
                try { fileReader.close(); }
                catch(IOException e) {
                    Log.e(AppUtils.appId, "cannot close inputstream: " + e );
                }
            }
        }

        return !(doRollback);
    }

    private void parse(InputStream input)
            throws XmlPullParserException, IOException
    {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();

        // The input is decoded as UTF-8 through a 4096-character buffer.
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"), 4096);
        parser.setInput(reader);

        // The helpers must exist before beginImport marks their data unconfirmed. They are closed
        // after finishImport has handled it, or when parsing throws.
        initHelpers();
        try {
            beginImport();
            parseDocument();
            finishImport();
        } finally {
            closeHelpers();
        }
    }

    private void initHelpers() {
        mBindingHelper = SponsorRepository.builder()
                .contentType(ContentType.SPONSOR)
                .realm(mRealm)
                .build();

        mPlaceHelper = SponsorPlaceStore.builder()
                .contentType(ContentType.SPONSOR)
                .realm(mRealm)
                .build();

        mConfigHelper = EntityPropertyManager.builder()
                .contentType(ContentType.SPONSOR)
                .realm(mRealm)
                .build();

        mGraphicHelper = ImageRepository.builder()
                .contentType(ContentType.SPONSOR)
                .realm(mRealm)
                .build();
    }

    private void beginImport() {
        //Mark all stored objects as unconfirmed
        mBindingHelper.setConfirmed(false);
        mPlaceHelper.setAllConfirmed(false);
        mConfigHelper.setConfirmed(false);
        mGraphicHelper.setAllConfirmed(false);
    }

    private void finishImport() {
        // Reached only if parseDocument returned normally. On an exception, the unconfirmed data
        // is not handled and the helpers are just closed.
        mBindingHelper.handleUnconfirmedSponsors();
        mPlaceHelper.handleAllUnconfirmedData();
        mConfigHelper.handleAllUnconfirmed();
        // Remove the image files of the graphics this import dropped
        for (Image image : mGraphicHelper.handleAllUnconfirmedData()) {
            // The file is looked up by the relative image path under the app's files path, not by
            // fileName, which carries the baseUrl. A failed delete is only logged.
            File f = new File(AppUtils.getFilesPath(), image.getImageUrl());
            if (!f.delete()) {
                Log.w("SponsorParser", f.getAbsolutePath() + " konnte nicht gelöscht werden.");
            }
        }
    }

    private void closeHelpers() {
        mBindingHelper.close();
        mPlaceHelper.close();
        mConfigHelper.close();
        mGraphicHelper.close();
    }

    private void parseDocument() throws IOException, XmlPullParserException {
        mPlaces = new HashMap<>();
        mGraphics = new HashMap<>();
        mBindings = new HashSet<>();

        parsePlaces();
        parseGraphics();
        parseBindings();

        // Places are saved only after the bindings are parsed, because parseBindings may add
        // derived places. Config entries were already saved in parsePlace.
        mPlaceHelper.saveAll( mPlaces.values() );
        mBindingHelper.confirmSponsors(mBindings);

        mPlaces.clear();
        mGraphics.clear();
        mBindings.clear();
    }

    private void parsePlaces() throws XmlPullParserException, IOException {
        skipToStartTag( "sponsorPlaces" );

        parser.nextTag();
        // Any event that is not a sponsorPlace start tag, such as whitespace or another element,
        // is stepped over with next(). parsePlace leaves the parser past its own end tag.
        while (!isEndTagNamed("sponsorPlaces"))
        {
            if(!isStartTagNamed("sponsorPlace")) {
                parser.next();
                continue;
            }

            parsePlace();
        }
    }

    private void parsePlace() throws IOException, XmlPullParserException {
        BannerConfig place = new BannerConfig();
        // The id serves as name, realm id and map key. A later place with the same id replaces the
        // earlier one in the map.
        String secondaryId = parser.getAttributeValue(null, "id");
        place.setName(secondaryId);
        place.setRealmId(secondaryId);
        place.setPageId(parser.getAttributeValue(null, "pageId"));
        place.setFormat(parser.getAttributeValue(null, "werbeform"));

        skipToStartTag("configuration");

        parser.nextTag();
        RealmList<EntityProperty> entries = new RealmList<>();
        // Each child element becomes an EntityProperty named after its tag and holding its text.
        // parseConfigEntry must advance the parser, or this loop never ends.
        while (!isEndTagNamed("configuration")) {
            parseConfigEntry(entries);
        }
        mConfigHelper.saveConfirmed( entries );
        place.setEntries( entries );
        mPlaces.put(secondaryId, place);

        skipPastEndTag("sponsorPlace");
    }

    private void parseConfigEntry(RealmList<EntityProperty> entries) throws XmlPullParserException, IOException {
        String entryName = parser.getName();
        String entryValue = nextText(entryName);
        entries.add(new EntityProperty(entryName, entryValue));
    }

    private void parseGraphics() throws XmlPullParserException, IOException {
        skipToStartTag("sponsorGraphics");
        mBaseUrl = parser.getAttributeValue(null, "baseUrl");

        parser.nextTag();
        // Stops at the first tag that is not sponsorGraphic. skipPastEndTag then moves to the end
        // of the section.
        while(isStartTagNamed("sponsorGraphic")) {
            parseGraphic();
        }

        skipPastEndTag("sponsorGraphics");
    }

    private void parseGraphic() throws XmlPullParserException, IOException {
        String id = parser.getAttributeValue(null, "id");
        String image = parser.getAttributeValue(null, "image");
        String dateTime = parser.getAttributeValue(null, "version");

        addGraphic(id, image, dateTime);

        skipPastEndTag("sponsorGraphic");
    }

    private void addGraphic(String id, String image, String dateTime) {

        // A graphic missing its id, image or version is dropped without a log. Bindings pointing
        // to it later get a null image.
        if(!isValidGraphic(id, image, dateTime))
            return;

        String fileName = mBaseUrl + image;
        Image graphic = new Image();
        graphic.setImageUrl( image );
        graphic.setFileName( fileName );
        // The version must be a decimal long; otherwise NumberFormatException escapes parsing.
        graphic.setCreatedAt(Long.parseLong(dateTime));
        mGraphicHelper.save(graphic);

        mGraphics.put(id, graphic);
    }

    private boolean isValidGraphic(String id, String image, String dateTime) {
        return !AppUtils.isEmpty(id) && !AppUtils.isEmpty(image) && !AppUtils.isEmpty(dateTime);
    }

    private void parseBindings() throws XmlPullParserException, IOException {
        skipToStartTag("sponsorBindings");

        parser.nextTag();
        while (isStartTagNamed("sponsorBinding")) {
            parseBinding();
        }

        skipPastEndTag("sponsorBindings");
    }

    private void parseBinding() throws XmlPullParserException, IOException {
        String id = parser.getAttributeValue(null, "id");
        String placeId = parser.getAttributeValue(null, "sponsorPlaceId");
        String graphicId = parser.getAttributeValue(null, "graphicId");
        String type = parser.getAttributeValue(null, "target");
        String link = parser.getAttributeValue(null, "targetParam");

        // id, placeId and graphicId must be non-empty, while target and targetParam only need to
        // be present and may be empty. Rejected bindings are still skipped past by the last line.
        if(!(AppUtils.isEmpty(id) || AppUtils.isEmpty(placeId) || AppUtils.isEmpty(graphicId)
                    || type == null || link == null)) {

            Sponsor binding = new Sponsor();
            binding.setName(id);

            BannerConfig place;
            if(mPlaces.containsKey(placeId)) {
                place = mPlaces.get(placeId);
            } else {
                place = new BannerConfig(placeId);
                place.setRealmId(placeId);
                // The place is derived from its id. "home_banner" gives page "home" and format
                // "banner", and "a_b_c" gives page "a_b" and format "c". With no underscore, such
                // as "top", lastIndexOf returns -1, so no page is set and the format is the whole
                // id.
                if (placeId.contains("_")) {
                    place.setPageId(placeId.substring(0, placeId.lastIndexOf("_")));
                }
                place.setFormat(placeId.substring(placeId.lastIndexOf("_") + 1));
                mPlaces.put(placeId, place);
            }

            binding.setNode( place );
            // Yields null if the graphic id was unknown or its graphic was rejected.
            binding.setImage( mGraphics.get(graphicId) );
            binding.setType( type );
            binding.setLink( link );

            mBindings.add( binding );
        }

        skipPastEndTag("sponsorBinding");
    }
}
