/*
 * Dispatches Realm's per-class operations for a fixed set of 34 model classes to static methods of
 * a class paired with each model, and creates instances of those paired classes. Each dispatching
 * method works out the model class of its argument, compares it with equals against the same
 * ordered list, calls the matching pair's method, and throws whatever
 * getMissingProxyClassException returns when nothing matches. The pairing never changes between
 * methods: Section always goes with bx, Stand with ci, Sponsor with ce, and so on. The only shared
 * state is the static MODEL_CLASSES set and, inside newInstance, the context from
 * BaseRealm.objectContext, which is filled before construction and cleared afterwards.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.bookmarks.CalendarContext;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.edge.Edge;
import de.elmenex.messeapp.core.realm.edge.Node;
import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event.PendingRecord;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBinding;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.messeapp.core.realm.sessions.DetailPage;
import de.elmenex.messeapp.core.realm.sessions.Section;
import de.elmenex.messeapp.core.realm.sessions.SectionPart;
import de.elmenex.messeapp.core.realm.sponsor.BannerConfig;
import de.elmenex.messeapp.core.realm.sponsor.Sponsor;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.realm.updates.UserProfile;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Apart from the static MODEL_CLASSES set, the mediator keeps no state, so one instance can serve
 * any number of calls. Adding a model class means adding it in the same way to MODEL_CLASSES, to
 * the schema map and to every if chain below. A class left out of any chain reaches that chain's
 * final else and throws, even if other methods accept it.
 */
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly the 34 model classes listed in the static block. getModelClasses returns this
     * same instance on every call rather than building a new set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The classes go into a mutable HashSet first, because the unmodifiable view can only wrap
        // a collection that already has all its elements. Adding a class twice would leave the set
        // unchanged, since HashSet ignores duplicates.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>();
        set.add(Section.class);
        set.add(Stand.class);
        set.add(NewsSource.class);
        set.add(Person.class);
        set.add(DetailPage.class);
        set.add(PendingRecord.class);
        set.add(Tag.class);
        set.add(Company.class);
        set.add(Image.class);
        set.add(SyncEntry.class);
        set.add(BannerConfig.class);
        set.add(Edge.class);
        set.add(UserProfile.class);
        set.add(EntityProperty.class);
        set.add(Trademark.class);
        set.add(DataLink.class);
        set.add(ShareContext.class);
        set.add(Item.class);
        set.add(Category.class);
        set.add(PersonFunction.class);
        set.add(SectionPart.class);
        set.add(StandBinding.class);
        set.add(FlexNaviFile.class);
        set.add(FlexNaviItem.class);
        set.add(CatalogEntry.class);
        set.add(Group.class);
        set.add(CustomEntity.class);
        set.add(FlexNaviItemBinding.class);
        set.add(Hall.class);
        set.add(Node.class);
        set.add(CalendarContext.class);
        set.add(EventRecord.class);
        set.add(CategoryBinding.class);
        set.add(Sponsor.class);
        // Collections.unmodifiableSet makes add or remove calls through MODEL_CLASSES throw
        // UnsupportedOperationException. No caller of getModelClasses can change the list of
        // classes the mediator handles. Iteration order follows HashSet hashing, not the order of
        // the add calls above.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds a new HashMap on every call, with one entry for each class in MODEL_CLASSES. Each
     * value comes from a no-argument static method of the paired class. Because the map is new
     * each time, a caller may change it without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        // The static method name differs from pair to pair (i on bx, k on ci, R on w, and so on).
        // A new entry cannot be written by copying a neighbouring line's method name. It must name
        // the paired class's own method.
        infoMap.put(Section.class, bx.i());
        infoMap.put(Stand.class, ci.k());
        infoMap.put(NewsSource.class, ap.h());
        infoMap.put(Person.class, ax.g());
        infoMap.put(DetailPage.class, k.l());
        infoMap.put(PendingRecord.class, al.k());
        infoMap.put(Tag.class, ck.e());
        infoMap.put(Company.class, bb.y());
        infoMap.put(Image.class, ah.n());
        infoMap.put(SyncEntry.class, bd.r());
        infoMap.put(BannerConfig.class, cc.h());
        infoMap.put(Edge.class, o.l());
        infoMap.put(UserProfile.class, cq.h());
        infoMap.put(EntityProperty.class, q.g());
        infoMap.put(Trademark.class, cm.r());
        infoMap.put(DataLink.class, aj.h());
        infoMap.put(ShareContext.class, bz.h());
        infoMap.put(Item.class, s.v());
        infoMap.put(Category.class, g.o());
        infoMap.put(PersonFunction.class, az.g());
        infoMap.put(SectionPart.class, bv.p());
        infoMap.put(StandBinding.class, cg.h());
        infoMap.put(FlexNaviFile.class, z.n());
        infoMap.put(FlexNaviItem.class, ad.x());
        infoMap.put(CatalogEntry.class, w.R());
        infoMap.put(Group.class, u.t());
        infoMap.put(CustomEntity.class, i.n());
        infoMap.put(FlexNaviItemBinding.class, ab.h());
        infoMap.put(Hall.class, af.i());
        infoMap.put(Node.class, ar.i());
        infoMap.put(CalendarContext.class, b_2.k());
        infoMap.put(EventRecord.class, an.s());
        infoMap.put(CategoryBinding.class, e.h());
        infoMap.put(Sponsor.class, ce.i());
        // The map has no entry for a class outside this list. A lookup for such a class in the
        // returned map gives null rather than an exception.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo produced by the paired class's static a(SharedRealm, boolean). The
     * validate flag is passed through unchanged. Unlike copyOrUpdate and insert, this method does
     * not strip a proxy subclass, so clazz must be the model class itself.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean validate) {
        // checkClass examines the argument before the chain below calls clazz.equals on it.
        // Whatever checkClass rejects fails there, not in the middle of the chain.
        checkClass(clazz);
        ColumnInfo columnInfo;
        // The branches use exact equals, not isAssignableFrom. A subclass of Section therefore
        // matches no branch, not even the Section one. The chain is tested top to bottom, so
        // Sponsor, the last entry, is reached only after 33 failed comparisons.
        if (clazz.equals(Section.class)) {
            columnInfo = bx.a(sharedRealm, validate);
        } else if (clazz.equals(Stand.class)) {
            columnInfo = ci.a(sharedRealm, validate);
        } else if (clazz.equals(NewsSource.class)) {
            columnInfo = ap.a(sharedRealm, validate);
        } else if (clazz.equals(Person.class)) {
            columnInfo = ax.a(sharedRealm, validate);
        } else if (clazz.equals(DetailPage.class)) {
            columnInfo = k.a(sharedRealm, validate);
        } else if (clazz.equals(PendingRecord.class)) {
            columnInfo = al.a(sharedRealm, validate);
        } else if (clazz.equals(Tag.class)) {
            columnInfo = ck.a(sharedRealm, validate);
        } else if (clazz.equals(Company.class)) {
            columnInfo = bb.a(sharedRealm, validate);
        } else if (clazz.equals(Image.class)) {
            columnInfo = ah.a(sharedRealm, validate);
        } else if (clazz.equals(SyncEntry.class)) {
            columnInfo = bd.a(sharedRealm, validate);
        } else if (clazz.equals(BannerConfig.class)) {
            columnInfo = cc.a(sharedRealm, validate);
        } else if (clazz.equals(Edge.class)) {
            columnInfo = o.a(sharedRealm, validate);
        } else if (clazz.equals(UserProfile.class)) {
            columnInfo = cq.a(sharedRealm, validate);
        } else if (clazz.equals(EntityProperty.class)) {
            columnInfo = q.a(sharedRealm, validate);
        } else if (clazz.equals(Trademark.class)) {
            columnInfo = cm.a(sharedRealm, validate);
        } else if (clazz.equals(DataLink.class)) {
            columnInfo = aj.a(sharedRealm, validate);
        } else if (clazz.equals(ShareContext.class)) {
            columnInfo = bz.a(sharedRealm, validate);
        } else if (clazz.equals(Item.class)) {
            columnInfo = s.a(sharedRealm, validate);
        } else if (clazz.equals(Category.class)) {
            columnInfo = g.a(sharedRealm, validate);
        } else if (clazz.equals(PersonFunction.class)) {
            columnInfo = az.a(sharedRealm, validate);
        } else if (clazz.equals(SectionPart.class)) {
            columnInfo = bv.a(sharedRealm, validate);
        } else if (clazz.equals(StandBinding.class)) {
            columnInfo = cg.a(sharedRealm, validate);
        } else if (clazz.equals(FlexNaviFile.class)) {
            columnInfo = z.a(sharedRealm, validate);
        } else if (clazz.equals(FlexNaviItem.class)) {
            columnInfo = ad.a(sharedRealm, validate);
        } else if (clazz.equals(CatalogEntry.class)) {
            columnInfo = w.a(sharedRealm, validate);
        } else if (clazz.equals(Group.class)) {
            columnInfo = u.a(sharedRealm, validate);
        } else if (clazz.equals(CustomEntity.class)) {
            columnInfo = i.a(sharedRealm, validate);
        } else if (clazz.equals(FlexNaviItemBinding.class)) {
            columnInfo = ab.a(sharedRealm, validate);
        } else if (clazz.equals(Hall.class)) {
            columnInfo = af.a(sharedRealm, validate);
        } else if (clazz.equals(Node.class)) {
            columnInfo = ar.a(sharedRealm, validate);
        } else if (clazz.equals(CalendarContext.class)) {
            columnInfo = b_2.a(sharedRealm, validate);
        } else if (clazz.equals(EventRecord.class)) {
            columnInfo = an.a(sharedRealm, validate);
        } else if (clazz.equals(CategoryBinding.class)) {
            columnInfo = e.a(sharedRealm, validate);
        } else if (clazz.equals(Sponsor.class)) {
            columnInfo = ce.a(sharedRealm, validate);
        } else {
            // Reached only for a class outside the 34 listed ones. The exception comes from
            // getMissingProxyClassException and is thrown here, so no null ColumnInfo is ever
            // returned.
            throw getMissingProxyClassException(clazz);
        }
        // columnInfo is definitely assigned on every path that gets here, because the only branch
        // that does not assign it throws.
        return columnInfo;
    }

    /**
     * Maps a model class to the String that its paired class returns from a no-argument static
     * method. The same exact-equals rule applies, so a proxy subclass passed here falls through to
     * the exception.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // As in validateTable, checkClass runs before any equals call on clazz.
        checkClass(clazz);
        String tableName;
        if (clazz.equals(Section.class)) {
            // As with the schema map, the method name varies by pair (k on bx, l on ci, S on w).
            // The chain cannot be extended by copying another branch's name.
            tableName = bx.k();
        } else if (clazz.equals(Stand.class)) {
            tableName = ci.l();
        } else if (clazz.equals(NewsSource.class)) {
            tableName = ap.i();
        } else if (clazz.equals(Person.class)) {
            tableName = ax.h();
        } else if (clazz.equals(DetailPage.class)) {
            tableName = k.n();
        } else if (clazz.equals(PendingRecord.class)) {
            tableName = al.l();
        } else if (clazz.equals(Tag.class)) {
            tableName = ck.f();
        } else if (clazz.equals(Company.class)) {
            tableName = bb.z();
        } else if (clazz.equals(Image.class)) {
            tableName = ah.o();
        } else if (clazz.equals(SyncEntry.class)) {
            tableName = bd.s();
        } else if (clazz.equals(BannerConfig.class)) {
            tableName = cc.i();
        } else if (clazz.equals(Edge.class)) {
            tableName = o.n();
        } else if (clazz.equals(UserProfile.class)) {
            tableName = cq.i();
        } else if (clazz.equals(EntityProperty.class)) {
            tableName = q.h();
        } else if (clazz.equals(Trademark.class)) {
            tableName = cm.s();
        } else if (clazz.equals(DataLink.class)) {
            tableName = aj.i();
        } else if (clazz.equals(ShareContext.class)) {
            tableName = bz.i();
        } else if (clazz.equals(Item.class)) {
            tableName = s.w();
        } else if (clazz.equals(Category.class)) {
            tableName = g.p();
        } else if (clazz.equals(PersonFunction.class)) {
            tableName = az.h();
        } else if (clazz.equals(SectionPart.class)) {
            tableName = bv.q();
        } else if (clazz.equals(StandBinding.class)) {
            tableName = cg.i();
        } else if (clazz.equals(FlexNaviFile.class)) {
            tableName = z.o();
        } else if (clazz.equals(FlexNaviItem.class)) {
            tableName = ad.y();
        } else if (clazz.equals(CatalogEntry.class)) {
            tableName = w.S();
        } else if (clazz.equals(Group.class)) {
            tableName = u.u();
        } else if (clazz.equals(CustomEntity.class)) {
            tableName = i.o();
        } else if (clazz.equals(FlexNaviItemBinding.class)) {
            tableName = ab.i();
        } else if (clazz.equals(Hall.class)) {
            tableName = af.k();
        } else if (clazz.equals(Node.class)) {
            tableName = ar.k();
        } else if (clazz.equals(CalendarContext.class)) {
            tableName = b_2.l();
        } else if (clazz.equals(EventRecord.class)) {
            tableName = an.t();
        } else if (clazz.equals(CategoryBinding.class)) {
            tableName = e.i();
        } else if (clazz.equals(Sponsor.class)) {
            tableName = ce.k();
        } else {
            // An unlisted class throws rather than returning a null table name.
            throw getMissingProxyClassException(clazz);
        }
        return tableName;
    }

    /**
     * Creates an object of the paired class for clazz while the per-call context holds baseRealm,
     * row, columnInfo, acceptDefaultValue and excludeFields. The arguments are passed to the
     * context, not to the constructors, which take no arguments.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // BaseRealm.objectContext supplies the context object that carries these values to the
        // code that runs during construction. The same object is set at the start and cleared at
        // the end of this method.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        try {
            // The context is filled before the constructor runs, so the values are already in
            // place when the object is created. baseRealm is declared as Object and cast here, so
            // passing anything that is not a BaseRealm throws ClassCastException. That happens
            // inside the try, so the finally block still runs.
            context.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after context.set and inside the try. If it throws, the finally
            // block still clears the values just stored.
            checkClass(clazz);
            if (clazz.equals(Section.class)) {
                // clazz.cast checks at run time that the new object is an instance of clazz, and
                // gives the generic E return type without an unchecked cast. If the instance were
                // not an instance of clazz, a ClassCastException would be thrown here, and the
                // finally block would still clear the context.
                return clazz.cast(new bx());
            } else if (clazz.equals(Stand.class)) {
                return clazz.cast(new ci());
            } else if (clazz.equals(NewsSource.class)) {
                return clazz.cast(new ap());
            } else if (clazz.equals(Person.class)) {
                return clazz.cast(new ax());
            } else if (clazz.equals(DetailPage.class)) {
                return clazz.cast(new k());
            } else if (clazz.equals(PendingRecord.class)) {
                return clazz.cast(new al());
            } else if (clazz.equals(Tag.class)) {
                return clazz.cast(new ck());
            } else if (clazz.equals(Company.class)) {
                return clazz.cast(new bb());
            } else if (clazz.equals(Image.class)) {
                return clazz.cast(new ah());
            } else if (clazz.equals(SyncEntry.class)) {
                return clazz.cast(new bd());
            } else if (clazz.equals(BannerConfig.class)) {
                return clazz.cast(new cc());
            } else if (clazz.equals(Edge.class)) {
                return clazz.cast(new o());
            } else if (clazz.equals(UserProfile.class)) {
                return clazz.cast(new cq());
            } else if (clazz.equals(EntityProperty.class)) {
                return clazz.cast(new q());
            } else if (clazz.equals(Trademark.class)) {
                return clazz.cast(new cm());
            } else if (clazz.equals(DataLink.class)) {
                return clazz.cast(new aj());
            } else if (clazz.equals(ShareContext.class)) {
                return clazz.cast(new bz());
            } else if (clazz.equals(Item.class)) {
                return clazz.cast(new s());
            } else if (clazz.equals(Category.class)) {
                return clazz.cast(new g());
            } else if (clazz.equals(PersonFunction.class)) {
                return clazz.cast(new az());
            } else if (clazz.equals(SectionPart.class)) {
                return clazz.cast(new bv());
            } else if (clazz.equals(StandBinding.class)) {
                return clazz.cast(new cg());
            } else if (clazz.equals(FlexNaviFile.class)) {
                return clazz.cast(new z());
            } else if (clazz.equals(FlexNaviItem.class)) {
                return clazz.cast(new ad());
            } else if (clazz.equals(CatalogEntry.class)) {
                return clazz.cast(new w());
            } else if (clazz.equals(Group.class)) {
                return clazz.cast(new u());
            } else if (clazz.equals(CustomEntity.class)) {
                return clazz.cast(new i());
            } else if (clazz.equals(FlexNaviItemBinding.class)) {
                return clazz.cast(new ab());
            } else if (clazz.equals(Hall.class)) {
                return clazz.cast(new af());
            } else if (clazz.equals(Node.class)) {
                return clazz.cast(new ar());
            } else if (clazz.equals(CalendarContext.class)) {
                return clazz.cast(new b_2());
            } else if (clazz.equals(EventRecord.class)) {
                return clazz.cast(new an());
            } else if (clazz.equals(CategoryBinding.class)) {
                return clazz.cast(new e());
            } else if (clazz.equals(Sponsor.class)) {
                return clazz.cast(new ce());
            } else {
                // For an unlisted class nothing is constructed, and the exception leaves through
                // the finally block.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means every exit path empties the context: a normal return, a
            // checkClass failure or the missing-class exception. Without this, the realm, row and
            // column info of one call would still be held when the next object is built from the
            // same context.
            context.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself. Repeated calls return the identical object, so
     * callers may compare or cache it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Resolves the model class of obj and passes realm, obj, the update flag and the cache to the
     * paired class's static a(Realm, model, boolean, Map). The update flag is forwarded untouched.
     * Whether an existing object is updated is decided entirely by the called method. There is no
     * checkClass call here, and a null obj throws NullPointerException in the class lookup.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object implements RealmObjectProxy, and its runtime class is a subclass of the
        // model. getSuperclass turns that back into the model class. For example, a managed Person
        // yields Person through getSuperclass, and an unmanaged Person yields Person directly. The
        // same branch therefore handles both.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The cache map is passed to the paired method as given, so one copyOrUpdate call can
        // share it with calls the paired method makes for related objects.
        if (clazz.equals(Section.class)) {
            return clazz.cast(bx.a(realm, (Section) obj, update, cache));
        } else if (clazz.equals(Stand.class)) {
            return clazz.cast(ci.a(realm, (Stand) obj, update, cache));
        } else if (clazz.equals(NewsSource.class)) {
            return clazz.cast(ap.a(realm, (NewsSource) obj, update, cache));
        } else if (clazz.equals(Person.class)) {
            return clazz.cast(ax.a(realm, (Person) obj, update, cache));
        } else if (clazz.equals(DetailPage.class)) {
            return clazz.cast(k.a(realm, (DetailPage) obj, update, cache));
        } else if (clazz.equals(PendingRecord.class)) {
            return clazz.cast(al.a(realm, (PendingRecord) obj, update, cache));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(ck.a(realm, (Tag) obj, update, cache));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(bb.a(realm, (Company) obj, update, cache));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(ah.a(realm, (Image) obj, update, cache));
        } else if (clazz.equals(SyncEntry.class)) {
            return clazz.cast(bd.a(realm, (SyncEntry) obj, update, cache));
        } else if (clazz.equals(BannerConfig.class)) {
            return clazz.cast(cc.a(realm, (BannerConfig) obj, update, cache));
        } else if (clazz.equals(Edge.class)) {
            return clazz.cast(o.a(realm, (Edge) obj, update, cache));
        } else if (clazz.equals(UserProfile.class)) {
            return clazz.cast(cq.a(realm, (UserProfile) obj, update, cache));
        } else if (clazz.equals(EntityProperty.class)) {
            return clazz.cast(q.a(realm, (EntityProperty) obj, update, cache));
        } else if (clazz.equals(Trademark.class)) {
            return clazz.cast(cm.a(realm, (Trademark) obj, update, cache));
        } else if (clazz.equals(DataLink.class)) {
            return clazz.cast(aj.a(realm, (DataLink) obj, update, cache));
        } else if (clazz.equals(ShareContext.class)) {
            return clazz.cast(bz.a(realm, (ShareContext) obj, update, cache));
        } else if (clazz.equals(Item.class)) {
            return clazz.cast(s.a(realm, (Item) obj, update, cache));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(g.a(realm, (Category) obj, update, cache));
        } else if (clazz.equals(PersonFunction.class)) {
            return clazz.cast(az.a(realm, (PersonFunction) obj, update, cache));
        } else if (clazz.equals(SectionPart.class)) {
            return clazz.cast(bv.a(realm, (SectionPart) obj, update, cache));
        } else if (clazz.equals(StandBinding.class)) {
            return clazz.cast(cg.a(realm, (StandBinding) obj, update, cache));
        } else if (clazz.equals(FlexNaviFile.class)) {
            return clazz.cast(z.a(realm, (FlexNaviFile) obj, update, cache));
        } else if (clazz.equals(FlexNaviItem.class)) {
            return clazz.cast(ad.a(realm, (FlexNaviItem) obj, update, cache));
        } else if (clazz.equals(CatalogEntry.class)) {
            return clazz.cast(w.a(realm, (CatalogEntry) obj, update, cache));
        } else if (clazz.equals(Group.class)) {
            return clazz.cast(u.a(realm, (Group) obj, update, cache));
        } else if (clazz.equals(CustomEntity.class)) {
            return clazz.cast(i.a(realm, (CustomEntity) obj, update, cache));
        } else if (clazz.equals(FlexNaviItemBinding.class)) {
            return clazz.cast(ab.a(realm, (FlexNaviItemBinding) obj, update, cache));
        } else if (clazz.equals(Hall.class)) {
            return clazz.cast(af.a(realm, (Hall) obj, update, cache));
        } else if (clazz.equals(Node.class)) {
            return clazz.cast(ar.a(realm, (Node) obj, update, cache));
        } else if (clazz.equals(CalendarContext.class)) {
            return clazz.cast(b_2.a(realm, (CalendarContext) obj, update, cache));
        } else if (clazz.equals(EventRecord.class)) {
            return clazz.cast(an.a(realm, (EventRecord) obj, update, cache));
        } else if (clazz.equals(CategoryBinding.class)) {
            return clazz.cast(e.a(realm, (CategoryBinding) obj, update, cache));
        } else if (clazz.equals(Sponsor.class)) {
            return clazz.cast(ce.a(realm, (Sponsor) obj, update, cache));
        } else {
            // A class outside the list, after proxy stripping, throws here, and the paired methods
            // are never called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes every element of objects to the realm. The first element goes through a single-object
     * overload, and all the remaining elements go as a block through an iterator overload. Both
     * calls share one cache. Which pair handles the remaining elements is decided solely by the
     * class of the first element.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is used for the whole method. Its position after the first next call is
        // what lets the second dispatch see only the elements not yet written.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // The cache is sized to the collection, so a list of 10 objects starts with capacity 10
        // and HashMap raises that to 16 internally. It maps each RealmModel to a Long and is
        // passed to both the single-object call and the iterator call, so entries made for the
        // first object are visible while the rest are written.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection never enters this block and returns at the else branch without
        // touching the realm or calling any paired method.
        if (iterator.hasNext()) {
            //  We don't have to worry about anything else than "RealmModel" to be in the Collection.
            //  If the wrong object is in it, we will throw an error or some other object proxy will throw it.
            //  We don't have to check for nulls either a null will throw NPE.
            object = iterator.next();
            // Proxy stripping works as in copyOrUpdate: a managed element's class is replaced by
            // its superclass, so managed and unmanaged elements of the same model choose the same
            // branch.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(Section.class)) {
                // The first element always uses the paired class's static a(Realm, model, Map)
                // overload, never the iterator overload.
                bx.a(realm, (Section) object, cache);
            } else if (clazz.equals(Stand.class)) {
                ci.a(realm, (Stand) object, cache);
            } else if (clazz.equals(NewsSource.class)) {
                ap.a(realm, (NewsSource) object, cache);
            } else if (clazz.equals(Person.class)) {
                ax.a(realm, (Person) object, cache);
            } else if (clazz.equals(DetailPage.class)) {
                k.a(realm, (DetailPage) object, cache);
            } else if (clazz.equals(PendingRecord.class)) {
                al.a(realm, (PendingRecord) object, cache);
            } else if (clazz.equals(Tag.class)) {
                ck.a(realm, (Tag) object, cache);
            } else if (clazz.equals(Company.class)) {
                bb.a(realm, (Company) object, cache);
            } else if (clazz.equals(Image.class)) {
                ah.a(realm, (Image) object, cache);
            } else if (clazz.equals(SyncEntry.class)) {
                bd.a(realm, (SyncEntry) object, cache);
            } else if (clazz.equals(BannerConfig.class)) {
                cc.a(realm, (BannerConfig) object, cache);
            } else if (clazz.equals(Edge.class)) {
                o.a(realm, (Edge) object, cache);
            } else if (clazz.equals(UserProfile.class)) {
                cq.a(realm, (UserProfile) object, cache);
            } else if (clazz.equals(EntityProperty.class)) {
                q.a(realm, (EntityProperty) object, cache);
            } else if (clazz.equals(Trademark.class)) {
                cm.a(realm, (Trademark) object, cache);
            } else if (clazz.equals(DataLink.class)) {
                aj.a(realm, (DataLink) object, cache);
            } else if (clazz.equals(ShareContext.class)) {
                bz.a(realm, (ShareContext) object, cache);
            } else if (clazz.equals(Item.class)) {
                s.a(realm, (Item) object, cache);
            } else if (clazz.equals(Category.class)) {
                g.a(realm, (Category) object, cache);
            } else if (clazz.equals(PersonFunction.class)) {
                az.a(realm, (PersonFunction) object, cache);
            } else if (clazz.equals(SectionPart.class)) {
                bv.a(realm, (SectionPart) object, cache);
            } else if (clazz.equals(StandBinding.class)) {
                cg.a(realm, (StandBinding) object, cache);
            } else if (clazz.equals(FlexNaviFile.class)) {
                z.a(realm, (FlexNaviFile) object, cache);
            } else if (clazz.equals(FlexNaviItem.class)) {
                ad.a(realm, (FlexNaviItem) object, cache);
            } else if (clazz.equals(CatalogEntry.class)) {
                w.a(realm, (CatalogEntry) object, cache);
            } else if (clazz.equals(Group.class)) {
                u.a(realm, (Group) object, cache);
            } else if (clazz.equals(CustomEntity.class)) {
                i.a(realm, (CustomEntity) object, cache);
            } else if (clazz.equals(FlexNaviItemBinding.class)) {
                ab.a(realm, (FlexNaviItemBinding) object, cache);
            } else if (clazz.equals(Hall.class)) {
                af.a(realm, (Hall) object, cache);
            } else if (clazz.equals(Node.class)) {
                ar.a(realm, (Node) object, cache);
            } else if (clazz.equals(CalendarContext.class)) {
                b_2.a(realm, (CalendarContext) object, cache);
            } else if (clazz.equals(EventRecord.class)) {
                an.a(realm, (EventRecord) object, cache);
            } else if (clazz.equals(CategoryBinding.class)) {
                e.a(realm, (CategoryBinding) object, cache);
            } else if (clazz.equals(Sponsor.class)) {
                ce.a(realm, (Sponsor) object, cache);
            } else {
                // If the first element's class is not listed, the method throws before any
                // remaining element is examined.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection ends here. For a list holding just one Tag, ck.a(realm,
            // tag, cache) runs once and the iterator overload is never called.
            if (!iterator.hasNext()) {
                return;
            }
        } else {
            // The empty-collection exit: nothing is written.
            return;
        }

        // clazz is recomputed because the earlier variable exists only inside the if block. object
        // still holds the first element, so the result is the same class found at the top, not the
        // class of the next element.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The remaining elements are routed by the first element's class. For [t1, t2, t3], all of
        // type Tag, t1 goes to ck.a(realm, t1, cache), and then ck.a(realm, iterator, cache)
        // receives an iterator positioned at t2 and reads t2 and t3 itself. The elements after the
        // first are not checked here, so this branch is chosen for all of them.
        if (clazz.equals(Section.class)) {
            // The iterator overload takes the same realm and cache as the single-object call
            // above. That keeps the whole collection under one shared cache.
            bx.a(realm, iterator, cache);
        } else if (clazz.equals(Stand.class)) {
            ci.a(realm, iterator, cache);
        } else if (clazz.equals(NewsSource.class)) {
            ap.a(realm, iterator, cache);
        } else if (clazz.equals(Person.class)) {
            ax.a(realm, iterator, cache);
        } else if (clazz.equals(DetailPage.class)) {
            k.a(realm, iterator, cache);
        } else if (clazz.equals(PendingRecord.class)) {
            al.a(realm, iterator, cache);
        } else if (clazz.equals(Tag.class)) {
            ck.a(realm, iterator, cache);
        } else if (clazz.equals(Company.class)) {
            bb.a(realm, iterator, cache);
        } else if (clazz.equals(Image.class)) {
            ah.a(realm, iterator, cache);
        } else if (clazz.equals(SyncEntry.class)) {
            bd.a(realm, iterator, cache);
        } else if (clazz.equals(BannerConfig.class)) {
            cc.a(realm, iterator, cache);
        } else if (clazz.equals(Edge.class)) {
            o.a(realm, iterator, cache);
        } else if (clazz.equals(UserProfile.class)) {
            cq.a(realm, iterator, cache);
        } else if (clazz.equals(EntityProperty.class)) {
            q.a(realm, iterator, cache);
        } else if (clazz.equals(Trademark.class)) {
            cm.a(realm, iterator, cache);
        } else if (clazz.equals(DataLink.class)) {
            aj.a(realm, iterator, cache);
        } else if (clazz.equals(ShareContext.class)) {
            bz.a(realm, iterator, cache);
        } else if (clazz.equals(Item.class)) {
            s.a(realm, iterator, cache);
        } else if (clazz.equals(Category.class)) {
            g.a(realm, iterator, cache);
        } else if (clazz.equals(PersonFunction.class)) {
            az.a(realm, iterator, cache);
        } else if (clazz.equals(SectionPart.class)) {
            bv.a(realm, iterator, cache);
        } else if (clazz.equals(StandBinding.class)) {
            cg.a(realm, iterator, cache);
        } else if (clazz.equals(FlexNaviFile.class)) {
            z.a(realm, iterator, cache);
        } else if (clazz.equals(FlexNaviItem.class)) {
            ad.a(realm, iterator, cache);
        } else if (clazz.equals(CatalogEntry.class)) {
            w.a(realm, iterator, cache);
        } else if (clazz.equals(Group.class)) {
            u.a(realm, iterator, cache);
        } else if (clazz.equals(CustomEntity.class)) {
            i.a(realm, iterator, cache);
        } else if (clazz.equals(FlexNaviItemBinding.class)) {
            ab.a(realm, iterator, cache);
        } else if (clazz.equals(Hall.class)) {
            af.a(realm, iterator, cache);
        } else if (clazz.equals(Node.class)) {
            ar.a(realm, iterator, cache);
        } else if (clazz.equals(CalendarContext.class)) {
            b_2.a(realm, iterator, cache);
        } else if (clazz.equals(EventRecord.class)) {
            an.a(realm, iterator, cache);
        } else if (clazz.equals(CategoryBinding.class)) {
            e.a(realm, iterator, cache);
        } else if (clazz.equals(Sponsor.class)) {
            ce.a(realm, iterator, cache);
        } else {
            // This else applies the same list as the first chain to the same class, and any class
            // reaching it would already have thrown at the first chain. It exists so that the
            // chain has an else branch like every other chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Has the same two-step shape as insert, but calls each paired class's static b methods
     * instead of a. The first element goes through b(Realm, model, Map), and the rest through
     * b(Realm, Iterator, Map), chosen by the first element's class. Empty and one-element
     * collections return early in the same places.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One cache, sized to the collection, is shared between the first-element call and the
        // iterator call, exactly as in insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything and returns at the else below.
        if (iterator.hasNext()) {
            //  We don't have to worry about anything else than "RealmModel" to be in the Collection.
            //  If the wrong object is in it, we will throw an error or some other object proxy will throw it.
            //  We don't have to check for nulls either a null will throw NPE.
            object = iterator.next();
            // Proxy stripping works as in insert: a managed element's class is replaced by its
            // superclass before matching.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(Section.class)) {
                // The first element is written alone through b(Realm, Section, Map). Only the
                // elements after it reach the iterator overload.
                bx.b(realm, (Section) object, cache);
            } else if (clazz.equals(Stand.class)) {
                ci.b(realm, (Stand) object, cache);
            } else if (clazz.equals(NewsSource.class)) {
                ap.b(realm, (NewsSource) object, cache);
            } else if (clazz.equals(Person.class)) {
                ax.b(realm, (Person) object, cache);
            } else if (clazz.equals(DetailPage.class)) {
                k.b(realm, (DetailPage) object, cache);
            } else if (clazz.equals(PendingRecord.class)) {
                al.b(realm, (PendingRecord) object, cache);
            } else if (clazz.equals(Tag.class)) {
                ck.b(realm, (Tag) object, cache);
            } else if (clazz.equals(Company.class)) {
                bb.b(realm, (Company) object, cache);
            } else if (clazz.equals(Image.class)) {
                ah.b(realm, (Image) object, cache);
            } else if (clazz.equals(SyncEntry.class)) {
                bd.b(realm, (SyncEntry) object, cache);
            } else if (clazz.equals(BannerConfig.class)) {
                cc.b(realm, (BannerConfig) object, cache);
            } else if (clazz.equals(Edge.class)) {
                o.b(realm, (Edge) object, cache);
            } else if (clazz.equals(UserProfile.class)) {
                cq.b(realm, (UserProfile) object, cache);
            } else if (clazz.equals(EntityProperty.class)) {
                q.b(realm, (EntityProperty) object, cache);
            } else if (clazz.equals(Trademark.class)) {
                cm.b(realm, (Trademark) object, cache);
            } else if (clazz.equals(DataLink.class)) {
                aj.b(realm, (DataLink) object, cache);
            } else if (clazz.equals(ShareContext.class)) {
                bz.b(realm, (ShareContext) object, cache);
            } else if (clazz.equals(Item.class)) {
                s.b(realm, (Item) object, cache);
            } else if (clazz.equals(Category.class)) {
                g.b(realm, (Category) object, cache);
            } else if (clazz.equals(PersonFunction.class)) {
                az.b(realm, (PersonFunction) object, cache);
            } else if (clazz.equals(SectionPart.class)) {
                bv.b(realm, (SectionPart) object, cache);
            } else if (clazz.equals(StandBinding.class)) {
                cg.b(realm, (StandBinding) object, cache);
            } else if (clazz.equals(FlexNaviFile.class)) {
                z.b(realm, (FlexNaviFile) object, cache);
            } else if (clazz.equals(FlexNaviItem.class)) {
                ad.b(realm, (FlexNaviItem) object, cache);
            } else if (clazz.equals(CatalogEntry.class)) {
                w.b(realm, (CatalogEntry) object, cache);
            } else if (clazz.equals(Group.class)) {
                u.b(realm, (Group) object, cache);
            } else if (clazz.equals(CustomEntity.class)) {
                i.b(realm, (CustomEntity) object, cache);
            } else if (clazz.equals(FlexNaviItemBinding.class)) {
                ab.b(realm, (FlexNaviItemBinding) object, cache);
            } else if (clazz.equals(Hall.class)) {
                af.b(realm, (Hall) object, cache);
            } else if (clazz.equals(Node.class)) {
                ar.b(realm, (Node) object, cache);
            } else if (clazz.equals(CalendarContext.class)) {
                b_2.b(realm, (CalendarContext) object, cache);
            } else if (clazz.equals(EventRecord.class)) {
                an.b(realm, (EventRecord) object, cache);
            } else if (clazz.equals(CategoryBinding.class)) {
                e.b(realm, (CategoryBinding) object, cache);
            } else if (clazz.equals(Sponsor.class)) {
                ce.b(realm, (Sponsor) object, cache);
            } else {
                // An unlisted first class throws before any later element is looked at.
                throw getMissingProxyClassException(clazz);
            }
            // With a single element, the method ends after the one b call, and no iterator
            // overload runs.
            if (!iterator.hasNext()) {
                return;
            }
        } else {
            // The empty-collection exit.
            return;
        }

        // Recomputed only because the first clazz is out of scope. It still describes the first
        // element, not the next element in the iterator.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Every remaining element is routed by the first element's class. For example, [Hall h1,
        // Hall h2] leads to af.b(realm, h1, cache) and then af.b(realm, iterator, cache) for h2.
        if (clazz.equals(Section.class)) {
            bx.b(realm, iterator, cache);
        } else if (clazz.equals(Stand.class)) {
            ci.b(realm, iterator, cache);
        } else if (clazz.equals(NewsSource.class)) {
            ap.b(realm, iterator, cache);
        } else if (clazz.equals(Person.class)) {
            ax.b(realm, iterator, cache);
        } else if (clazz.equals(DetailPage.class)) {
            k.b(realm, iterator, cache);
        } else if (clazz.equals(PendingRecord.class)) {
            al.b(realm, iterator, cache);
        } else if (clazz.equals(Tag.class)) {
            ck.b(realm, iterator, cache);
        } else if (clazz.equals(Company.class)) {
            bb.b(realm, iterator, cache);
        } else if (clazz.equals(Image.class)) {
            ah.b(realm, iterator, cache);
        } else if (clazz.equals(SyncEntry.class)) {
            bd.b(realm, iterator, cache);
        } else if (clazz.equals(BannerConfig.class)) {
            cc.b(realm, iterator, cache);
        } else if (clazz.equals(Edge.class)) {
            o.b(realm, iterator, cache);
        } else if (clazz.equals(UserProfile.class)) {
            cq.b(realm, iterator, cache);
        } else if (clazz.equals(EntityProperty.class)) {
            q.b(realm, iterator, cache);
        } else if (clazz.equals(Trademark.class)) {
            cm.b(realm, iterator, cache);
        } else if (clazz.equals(DataLink.class)) {
            aj.b(realm, iterator, cache);
        } else if (clazz.equals(ShareContext.class)) {
            bz.b(realm, iterator, cache);
        } else if (clazz.equals(Item.class)) {
            s.b(realm, iterator, cache);
        } else if (clazz.equals(Category.class)) {
            g.b(realm, iterator, cache);
        } else if (clazz.equals(PersonFunction.class)) {
            az.b(realm, iterator, cache);
        } else if (clazz.equals(SectionPart.class)) {
            bv.b(realm, iterator, cache);
        } else if (clazz.equals(StandBinding.class)) {
            cg.b(realm, iterator, cache);
        } else if (clazz.equals(FlexNaviFile.class)) {
            z.b(realm, iterator, cache);
        } else if (clazz.equals(FlexNaviItem.class)) {
            ad.b(realm, iterator, cache);
        } else if (clazz.equals(CatalogEntry.class)) {
            w.b(realm, iterator, cache);
        } else if (clazz.equals(Group.class)) {
            u.b(realm, iterator, cache);
        } else if (clazz.equals(CustomEntity.class)) {
            i.b(realm, iterator, cache);
        } else if (clazz.equals(FlexNaviItemBinding.class)) {
            ab.b(realm, iterator, cache);
        } else if (clazz.equals(Hall.class)) {
            af.b(realm, iterator, cache);
        } else if (clazz.equals(Node.class)) {
            ar.b(realm, iterator, cache);
        } else if (clazz.equals(CalendarContext.class)) {
            b_2.b(realm, iterator, cache);
        } else if (clazz.equals(EventRecord.class)) {
            an.b(realm, iterator, cache);
        } else if (clazz.equals(CategoryBinding.class)) {
            e.b(realm, iterator, cache);
        } else if (clazz.equals(Sponsor.class)) {
            ce.b(realm, iterator, cache);
        } else {
            // As in insert, this else can only be reached by a class that would already have
            // thrown in the first chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the result of the paired class's static a(model, int, int, Map) for realmObject's
     * model class, with maxDepth and the cache passed through unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate and insert, this always takes getSuperclass without checking for
        // RealmObjectProxy, so it resolves correctly only when realmObject's runtime class
        // directly extends a listed model class. An object whose own class is a model class
        // resolves to that model's parent class, which matches no branch unless that parent is
        // itself listed.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The chain matches with exact equals against the resolved superclass, in the same order
        // as the other methods.
        if (clazz.equals(Section.class)) {
            // Every branch passes the literal 0 as the int argument before maxDepth, so the root
            // object's call always gets 0 there, whatever maxDepth is.
            return clazz.cast(bx.a((Section) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Stand.class)) {
            return clazz.cast(ci.a((Stand) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewsSource.class)) {
            return clazz.cast(ap.a((NewsSource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Person.class)) {
            return clazz.cast(ax.a((Person) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DetailPage.class)) {
            return clazz.cast(k.a((DetailPage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PendingRecord.class)) {
            return clazz.cast(al.a((PendingRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(ck.a((Tag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(bb.a((Company) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(ah.a((Image) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SyncEntry.class)) {
            return clazz.cast(bd.a((SyncEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BannerConfig.class)) {
            return clazz.cast(cc.a((BannerConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Edge.class)) {
            return clazz.cast(o.a((Edge) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserProfile.class)) {
            return clazz.cast(cq.a((UserProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EntityProperty.class)) {
            return clazz.cast(q.a((EntityProperty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Trademark.class)) {
            return clazz.cast(cm.a((Trademark) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataLink.class)) {
            return clazz.cast(aj.a((DataLink) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ShareContext.class)) {
            return clazz.cast(bz.a((ShareContext) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Item.class)) {
            return clazz.cast(s.a((Item) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(g.a((Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PersonFunction.class)) {
            return clazz.cast(az.a((PersonFunction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SectionPart.class)) {
            return clazz.cast(bv.a((SectionPart) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StandBinding.class)) {
            return clazz.cast(cg.a((StandBinding) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FlexNaviFile.class)) {
            return clazz.cast(z.a((FlexNaviFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FlexNaviItem.class)) {
            return clazz.cast(ad.a((FlexNaviItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CatalogEntry.class)) {
            return clazz.cast(w.a((CatalogEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Group.class)) {
            return clazz.cast(u.a((Group) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomEntity.class)) {
            return clazz.cast(i.a((CustomEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FlexNaviItemBinding.class)) {
            return clazz.cast(ab.a((FlexNaviItemBinding) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Hall.class)) {
            return clazz.cast(af.a((Hall) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Node.class)) {
            return clazz.cast(ar.a((Node) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarContext.class)) {
            return clazz.cast(b_2.a((CalendarContext) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventRecord.class)) {
            return clazz.cast(an.a((EventRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryBinding.class)) {
            return clazz.cast(e.a((CategoryBinding) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sponsor.class)) {
            return clazz.cast(ce.a((Sponsor) realmObject, 0, maxDepth, cache));
        } else {
            // A resolved class outside the list throws instead of returning null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns the constant true. Nothing in this class reads or changes it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
