package de.elmenex.messeapp.core.update.category;

import de.elmenex.messeapp.core.realm.category.Category;

import io.reactivex.functions.Predicate;

/**
 * Matches categories whose type equals the kind of the given {@link CategoryParser}.
 */
final class CategoryMatcher implements Predicate {
    /**
     * The kind is read from the parser on every call, not copied when the matcher is created.
     */
    private final CategoryParser parser;

    private CategoryMatcher(CategoryParser parser) {
        this.parser = parser;
    }

    /**
     * Returns a new instance of {@link CategoryMatcher} for the given {@link CategoryParser}
     *
     * @param parser the parser whose kind is matched
     * @return a new instance
     */
    public static Predicate create(CategoryParser parser) {
        return new CategoryMatcher(parser);
    }

    @Override
    public boolean test(Object object) throws Exception {
        // Any object that is not a Category makes this throw ClassCastException.
        Category c = (Category) object;
        return c.getCategoryType().equals(parser.kind);
    }
}
