/*
 * Stand-in for Realm (the native object store can't run here): a thread's handle on the in-memory
 * store of one configuration. getInstance gives each thread one reference-counted instance per
 * configuration path; all of them share the store. Writes need a transaction (one at a time per
 * store); async transactions run on one background thread and report on the main looper.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import io.realm.exceptions.RealmException;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    static volatile Context applicationContext;

    private static final ThreadLocal<Map<String, Realm>> OPEN = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<String, Realm>();
        }
    };

    private static ExecutorService asyncExecutor;

    final RealmConfiguration configuration;
    final RealmStore store;
    private final Thread thread;
    private int references;
    volatile boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        this.thread = Thread.currentThread();
    }

    // ---- static ------------------------------------------------------------------------------

    public static synchronized void init(Context context) {
        // Unlike Realm, whose init acts only on its first call (loading its native library and
        // setting a default configuration), this stub loads nothing, sets no default configuration
        // and handles every call.
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // The latest context wins, so a test that starts a new Application gets its files dir.
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> open = OPEN.get();
        // Instances are looked up by path alone, so a second configuration for the same file with
        // other settings gets the open instance here; Realm throws IllegalArgumentException when
        // configurations for one file differ.
        Realm realm = open.get(configuration.path);
        if (realm == null) {
            realm = new Realm(configuration, RealmStore.open(configuration));
            open.put(configuration.path, realm);
        }
        realm.references++;
        return realm;
    }

    /** Drops the rows of deleted objects from the store's tables. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        // This stub never fails and always returns true, whereas Realm compacts the file on disk
        // and returns false when that file operation fails.
        RealmStore store = RealmStore.find(configuration.path);
        if (store != null) {
            store.compact();
        }
        return true;
    }

    private static synchronized ExecutorService asyncExecutor() {
        // A single daemon thread runs every async transaction in submission order; Realm runs them
        // on a pool of background threads.
        if (asyncExecutor == null) {
            asyncExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "RealmAsyncTransaction");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return asyncExecutor;
    }

    // ---- lifecycle ---------------------------------------------------------------------------

    void checkIfValid() {
        // Only a closed instance is rejected; Realm also throws IllegalStateException here when
        // the instance is used from a thread other than the one that opened it, which this stub
        // allows (only close() checks the thread).
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Closes one reference; the last one closes the instance and rolls back its open transaction. */
    @Override
    public void close() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed) {
            return;
        }
        if (--references > 0) {
            return;
        }
        if (store.isInTransaction()) {
            store.cancel();
        }
        closed = true;
        OPEN.get().remove(configuration.path);
    }

    // ---- transactions ------------------------------------------------------------------------

    public boolean isInTransaction() {
        checkIfValid();
        return store.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Runs the transaction on the background thread with its own instance. The callbacks come on
     * the main looper: onSuccess after the commit, onError with what the transaction threw (it is
     * then rolled back). A cancelled task that has not committed rolls back and reports nothing.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfiguration config = configuration;
        final Future<?> pending = asyncExecutor().submit(new Runnable() {
            @Override
            public void run() {
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                Throwable failure = null;
                boolean committed = false;
                Realm background = Realm.getInstance(config);
                background.beginTransaction();
                try {
                    transaction.execute(background);
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    background.commitTransaction();
                    committed = true;
                } catch (Throwable e) {
                    failure = e;
                } finally {
                    try {
                        if (background.isInTransaction()) {
                            background.cancelTransaction();
                        }
                    } finally {
                        background.close();
                    }
                }
                final Throwable error = failure;
                // Both callbacks go to the main looper whatever thread called
                // executeTransactionAsync; Realm delivers them on the looper of the calling
                // thread.
                if (committed && onSuccess != null) {
                    MainThreadNotifier.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.onSuccess();
                        }
                    });
                } else if (error != null) {
                    MainThreadNotifier.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onError == null) {
                                throw new RealmException("Async transaction failed", error);
                            }
                            onError.onError(error);
                        }
                    });
                }
            }
        });
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                pending.cancel(true);
            }
        };
    }

    // ---- objects -----------------------------------------------------------------------------

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return (E) store.copyToStore(object, false, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return (E) store.copyToStore(object, true, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        checkIfValid();
        List<E> stored = new ArrayList<E>();
        if (objects == null) {
            return stored;
        }
        Map<Object, Object> done = new IdentityHashMap<Object, Object>();
        for (E object : objects) {
            stored.add((E) store.copyToStore(object, update, done));
        }
        return stored;
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkDetachable(realmObject, maxDepth);
        return (E) store.detachedCopy(realmObject, 0, maxDepth, new IdentityHashMap<Object, Object[]>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<E>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object[]> cache = new IdentityHashMap<Object, Object[]>();
        for (E realmObject : realmObjects) {
            checkDetachable(realmObject, Integer.MAX_VALUE);
            copies.add((E) store.detachedCopy(realmObject, 0, Integer.MAX_VALUE, cache));
        }
        return copies;
    }

    private void checkDetachable(Object realmObject, int maxDepth) {
        checkIfValid();
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        if (realmObject == null || RealmStore.storeOf(realmObject) != store || RealmStore.isDeleted(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        checkIfValid();
        store.deleteAll();
    }
}
