/*
 * Turns configured link actions into app navigation. toActionType maps the many accepted spellings
 * of an action string to an ActionType, and dispatch sends that type to exactly one open method.
 * The extras follow one convention: extras[0] is the target (id, URL, page name or hall),
 * extras[1] is an optional name appended to source for analytics, and a literal "displayRoot"
 * anywhere makes the page show as root. Entity detail links first confirm through isInRealm that a
 * record with that realmId exists, then track a NAVIGATE event, build the page from the shared
 * screenFactory and show it.
 */
package de.elmenex.messeapp.core.tools;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedEvent;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.ActivityHolder;
import de.elmenex.messeapp.core.hallplan.HallplanFragment;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.fieldaccess.DetailPageRoute;
import de.elmenex.messeapp.core.fieldaccess.PersonDetailsPage;
import de.elmenex.messeapp.core.fieldaccess.SubeventDetailPage;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.list.hall.HallList;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;
import de.elmenex.messeapp.core.realm.calendar.CustomEntityManager;
import de.elmenex.messeapp.core.realm.sessions.DetailPage;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.list.SortMode;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Locale;

/**
 * Holds no per-call state; callers pass either a raw action string to execute or an already
 * resolved ActionType to dispatch.
 */
public class ActionHandler {
    /**
     * Read once when the class is first loaded, so AppContext must already provide its page
     * component by the first call; every page-opening method builds its screen through this
     * factory.
     */
    private static PageComponent screenFactory = AppContext.getInstance().getPageComponent();

    /**
     * Matching is exact and case-sensitive, which is why spellings such as "executeURL" and
     * "executeUrl" are listed separately. Any string not listed yields NONE, and dispatch then
     * does nothing.
     */
    public static ActionType toActionType(String action) {

        // A switch on a null String throws NullPointerException, so null must be mapped to NONE
        // before the switch.
        if (action == null) return ActionType.NONE;

        switch (action) {
            case "navigateToRequest":
            case "page":
            case "pagelink":
                return ActionType.PAGE_LINK;
            case "executeURL":
            case "executeUrl":
            case "url":
            case "openInternURLRequest":
            case "openExternURLRequest":
            case "externURL":
            case "externUrl":
            case "internURL":
            case "internUrl":
                return ActionType.URL;
            case "exhibitor":
            case "navigateToExhibitor":
            case "organizationlink":
            case "organization":
                return ActionType.ORGANIZATION_LINK;
            case "navigateToExhibitorCategory":
            case "exhibitorCategory":
            case "organizationcategorylink":
            case "organizationCategory":
            case "organizationcategory":
                return ActionType.ORGANIZATION_CATEGROY_LINK;
            case "organizationnewslink":
                return ActionType.ORGANIZATION_NEWS_LINK;
            case "organizationnewscategorylink":
                return ActionType.ORGANIZATION_NEWS_CATEGORY_LINK;
            case "eventlink":
            case "event":
            case "navigateToEvent":
                return ActionType.EVENT_LINK;
            case "navigateToEventCategory":
            case "eventcategorylink":
                return ActionType.EVENT_CATEGORY_LINK;
            case "eventDate":
            case "eventdatelink":
            case "navigateToEventDate":
                return ActionType.EVENTDATE_LINK;
            case "eventdatecategorylink":
            case "navigateToEventDateCategory":
                return ActionType.EVENTDATE_CATEGORY_LINK;
            case "navigateToPerson":
            case "personlink":
                return ActionType.PERSON_LINK;
            case "personfunctionlink":
            case "navigateToPersonFunction":
                return ActionType.PERSONFUNCTION_LINK;
            case "navigateToHallplan":
            case "halllink":
                return ActionType.HALL_LINK;
            case "hallplanStand":
            case "standlink":
                return ActionType.STAND_LINK;
            case "navigateToCustomEntity":
            case "customEntity":
            case "customentitylink":
                return ActionType.CUSTOMENTITY_LINK;
            case "navigateToCustomEntityCategory":
            case "customentitycategorylink":
                return ActionType.CUSTOMENTITY_CATEGORY_LINK;
            case "sendMail":
                return ActionType.SEND_MAIL;
            case "hallList":
                return ActionType.SPECIFIC_HALL_LIST;
            case "trademarkcategorylink":
                return ActionType.TRADEMARK_CATEGORY_LINK;
            case "trademarklink":
                return ActionType.TRADEMARK_LINK;
            case "productlink":
                return ActionType.PRODUCT_LINK;
            case "productcategorylink":
                return ActionType.PRODUCT_CATEGORY_LINK;
        }
        return ActionType.NONE;
    }

