/*
 * Runs one clean-up pass over the local database. It opens a Realm from the app configuration,
 * then builds each manager or repository on that same instance in a fixed sequence. Each one gets
 * a single call to its invalid-entry removal method and is closed before the next is built.
 * Everything runs blocking on the calling thread, and the single realm.close() at the end releases
 * the instance opened here.
 */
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
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
import de.elmenex.messeapp.core.realm.sessions.SectionPartStore;
import de.elmenex.messeapp.core.realm.sessions.SectionRepository;
import de.elmenex.messeapp.core.realm.sponsor.SponsorRepository;
import de.elmenex.messeapp.core.realm.updates.UserProfileRepository;

import io.realm.Realm;

@SuppressWarnings("all")
public final class RealmTableRefresher {
   /**
    * Must run where opening a Realm is allowed. If any step throws, the remaining steps are
    * skipped and neither the repository in use nor the realm is closed.
    */
   public static void refreshAll() {
      Realm realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());

      // Category bindings are handled first: ClearInvalidBindingsTransaction deletes bindings
      // whose category is null. Because this realm is not yet in a transaction, the manager runs
      // it through executeTransaction. The manager was handed the realm, so its close() leaves the
      // realm open.
      CategoryBindingManager categoryBindingManager = CategoryBindingManager.builder().realm(realm).build();
      categoryBindingManager.removeInvalidBindings();
      categoryBindingManager.close();

      SectionRepository sectionRepository = SectionRepository.builder().realm(realm).build();
      sectionRepository.deleteInvalidEntries();
      sectionRepository.close();

      SectionPartStore sectionPartRepository = SectionPartStore.builder().realm(realm).build();
      sectionPartRepository.deleteInvalid();
      sectionPartRepository.close();

      EventDateManager eventDateRepository = EventDateManager.builder().realm(realm).build();
      eventDateRepository.cleanupInvalidEntries();
      eventDateRepository.close();

      FlexNaviFileRepository flexNaviFileRepository = FlexNaviFileRepository.builder().realm(realm).build();
      flexNaviFileRepository.deleteInvalidFiles();
      flexNaviFileRepository.close();

      FlexNaviItemRepository flexNaviItemRepository = FlexNaviItemRepository.builder().realm(realm).build();
      flexNaviItemRepository.executeTransaction();
      flexNaviItemRepository.close();

      FlexNaviItemBindingRepository flexNaviBindingRepository = FlexNaviItemBindingRepository.builder().realm(realm).build();
      flexNaviBindingRepository.deleteInvalidBindings();
      flexNaviBindingRepository.close();

      StandRepository standRepository = StandRepository.builder().realm(realm).build();
      standRepository.clearInvalidStands();
      standRepository.close();

      StandManager standManager = StandManager.builder().realm(realm).build();
      standManager.removeInvalid();
      standManager.close();

      ImageRepository imageRepository = ImageRepository.builder().realm(realm).build();
      imageRepository.clearInvalidImages();
      imageRepository.close();

      NewsItemRepository newsItemRepository = NewsItemRepository.builder().realm(realm).build();
      newsItemRepository.deleteInvalidItems();
      newsItemRepository.close();

      CompanyRepository companyRepository = CompanyRepository.builder().realm(realm).build();
      companyRepository.deleteInvalidEntries();
      companyRepository.close();

      PersonRepository personRepository = PersonRepository.builder().realm(realm).build();
      personRepository.deleteInvalidEntries();
      personRepository.close();

      EdgeManager edgeManager = EdgeManager.builder().realm(realm).build();
      edgeManager.deleteInvalid();
      edgeManager.close();

      SponsorRepository sponsorRepository = SponsorRepository.builder().realm(realm).build();
      sponsorRepository.removeInvalidSponsors();
      sponsorRepository.close();

      UserProfileRepository userProfileRepository = UserProfileRepository.builder().realm(realm).build();
      userProfileRepository.deleteInvalid();
      userProfileRepository.close();

      // Closes the one instance opened above, which every repository in this method was built on.
      realm.close();
   }
}
