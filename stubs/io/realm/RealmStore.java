/*
 * Stand-in for Realm (the native object store can't run here): the in-memory store that all Realm
 * instances of one configuration path share in the process. It holds the model instances
 * themselves, one table per model class, with an index by @PrimaryKey. Fields are found by
 * reflection by their Java names (superclasses included). One write transaction at a time (a lock
 * per store); every read and write of the tables runs under the store's monitor.
 */
package io.realm;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * Keeps the tables, a write lock and an undo log of closures, and raises a version counter on each
 * change; a write runs between begin and commit or cancel on the thread that holds the lock, the
 * commit fixes links in sweep and then notifies the results registered through observe. Everything
 * lives in the process's memory only, so nothing written survives the process, whereas Realm keeps
 * the data in a file on disk.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<String, RealmStore>();
    private static final Map<Class<?>, ModelInfo> MODELS = new ConcurrentHashMap<Class<?>, ModelInfo>();
    /** Store of managed RealmModel instances that do not extend RealmObject (they have no fields for it). */
    private static final Map<Object, RealmStore> OTHER_MODELS = new IdentityHashMap<Object, RealmStore>();
    private static final Set<Object> OTHER_DELETED = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    final String path;
    private long schemaVersion;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new HashMap<Class<?>, Table>();
    /** Undoes the store-level changes of the running transaction (inserts, deletes, updates by key). */
    private final List<Runnable> undoLog = new ArrayList<Runnable>();
    private final List<WeakReference<RealmResults<?>>> observed = new ArrayList<WeakReference<RealmResults<?>>>();
    /** Per origin class and field: target object -> origin objects linking to it, valid for backlinkVersion. */
    private final Map<String, IdentityHashMap<Object, List<Object>>> backlinkIndex = new HashMap<String, IdentityHashMap<Object, List<Object>>>();
    private long backlinkVersion = -1;
    /** Raised by every insert, delete, update, commit and rollback; results recompute when it moves. */
    private long version;

    private static final class Table {
        final ModelInfo info;
        /** Replaced, never shrunk in place, so a running iteration is not disturbed. */
        List<Object> rows = new ArrayList<Object>();
        final Map<Object, Object> byKey = new HashMap<Object, Object>();
        boolean holes;

        Table(ModelInfo info) {
            this.info = info;
        }
    }

    private RealmStore(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    // ---- opening -----------------------------------------------------------------------------

    static RealmStore open(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.path);
            // The first open of a path in a process always gets an empty store at the
            // configuration's schema version, whereas Realm reads the schema version and the data
            // already stored in the file, so a first open here never runs a migration.
            if (store == null) {
                store = new RealmStore(config.path, config.schemaVersion);
                STORES.put(config.path, store);
            } else if (store.schemaVersion != config.schemaVersion) {
                store.migrate(config);
            }
            return store;
        }
    }

    static RealmStore find(String path) {
        synchronized (STORES) {
            return STORES.get(path);
        }
    }

    private void migrate(RealmConfiguration config) {
        long oldVersion = schemaVersion;
        if (config.schemaVersion < oldVersion) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Provided schema version %d is less than last set version %d.", config.schemaVersion, oldVersion));
        }
        writeLock.lock();
        try {
            if (config.migration != null) {
                config.migration.migrate(new DynamicRealm(this), oldVersion, config.schemaVersion);
            } else if (config.deleteRealmIfMigrationNeeded) {
                synchronized (this) {
                    for (Table table : tables.values()) {
                        for (Object row : table.rows) {
                            markDeleted(row);
                        }
                    }
                    tables.clear();
                    version++;
                }
            } else {
                throw new RealmMigrationNeededException(path,
                        "Realm on disk need to migrate from v" + oldVersion + " to v" + config.schemaVersion);
            }
            schemaVersion = config.schemaVersion;
        } finally {
            writeLock.unlock();
        }
    }

    /** Drops the rows of deleted objects from every table. */
    synchronized void compact() {
        for (Table table : tables.values()) {
            live(table);
        }
    }

    synchronized long version() {
        return version;
    }

    // ---- transactions ------------------------------------------------------------------------

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        synchronized (this) {
            undoLog.clear();
        }
    }

    void commit() {
        checkInTransaction();
        try {
            synchronized (this) {
                sweep();
                undoLog.clear();
                version++;
            }
        } finally {
            writeLock.unlock();
        }
        notifyObservers();
    }

    void cancel() {
        checkInTransaction();
        try {
            synchronized (this) {
                for (int i = undoLog.size() - 1; i >= 0; i--) {
                    undoLog.get(i).run();
                }
                undoLog.clear();
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Realm copies objects set on managed links into the store and drops deleted ones from links
     * and lists. Model setters write plain fields here, so the commit does it: unmanaged objects
     * reached from stored ones are stored (updating by primary key), links to deleted objects
     * become null, lists lose deleted elements, and the primary key index follows changed keys.
     */
    private void sweep() {
        List<Table> all = new ArrayList<Table>(tables.values());
        for (Table table : all) {
            if (table.info.primaryKey != null) {
                table.byKey.clear();
                for (Object row : live(table)) {
                    table.byKey.put(key(read(table.info.primaryKey, row)), row);
                }
            }
        }
        Map<Object, Object> done = new IdentityHashMap<Object, Object>();
        for (Table table : all) {
            ModelInfo info = table.info;
            if (info.links.isEmpty() && info.lists.isEmpty()) {
                continue;
            }
            List<Object> rows = live(table);
            for (int i = 0; i < rows.size(); i++) {
                Object row = rows.get(i);
                if (isDeleted(row)) {
                    continue;
                }
                for (Field field : info.links) {
                    Object target = read(field, row);
                    if (target == null || storeOf(target) == this && !isDeleted(target)) {
                        continue;
                    }
                    write(field, row, isDeleted(target) ? null : manage(target, true, done));
                }
                for (Field field : info.lists) {
                    Object value = read(field, row);
                    if (value instanceof RealmList && ((RealmList<?>) value).store == this) {
                        @SuppressWarnings("unchecked")
                        List<Object> items = ((RealmList<Object>) value).items;
                        for (int j = items.size() - 1; j >= 0; j--) {
                            Object item = items.get(j);
                            if (isDeleted(item)) {
                                items.remove(j);
                            } else if (isModel(item) && storeOf(item) != this) {
                                items.set(j, manage(item, true, done));
                            }
                        }
                    } else {
                        write(field, row, managedList(row, (List<?>) value, true, done));
                    }
                }
            }
        }
    }

    // ---- object state ------------------------------------------------------------------------

    static RealmStore storeOf(Object object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).store;
        }
        synchronized (OTHER_MODELS) {
            return OTHER_MODELS.get(object);
        }
    }

    static boolean isDeleted(Object object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).deleted;
        }
        synchronized (OTHER_MODELS) {
            return OTHER_DELETED.contains(object);
        }
    }

    private static void setState(Object object, RealmStore store, boolean deleted) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).store = store;
            ((RealmObject) object).deleted = deleted;
            return;
        }
        synchronized (OTHER_MODELS) {
            if (store == null) {
                OTHER_MODELS.remove(object);
            } else {
                OTHER_MODELS.put(object, store);
            }
            if (deleted) {
                OTHER_DELETED.add(object);
            } else {
                OTHER_DELETED.remove(object);
            }
        }
    }

    private void markDeleted(Object object) {
        setState(object, this, true);
    }

    static boolean isModel(Object value) {
        return value instanceof RealmModel;
    }

    static boolean isModelType(Class<?> type) {
        return RealmModel.class.isAssignableFrom(type);
    }

    // ---- writing -----------------------------------------------------------------------------

    synchronized Object copyToStore(Object object, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (update && info(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return manage(object, update, done);
    }

    /** What a managed RealmList does with an added element: stores it, by key when it has one. */
    synchronized Object adopt(Object element) {
        checkInTransaction();
        if (!isModel(element) || storeOf(element) == this && !isDeleted(element)) {
            return element;
        }
        return manage(element, info(element.getClass()).primaryKey != null, new IdentityHashMap<Object, Object>());
    }

    /**
     * Stores an object and everything it links to. An object whose primary key is already stored
     * updates the stored one (update) or fails (copy); otherwise the instance itself is stored.
     */
    private Object manage(Object object, boolean update, Map<Object, Object> done) {
        if (isDeleted(object)) {
            throw new IllegalArgumentException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        RealmStore owner = storeOf(object);
        if (owner == this) {
            return object;
        }
        Object seen = done.get(object);
        if (seen != null) {
            return seen;
        }
        if (owner != null) {
            // An object of another store is copied in by value, as Realm copies between files.
            Object copy = owner.detachedCopy(object, 0, Integer.MAX_VALUE, new IdentityHashMap<Object, Object[]>());
            Object stored = manage(copy, update, done);
            done.put(object, stored);
            return stored;
        }
        Table table = table(object.getClass());
        ModelInfo info = table.info;
        Object existing = null;
        if (info.primaryKey != null) {
            Object key = key(read(info.primaryKey, object));
            existing = table.byKey.get(key);
            if (existing != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + key);
            }
        }
        if (existing == null) {
            // Unlike Realm, whose copyToRealm leaves the given object unmanaged and returns a
            // separate managed copy, the argument itself becomes the stored row and is returned.
            done.put(object, object);
            insert(table, object);
            // A rollback gives the object back its own links and lists.
            undoLog.add(restore(info, object, values(info, object)));
            for (Field field : info.links) {
                Object target = read(field, object);
                if (target != null) {
                    write(field, object, manage(target, update, done));
                }
            }
            for (Field field : info.lists) {
                write(field, object, managedList(object, (List<?>) read(field, object), update, done));
            }
            return object;
        }
        done.put(object, existing);
        Object target = existing;
        Object[] before = values(info, target);
        for (Field field : info.fields) {
            if (field == info.primaryKey) {
                continue;
            }
            Object value = read(field, object);
            if (info.links.contains(field)) {
                value = value == null ? null : manage(value, true, done);
            } else if (info.lists.contains(field)) {
                value = managedList(target, (List<?>) value, true, done);
            }
            write(field, target, value);
        }
        version++;
        undoLog.add(restore(info, target, before));
        return target;
    }

    private static Runnable restore(final ModelInfo info, final Object object, final Object[] values) {
        return new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < values.length; i++) {
                    write(info.fields.get(i), object, values[i]);
                }
            }
        };
    }

    private RealmList<Object> managedList(Object owner, List<?> source, boolean update, Map<Object, Object> done) {
        RealmList<Object> list = new RealmList<Object>();
        if (source != null) {
            for (Object item : source) {
                if (item == null || isDeleted(item)) {
                    continue;
                }
                list.items.add(isModel(item) ? manage(item, update, done) : item);
            }
        }
        list.store = this;
        list.owner = owner;
        return list;
    }

    private void insert(final Table table, final Object object) {
        final ModelInfo info = table.info;
        table.rows.add(object);
        if (info.primaryKey != null) {
            table.byKey.put(key(read(info.primaryKey, object)), object);
        }
        setState(object, this, false);
        for (Field field : info.backlinks) {
            Field origin = info.backlinkOrigin(field);
            if (origin != null) {
                RealmResults.Source<Object> source = backlinkSource(elementType(field), origin, object);
                write(field, object, new RealmResults<Object>(null, this, source, object));
            }
        }
        version++;
        undoLog.add(new Runnable() {
            @Override
            public void run() {
                removeIdentity(table.rows, object);
                if (info.primaryKey != null) {
                    Object key = key(read(info.primaryKey, object));
                    if (table.byKey.get(key) == object) {
                        table.byKey.remove(key);
                    }
                }
                setState(object, null, false);
            }
        });
    }

    synchronized void delete(final Object object) {
        checkInTransaction();
        if (storeOf(object) != this) {
            throw new IllegalArgumentException("Object not managed by this Realm, so it cannot be removed.");
        }
        if (isDeleted(object)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        final Table table = tables.get(object.getClass());
        markDeleted(object);
        table.holes = true;
        final Object key = table.info.primaryKey == null ? null : key(read(table.info.primaryKey, object));
        if (table.info.primaryKey != null && table.byKey.get(key) == object) {
            table.byKey.remove(key);
        }
        version++;
        undoLog.add(new Runnable() {
            @Override
            public void run() {
                setState(object, RealmStore.this, false);
                if (!containsIdentity(table.rows, object)) {
                    table.rows.add(object);
                }
                if (table.info.primaryKey != null) {
                    table.byKey.put(key, object);
                }
            }
        });
    }

    synchronized void deleteAll(List<?> objects) {
        checkInTransaction();
        for (Object object : objects) {
            if (!isDeleted(object)) {
                delete(object);
            }
        }
    }

    /**
     * Drops every object of the model class with that simple name (a migration's delete).
     */
    synchronized void dropClass(String className) {
        for (Class<?> type : new ArrayList<Class<?>>(tables.keySet())) {
            if (type.getSimpleName().equals(className)) {
                for (Object row : tables.get(type).rows) {
                    markDeleted(row);
                }
                tables.remove(type);
                version++;
            }
        }
    }

    synchronized void deleteAll(Class<?> type) {
        checkInTransaction();
        Table table = tables.get(type);
        if (table != null) {
            deleteAll(new ArrayList<Object>(live(table)));
        }
    }

    synchronized void deleteAll() {
        checkInTransaction();
        for (Table table : new ArrayList<Table>(tables.values())) {
            deleteAll(new ArrayList<Object>(live(table)));
        }
    }

    // ---- reading -----------------------------------------------------------------------------

    private Table table(Class<?> type) {
        Table table = tables.get(type);
        if (table == null) {
            table = new Table(info(type));
            tables.put(type, table);
        }
        return table;
    }

    private List<Object> live(Table table) {
        if (table.holes) {
            List<Object> rows = new ArrayList<Object>(table.rows.size());
            for (Object row : table.rows) {
                if (!isDeleted(row)) {
                    rows.add(row);
                }
            }
            table.rows = rows;
            table.holes = false;
        }
        return table.rows;
    }

    /** The stored objects of one class in table order. Callers hold the monitor and must not change the list. */
    synchronized List<Object> rows(Class<?> type) {
        Table table = tables.get(type);
        return table == null ? Collections.emptyList() : live(table);
    }

    private RealmResults.Source<Object> backlinkSource(final Class<?> originType, final Field origin, final Object target) {
        return new RealmResults.Source<Object>() {
            @Override
            public List<Object> rows() {
                return backlinks(originType, origin, target);
            }
        };
    }

    /** The objects of originType whose field origin links to target (a link or a list element), in table order. */
    synchronized List<Object> backlinks(Class<?> originType, Field origin, Object target) {
        if (backlinkVersion != version) {
            backlinkIndex.clear();
            backlinkVersion = version;
        }
        String indexKey = originType.getName() + '#' + origin.getName();
        IdentityHashMap<Object, List<Object>> index = backlinkIndex.get(indexKey);
        if (index == null) {
            index = new IdentityHashMap<Object, List<Object>>();
            for (Object row : rows(originType)) {
                Object value = read(origin, row);
                if (value instanceof List) {
                    for (Object item : (List<?>) value) {
                        addBacklink(index, item, row);
                    }
                } else if (value != null) {
                    addBacklink(index, value, row);
                }
            }
            backlinkIndex.put(indexKey, index);
        }
        List<Object> found = index.get(target);
        return found == null ? Collections.emptyList() : Collections.unmodifiableList(found);
    }

    private static void addBacklink(IdentityHashMap<Object, List<Object>> index, Object target, Object origin) {
        if (target == null || isDeleted(target)) {
            return;
        }
        List<Object> origins = index.get(target);
        if (origins == null) {
            origins = new ArrayList<Object>();
            index.put(target, origins);
        }
        origins.add(origin);
    }

    /**
     * A detached copy down to maxDepth links (depth 0 is the object itself); deeper links become
     * null and lists at the last level null, as Realm's copyFromRealm does. Backlink fields keep
     * what the constructor set.
     */
    synchronized Object detachedCopy(Object object, int depth, int maxDepth, Map<Object, Object[]> cache) {
        if (object == null || depth > maxDepth) {
            return null;
        }
        ModelInfo info = info(object.getClass());
        Object copy;
        Object[] cached = cache.get(object);
        if (cached == null) {
            copy = info.newInstance();
            cache.put(object, new Object[] {depth, copy});
        } else if (depth >= (Integer) cached[0]) {
            return cached[1];
        } else {
            copy = cached[1];
            cached[0] = depth;
        }
        for (Field field : info.fields) {
            Object value = read(field, object);
            if (info.links.contains(field)) {
                value = value == null || isDeleted(value) ? null : detachedCopy(value, depth + 1, maxDepth, cache);
            } else if (info.lists.contains(field)) {
                if (depth == maxDepth || value == null) {
                    value = null;
                } else {
                    RealmList<Object> list = new RealmList<Object>();
                    for (Object item : (List<?>) value) {
                        if (!isDeleted(item)) {
                            list.items.add(isModel(item) ? detachedCopy(item, depth + 1, maxDepth, cache) : item);
                        }
                    }
                    value = list;
                }
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            write(field, copy, value);
        }
        return copy;
    }

    // ---- change listeners --------------------------------------------------------------------

    synchronized void observe(RealmResults<?> results) {
        for (WeakReference<RealmResults<?>> ref : observed) {
            if (ref.get() == results) {
                return;
            }
        }
        observed.add(new WeakReference<RealmResults<?>>(results));
    }

    private void notifyObservers() {
        List<RealmResults<?>> targets = new ArrayList<RealmResults<?>>();
        synchronized (this) {
            for (Iterator<WeakReference<RealmResults<?>>> it = observed.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null || !results.hasListeners()) {
                    it.remove();
                } else {
                    targets.add(results);
                }
            }
        }
        for (final RealmResults<?> results : targets) {
            // As in Realm, a commit on the listeners' (main) thread tells them at once.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                results.deliverAtCommit();
                continue;
            }
            // A commit on any other thread makes the listeners run on the main looper, whereas
            // Realm calls them on the looper thread that the results belong to.
            MainThreadNotifier.post(new Runnable() {
                @Override
                public void run() {
                    results.deliverChanges();
                }
            });
        }
    }

    // ---- reflection --------------------------------------------------------------------------

    static ModelInfo info(Class<?> type) {
        ModelInfo info = MODELS.get(type);
        if (info == null) {
            info = new ModelInfo(type);
            MODELS.put(type, info);
        }
        return info;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + field.getName(), e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write field " + field.getName(), e);
        }
    }

    private static Object[] values(ModelInfo info, Object object) {
        Object[] values = new Object[info.fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = read(info.fields.get(i), object);
        }
        return values;
    }

    /** Primary key values: integral numbers compare as Long. */
    static Object key(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    static Class<?> elementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return null;
    }

    private static boolean containsIdentity(List<Object> list, Object object) {
        for (Object item : list) {
            if (item == object) {
                return true;
            }
        }
        return false;
    }

    private static void removeIdentity(List<Object> list, Object object) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) == object) {
                list.remove(i);
                return;
            }
        }
    }

    /** The persisted fields of a model class, found by reflection and cached per class. */
    static final class ModelInfo {
        private static final Object NO_ORIGIN = new Object();

        final Class<?> type;
        /** Persisted fields in declaration order, superclass first. */
        final List<Field> fields = new ArrayList<Field>();
        /** Persisted and backlink fields by name; a subclass field hides a superclass one. */
        final Map<String, Field> named = new HashMap<String, Field>();
        final List<Field> links = new ArrayList<Field>();
        final List<Field> lists = new ArrayList<Field>();
        final List<Field> backlinks = new ArrayList<Field>();
        Field primaryKey;
        private final Map<Field, Object> origins = new ConcurrentHashMap<Field, Object>();

        ModelInfo(Class<?> type) {
            this.type = type;
            List<Class<?>> chain = new ArrayList<Class<?>>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    named.put(field.getName(), field);
                    Class<?> fieldType = field.getType();
                    if (RealmResults.class.isAssignableFrom(fieldType) || field.isAnnotationPresent(LinkingObjects.class)) {
                        backlinks.add(field);
                        continue;
                    }
                    fields.add(field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                    if (isModelType(fieldType)) {
                        links.add(field);
                    } else if (RealmList.class.isAssignableFrom(fieldType)) {
                        lists.add(field);
                    }
                }
            }
        }

        Object newInstance() {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (Exception e) {
                throw new RealmException("Could not create an instance of " + type.getName(), e);
            }
        }

        /**
         * The field of the origin class that a backlink field collects: the one named by
         * {@code @LinkingObjects}, or else the only field of the element class that links to this
         * class (a to-one link or a RealmList). Null when there is none or more than one.
         */
        Field backlinkOrigin(Field backlink) {
            Object cached = origins.get(backlink);
            if (cached != null) {
                return cached == NO_ORIGIN ? null : (Field) cached;
            }
            Field origin = null;
            Class<?> originType = elementType(backlink);
            if (originType != null && isModelType(originType)) {
                ModelInfo originInfo = info(originType);
                LinkingObjects annotation = backlink.getAnnotation(LinkingObjects.class);
                if (annotation != null) {
                    Field named = originInfo.named.get(annotation.value());
                    origin = named != null && originInfo.linksTo(named, type) ? named : null;
                } else {
                    int count = 0;
                    for (Field candidate : originInfo.fields) {
                        if (originInfo.linksTo(candidate, type)) {
                            origin = candidate;
                            count++;
                        }
                    }
                    if (count != 1) {
                        origin = null;
                    }
                }
            }
            origins.put(backlink, origin == null ? NO_ORIGIN : origin);
            return origin;
        }

        /** Whether field (of this class) is a link or a list whose element type can hold target. */
        boolean linksTo(Field field, Class<?> target) {
            Class<?> linked = links.contains(field) ? field.getType() : lists.contains(field) ? elementType(field) : null;
            return linked != null && linked != RealmObject.class && linked != RealmModel.class && linked.isAssignableFrom(target);
        }
    }
}