    /**
     * The varargs are the extras. For example, execute("menu", "halllink", "A1") resolves to
     * HALL_LINK and opens hall A1, tracked as "menu_unknown" because no second extra is given.
     */
    public static void execute(String source, String actionType, String... targetListAndEventName) {
        ActionType action = toActionType(actionType);
        dispatch(source, action, targetListAndEventName);
    }


    /**
     * Category link types all share openCategory and differ only in the CategoryType passed, which
     * selects both the category filter and the list screen.
     */
    public static void dispatch(String source, ActionType actionType, String... targetListAndEventName) {
        switch (actionType) {
            case URL:
                openUrl(source, targetListAndEventName);
                break;
            case PAGE_LINK:
                openPage(source, targetListAndEventName);
                break;
            case ORGANIZATION_LINK:
                openExhibitor(source, targetListAndEventName);
                break;
            case ORGANIZATION_CATEGROY_LINK:
                openCategory(source, targetListAndEventName, CategoryType.EXHIBITOR);
                break;
            case ORGANIZATION_NEWS_CATEGORY_LINK:
                // The two news link types are recognised by toActionType but only logged here, so
                // they never navigate.
                Log.i("ActionHandler", "action " + ActionType.ORGANIZATION_NEWS_CATEGORY_LINK + " not yet implemented");
                break;
            case ORGANIZATION_NEWS_LINK:
                Log.i("ActionHandler", "action " + ActionType.ORGANIZATION_NEWS_LINK + " not yet implemented");
                break;
            case EVENT_LINK:
                openEvent(source, targetListAndEventName);
                break;
            case EVENT_CATEGORY_LINK:
                openCategory(source, targetListAndEventName, CategoryType.EVENT);
                break;
            case EVENTDATE_LINK:
                openEventDate(source, targetListAndEventName);
                break;
            case EVENTDATE_CATEGORY_LINK:
                openCategory(source, targetListAndEventName, CategoryType.EVENTDATE);
                break;
            case PERSON_LINK:
                openPerson(source, targetListAndEventName);
                break;
            case PERSONFUNCTION_LINK:
                openPersonList(source, targetListAndEventName);
                break;
            case HALL_LINK:
                openHall(source, targetListAndEventName);
                break;
            case STAND_LINK:
                openHallPlan(source, targetListAndEventName);
                break;
            case CUSTOMENTITY_LINK:
                openCustomEntity(source, targetListAndEventName);
                break;
            case CUSTOMENTITY_CATEGORY_LINK:
                openCategory(source, targetListAndEventName, CategoryType.CUSTOM_ENTITY);
                break;
            case SEND_MAIL:
                sendMail(targetListAndEventName);
                break;
            case SPECIFIC_HALL_LIST:
                openSpecificHallList(targetListAndEventName);
                break;
            case TRADEMARK_CATEGORY_LINK:
                openCategory(source, targetListAndEventName, CategoryType.TRADEMARK);
                break;
            case TRADEMARK_LINK:
                openTrademark(source, targetListAndEventName);
                break;
            // NONE and any type without its own case end here and do nothing.
            case NONE:
            default:
                break;
            // Case labels match regardless of their position, so the product cases placed after
            // default are still reached.
            case PRODUCT_LINK:
                openProduct(source, targetListAndEventName);
                break;
            case PRODUCT_CATEGORY_LINK:
                openCategory(source, targetListAndEventName, CategoryType.PRODUCT);
                break;
        }
    }

