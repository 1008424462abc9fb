/*
 * Single shared RxJava mapping function that casts its input to Category and returns its category
 * id, used to turn category lists into id lists.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import de.elmenex.messeapp.core.realm.category.Category;

final class CategoryNameFunction implements io.reactivex.functions.Function {

    private static final CategoryNameFunction instance = new CategoryNameFunction();

    private CategoryNameFunction() {}

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object category) throws Exception {
        return ((Category)category).getCategoryId();
    }
}
