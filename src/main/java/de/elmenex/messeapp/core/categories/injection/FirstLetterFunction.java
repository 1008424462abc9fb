/*
 * Stateless singleton that maps a category to the upper-cased first character of its title, giving
 * the letter sections for the adapter's counter. Example: title tools yields T.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.realm.category.Category;

import io.reactivex.functions.Function;

final class FirstLetterFunction implements Function<Category, String> {

    private static final FirstLetterFunction INSTANCE = new FirstLetterFunction();

    private FirstLetterFunction() {
        // Nothing here.
    }

    public static Function<Category, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(Category category) throws Exception {
        return String.valueOf(category.getTitle().charAt(0)).toUpperCase();
    }
}
