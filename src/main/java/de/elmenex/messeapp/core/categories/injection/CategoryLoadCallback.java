/*
 * Wraps a result callback. It copies the loaded categories into the adapter, may prepend the
 * adapter's parent category and filters by root categories. It then passes the adapter's final
 * list to the wrapped callback. Its parentId field holds the search term from the adapter's
 * load(), not a category id.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.list.MixedRealmList;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.util.StringFormatter;

import io.reactivex.Observable;

import java.util.List;

final class CategoryLoadCallback implements DataSource.ResultCallback<Category> {

    private final CategoryListAdapter owner;
    private final String parentId;
    private final DataSource.ResultCallback<Category> delegate;

    private CategoryLoadCallback(CategoryListAdapter owner, String parentId, DataSource.ResultCallback<Category> delegate) {
        this.owner = owner;
        this.parentId = parentId;
        this.delegate = delegate;
    }

    public static DataSource.ResultCallback<Category> create(CategoryListAdapter owner, String parentId, DataSource.ResultCallback<Category> delegate) {
        return new CategoryLoadCallback(owner, parentId, delegate);
    }

    @Override
    public void onLoaded(List<Category> result) {
        // A fresh list on every load, and parentAdded is reset so a flag from an earlier load is
        // not reused.
        owner.categories = new MixedRealmList<>(result);
        owner.parentAdded = false;
        // Without a search term the parent category is shown as the first entry
        if (owner.includeParent && owner.parentId != null && StringFormatter.isEmpty(parentId)) {
            // The parent is looked up only among categories of the adapter's type. If none is
            // found, nothing is added.
            Category parent = owner.dataSource.getHandler().findCategory(owner.parentId, CategoryTypePredicate.create(owner));
            if (parent != null) {
                owner.categories.add(0, parent);
                owner.parentAdded = true;
            }
        }
        if (owner.rootCategories != null) {
            // Keeps only entries that are or descend from a selected root. The observable runs
            // over the in-memory list, so blockingGet returns at once.
            owner.categories = (List) Observable.fromIterable(owner.categories).filter(ParentSelectedPredicate.create(owner)).toList().blockingGet();
        }
        delegate.onLoaded(owner.categories);
    }
}
