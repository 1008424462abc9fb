package de.elmenex.messeapp.core.realm;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.category.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.edge.EdgeManager;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.realm.exhibition.StandManager;
import de.elmenex.messeapp.core.realm.exhibition.StandRepository;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFileRepository;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBindingRepository;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemRepository;
import de.elmenex.messeapp.core.realm.info.ImageRepository;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.person.PersonRepository2;
import de.elmenex.messeapp.core.realm.sessions.SectionPartStore;
import de.elmenex.messeapp.core.realm.sessions.SectionRepository;
import de.elmenex.messeapp.core.realm.sponsor.SponsorRepository;
import de.elmenex.messeapp.core.realm.updates.UserProfileRepository;

import io.realm.Realm;

@SuppressWarnings("all")
public final class RealmTableRefresher {
   public static void refreshAll() {
      // A single realm is handed to every repository below and closed once at the end.
      // CategoryBindingManager, built this way, leaves a passed-in realm open in its own close().
      Realm realm = Realm.c(AppContext.getInstance().getRealmConfiguration());

      // Each cleanup finishes on the shared realm before the next starts. No try block wraps the
      // steps, so an exception in one skips every later step and the final close.
      CategoryBindingManager categoryBindingManager = CategoryBindingManager.builder().withRealm(realm).build();
      categoryBindingManager.removeInvalidBindings();
      categoryBindingManager.close();

      SectionRepository sectionRepository = SectionRepository.builder().withRealm(realm).build();
      sectionRepository.deleteInvalidEntries();
      sectionRepository.close();

      SectionPartStore sectionPartRepository = SectionPartStore.builder().withRealm(realm).build();
      sectionPartRepository.deleteInvalid();
      sectionPartRepository.close();

      EventDateManager eventDateRepository = EventDateManager.builder().withRealm(realm).build();
      eventDateRepository.cleanupInvalidEntries();
      eventDateRepository.close();

      FlexNaviFileRepository flexNaviFileRepository = FlexNaviFileRepository.newBuilder().withRealm(realm).build();
      flexNaviFileRepository.deleteInvalidFiles();
      flexNaviFileRepository.close();

      FlexNaviItemRepository flexNaviItemRepository = FlexNaviItemRepository.builder().withRealm(realm).build();
      flexNaviItemRepository.executeTransaction();
      flexNaviItemRepository.close();

      FlexNaviItemBindingRepository flexNaviBindingRepository = FlexNaviItemBindingRepository.newBuilder().withRealm(realm).build();
      flexNaviBindingRepository.deleteInvalidBindings();
      flexNaviBindingRepository.close();

      StandRepository standRepository = StandRepository.builder().withRealm(realm).build();
      standRepository.clearInvalidStands();
      standRepository.close();

      StandManager standManager = StandManager.builder().withRealm(realm).build();
      standManager.removeInvalid();
      standManager.close();

      ImageRepository imageRepository = ImageRepository.builder().withRealm(realm).build();
      imageRepository.clearInvalidImages();
      imageRepository.close();

      NewsItemRepository newsItemRepository = NewsItemRepository.builder().withRealm(realm).build();
      newsItemRepository.deleteInvalidItems();
      newsItemRepository.close();

      PersonRepository2 personRepository2 = PersonRepository2.builder().withRealm(realm).build();
      personRepository2.deleteInvalidEntries();
      personRepository2.close();

      PersonRepository personRepository = PersonRepository.create().withRealm(realm).build();
      personRepository.deleteInvalid();
      personRepository.close();

      EdgeManager edgeManager = EdgeManager.create().withRealm(realm).build();
      edgeManager.deleteInvalid();
      edgeManager.close();

      SponsorRepository sponsorRepository = SponsorRepository.builder().withRealm(realm).build();
      sponsorRepository.removeInvalidSponsors();
      sponsorRepository.close();

      UserProfileRepository userProfileRepository = UserProfileRepository.builder().withRealm(realm).build();
      userProfileRepository.deleteInvalid();
      userProfileRepository.close();

      // The realm is closed last because every repository above was built with it and used it
      // until its own close().
      realm.close();
   }
}
