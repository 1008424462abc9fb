package de.elmenex.messeapp.core.datamigration;

import java.util.List;

/**
 * Holds no state, so one shared instance is enough. apply casts its arguments to Integer and List and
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
    public Object apply(Object count, Object items) throws Exception {
        return OrmLiteUserContentMigrationTask.addListSize((Integer) count, (List) items);
    }
}