    /**
     * extras[0] is the custom entity's realmId; with no extras nothing happens.
     */
    private static void openCustomEntity(String source, String[] extras) {
        if (extras.length >= 1) {
            final Class<CustomEntity> clazz = CustomEntity.class;
            final String entityId = extras[0];

            // A missing entity stops here with a warning from isInRealm, before any tracking.
            if (!isInRealm(clazz, entityId)) {
                return;
            }

            // For source "menu" and extras ["7", "Teaser"] this is "menu_Teaser"; without a second
            // extra it is "menu_unknown".
            final String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            // The manager is closed when this block ends, including on each early return below.
            try (CustomEntityManager manager = CustomEntityManager.builder().build()) {

                CustomEntity customEntity = manager.findEntity(entityId);
                // The manager does its own lookup after isInRealm, so the entity is checked for
                // null again.
                if (customEntity == null) {
                    Log.w("ActionHandler", "Keine Custom Entity gefunden für ID: " + entityId);
                    return;
                }

                String entityName = customEntity.getName();
                // The tracked label uses the entity's name rather than its id, unlike the other
                // detail links.
                AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "customEntity_" + entityName, 0L);
                // The page is laid out from the entity's detail page, found by that page's id.
                DetailPage detailPage = customEntity.i_();
                DetailPageRoute page = screenFactory.customEntityPage().withDetailPageId(detailPage.getId()).build();
                // With a "displayRoot" extra the page is shown as root, and the return keeps show
                // from also running.
                if (isDisplayRoot(extras)) {
                    page.showAsRoot();
                    return;
                }

                page.show();
            }
        }
    }

    /**
     * Opens a mail composer. Extras are [0] recipients with an optional "?subject=" part, [1] cc,
     * [2] bcc, [3] subject and [4] body text; a "displayRoot" of a configured link is no cc.
     * Nothing happens when no extras are given.
     */
    private static void sendMail(String[] extras) {
        if (extras.length == 0)
            return;

        final Intent intent = new Intent(Intent.ACTION_SEND);
        // Holds the subject parsed from the link, or null when extras[0] has no "subject=" part;
        // it is only used when extras[3] is absent.
        String body = extractSubject(extras[0]);

        final String mailToLink = extras[0].substring(0, extras[0].indexOf("?") > -1 ? extras[0].indexOf("?") :
                extras[0].length());
        final String[] mailTo = splitList(mailToLink);
        final String[] cc = extras.length > 1 && !isDisplayRoot(extras) ? splitList(extras[1]) : null;
        // bcc is read whenever a third extra exists, whatever the cc slot held.
        final String[] bb = extras.length > 2 ? splitList(extras[2]) : null;

        intent.putExtra(Intent.EXTRA_EMAIL, mailTo);
        intent.putExtra(Intent.EXTRA_CC, cc);
        intent.putExtra(Intent.EXTRA_BCC, bb);
        // An explicit subject in extras[3] takes precedence over one parsed from the recipient
        // link.
        intent.putExtra(Intent.EXTRA_SUBJECT, (extras.length > 3) ? extras[3] : body);
        intent.putExtra(Intent.EXTRA_TEXT, (extras.length > 4) ? extras[4] : null);

        // Marks the content as an RFC 822 email message.
        intent.setType("message/rfc822");

        AppUtils.startActivity(intent);
    }

    private static String extractSubject(String mailTo) {
        if (mailTo.toLowerCase().contains("subject=")) {
            try {
                int start = mailTo.toLowerCase(Locale.US).indexOf("subject=") + "subject=".length();
                int end = mailTo.indexOf('&', start);
                String value = end > -1 ? mailTo.substring(start, end) : mailTo.substring(start);
                // URLDecoder also turns '+' into a space; if UTF-8 is reported unsupported, the
                // catch falls through to the null return.
                return String.valueOf(URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return null;
    }

    private static String[] splitList(String cc) {
        if (cc == null || "".equals(cc)) {
            return new String[]{""};
        }
        String[] parts = cc.split(",");
        String[] result = new String[parts.length];
        for (int i = 0; i < parts.length; i++)
            result[i] = parts[i].trim();
        return result;
    }

    /**
     * extras[0] is the stand's id: the plan of the stand's hall opens with the stand marked.
     */
    private static void openHallPlan(String source, String[] extras) {

        if (extras.length >= 1) {
            String hall;
            String stand;
            // Hall plan id and stand number are copied into strings inside the block because Realm
            // objects cannot be read once their Realm is closed.
            try (Realm realm = AppContext.getInstance().getRealm()) {
                Stand found = realm.where(Stand.class).equalTo("realmId", extras[0]).findFirst();
                // An unknown stand id returns silently, with no tracking and no log.
                if (found == null) {
                    return;
                }
                // The plan is chosen by the hall's hallplan id, and the stand is marked by its
                // number rather than its realmId.
                hall = found.getHall().getHallplanId();
                stand = found.getNumber();
            }

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "target_hallplan", 0L);
            HallplanFragment hp = screenFactory.hallplan().withHallName(hall).withMarkedStandName(stand).build();

            if (isDisplayRoot(extras)) {
                hp.showAsRoot();
                return;
            }

            hp.show();
        }
    }

    /**
     * extras[0] is used directly as the hall name; unlike entity links it is not looked up in the
     * database first.
     */
    private static void openHall(String source, String[] extras) {
        if (extras.length >= 1) {
            String hall = extras[0];

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "hallplan_hall_" + hall, 0L);
            HallplanFragment hp = screenFactory.hallplan().withHallName(hall).build();

            if (isDisplayRoot(extras)) {
                hp.showAsRoot();
                return;
            }

            hp.show();
        }
    }

    /**
     * extras[0] is a comma-separated list of halls used as sort keys; parts are not trimmed, and
     * this action is not tracked.
     */
    private static void openSpecificHallList(String[] extras) {
        String hallplanHalls = extras[0];
        String[] halls = hallplanHalls.split(",");

        HallList hp = screenFactory.hallList().setSortKeys(halls).buildHallList();

        if (isDisplayRoot(extras)) {
            hp.showAsRoot();
            return;
        }
        hp.show();
    }

    /**
     * Only tracks the person function and logs; no screen is opened.
     */
    private static void openPersonList(String source, String[] extras) {
        if (extras.length >= 1) {
            String personFunction = extras[0];
            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "personFunction_" + personFunction, 0L);
            Log.i("ActionHandler", "person function list action not implemented");
        }
    }

    /**
     * The id is checked against Company records before the person details page is opened with that
     * same id.
     */
    private static void openPerson(String source, String[] extras) {
        if (extras.length >= 1) {
            final Class<Company> clazz = Company.class;
            final String personId = extras[0];

            if (!isInRealm(clazz, personId)) {
                return;
            }

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "person_" + personId, 0L);
            PersonDetailsPage pb = screenFactory.personDetails().setPersonId(personId).build();

            if (isDisplayRoot(extras)) {
                pb.showAsRoot();
                return;
            }
            pb.show();
        }
    }

    /**
     * extras[0] is checked as an Item realmId and then passed on as the subevent id.
     */
    private static void openEventDate(String source, String[] extras) {
        if (extras.length >= 1) {
            final Class<Item> clazz = Item.class;
            final String eventDateId = extras[0];

            if (!isInRealm(clazz, eventDateId)) {
                return;
            }

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "eventDateDetails_" + eventDateId, 0L);
            SubeventDetailPage sb = screenFactory.eventDateDetails().setSubeventId(eventDateId).build();

            if (isDisplayRoot(extras)) {
                sb.showAsRoot();
                return;
            }

            sb.show();
        }
    }

    /**
     * extras[0] must match the realmId of a Group for the event details page to open.
     */
    private static void openEvent(String source, String[] extras) {
        if (extras.length >= 1) {
            final Class<Group> clazz = Group.class;
            final String eventId = extras[0];

            if (!isInRealm(clazz, eventId)) {
                return;
            }

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "eventDetails_" + eventId, 0L);
            PageItem eb = screenFactory.eventDetails().withEventId(eventId).build();

            if (isDisplayRoot(extras)) {
                eb.showAsRoot();
                return;
            }

            eb.show();
        }
    }

    /**
     * Prüft, ob die übergebene ID in der Datenbank vorhanden ist.
     *
     * @param clazz Typ des gesuchten Objekts
     * @param id    ID des Objekts
     */
    private static boolean isInRealm(Class<? extends RealmObject> clazz, String id) {
        // Opens a Realm for each check and closes it on return; a missing record logs a warning
        // with the class's simple name and gives false.
        try (Realm realm = AppContext.getInstance().getRealm()) {
            RealmObject item = realm.where(clazz).equalTo("realmId", id).findFirst();
            if (item == null) {
                Log.w("ActionHandler", String.format("Kein %s gefunden für ID: %s", clazz.getSimpleName
                        (), id));
            }
            return item != null;
        }
    }

    /**
     * extras[0] is checked as a CatalogEntry realmId and opened as exhibitor details.
     */
    private static void openExhibitor(String source, String[] extras) {
        if (extras.length >= 1) {
            final Class<CatalogEntry> clazz = CatalogEntry.class;
            final String exhibitorId = extras[0];

            if (!isInRealm(clazz, exhibitorId)) {
                return;
            }

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "exhibitorDetails_" + exhibitorId, 0L);
            PageItem eb = screenFactory.exhibitorDetails().setExhibitorId(exhibitorId).build();

            if (isDisplayRoot(extras)) {
                eb.showAsRoot();
                return;
            }

            eb.show();
        }
    }

    /**
     * extras[0] is the URL; it is tracked as OPEN_URL before the branch below, so every URL form
     * is counted.
     */
    private static void openUrl(String source, String[] extras) {
        if (extras.length >= 1) {
            String url = extras[0];

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.OPEN_URL, trackInfo, "url_" + url, 0L);

            // Checks run in order: "tel:" or "telprompt:" dials, ".mp4" (case-sensitive) opens as
            // video, ".pdf" in any case goes to PdfHelper, and anything else gets a plain
            // ACTION_VIEW. So "doc.PDF" opens as a PDF, while "clip.MP4" falls through to the
            // plain view intent.
            if (url.startsWith("tel:") || url.startsWith("telprompt:")) {
                AppUtils.dial(AppContext.getInstance().getCurrentActivity(), url);
            } else if (url.endsWith(".mp4")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/mp4");
                AppUtils.startActivity(intent);
            } else if (url.toLowerCase(Locale.US).endsWith(".pdf")) {
                PdfHelper.openPdf(AppContext.getInstance().getCurrentActivity(), url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                AppUtils.startActivity(intent);
            }
        }
    }

    /**
     * extras[0] is a page name resolved by screenFactory.getPage.
     */
    private static void openPage(String source, String[] extras) {
        if (extras.length >= 1) {
            String page = extras[0];

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "target_" + page, 0L);
            PageItem pi = screenFactory.getPage(page);
            // An unknown page name yields null and nothing is shown, although the navigation was
            // already tracked.
            if (pi != null) {
                if (isDisplayRoot(extras)) {
                    pi.showAsRoot();
                } else {
                    pi.show();
                }
            }
        }
    }

    /**
     * True when any extra equals "displayRoot" exactly, whatever its position, so the flag may
     * follow the optional tracking name.
     */
    private static boolean isDisplayRoot(String[] extras) {
        return Arrays.asList(extras).contains("displayRoot");
    }


    /**
     * extras[0] is checked as a Trademark realmId before the trademark details page opens.
     */
    private static void openTrademark(String source, String[] extras) {
        if (extras.length >= 1) {
            final Class<Trademark> clazz = Trademark.class;
            final String trademarkId = extras[0];
            if (!isInRealm(clazz, trademarkId)) {
                return;
            }

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "trademarkDetails_" + trademarkId, 0L);
            PageItem pi = screenFactory.trademarkDetails().withTrademarkId(trademarkId).build();

            if (isDisplayRoot(extras)) {
                pi.showAsRoot();
            } else {
                pi.show();
            }
        }
    }

    /**
     * extras[0] is checked as a SyncEntry realmId and then opened as product details.
     */
    private static void openProduct(String source, String[] extras) {
        if (extras.length >= 1) {
            final Class<SyncEntry> clazz = SyncEntry.class;
            final String productId = extras[0];
            if (!isInRealm(clazz, productId)) {
                return;
            }

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");
            AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, "productDetails_" + productId, 0L);
            PageItem pi = screenFactory.productDetails().setProductId(productId).build();

            if (isDisplayRoot(extras)) {
                pi.showAsRoot();
            } else {
                pi.show();
            }
        }
    }

    /**
     * extras[0] is a category id; type decides both which categories may match and which list
     * screen is built.
     */
    private static void openCategory(String source, String[] extras, CategoryType type) {
        if (extras.length >= 1) {
            String categoryId = extras[0];

            String trackInfo = source + "_" + (extras.length > 1 ? extras[1] : "unknown");

            try (CategoryManager manager = CategoryManager.builder().build()) {
                // Tracked before the lookup, so missing categories are counted too; the label is
                // the type's table name, "_category_" and the id.
                AnalyticsTracker.getInstance().trackEvent(TrackedEvent.NAVIGATE, trackInfo, type.getTableName() + "_category_" + categoryId, 0L);
                // The matcher keeps only categories of this type, so an id belonging to another
                // type gives null here.
                Category category = manager.findCategory(categoryId, CategoryMatcher.of(type));
                if (category == null) {
                    Log.w("ActionHandler", "Keine Kategorie gefunden für ID: " + categoryId + " " + type);
                    return;
                }

                ListFragmentBuilder flb = null;
                // A type with no case below leaves flb null, which is logged as an error and
                // stops.
                switch (type) {
                    case EXHIBITOR:
                        flb = screenFactory.exhibitorList().categoryIds(new String[]{categoryId});
                        break;
                    case TRADEMARK:
                        flb = screenFactory.trademarkList().withCategoryIds(new String[]{categoryId});
                        break;
                    case PRODUCT:
                        flb = screenFactory.productList().categoryIds(new String[]{categoryId});
                        break;
                    case EVENT:
                        flb = screenFactory.eventList().withCategoryIds(new String[]{categoryId});
                        break;
                    case EVENTDATE:
                        // Event date lists are sorted chronologically and take the id directly
                        // rather than wrapped in an array.
                        flb = screenFactory.eventDateList().setSortOrder(SortMode.CHRONOLOGICAL).withCategoryIds(categoryId);
                        break;
                    case CUSTOM_ENTITY:
                        flb = screenFactory.customEntityList().setCategoryIds(new String[]{categoryId});
                        break;
                }

                if (flb == null) {
                    Log.e("ActionHandler", "gotoCategory failed: " + categoryId + " " + type);
                    return;
                }

                // The category's name becomes the list's key before the page is built.
                PageItem pi = flb.setKey(category.getName()).build();
                if (isDisplayRoot(extras)) {
                    pi.showAsRoot();
                } else {
                    pi.show();
                }
            }
        }
    }
}
