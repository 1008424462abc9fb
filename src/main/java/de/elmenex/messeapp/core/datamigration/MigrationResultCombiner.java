package de.elmenex.messeapp.core.datamigration;

import java.util.List;

/**
 * Holds no state, so one shared instance is enough. a casts its arguments to Integer and List and
 * forwards them.
 */
final class MigrationResultCombiner implements io.reactivex.functions.BiFunction {
    private static final MigrationResultCombiner INSTANCE = new MigrationResultCombiner();

    public static io.reactivex.functions.BiFunction getInstance() {
        return INSTANCE;
    }

    private MigrationResultCombiner() {
    }

    @Override
    public Object apply(Object used, Object used2) throws Exception {
        return OrmLiteUserContentMigrationTask._lambda$doInBackground$1((Integer) used, (List) used2);
    }
}
