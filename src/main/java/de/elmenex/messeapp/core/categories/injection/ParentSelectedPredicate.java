/*
 * Filter applied after loading when root categories are set. It keeps a category if it or any of
 * its ancestors is one of the adapter's root ids.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.realm.category.Category;

import io.reactivex.functions.Predicate;

final class ParentSelectedPredicate implements Predicate<Object> {
    private final CategoryListAdapter owner;

    private ParentSelectedPredicate(CategoryListAdapter owner) {
        this.owner = owner;
    }

    public static Predicate<Object> create(CategoryListAdapter owner) {
        return new ParentSelectedPredicate(owner);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        Category category = (Category) obj;
        Category current = category;
        // Iterate to first selected parent
        while (current != null && !owner.rootCategorySet.contains(current.getCategoryId())) {
            current = current.getParentCategory();
        }
        // When the walk runs past the top, the category's own id is tested, and it already failed
        // in the loop, so the category is dropped. Example: roots {R} keep B in R > A > B.
        String categoryId = current == null ? category.getCategoryId() : current.getCategoryId();
        return owner.rootCategorySet.contains(categoryId);
    }
}
