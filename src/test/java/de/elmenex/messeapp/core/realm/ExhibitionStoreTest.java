/*
 * Two Robolectric tests read the app's content realm. The first builds two halls, three stands and
 * two exhibitors with stand bindings inside a single transaction. It then checks queries that
 * filter and sort across link paths and backlinks. The second runs the hall and exhibitor parsers
 * over the feed files and reads the main-stand flag of the resulting bindings. The realm is
 * fetched before each test and closed after it, and every query in the first test runs only after
 * the commit.
 */
package de.elmenex.messeapp.core.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.exhibitorlist.FilterKey;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.realm.exhibition.HallManager;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.realm.exhibition.StandManager;
import de.elmenex.messeapp.core.realm.exhibition.StandRepository;
import de.elmenex.messeapp.core.update.exhibitor.ExhibitorParser;
import de.elmenex.messeapp.core.update.hallparser.HallStandParser;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Halls, stands and exhibitors with their stand bindings, stored in one transaction through the
 * repositories the way the hall and exhibitor parsers use them, then read back through link paths
 * and backlinks in the app's content realm.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionStoreTest {

    /**
     * Fetched from AppContext before each test and closed after it; the binding() helper queries
     * it too.
     */
    private Realm realm;

    @Before
    public void openRealm() {
        realm = AppContext.getInstance().getRealm();
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    @Test
    public void storedHallsStandsAndExhibitorsAreFoundThroughLinkPathsAndBacklinks() {
        realm.beginTransaction();

        // as HallStandParser: reset the flags, save each hall, then its stands pointing at it
        HallManager halls = HallManager.builder().contentType(ContentType.HALLS).realm(realm).build();
        StandRepository stands = StandRepository.builder().contentType(ContentType.HALLS).realm(realm).build();
        // Flags are cleared before any save and handleAllUnconfirmedData is called only after all
        // halls and stands are saved, following the parser's order.
        halls.setAllConfirmed(false);
        stands.setAllFlags(false);
        Hall hall1 = hall("H1", "Halle 1");
        halls.save(hall1);
        // Each hall is saved before the stands that point at it.
        stands.saveInTransaction(Arrays.asList(stand("S1", "A10", hall1), stand("S2", "A20", hall1)));
        Hall hall2 = hall("H2", "Halle 2");
        halls.save(hall2);
        stands.saveInTransaction(Arrays.asList(stand("S3", "B10", hall2)));
        halls.handleAllUnconfirmedData();
        stands.getAllStands();

        // as ExhibitorParser: bindings to the stands found by the lookup, then the exhibitor
        ExhibitorRepository exhibitors = ExhibitorRepository.builder().contentType(ContentType.EXHIBITOR).realm(realm).build();
        StandManager bindings = StandManager.builder().contentType(ContentType.EXHIBITOR).realm(realm).build();
        // Built without a content type and used only for findStand, both while storing the
        // exhibitors and in the checks after the commit.
        StandRepository standLookup = StandRepository.builder().realm(realm).build();
        exhibitors.setAllConfirmed(false);
        bindings.setAllConfirmed(false);
        // E1 (Acme) binds S1 in Halle 1 and S3 in Halle 2, and E2 (Bolt) binds only S2 in Halle 1;
        // the assertions below follow from this layout.
        storeExhibitor(exhibitors, bindings, standLookup, "E1", "Acme", "S1", "S3");
        storeExhibitor(exhibitors, bindings, standLookup, "E2", "Bolt", "S2");
        exhibitors.handleAllUnconfirmedData();
        bindings.handleAllUnconfirmedData();

        // All writes above share this one transaction, so the queries below see them only after
        // the commit.
        realm.commitTransaction();

        // link path through a list and two links: the exhibitor list's hall filter
        RealmResults<CatalogEntry> inHall2 = exhibitors.getRealm().where(CatalogEntry.class)
                .in(ListUtils.bindingPath(FilterKey.HALL_IDS), new String[] {"H2"})
                .findAll();
        // Only S3 lies in H2 and only Acme binds S3, so the hall filter yields exactly ["Acme"].
        assertEquals(Arrays.asList("Acme"), names(inHall2));

        // link path on the binding, sorted by a link path
        RealmResults<StandBinding> inHall1 = realm.where(StandBinding.class)
                .equalTo("stand.hall.name", "Halle 1")
                .findAllSorted("exhibitor.name");
        // Halle 1 holds S1 (Acme) and S2 (Bolt), so there are two bindings; sorting by exhibitor
        // name puts Acme first, and Acme's stand in that hall is S1, number A10.
        assertEquals(2, inHall1.size());
        assertEquals("Acme", inHall1.get(0).getExhibitor().getName());
        assertEquals("A10", inHall1.get(0).getStand().getNumber());
        assertEquals("Bolt", inHall1.get(1).getExhibitor().getName());

        // backlinks Hall.stands and Stand.standBindings, as the route finds the halls of favourites
        RealmResults<Hall> hallsOfBolt = realm.where(Hall.class)
                .in(ListUtils.joinPath("stands", "standBindings", "exhibitor", "realmId"), new String[] {"E2"})
                .findAll();
        // Bolt binds only S2, so the backlink path reaches H1 alone; H1's own stands backlink then
        // counts S1 and S2.
        assertEquals(1, hallsOfBolt.size());
        assertEquals("H1", hallsOfBolt.get(0).getId());
        assertEquals(2, hallsOfBolt.get(0).stands.size());

        Stand s3 = standLookup.findStand("S3");
        assertNotNull(s3);
        assertEquals("Halle 2", s3.getHall().getName());
        // S3 is bound only by Acme, so its backlink list has exactly one entry.
        assertEquals(1, s3.standBindings.size());
        assertEquals("Acme", s3.standBindings.get(0).getExhibitor().getName());
        // E1 was stored with two bindings, S1 and S3.
        assertEquals(2, exhibitors.getById("E1").getStands().size());
        // the repository opened the user realm for the exhibitors' refs itself
        exhibitors.close();
    }

    @Test
    public void theFeedsMasterStandMarksTheExhibitorsMainStand() {
        // the hall and exhibitor updates over the served feeds
        assertTrue(HallStandParser.parseFile("stubs/data/feeds/halls.xml", realm));
        // Halls and stands are parsed before the exhibitors that bind to them, the same order the
        // first test stores them in.
        assertTrue(ExhibitorParser.importExhibitorsFile("stubs/data/feeds/exhibitors.xml", realm));

        // organization e2: stand s2 master="true", stand s3 master="false"
        assertTrue(binding("e2", "s2").isMainStand());
        assertFalse(binding("e2", "s3").isMainStand());
    }

    /**
     * Finds the first binding that matches both the exhibitor's and the stand's realmId.
     */
    private StandBinding binding(String exhibitorId, String standId) {
        return realm.where(StandBinding.class)
                .equalTo("exhibitor.realmId", exhibitorId)
                .equalTo("stand.realmId", standId)
                .findFirst();
    }

    private static Hall hall(String id, String name) {
        Hall hall = new Hall();
        hall.setId(id);
        hall.setName(name);
        // The plan id is derived from the hall id, so "H1" gets "plan-H1".
        hall.setHallplanId("plan-" + id);
        return hall;
    }

    private static Stand stand(String id, String number, Hall hall) {
        Stand stand = new Stand();
        stand.setRealmId(id);
        stand.setNumber(number);
        // Name and number are the same, so stand S1 is named "A10" as well.
        stand.setName(number);
        stand.setHall(hall);
        return stand;
    }

    /**
     * Must run inside an open transaction. One binding is made per stand id, the bindings are
     * saved, and only then are they attached to the exhibitor before the exhibitor is saved.
     */
    private static void storeExhibitor(ExhibitorRepository exhibitors, StandManager bindings,
            StandRepository standLookup, String id, String name, String... standIds) {
        CatalogEntry exhibitor = new CatalogEntry();
        exhibitor.setRealmId(id);
        exhibitor.setName(name);
        RealmList<StandBinding> stands = new RealmList<>();
        for (String standId : standIds) {
            StandBinding binding = new StandBinding();
            binding.setExhibitor(exhibitor);
            // Resolves the stand saved earlier in the same transaction, so the halls and stands
            // must already be stored when this runs.
            binding.setStand(standLookup.findStand(standId));
            stands.add(binding);
        }
        bindings.saveAll(stands);
        exhibitor.setStands(stands);
        exhibitors.save(exhibitor);
    }

    /**
     * Keeps the order of the results it is given, so the hall filter's order is what the assertion
     * compares.
     */
    private static List<String> names(List<CatalogEntry> exhibitors) {
        List<String> names = new ArrayList<>();
        for (CatalogEntry exhibitor : exhibitors) {
            names.add(exhibitor.getName());
        }
        return names;
    }
}
