/*
 * RxJava filter that keeps only NewsSource values whose realmId is not stored yet, by asking the
 * repository's exists; InsertNewSourcesTransaction uses it to skip stored sources.
 */
package de.elmenex.messeapp.core.realm.event2;

final class NonExistingSourcePredicate implements io.reactivex.functions.Predicate {
    private final NewsSourceRepository repository;

    private NonExistingSourcePredicate(NewsSourceRepository repository) {
        this.repository = repository;
    }

    public static io.reactivex.functions.Predicate create(NewsSourceRepository repository) {
        return new NonExistingSourcePredicate(repository);
    }

    @Override
    public boolean test(Object source) throws Exception {
        return !repository.exists((NewsSource) source);
    }
}
