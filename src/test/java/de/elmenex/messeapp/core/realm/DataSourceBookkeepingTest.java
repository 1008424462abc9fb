package de.elmenex.messeapp.core.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;
import de.elmenex.messeapp.core.realm.entityproperty.EntityPropertyManager;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.info.ImageRepository;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.jobs.DataLinkManager;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.messeapp.core.realm.rooms.TagStore;

import io.realm.Realm;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data source bookkeeping of the repositories (images, which the exhibitor, trademark, news,
 * product and sponsor updates share, links, tags, properties and persons), driven the way the
 * parsers drive it: unconfirm the source's entries, save what the update delivers, then let the
 * source drop what stayed unconfirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSourceBookkeepingTest {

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
    public void anUpdateDeletesOnlyItsOwnEntriesThatItDidNotDeliverAgain() {
        update(ContentType.EXHIBITOR, "http://img/logo-a.png", "http://img/logo-b.png");
        update(ContentType.TRADEMARK, "http://img/mark.png");

        List<Image> deleted = update(ContentType.EXHIBITOR, "http://img/logo-a.png");

        assertEquals(1, deleted.size());
        assertEquals("http://img/logo-b.png", deleted.get(0).getImageUrl());
        assertNull(find("http://img/logo-b.png"));

        ImageRepository images = ImageRepository.builder().realm(realm).build();
        Image kept = find("http://img/logo-a.png");
        assertTrue(kept.isConfirmed());
        assertEquals(EnumSet.of(ContentType.EXHIBITOR), images.getCategories(kept));
        // the exhibitor update neither unconfirmed nor removed the trademark's image
        Image other = find("http://img/mark.png");
        assertTrue(other.isConfirmed());
        assertEquals(EnumSet.of(ContentType.TRADEMARK), images.getCategories(other));
    }

    @Test
    public void withoutADataSourceNothingIsPruned() {
        update(ContentType.NEWS, "http://img/news.png");
        ImageRepository images = ImageRepository.builder().realm(realm).build();
        images.setAllConfirmed(false);

        try {
            images.handleAllUnconfirmedData();
            fail("pruning without a data source must fail");
        } catch (DataException expected) {
            // thrown before any write
        }
        Image image = find("http://img/news.png");
        assertFalse(image.isConfirmed());
        assertEquals(EnumSet.of(ContentType.NEWS), images.getCategories(image));
    }

    @Test
    public void anEntryTwoSourcesDeliverStaysWhileOneStillDeliversIt() {
        updateLinks(ContentType.EXHIBITOR, "Website");
        updateLinks(ContentType.PRODUCT, "Website");
        // the product update no longer delivers it, the exhibitor update still does
        updateLinks(ContentType.PRODUCT);
        assertNotNull(realm.where(DataLink.class).equalTo("linkText", "Website").findFirst());

        update(ContentType.EXHIBITOR, "http://img/shared.png");
        update(ContentType.PRODUCT, "http://img/shared.png");
        update(ContentType.PRODUCT);
        assertNotNull(find("http://img/shared.png"));

        updateTags(ContentType.EXHIBITOR, "New");
        updateTags(ContentType.PRODUCT, "New");
        updateTags(ContentType.PRODUCT);
        assertNotNull(realm.where(Tag.class).equalTo("realmId", "New").findFirst());

        // a sponsor place's configuration entry that a custom entity has as a property too
        updateProperties(ContentType.SPONSOR, "color");
        updateProperties(ContentType.CUSTOM_ENTITY, "color");
        updateProperties(ContentType.CUSTOM_ENTITY);
        assertNotNull(realm.where(EntityProperty.class).equalTo("key", "color").findFirst());

        // a person in the same function at an exhibitor and at an event
        realm.beginTransaction();
        Company company = new Company();
        company.setId("p1");
        company = realm.copyToRealmOrUpdate(company);
        PersonFunction function = new PersonFunction();
        function.setRealmId("speaker");
        function = realm.copyToRealmOrUpdate(function);
        realm.commitTransaction();
        updatePersons(ContentType.EXHIBITOR, company, function);
        updatePersons(ContentType.EVENT, company, function);
        updatePersons(ContentType.EVENT, null, null);
        assertEquals(1, realm.where(Person.class).count());
    }

    /** One update of a source's tags, as ExhibitorParser and ProductParser run it. */
    private void updateTags(ContentType source, String... names) {
        realm.beginTransaction();
        TagStore tags = TagStore.builder().contentType(source).realm(realm).build();
        tags.setAllConfirmed(false);
        for (String name : names) {
            Tag tag = new Tag();
            tag.setName(name);
            tags.saveAll(Arrays.asList(tag));
        }
        tags.handleAllUnconfirmedData();
        realm.commitTransaction();
        tags.close();
    }

    /** One update of a source's properties, as SponsorParser and CustomEntityParser run it. */
    private void updateProperties(ContentType source, String... keys) {
        realm.beginTransaction();
        EntityPropertyManager properties = EntityPropertyManager.builder().contentType(source).realm(realm).build();
        properties.setConfirmed(false);
        for (String key : keys) {
            properties.saveConfirmed(Arrays.asList(new EntityProperty(key, "red")));
        }
        properties.handleAllUnconfirmed();
        realm.commitTransaction();
        properties.close();
    }

    /** One update of a source's persons, as ExhibitorParser and the event update run it. */
    private void updatePersons(ContentType source, Company company, PersonFunction function) {
        realm.beginTransaction();
        PersonRepository persons = PersonRepository.builder().contentType(source).realm(realm).build();
        persons.setConfirmed(false);
        if (company != null) {
            Person person = new Person();
            person.setCompany(company);
            person.setFunction(function);
            persons.savePersons(Arrays.asList(person));
        }
        persons.handleAllUnconfirmedData();
        realm.commitTransaction();
        persons.close();
    }

    /** One update of a source's links, as ExhibitorParser and ProductParser run it. */
    private void updateLinks(ContentType source, String... texts) {
        realm.beginTransaction();
        DataLinkManager links = DataLinkManager.builder().contentType(source).realm(realm).build();
        links.confirmAll(false);
        for (String text : texts) {
            DataLink link = new DataLink();
            link.setText(text);
            link.setType("url");
            link.setUrl("http://example.com/" + text);
            links.saveAll(Arrays.asList(link));
        }
        links.handleAllUnconfirmedData();
        realm.commitTransaction();
        links.close();
    }

    /**
     * One update of a source as ExhibitorParser, TrademarkParser and NewsUpdater run it, in the
     * update's transaction; returns the images the source dropped.
     */
    private List<Image> update(ContentType source, String... urls) {
        realm.beginTransaction();
        ImageRepository images = ImageRepository.builder().contentType(source).realm(realm).build();
        images.setAllConfirmed(false);
        for (String url : urls) {
            Image image = new Image();
            image.setImageUrl(url);
            image.setFileName(url.substring(url.lastIndexOf('/') + 1));
            images.saveInTransaction(Arrays.asList(image));
        }
        List<Image> deleted = images.handleAllUnconfirmedData();
        realm.commitTransaction();
        images.close();
        return deleted;
    }

    private Image find(String url) {
        return realm.where(Image.class).equalTo("imageUrl", url).findFirst();
    }
}
