/*
 * Static helpers over an open Realm that build alphabetical index keys, walk the category tree to
 * collect descendant ids, and query top-level categories. They also read favorites and notes from
 * relation records, map each UserContentType to its entity class, and create relation records. The
 * descendant walk chains CategoryChildrenMapper, RealmResultsToList and CategoryIdMapper in a
 * blocking Observable pipeline and recurses one tree level per call. Favorite ids pass through
 * FavoriteNameMapper the same way. Each method works on the Realm it is handed, which must be
 * usable on the calling thread.
 */
package de.elmenex.messeapp.core.realm;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.realm.relation.RelationRepository;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringFormatter;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public final class RealmCategoryHelper {
   // Prefixes "#" when the normalized text does not start with a letter from a to z.
   public static String toIndexLetter(String source) {
      String indexLetter = null;
      // A null source returns null. An empty string has no first letter, so firstLetter is "",
      // which sorts before "a", and the result is "#".
      if (source != null) {
         // The whole normalized lower-case text is kept, not only its first character. With the
         // '#' prefix, which orders before 'a', non-letter entries group ahead of letters when
         // results are compared as strings.
         indexLetter = StringFormatter.removeAccents(source).toLowerCase();
         // A text that already starts with '#' is exempt from the prefix below, so applying the
         // method to its own output does not give "##".
         String firstLetter = indexLetter.isEmpty() ? "" : String.valueOf(indexLetter.charAt(0));
         // This compares one-character strings, which works as a range test on the UTF-16 unit. If
         // removeAccents leaves them unchanged, "Zoo" gives "zoo" and "9am" gives "#9am". Characters
         // above 'z', such as '~', also get the prefix ('ä' has become 'a').
         if (!"#".equals(firstLetter) && (firstLetter.compareTo("a") < 0 || firstLetter.compareTo("z") > 0)) {
            indexLetter = "#" + indexLetter;
         }
      }
      return indexLetter;
   }
   
   /**
    * Joins the given parts with "." as separator through AppUtils.join.
    */
   public static String joinWithDots(String... arguments) {
      return AppUtils.join(".", arguments);
   }

   /**
    * Returns the given ids first, in their order, followed by all descendant ids of the same
    * category type. Duplicates are not removed, and a given id of another type is still kept
    * although no children are found for it. Example: ["A"], where A has child B and B has child C,
    * gives ["A","B","C"].
    */
   public static String[] withDescendantIds(Realm realm, String[] categoryIds, CategoryType categoryType) {
      List<String> categoryIdList = Arrays.asList(categoryIds);
      ArrayList<String> allCategoryIds = new ArrayList<>(categoryIdList);
      allCategoryIds.addAll(getDescendantCategoryIds(realm, categoryIdList, categoryType));
      return allCategoryIds.toArray(new String[allCategoryIds.size()]);
   }

   /**
    * Walks one level per call: it queries the parents among categories of this type, flattens
    * their child lists into ids, then recurses on those ids and appends the deeper levels after
    * the current one. Parent links must form a tree; the recursion only stops at a level with no
    * children.
    */
   public static List<String> getDescendantCategoryIds(Realm realm, List<String> parentCategoryIds, CategoryType categoryType) {
      // This matches the parent categories themselves, not their children. Each one's
      // getChildCategories supplies the next level.
      RealmResults<Category> allChildCategories = realm.where(Category.class)
         .equalTo("categoryTypeName", categoryType.name())
         .in("categoryId", parentCategoryIds.toArray(new String[parentCategoryIds.size()]))
         .findAll();
      // The pipeline maps each category to its child RealmResults, emits each child, maps it to
      // its categoryId, and collects the ids with blockingGet on the calling thread. Children are
      // not filtered by type again. RxJava's toList yields an ArrayList, so addAll below works.
      List<String> childCategoryIds = (List<String>) Observable.fromIterable(allChildCategories)
         .map(CategoryChildrenMapper.getInstance())
         .flatMap(RealmResultsToList.getInstance())
         .map(CategoryIdMapper.getInstance())
         .toList()
         .blockingGet();

      // Each recursive call returns a new list that is appended after this level. For A->B->C, the
      // call for [A] holds [B] and then adds [C].
      if (!childCategoryIds.isEmpty()) {
         childCategoryIds.addAll(getDescendantCategoryIds(realm, childCategoryIds, categoryType));
      }

      return childCategoryIds;
   }

   /**
    * Returns only root categories (null parentCategory) of the type, ordered by orderKey
    * ascending. The result is live RealmResults tied to this realm.
    */
   public static List<Category> queryCategories(Realm realm, CategoryType categoryType) {
      return realm.where(Category.class).equalTo("categoryTypeName", categoryType.name()).isNull("parentCategory").findAllSorted("orderKey");
   }

   /**
    * Gives the same ids as queryFavoriteTypeIds, copied into an array; the array is empty when
    * there are no favorites.
    */
   public static String[] getFavoriteTypeIds(Realm realm, UserContentType type) {
      final List<String> favorites = queryFavoriteTypeIds(realm, type);
      return favorites.toArray(new String[favorites.size()]);
   }

   /**
    * A record counts as a favorite when favoriteTimestamp is non-zero and favoriteDeleted is
    * false, so records that only hold notes are left out, unlike in queryFavorites. Returns
    * related entity ids: a record created for ("EXHIBITOR", "42") yields "42".
    */
   public static List<String> queryFavoriteTypeIds(Realm realm, UserContentType type) {
      RealmResults<RelationRecord> relationRecords = realm.where(RelationRecord.class)
         .equalTo("typeString", type.name())
         .notEqualTo("favoriteTimestamp", 0)
         .equalTo("favoriteDeleted", Boolean.valueOf(false))
         .findAll();

      return (List<String>) Observable.fromIterable(relationRecords)
         .map(FavoriteNameMapper.getInstance())
         .toList()
         .blockingGet();
   }

   /**
    * Matches records of the type that are either active favorites (the same test as
    * queryFavoriteTypeIds) or have non-null, non-empty notes. The outer group keeps the or inside
    * the type filter, so a noted record of another type is not included. Returns live records
    * rather than ids.
    */
   public static RealmResults<RelationRecord> queryFavorites(Realm realm, UserContentType type) {
      return realm.where(RelationRecord.class)
         .equalTo("typeString", type.name())
         .beginGroup().beginGroup().notEqualTo("favoriteTimestamp", 0)
         .equalTo("favoriteDeleted", Boolean.valueOf(false))
         .endGroup().or().beginGroup().isNotNull("notes").isNotEmpty("notes").endGroup().endGroup().findAll();
   }

   /**
    * Maps each content type to the entity class its relation records point to. All eight constants
    * have a case, so the default branch only throws for a constant added later; a null type throws
    * NullPointerException at the switch. The cast to Class<T> is unchecked.
    */
   public static <T extends RealmObject & Identifiable> Class<T> getEntityClass(UserContentType type) {
      Class<T> entityClass;

      switch(type) {
      case EVENT:
         entityClass = (Class<T>) Group.class;
         break;
      case EVENT_DATE:
         entityClass = (Class<T>) Item.class;
         break;
      case EXHIBITOR:
         entityClass = (Class<T>) CatalogEntry.class;
         break;
      case NEWS_ITEM:
         entityClass = (Class<T>) EventRecord.class;
         break;
      case PERSON:
         entityClass = (Class<T>) Company.class;
         break;
      case PRODUCT:
         entityClass = (Class<T>) SyncEntry.class;
         break;
      case TRADEMARK:
         entityClass = (Class<T>) Trademark.class;
         break;
      case CUSTOM_ENTITY:
         entityClass = (Class<T>) CustomEntity.class;
         break;
      default:
         throw new IllegalArgumentException("unknown user content type: " + type.name());
      }

      return entityClass;
   }

   /**
    * Realm ids of all stored entities of the type, in a new list that the caller may change.
    */
   public static <T extends RealmObject & Identifiable> List<String> getRealmIds(Realm realm, UserContentType type) {
      List<String> realmIds = new ArrayList<>();
      Class<T> entityClass = getEntityClass(type);
      // Loads every stored entity of the class with no filter, so the cost grows with the table
      // size.
      for (T entity : realm.where(entityClass).findAll()) {
         realmIds.add(entity.getId());
      }
      return realmIds;
   }

   /**
    * The record's realm id is "<TYPE>/<entityId>", so PRODUCT and "7" give "PRODUCT/7". Calling
    * again for the same pair therefore hands upsert the same id. Only id, type and related entity
    * are set here. The repository is closed by try-with-resources, and the method returns what
    * upsert returns.
    */
   public static RelationRecord createUserContent(Realm realm, UserContentType type, String relatedEntityId) {
      try (RelationRepository relationRepository = RelationRepository.builder().realm(realm).build()) {
         RelationRecord userContent = new RelationRecord();
         userContent.setRealmId(type.name() + "/" + relatedEntityId);
         userContent.setType(type);
         userContent.setRelatedEntityRealmId(relatedEntityId);
         return relationRepository.upsert(userContent);
      }
   }
}
