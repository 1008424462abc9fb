package de.elmenex.messeapp.core.update.customentity;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;

import io.reactivex.functions.Predicate;

/**
 * Matches categories of type {@link CategoryType#CUSTOM_ENTITY}.
 */
final class CustomEntityMatcher implements Predicate {
    /**
     * The matcher holds no state, so one shared instance serves every lookup.
     */
    private static final CustomEntityMatcher INSTANCE = new CustomEntityMatcher();

    private CustomEntityMatcher() {
    }

    /**
     * Returns the shared instance of {@link CustomEntityMatcher}
     *
     * @return the shared instance
     */
    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object object) throws Exception {
        Category c = (Category) object;
        // Identity comparison is enough here because the types are enum constants.
        return c.getCategoryType() == CategoryType.CUSTOM_ENTITY;
    }
}
