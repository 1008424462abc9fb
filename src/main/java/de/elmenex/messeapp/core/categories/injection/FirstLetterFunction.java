package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.realm.category.Category;

import io.a.c.g;

/**
 * Section key for each category: the first title character in upper case, so "bolts" gives "B". An
 * empty title throws.
 */
final class FirstLetterFunction implements g<Category, String> {

    private static final FirstLetterFunction INSTANCE = new FirstLetterFunction();

    private FirstLetterFunction() {
        // Nothing here.
    }

    public static g<Category, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String a(Category category) throws Exception {
        return String.valueOf(category.getTitle().charAt(0)).toUpperCase();
    }
}
