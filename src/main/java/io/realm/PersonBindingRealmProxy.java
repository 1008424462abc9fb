/*
 * Bridges the PersonBinding model and Realm storage. Static methods check a stored table against
 * the five expected columns and four inverse links, and bring unmanaged objects in through
 * copyOrUpdate, copy and updateEmbeddedObject. insert and insertOrUpdate write objects straight to
 * native table rows, and createDetachedCopy copies managed objects back out. Instances are proxies
 * whose getters and setters read and write one row through proxyState and the indices in a
 * PersonBindingColumnInfo. The Map arguments, shared with the nested calls into PersonRealmProxy
 * and PersonFunctionRealmProxy, record objects already handled so they are reused rather than
 * processed again.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Extends the model class so a proxy can stand wherever a PersonBinding is expected, and
 * implements the accessor interface whose realmGet$ and realmSet$ methods the static copy and
 * insert code calls by casting both managed and unmanaged objects to it.
 */
public class PersonBindingRealmProxy extends PersonBinding
  implements RealmObjectProxy, PersonBindingRealmProxyInterface
{
  /**
   * Built once at class load by createExpectedObjectSchema; static initialisers run in textual
   * order, so this field is set before the static block below.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();
  /**
   * Names of the five persisted fields in declaration order, wrapped unmodifiable so the shared
   * list cannot be altered; the four inverse-link names registered in PersonBindingColumnInfo are
   * not included.
   */
  private static final List<String> FIELD_NAMES;
  /**
   * Column indices for this class, taken from the object context in j(); every accessor indexes
   * the row with it.
   */
  private PersonBindingColumnInfo columnInfo;
  /**
   * Null until j() runs; j() treats a non-null value as already bound, and every accessor, h_(),
   * hashCode and equals dereference it.
   */
  private ProxyState<PersonBinding> proxyState;

  static
  {
    ArrayList localArrayList = new ArrayList();
    localArrayList.add("realmId");
    localArrayList.add("dataSources");
    localArrayList.add("confirmed");
    localArrayList.add("person");
    localArrayList.add("personFunction");
    FIELD_NAMES = Collections.unmodifiableList(localArrayList);
  }

  /**
   * Package-private, so only code in io.realm can construct a proxy, as copyOrUpdate does for an
   * existing row.
   */
  PersonBindingRealmProxy()
  {
    this.proxyState.f();
  }

  /**
   * Copies an unmanaged PersonBinding into paramRealm field by field and returns the new object.
   * The map is checked first, so a source already copied earlier in the same operation yields the
   * same target. paramBoolean is passed unchanged to the nested copyOrUpdate calls for the two
   * links.
   */
  public static PersonBinding copy(Realm paramRealm, PersonBinding paramPersonBinding, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    RealmObjectProxy localCachedProxy = paramMap.get(paramPersonBinding);
    if (localCachedProxy != null)
      return (PersonBinding)localCachedProxy;
    // The target comes from paramRealm.a with the source's realmId, so the primary key is fixed
    // here and realmSet$realmId is never called on the target.
    PersonBinding localPersonBinding = paramRealm.a(PersonBinding.class, ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$realmId(), false, Collections.emptyList());
    // Registered before the links are copied, so any later lookup of this source during the nested
    // copies finds this target instead of copying it again.
    paramMap.put(paramPersonBinding, (RealmObjectProxy)localPersonBinding);
    PersonBindingRealmProxyInterface localSource = (PersonBindingRealmProxyInterface)paramPersonBinding;
    PersonBindingRealmProxyInterface localTarget = (PersonBindingRealmProxyInterface)localPersonBinding;
    localTarget.realmSet$dataSources(localSource.realmGet$dataSources());
    localTarget.realmSet$confirmed(localSource.realmGet$confirmed());
    // Each link is resolved one of three ways: null clears the target link, a source already in
    // the map reuses its recorded copy, and anything else is copied or updated recursively through
    // the linked class's proxy.
    Person localPerson = localSource.realmGet$person();
    if (localPerson == null)
    {
      localTarget.realmSet$person(null);
    }
    else
    {
      // The map stores RealmObjectProxy values, cast here to Person; a hit only happens when this
      // Person was recorded earlier in the same operation.
      Person localCachedPerson = (Person)paramMap.get(localPerson);
      if (localCachedPerson != null)
        localTarget.realmSet$person(localCachedPerson);
      else
        localTarget.realmSet$person(PersonRealmProxy.copyOrUpdate(paramRealm, localPerson, paramBoolean, paramMap));
    }
    // Same three-way resolution as person, using PersonFunctionRealmProxy for the recursive case.
    PersonFunction localPersonFunction = localSource.realmGet$personFunction();
    if (localPersonFunction == null)
    {
      localTarget.realmSet$personFunction(null);
    }
    else
    {
      PersonFunction localCachedPersonFunction = (PersonFunction)paramMap.get(localPersonFunction);
      if (localCachedPersonFunction != null)
        localTarget.realmSet$personFunction(localCachedPersonFunction);
      else
        localTarget.realmSet$personFunction(PersonFunctionRealmProxy.copyOrUpdate(paramRealm, localPersonFunction, paramBoolean, paramMap));
    }
    return localPersonBinding;
  }

  /**
   * Brings a PersonBinding into paramRealm. Objects from another thread's Realm are rejected, then
   * the map is consulted. When paramBoolean is true, a row with the same realmId is looked for; if
   * found, a proxy over it is created and overwritten by updateEmbeddedObject. If no row is found,
   * or the flag is false, copy builds a new object.
   */
  public static PersonBinding copyOrUpdate(Realm paramRealm, PersonBinding paramPersonBinding, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    // Compares the c field of the object's own Realm with paramRealm.c; a mismatch throws before
    // anything is read or written.
    if ((paramPersonBinding instanceof RealmObjectProxy) && (((RealmObjectProxy)paramPersonBinding).h_().a() != null) && (((RealmObjectProxy)paramPersonBinding).h_().a().c != paramRealm.c))
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    // Objects already managed by a Realm with the same path are returned unchanged
    if ((paramPersonBinding instanceof RealmObjectProxy) && (((RealmObjectProxy)paramPersonBinding).h_().a() != null) && (((RealmObjectProxy)paramPersonBinding).h_().a().h().equals(paramRealm.h())))
      return paramPersonBinding;
    // Fetched up front because the update branch must load this context before constructing the
    // proxy.
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.g.get();
    RealmObjectProxy localCachedProxy = paramMap.get(paramPersonBinding);
    if (localCachedProxy != null)
      return (PersonBinding)localCachedProxy;
    PersonBindingRealmProxy localPersonBindingRealmProxy = null;
    // Starts as paramBoolean and drops to false when the lookup finds no row, so the final choice
    // between update and copy depends on both the flag and the lookup.
    boolean localCanUpdate = paramBoolean;
    if (paramBoolean)
    {
      Table localTable = paramRealm.b(PersonBinding.class);
      // The lookup uses the table's d() column and the source's realmId; a result of -1 routes to
      // copy below.
      long localRowIndex = localTable.a(localTable.d(), ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$realmId());
      if (localRowIndex != -1L)
      {
        try
        {
          // The context is loaded with this realm, the found row and the class's column info
          // before the proxy is built; the finally block runs f() whether or not construction
          // throws.
          localRealmObjectContext.a(paramRealm, localTable.g(localRowIndex), paramRealm.f_3.c(PersonBinding.class), false, Collections.emptyList());
          localPersonBindingRealmProxy = new PersonBindingRealmProxy();
          // Recorded before updateEmbeddedObject runs, so nested link copies that meet this source
          // again reuse this proxy.
          paramMap.put(paramPersonBinding, localPersonBindingRealmProxy);
        }
        finally
        {
          localRealmObjectContext.f();
        }
      }
      else
      {
        localCanUpdate = false;
      }
    }
    // Example: with the flag true and the realmId already stored, the row is updated in place.
    // With the flag true and a new realmId, the object is copied, and true is still passed on to
    // the linked Person and PersonFunction.
    if (localCanUpdate)
      return updateEmbeddedObject(paramRealm, localPersonBindingRealmProxy, paramPersonBinding, paramMap);
    return copy(paramRealm, paramPersonBinding, paramBoolean, paramMap);
  }

  /**
   * Checks the stored class_PersonBinding table against the shape this proxy expects and returns
   * its column indices, throwing RealmMigrationNeededException at the first mismatch. The checks
   * run in this order: table presence, column count and primary key, then each field's presence,
   * type and per-column b() test, then the person and personFunction link targets. Last come the
   * four tables whose personBindings column must point back at this table.
   */
  public static PersonBindingColumnInfo validateTable(SharedRealm paramSharedRealm, boolean paramBoolean)
  {
    if (!paramSharedRealm.a("class_PersonBinding"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "The 'PersonBinding' class is missing from the schema for this Realm.");
    Table localTable1 = paramSharedRealm.b("class_PersonBinding");
    long localColumnCount = localTable1.c();
    // Exactly five columns is the normal case. Fewer always throws; more throws unless
    // paramBoolean is true, in which case the count is only logged and checking continues.
    // Example: six columns with paramBoolean true logs 'expected 5 but was 6' and goes on, while
    // four columns throws whatever the flag is.
    if (localColumnCount != 5L)
    {
      if (localColumnCount < 5L)
        throw new RealmMigrationNeededException(paramSharedRealm.h(), "Field count is less than expected - expected 5 but was " + localColumnCount);
      if (!paramBoolean)
        throw new RealmMigrationNeededException(paramSharedRealm.h(), "Field count is more than expected - expected 5 but was " + localColumnCount);
      RealmLog.a("Field count is more than expected - expected 5 but was %1$d", new Object[] { Long.valueOf(localColumnCount) });
    }
    // Maps every column name to its type, so extra columns tolerated above are simply never looked
    // up.
    HashMap localHashMap = new HashMap();
    for (long localColumnIndex = 0L; localColumnIndex < localColumnCount; localColumnIndex += 1L)
      localHashMap.put(localTable1.c(localColumnIndex), localTable1.d(localColumnIndex));
    // Built before the field checks, which then test the table at its indices.
    PersonBindingColumnInfo localPersonBindingColumnInfo = new PersonBindingColumnInfo(paramSharedRealm, localTable1);
    // Primary-key checks come before any field check, so a file failing them reports the
    // primary-key message even if realmId is missing too.
    if (!localTable1.e())
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
    if (localTable1.d() != localPersonBindingColumnInfo.realmIdIndex)
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Primary Key annotation definition was changed, from field " + localTable1.c(localTable1.d()) + " to field realmId");
    // realmId alone also needs a true l() result on its column, in addition to the STRING type and
    // a false b() on its index.
    if (!localHashMap.containsKey("realmId"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    if (localHashMap.get("realmId") != RealmFieldType.STRING)
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
    if (localTable1.b(localPersonBindingColumnInfo.realmIdIndex))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
    if (!localTable1.l(localTable1.a("realmId")))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    if (!localHashMap.containsKey("dataSources"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    if (localHashMap.get("dataSources") != RealmFieldType.INTEGER)
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Invalid type 'int' for field 'dataSources' in existing Realm file.");
    if (localTable1.b(localPersonBindingColumnInfo.dataSourcesIndex))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Field 'dataSources' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataSources' or migrate using RealmObjectSchema.setNullable().");
    if (!localHashMap.containsKey("confirmed"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Missing field 'confirmed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    if (localHashMap.get("confirmed") != RealmFieldType.BOOLEAN)
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Invalid type 'boolean' for field 'confirmed' in existing Realm file.");
    if (localTable1.b(localPersonBindingColumnInfo.confirmedIndex))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Field 'confirmed' does support null values in the existing Realm file. Use corresponding boxed type for field 'confirmed' or migrate using RealmObjectSchema.setNullable().");
    if (!localHashMap.containsKey("person"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Missing field 'person' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    // A link field needs OBJECT type and an existing class_Person table, and its column's f()
    // table must pass a() against that table; otherwise the message quotes both tables' j()
    // values.
    if (localHashMap.get("person") != RealmFieldType.OBJECT)
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Invalid type 'Person' for field 'person'");
    if (!paramSharedRealm.a("class_Person"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Missing class 'class_Person' for field 'person'");
    Table localPersonTable = paramSharedRealm.b("class_Person");
    if (!localTable1.f(localPersonBindingColumnInfo.personIndex).a(localPersonTable))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Invalid RealmObject for field 'person': '" + localTable1.f(localPersonBindingColumnInfo.personIndex).j() + "' expected - was '" + localPersonTable.j() + "'");
    if (!localHashMap.containsKey("personFunction"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Missing field 'personFunction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    if (localHashMap.get("personFunction") != RealmFieldType.OBJECT)
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Invalid type 'PersonFunction' for field 'personFunction'");
    if (!paramSharedRealm.a("class_PersonFunction"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Missing class 'class_PersonFunction' for field 'personFunction'");
    Table localPersonFunctionTable = paramSharedRealm.b("class_PersonFunction");
    if (!localTable1.f(localPersonBindingColumnInfo.personFunctionIndex).a(localPersonFunctionTable))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Invalid RealmObject for field 'personFunction': '" + localTable1.f(localPersonBindingColumnInfo.personFunctionIndex).j() + "' expected - was '" + localPersonFunctionTable.j() + "'");
    // The remaining four blocks repeat one pattern for each inverse link. The source class table
    // must exist and have a personBindings column of OBJECT or LIST type whose target table passes
    // a() against this table. Example: a STRING personBindings column in class_Event fails with
    // the 'is not a RealmObject type' message.
    if (!paramSharedRealm.a("class_Event"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Cannot find source class 'de.elmenex.messeapp.core.realm.event.Event' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.events'");
    Table localEventTable = paramSharedRealm.b("class_Event");
    long localEventColumn = localEventTable.a("personBindings");
    if (localEventColumn == -1L)
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Cannot find source field 'de.elmenex.messeapp.core.realm.event.Event.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.events'");
    RealmFieldType localEventFieldType = localEventTable.d(localEventColumn);
    if ((localEventFieldType != RealmFieldType.OBJECT) && (localEventFieldType != RealmFieldType.LIST))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.event.Event.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.events' is not a RealmObject type");
    Table localEventTargetTable = localEventTable.f(localEventColumn);
    if (!localTable1.a(localEventTargetTable))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.event.Event.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.events' has wrong type '" + localEventTargetTable.j() + "'");
    if (!paramSharedRealm.a("class_NewsItem"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Cannot find source class 'de.elmenex.messeapp.core.realm.news.NewsItem' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.newsItems'");
    Table localNewsItemTable = paramSharedRealm.b("class_NewsItem");
    long localNewsItemColumn = localNewsItemTable.a("personBindings");
    if (localNewsItemColumn == -1L)
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Cannot find source field 'de.elmenex.messeapp.core.realm.news.NewsItem.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.newsItems'");
    RealmFieldType localNewsItemFieldType = localNewsItemTable.d(localNewsItemColumn);
    if ((localNewsItemFieldType != RealmFieldType.OBJECT) && (localNewsItemFieldType != RealmFieldType.LIST))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.news.NewsItem.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.newsItems' is not a RealmObject type");
    Table localNewsItemTargetTable = localNewsItemTable.f(localNewsItemColumn);
    if (!localTable1.a(localNewsItemTargetTable))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.news.NewsItem.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.newsItems' has wrong type '" + localNewsItemTargetTable.j() + "'");
    if (!paramSharedRealm.a("class_EventDate"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Cannot find source class 'de.elmenex.messeapp.core.realm.event.EventDate' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.eventDates'");
    Table localEventDateTable = paramSharedRealm.b("class_EventDate");
    long localEventDateColumn = localEventDateTable.a("personBindings");
    if (localEventDateColumn == -1L)
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Cannot find source field 'de.elmenex.messeapp.core.realm.event.EventDate.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.eventDates'");
    RealmFieldType localEventDateFieldType = localEventDateTable.d(localEventDateColumn);
    if ((localEventDateFieldType != RealmFieldType.OBJECT) && (localEventDateFieldType != RealmFieldType.LIST))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.event.EventDate.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.eventDates' is not a RealmObject type");
    Table localEventDateTargetTable = localEventDateTable.f(localEventDateColumn);
    if (!localTable1.a(localEventDateTargetTable))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.event.EventDate.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.eventDates' has wrong type '" + localEventDateTargetTable.j() + "'");
    if (!paramSharedRealm.a("class_Exhibitor"))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Cannot find source class 'de.elmenex.messeapp.core.realm.exhibitor.Exhibitor' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.exhibitors'");
    Table localExhibitorTable = paramSharedRealm.b("class_Exhibitor");
    long localExhibitorColumn = localExhibitorTable.a("personBindings");
    if (localExhibitorColumn == -1L)
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Cannot find source field 'de.elmenex.messeapp.core.realm.exhibitor.Exhibitor.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.exhibitors'");
    RealmFieldType localExhibitorFieldType = localExhibitorTable.d(localExhibitorColumn);
    if ((localExhibitorFieldType != RealmFieldType.OBJECT) && (localExhibitorFieldType != RealmFieldType.LIST))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.exhibitor.Exhibitor.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.exhibitors' is not a RealmObject type");
    Table localExhibitorTargetTable = localExhibitorTable.f(localExhibitorColumn);
    if (!localTable1.a(localExhibitorTargetTable))
      throw new RealmMigrationNeededException(paramSharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.exhibitor.Exhibitor.personBindings' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.PersonBinding.exhibitors' has wrong type '" + localExhibitorTargetTable.j() + "'");
    // Reached only when every check has passed.
    return localPersonBindingColumnInfo;
  }

  /**
   * Fixed name, the model name behind a 'class_' prefix; validateTable uses the same string.
   */
  public static String getTableName()
  {
    return "class_PersonBinding";
  }

  /**
   * Builds a plain, unmanaged PersonBinding holding the source's current values and follows links
   * to a depth limit. The map keys each source to CacheData holding its copy and the depth at
   * which it was filled, so shared or repeated references reuse one copy.
   */
  public static PersonBinding createDetachedCopy(PersonBinding paramPersonBinding, int paramCurrentDepth, int paramMaxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> paramMap)
  {
    // A null source or a depth past the limit both yield null. Example: paramCurrentDepth 3 with
    // paramMaxDepth 2 returns null without touching the map.
    if ((paramCurrentDepth > paramMaxDepth) || (paramPersonBinding == null))
      return null;
    PersonBinding localPersonBinding;
    RealmObjectProxy.CacheData localCacheData = paramMap.get(paramPersonBinding);
    if (localCacheData == null)
    {
      localPersonBinding = new PersonBinding();
      // Registered before the fields are copied, so a reference back to this source met during the
      // link copies returns this same object.
      paramMap.put(paramPersonBinding, new RealmObjectProxy.CacheData<RealmModel>(paramCurrentDepth, localPersonBinding));
    }
    else
    {
      // An already detached copy from the same or a shallower depth is reused
      if (paramCurrentDepth >= localCacheData.a)
        return (PersonBinding)localCacheData.b;
      // Reached at a shallower depth than before: the cached object is refilled and its recorded
      // depth lowered, so links cut off by the earlier, deeper visit can now be copied. Example:
      // cached at depth 2 and visited now at depth 1, 1 >= 2 is false, so this branch runs and
      // stores 1.
      localPersonBinding = (PersonBinding)localCacheData.b;
      localCacheData.a = paramCurrentDepth;
    }
    PersonBindingRealmProxyInterface localPersonBindingRealmProxyInterface1 = (PersonBindingRealmProxyInterface)localPersonBinding;
    PersonBindingRealmProxyInterface localPersonBindingRealmProxyInterface2 = (PersonBindingRealmProxyInterface)paramPersonBinding;
    // realmId is set directly because the copy is unmanaged; on a managed proxy realmSet$realmId
    // would not change it.
    localPersonBindingRealmProxyInterface1.realmSet$realmId(localPersonBindingRealmProxyInterface2.realmGet$realmId());
    localPersonBindingRealmProxyInterface1.realmSet$dataSources(localPersonBindingRealmProxyInterface2.realmGet$dataSources());
    localPersonBindingRealmProxyInterface1.realmSet$confirmed(localPersonBindingRealmProxyInterface2.realmGet$confirmed());
    // Links are copied one level deeper, sharing the same map and limit.
    localPersonBindingRealmProxyInterface1.realmSet$person(PersonRealmProxy.createDetachedCopy(localPersonBindingRealmProxyInterface2.realmGet$person(), paramCurrentDepth + 1, paramMaxDepth, paramMap));
    localPersonBindingRealmProxyInterface1.realmSet$personFunction(PersonFunctionRealmProxy.createDetachedCopy(localPersonBindingRealmProxyInterface2.realmGet$personFunction(), paramCurrentDepth + 1, paramMaxDepth, paramMap));
    return localPersonBinding;
  }

  /**
   * Writes one object straight into the table without creating proxies and returns its row index.
   * A row is looked up by realmId with nativeFindFirstString. If none is found, OsObject.b creates
   * one; otherwise the id is passed to Table.a. Null links leave the row's link columns as they
   * are.
   */
  public static long insert(Realm paramRealm, PersonBinding paramPersonBinding, Map<RealmModel, Long> paramMap)
  {
    // An object already managed by a Realm whose h() equals paramRealm.h() is not written again;
    // its own row index is returned.
    if ((paramPersonBinding instanceof RealmObjectProxy) && (((RealmObjectProxy)paramPersonBinding).h_().a() != null) && (((RealmObjectProxy)paramPersonBinding).h_().a().h().equals(paramRealm.h())))
      return ((RealmObjectProxy)paramPersonBinding).h_().b().c();
    Table localTable = paramRealm.b(PersonBinding.class);
    long localNativePtr = localTable.getNativePtr();
    PersonBindingColumnInfo localPersonBindingColumnInfo = (PersonBindingColumnInfo)paramRealm.f_3.c(PersonBinding.class);
    long localPrimaryKeyColumn = localTable.d();
    String localRealmId = ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$realmId();
    long localRowIndex;
    // A null realmId skips the search, so the row stays -1 and OsObject.b receives a null id.
    if (localRealmId != null)
      localRowIndex = Table.nativeFindFirstString(localNativePtr, localPrimaryKeyColumn, localRealmId);
    else
      localRowIndex = -1L;
    if (localRowIndex == -1L)
      localRowIndex = OsObject.b(localTable, localRealmId);
    else
      Table.a((Object)localRealmId);
    // Recorded before the links are written, so recursive inserts that reach this source again use
    // this row.
    paramMap.put(paramPersonBinding, Long.valueOf(localRowIndex));
    Table.nativeSetLong(localNativePtr, localPersonBindingColumnInfo.dataSourcesIndex, localRowIndex, ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$dataSources(), false);
    Table.nativeSetBoolean(localNativePtr, localPersonBindingColumnInfo.confirmedIndex, localRowIndex, ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$confirmed(), false);
    Person localPerson = ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$person();
    if (localPerson != null)
    {
      // A Person already written in this operation reuses its recorded row; otherwise it is
      // inserted now and the returned row is linked.
      Long localPersonRow = paramMap.get(localPerson);
      if (localPersonRow == null)
        localPersonRow = Long.valueOf(PersonRealmProxy.insert(paramRealm, localPerson, paramMap));
      Table.nativeSetLink(localNativePtr, localPersonBindingColumnInfo.personIndex, localRowIndex, localPersonRow.longValue(), false);
    }
    PersonFunction localPersonFunction = ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$personFunction();
    if (localPersonFunction != null)
    {
      Long localPersonFunctionRow = paramMap.get(localPersonFunction);
      if (localPersonFunctionRow == null)
        localPersonFunctionRow = Long.valueOf(PersonFunctionRealmProxy.insert(paramRealm, localPersonFunction, paramMap));
      Table.nativeSetLink(localNativePtr, localPersonBindingColumnInfo.personFunctionIndex, localRowIndex, localPersonFunctionRow.longValue(), false);
    }
    return localRowIndex;
  }

  /**
   * Follows the same flow as insert, with three differences. A found row is reused without calling
   * Table.a, and linked objects are written through their insertOrUpdate. A null link is cleared
   * with nativeNullifyLink, so the stored row follows the source even where links were removed.
   */
  public static long insertOrUpdate(Realm paramRealm, PersonBinding paramPersonBinding, Map<RealmModel, Long> paramMap)
  {
    if ((paramPersonBinding instanceof RealmObjectProxy) && (((RealmObjectProxy)paramPersonBinding).h_().a() != null) && (((RealmObjectProxy)paramPersonBinding).h_().a().h().equals(paramRealm.h())))
      return ((RealmObjectProxy)paramPersonBinding).h_().b().c();
    Table localTable = paramRealm.b(PersonBinding.class);
    long localNativePtr = localTable.getNativePtr();
    PersonBindingColumnInfo localPersonBindingColumnInfo = (PersonBindingColumnInfo)paramRealm.f_3.c(PersonBinding.class);
    long localPrimaryKeyColumn = localTable.d();
    String localRealmId = ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$realmId();
    long localRowIndex;
    if (localRealmId != null)
      localRowIndex = Table.nativeFindFirstString(localNativePtr, localPrimaryKeyColumn, localRealmId);
    else
      localRowIndex = -1L;
    if (localRowIndex == -1L)
      localRowIndex = OsObject.b(localTable, localRealmId);
    paramMap.put(paramPersonBinding, Long.valueOf(localRowIndex));
    Table.nativeSetLong(localNativePtr, localPersonBindingColumnInfo.dataSourcesIndex, localRowIndex, ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$dataSources(), false);
    Table.nativeSetBoolean(localNativePtr, localPersonBindingColumnInfo.confirmedIndex, localRowIndex, ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$confirmed(), false);
    Person localPerson = ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$person();
    if (localPerson != null)
    {
      Long localPersonRow = paramMap.get(localPerson);
      if (localPersonRow == null)
        localPersonRow = Long.valueOf(PersonRealmProxy.insertOrUpdate(paramRealm, localPerson, paramMap));
      Table.nativeSetLink(localNativePtr, localPersonBindingColumnInfo.personIndex, localRowIndex, localPersonRow.longValue(), false);
    }
    else
    {
      // Example: a stored binding linked to a Person, upserted from a source whose person is null,
      // loses that link here, whereas insert would keep it.
      Table.nativeNullifyLink(localNativePtr, localPersonBindingColumnInfo.personIndex, localRowIndex);
    }
    PersonFunction localPersonFunction = ((PersonBindingRealmProxyInterface)paramPersonBinding).realmGet$personFunction();
    if (localPersonFunction != null)
    {
      Long localPersonFunctionRow = paramMap.get(localPersonFunction);
      if (localPersonFunctionRow == null)
        localPersonFunctionRow = Long.valueOf(PersonFunctionRealmProxy.insertOrUpdate(paramRealm, localPersonFunction, paramMap));
      Table.nativeSetLink(localNativePtr, localPersonBindingColumnInfo.personFunctionIndex, localRowIndex, localPersonFunctionRow.longValue(), false);
    }
    else
    {
      Table.nativeNullifyLink(localNativePtr, localPersonBindingColumnInfo.personFunctionIndex, localRowIndex);
    }
    return localRowIndex;
  }

  /**
   * Batch form of insert: the table, native pointer, column info and primary-key column are
   * resolved once, then each element is handled like a single insert. Elements already in the map,
   * including repeats earlier in the same iterator, are skipped, and each element is cast to
   * PersonBinding, so any other type throws ClassCastException.
   */
  public static void insert(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.b(PersonBinding.class);
    long localNativePtr = localTable.getNativePtr();
    PersonBindingColumnInfo localPersonBindingColumnInfo = (PersonBindingColumnInfo)paramRealm.f_3.c(PersonBinding.class);
    long localPrimaryKeyColumn = localTable.d();
    while (paramIterator.hasNext())
    {
      PersonBinding localPersonBinding = (PersonBinding)paramIterator.next();
      if (paramMap.containsKey(localPersonBinding))
        continue;
      // Already managed in this realm: only its existing row index is recorded and nothing is
      // written.
      if ((localPersonBinding instanceof RealmObjectProxy) && (((RealmObjectProxy)localPersonBinding).h_().a() != null) && (((RealmObjectProxy)localPersonBinding).h_().a().h().equals(paramRealm.h())))
      {
        paramMap.put(localPersonBinding, Long.valueOf(((RealmObjectProxy)localPersonBinding).h_().b().c()));
        continue;
      }
      long localRowIndex = -1L;
      String localRealmId = ((PersonBindingRealmProxyInterface)localPersonBinding).realmGet$realmId();
      if (localRealmId != null)
        localRowIndex = Table.nativeFindFirstString(localNativePtr, localPrimaryKeyColumn, localRealmId);
      if (localRowIndex == -1L)
        localRowIndex = OsObject.b(localTable, localRealmId);
      else
        Table.a((Object)localRealmId);
      paramMap.put(localPersonBinding, Long.valueOf(localRowIndex));
      Table.nativeSetLong(localNativePtr, localPersonBindingColumnInfo.dataSourcesIndex, localRowIndex, ((PersonBindingRealmProxyInterface)localPersonBinding).realmGet$dataSources(), false);
      Table.nativeSetBoolean(localNativePtr, localPersonBindingColumnInfo.confirmedIndex, localRowIndex, ((PersonBindingRealmProxyInterface)localPersonBinding).realmGet$confirmed(), false);
      Person localPerson = ((PersonBindingRealmProxyInterface)localPersonBinding).realmGet$person();
      if (localPerson != null)
      {
        Long localPersonRow = paramMap.get(localPerson);
        if (localPersonRow == null)
          localPersonRow = Long.valueOf(PersonRealmProxy.insert(paramRealm, localPerson, paramMap));
        // Links here are set with localTable.b, not Table.nativeSetLink as in the single-object
        // insert.
        localTable.b(localPersonBindingColumnInfo.personIndex, localRowIndex, localPersonRow.longValue(), false);
      }
      PersonFunction localPersonFunction = ((PersonBindingRealmProxyInterface)localPersonBinding).realmGet$personFunction();
      if (localPersonFunction != null)
      {
        Long localPersonFunctionRow = paramMap.get(localPersonFunction);
        if (localPersonFunctionRow == null)
          localPersonFunctionRow = Long.valueOf(PersonFunctionRealmProxy.insert(paramRealm, localPersonFunction, paramMap));
        localTable.b(localPersonBindingColumnInfo.personFunctionIndex, localRowIndex, localPersonFunctionRow.longValue(), false);
      }
    }
  }

  /**
   * Batch form of insertOrUpdate, skipping elements the same way as the batch insert and clearing
   * null links for each element.
   */
  public static void insertOrUpdate(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.b(PersonBinding.class);
    long localNativePtr = localTable.getNativePtr();
    PersonBindingColumnInfo localPersonBindingColumnInfo = (PersonBindingColumnInfo)paramRealm.f_3.c(PersonBinding.class);
    long localPrimaryKeyColumn = localTable.d();
    while (paramIterator.hasNext())
    {
      PersonBinding localPersonBinding = (PersonBinding)paramIterator.next();
      if (paramMap.containsKey(localPersonBinding))
        continue;
      if ((localPersonBinding instanceof RealmObjectProxy) && (((RealmObjectProxy)localPersonBinding).h_().a() != null) && (((RealmObjectProxy)localPersonBinding).h_().a().h().equals(paramRealm.h())))
      {
        paramMap.put(localPersonBinding, Long.valueOf(((RealmObjectProxy)localPersonBinding).h_().b().c()));
        continue;
      }
      long localRowIndex = -1L;
      String localRealmId = ((PersonBindingRealmProxyInterface)localPersonBinding).realmGet$realmId();
      if (localRealmId != null)
        localRowIndex = Table.nativeFindFirstString(localNativePtr, localPrimaryKeyColumn, localRealmId);
      if (localRowIndex == -1L)
        localRowIndex = OsObject.b(localTable, localRealmId);
      paramMap.put(localPersonBinding, Long.valueOf(localRowIndex));
      Table.nativeSetLong(localNativePtr, localPersonBindingColumnInfo.dataSourcesIndex, localRowIndex, ((PersonBindingRealmProxyInterface)localPersonBinding).realmGet$dataSources(), false);
      Table.nativeSetBoolean(localNativePtr, localPersonBindingColumnInfo.confirmedIndex, localRowIndex, ((PersonBindingRealmProxyInterface)localPersonBinding).realmGet$confirmed(), false);
      Person localPerson = ((PersonBindingRealmProxyInterface)localPersonBinding).realmGet$person();
      if (localPerson != null)
      {
        Long localPersonRow = paramMap.get(localPerson);
        if (localPersonRow == null)
          localPersonRow = Long.valueOf(PersonRealmProxy.insertOrUpdate(paramRealm, localPerson, paramMap));
        Table.nativeSetLink(localNativePtr, localPersonBindingColumnInfo.personIndex, localRowIndex, localPersonRow.longValue(), false);
      }
      else
      {
        Table.nativeNullifyLink(localNativePtr, localPersonBindingColumnInfo.personIndex, localRowIndex);
      }
      PersonFunction localPersonFunction = ((PersonBindingRealmProxyInterface)localPersonBinding).realmGet$personFunction();
      if (localPersonFunction != null)
      {
        Long localPersonFunctionRow = paramMap.get(localPersonFunction);
        if (localPersonFunctionRow == null)
          localPersonFunctionRow = Long.valueOf(PersonFunctionRealmProxy.insertOrUpdate(paramRealm, localPersonFunction, paramMap));
        Table.nativeSetLink(localNativePtr, localPersonBindingColumnInfo.personFunctionIndex, localRowIndex, localPersonFunctionRow.longValue(), false);
        // Skips the nullify below, so that call runs only when personFunction is null.
        continue;
      }
      Table.nativeNullifyLink(localNativePtr, localPersonBindingColumnInfo.personFunctionIndex, localRowIndex);
    }
  }

  /**
   * Overwrites the fields of paramRealmObject, a proxy over an existing row, with those of
   * paramNewObject and returns the proxy. realmId is not copied because copyOrUpdate found the row
   * by that id. Links follow copy's three-way rule, but the nested copyOrUpdate always receives
   * true as its flag.
   */
  static PersonBinding updateEmbeddedObject(Realm paramRealm, PersonBinding paramRealmObject, PersonBinding paramNewObject, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    PersonBindingRealmProxyInterface localPersonBindingRealmProxyInterface1 = (PersonBindingRealmProxyInterface)paramRealmObject;
    PersonBindingRealmProxyInterface localPersonBindingRealmProxyInterface2 = (PersonBindingRealmProxyInterface)paramNewObject;
    localPersonBindingRealmProxyInterface1.realmSet$dataSources(localPersonBindingRealmProxyInterface2.realmGet$dataSources());
    localPersonBindingRealmProxyInterface1.realmSet$confirmed(localPersonBindingRealmProxyInterface2.realmGet$confirmed());
    Person localPerson = localPersonBindingRealmProxyInterface2.realmGet$person();
    if (localPerson == null)
    {
      localPersonBindingRealmProxyInterface1.realmSet$person(null);
    }
    else
    {
      Person localCachedPerson = (Person)paramMap.get(localPerson);
      if (localCachedPerson != null)
        localPersonBindingRealmProxyInterface1.realmSet$person(localCachedPerson);
      else
        localPersonBindingRealmProxyInterface1.realmSet$person(PersonRealmProxy.copyOrUpdate(paramRealm, localPerson, true, paramMap));
    }
    PersonFunction localPersonFunction = localPersonBindingRealmProxyInterface2.realmGet$personFunction();
    if (localPersonFunction == null)
    {
      localPersonBindingRealmProxyInterface1.realmSet$personFunction(null);
    }
    else
    {
      PersonFunction localCachedPersonFunction = (PersonFunction)paramMap.get(localPersonFunction);
      if (localCachedPersonFunction != null)
        localPersonBindingRealmProxyInterface1.realmSet$personFunction(localCachedPersonFunction);
      else
        localPersonBindingRealmProxyInterface1.realmSet$personFunction(PersonFunctionRealmProxy.copyOrUpdate(paramRealm, localPersonFunction, true, paramMap));
    }
    return paramRealmObject;
  }

  /**
   * Returns the schema built once in the static field, so every call gets the same instance.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }

  /**
   * Describes the five persisted properties in FIELD_NAMES order. realmId alone has its first two
   * flags true, and the two OBJECT properties name Person and PersonFunction as targets. The four
   * inverse links are not part of this description.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchema()
  {
    OsObjectSchemaInfo.Builder localBuilder = new OsObjectSchemaInfo.Builder("PersonBinding");
    localBuilder.a("realmId", RealmFieldType.STRING, true, true, true);
    localBuilder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
    localBuilder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
    localBuilder.a("person", RealmFieldType.OBJECT, "Person");
    localBuilder.a("personFunction", RealmFieldType.OBJECT, "PersonFunction");
    return localBuilder.a();
  }

  @Override
  public ProxyState<?> h_()
  {
    return this.proxyState;
  }

  // Binds this proxy to the realm, row and column info prepared in the current object context
  @Override
  public void j()
  {
    // Binds only once: a second call leaves the existing state and column info untouched.
    if (this.proxyState != null)
      return;
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.g.get();
    // The context's column info is cast to this class's type, so a context prepared for another
    // class throws ClassCastException here.
    this.columnInfo = ((PersonBindingColumnInfo)localRealmObjectContext.c());
    this.proxyState = new ProxyState(this);
    this.proxyState.a(localRealmObjectContext.a());
    this.proxyState.a(localRealmObjectContext.b());
    this.proxyState.a(localRealmObjectContext.d());
    this.proxyState.a(localRealmObjectContext.e());
  }

  @Override
  public String realmGet$realmId()
  {
    // Every getter calls proxyState.a().e() before reading, then reads the row at this class's
    // column index.
    this.proxyState.a().e();
    return this.proxyState.b().k(this.columnInfo.realmIdIndex);
  }

  @Override
  public int realmGet$dataSources()
  {
    this.proxyState.a().e();
    // The column is read as a long and narrowed to int.
    return (int)this.proxyState.b().f(this.columnInfo.dataSourcesIndex);
  }

  @Override
  public boolean realmGet$confirmed()
  {
    this.proxyState.a().e();
    return this.proxyState.b().g(this.columnInfo.confirmedIndex);
  }

  @Override
  public Person realmGet$person()
  {
    this.proxyState.a().e();
    // A true a() on the link column returns null without a lookup; otherwise the linked object is
    // fetched from this proxy's Realm by the row's m() value.
    if (this.proxyState.b().a(this.columnInfo.personIndex))
      return null;
    return (Person)this.proxyState.a().a(Person.class, this.proxyState.b().m(this.columnInfo.personIndex), false, Collections.emptyList());
  }

  @Override
  public PersonFunction realmGet$personFunction()
  {
    this.proxyState.a().e();
    if (this.proxyState.b().a(this.columnInfo.personFunctionIndex))
      return null;
    return (PersonFunction)this.proxyState.a().a(PersonFunction.class, this.proxyState.b().m(this.columnInfo.personFunctionIndex), false, Collections.emptyList());
  }

  /**
   * When proxyState.e() is false this throws after the e() call, so the primary key of a managed
   * proxy never changes; when it is true the value is ignored.
   */
  @Override
  public void realmSet$realmId(String paramString)
  {
    if (!this.proxyState.e())
    {
      this.proxyState.a().e();
      throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }
  }

  /**
   * Has two branches. When proxyState.e() is false, the row is written directly. When it is true,
   * the write happens only if c() is also true, going through the row's table with the row index
   * and a final true. Otherwise the call does nothing.
   */
  @Override
  public void realmSet$dataSources(int paramInt)
  {
    if (!this.proxyState.e())
    {
      this.proxyState.a().e();
      this.proxyState.b().a(this.columnInfo.dataSourcesIndex, paramInt);
      return;
    }
    if (this.proxyState.c())
    {
      Row localRow = this.proxyState.b();
      localRow.b().a(this.columnInfo.dataSourcesIndex, localRow.c(), paramInt, true);
    }
  }

  /**
   * Same two-branch write as realmSet$dataSources, for the boolean column.
   */
  @Override
  public void realmSet$confirmed(boolean paramBoolean)
  {
    if (!this.proxyState.e())
    {
      this.proxyState.a().e();
      this.proxyState.b().a(this.columnInfo.confirmedIndex, paramBoolean);
      return;
    }
    if (this.proxyState.c())
    {
      Row localRow = this.proxyState.b();
      localRow.b().a(this.columnInfo.confirmedIndex, localRow.c(), paramBoolean, true);
    }
  }

  /**
   * Null clears the link with o() in both branches. In the first branch a non-null value must pass
   * RealmObject.c and RealmObject.b and belong to the very same Realm instance as this proxy,
   * compared by reference, or IllegalArgumentException is thrown.
   */
  @Override
  public void realmSet$person(Person paramPerson)
  {
    if (!this.proxyState.e())
    {
      this.proxyState.a().e();
      if (paramPerson == null)
      {
        this.proxyState.b().o(this.columnInfo.personIndex);
        return;
      }
      if ((!RealmObject.c(paramPerson)) || (!RealmObject.b(paramPerson)))
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      if (((RealmObjectProxy)paramPerson).h_().a() != this.proxyState.a())
        throw new IllegalArgumentException("'value' belongs to a different Realm.");
      this.proxyState.b().b(this.columnInfo.personIndex, ((RealmObjectProxy)paramPerson).h_().b().c());
      return;
    }
    // Acts only when c() is true and 'person' is not in the d() collection. A value failing
    // RealmObject.c is first passed through Realm.a, and the result is checked the same way and
    // linked through the row's table.
    if ((this.proxyState.c()) && (!this.proxyState.d().contains("person")))
    {
      Person localPerson = paramPerson;
      if (paramPerson != null)
        if (!RealmObject.c(paramPerson))
          localPerson = ((Realm)this.proxyState.a()).a(paramPerson);
      Row localRow = this.proxyState.b();
      if (localPerson == null)
      {
        localRow.o(this.columnInfo.personIndex);
        return;
      }
      if (!RealmObject.b(localPerson))
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      if (((RealmObjectProxy)localPerson).h_().a() != this.proxyState.a())
        throw new IllegalArgumentException("'value' belongs to a different Realm.");
      localRow.b().b(this.columnInfo.personIndex, localRow.c(), ((RealmObjectProxy)localPerson).h_().b().c(), true);
    }
  }

  /**
   * Same rules as realmSet$person, applied to the personFunction column and the name
   * 'personFunction'.
   */
  @Override
  public void realmSet$personFunction(PersonFunction paramPersonFunction)
  {
    if (!this.proxyState.e())
    {
      this.proxyState.a().e();
      if (paramPersonFunction == null)
      {
        this.proxyState.b().o(this.columnInfo.personFunctionIndex);
        return;
      }
      if ((!RealmObject.c(paramPersonFunction)) || (!RealmObject.b(paramPersonFunction)))
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      if (((RealmObjectProxy)paramPersonFunction).h_().a() != this.proxyState.a())
        throw new IllegalArgumentException("'value' belongs to a different Realm.");
      this.proxyState.b().b(this.columnInfo.personFunctionIndex, ((RealmObjectProxy)paramPersonFunction).h_().b().c());
      return;
    }
    if ((this.proxyState.c()) && (!this.proxyState.d().contains("personFunction")))
    {
      PersonFunction localPersonFunction = paramPersonFunction;
      if (paramPersonFunction != null)
        if (!RealmObject.c(paramPersonFunction))
          localPersonFunction = ((Realm)this.proxyState.a()).a(paramPersonFunction);
      Row localRow = this.proxyState.b();
      if (localPersonFunction == null)
      {
        localRow.o(this.columnInfo.personFunctionIndex);
        return;
      }
      if (!RealmObject.b(localPersonFunction))
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      if (((RealmObjectProxy)localPersonFunction).h_().a() != this.proxyState.a())
        throw new IllegalArgumentException("'value' belongs to a different Realm.");
      localRow.b().b(this.columnInfo.personFunctionIndex, localRow.c(), ((RealmObjectProxy)localPersonFunction).h_().b().c(), true);
    }
  }

  /**
   * Summarises the row; links show only the class name or null. Example: realmId x, dataSources 3,
   * confirmed true, a person and no function give PersonBinding =
   * proxy[{realmId:x},{dataSources:3},{confirmed:true},{person:Person},{personFunction:null}].
   */
  @Override
  public String toString()
  {
    // Checked first so an invalid object is never read through the getters.
    if (!RealmObject.b(this))
      return "Invalid object";
    StringBuilder localStringBuilder = new StringBuilder("PersonBinding = proxy[");
    localStringBuilder.append("{realmId:");
    localStringBuilder.append(realmGet$realmId());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{dataSources:");
    localStringBuilder.append(realmGet$dataSources());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{confirmed:");
    localStringBuilder.append(realmGet$confirmed());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{person:");
    localStringBuilder.append(realmGet$person() != null ? "Person" : "null");
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{personFunction:");
    localStringBuilder.append(realmGet$personFunction() != null ? "PersonFunction" : "null");
    localStringBuilder.append("}");
    localStringBuilder.append("]");
    return localStringBuilder.toString();
  }

  /**
   * Hashes the same three values equals compares: the Realm's h() string, the table's j() name and
   * the row index. Example: both strings null and row 5 give 31*527 = 16337, then 31*(0+16337) =
   * 506447, plus 5 gives 506452.
   */
  @Override
  public int hashCode()
  {
    String localPath = this.proxyState.a().h();
    String localTableName = this.proxyState.b().b().j();
    long localRowIndex = this.proxyState.b().c();
    int localHash = 31 * ((localPath != null ? localPath.hashCode() : 0) + 527);
    localHash = 31 * ((localTableName != null ? localTableName.hashCode() : 0) + localHash);
    // The row is folded as row ^ (row >>> 32), since >>> binds tighter than ^; for row 2^32+1 that
    // is 2^32, which casts to int 0.
    return localHash + (int)(localRowIndex ^ localRowIndex >>> 32);
  }

  /**
   * Equal only to another PersonBindingRealmProxy with the same h() path, the same table name
   * (both compared null-safely) and the same row index. Because getClass is compared, a subclass
   * instance never equals this one.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    PersonBindingRealmProxy localPersonBindingRealmProxy = (PersonBindingRealmProxy)paramObject;
    String localPath = this.proxyState.a().h();
    String localOtherPath = localPersonBindingRealmProxy.proxyState.a().h();
    if (localPath != null ? !localPath.equals(localOtherPath) : localOtherPath != null)
      return false;
    String localTableName = this.proxyState.b().b().j();
    String localOtherTableName = localPersonBindingRealmProxy.proxyState.b().b().j();
    if (localTableName != null ? !localTableName.equals(localOtherTableName) : localOtherTableName != null)
      return false;
    return this.proxyState.b().c() == localPersonBindingRealmProxy.proxyState.b().c();
  }

  /**
   * Holds the five column indices for this class; validateTable builds it from the table, and the
   * copy constructor and a(boolean) produce duplicates.
   */
  static final class PersonBindingColumnInfo extends ColumnInfo
  {
    long realmIdIndex;
    long dataSourcesIndex;
    long confirmedIndex;
    long personIndex;
    long personFunctionIndex;

    PersonBindingColumnInfo(SharedRealm paramSharedRealm, Table paramTable)
    {
      // super(5) matches the five indexed columns; the four a(paramSharedRealm, ...) calls
      // register the inverse links by field name, source class and the personBindings column, and
      // store no index in this class.
      super(5);
      this.realmIdIndex = a(paramTable, "realmId", RealmFieldType.STRING);
      this.dataSourcesIndex = a(paramTable, "dataSources", RealmFieldType.INTEGER);
      this.confirmedIndex = a(paramTable, "confirmed", RealmFieldType.BOOLEAN);
      this.personIndex = a(paramTable, "person", RealmFieldType.OBJECT);
      this.personFunctionIndex = a(paramTable, "personFunction", RealmFieldType.OBJECT);
      a(paramSharedRealm, "events", "Event", "personBindings");
      a(paramSharedRealm, "newsItems", "NewsItem", "personBindings");
      a(paramSharedRealm, "eventDates", "EventDate", "personBindings");
      a(paramSharedRealm, "exhibitors", "Exhibitor", "personBindings");
    }

    /**
     * Copies another instance: the base constructor receives the flag, then a(source, this)
     * transfers the five indices.
     */
    PersonBindingColumnInfo(ColumnInfo paramColumnInfo, boolean paramBoolean)
    {
      super(paramColumnInfo, paramBoolean);
      a(paramColumnInfo, this);
    }

    @Override
    protected final ColumnInfo a(boolean paramBoolean)
    {
      // Duplicates through the copy constructor, so the result carries the same indices.
      return new PersonBindingColumnInfo(this, paramBoolean);
    }

    /**
     * Copies only the five index fields from the first argument into the second; both must be
     * PersonBindingColumnInfo or the casts throw.
     */
    @Override
    protected final void a(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      PersonBindingColumnInfo localPersonBindingColumnInfo1 = (PersonBindingColumnInfo)paramColumnInfo1;
      PersonBindingColumnInfo localPersonBindingColumnInfo2 = (PersonBindingColumnInfo)paramColumnInfo2;
      localPersonBindingColumnInfo2.realmIdIndex = localPersonBindingColumnInfo1.realmIdIndex;
      localPersonBindingColumnInfo2.dataSourcesIndex = localPersonBindingColumnInfo1.dataSourcesIndex;
      localPersonBindingColumnInfo2.confirmedIndex = localPersonBindingColumnInfo1.confirmedIndex;
      localPersonBindingColumnInfo2.personIndex = localPersonBindingColumnInfo1.personIndex;
      localPersonBindingColumnInfo2.personFunctionIndex = localPersonBindingColumnInfo1.personFunctionIndex;
    }
  }
}
