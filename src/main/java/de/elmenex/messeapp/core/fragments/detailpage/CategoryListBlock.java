/*
 * Shows the categories of an item on a detail page as embedded list fragments, built on
 * ListBlockPresenter, whose activity, rootView, captionView, listView and loader it uses. bind
 * queries the categories of the parent type from the data store and, when showDetailScroll is on,
 * adds one caption and list per category, otherwise one titled list for all of them.
 * renderCategories turns the chosen categories into their ids, builds a list fragment with those
 * as root categories, and hands it to the loader to place into the current list view.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.categories.injection.CategoryBuilder;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Arrays;
import java.util.List;

/**
 * simple wrapper for creating a category list block
 */

public class CategoryListBlock extends ListBlockPresenter {

    /**
     * categoryType is passed as the categorized item id, and parent is the category type queried
     * in bind.
     */
    private String categoryType;
    private List<Category> categories;
    private CategoryType parent;

    public enum CategoryKey {
        CATEGORY_LIST_PAGE_ITEM,
        CATEGORY_TYPE,
    }

    /**
     * The fragment handed to the base class is built without root categories; bind builds further
     * fragments limited to the queried categories.
     */
    public CategoryListBlock(LinearLayout parent, String categoryType, CategoryType parentCategory) {
        super(parent, createCategoryProvider(categoryType, parentCategory));
        this.categoryType = categoryType;
        this.parent = parentCategory;
    }

    private static BaseListFragment<?> createCategoryProvider(
            String categoryType,
            CategoryType parent) {

        return AppContext.getInstance().getPageComponent().categoryBuilder().setCategoryType(parent)
                .setCategorizedItemId(categoryType)
                .build();
    }

    @Override
    String getResourceKey() {
        return "detail_block_list_category";
    }

    @Override
    public void bind(DetailPageBase.CategoryType detailPageType) {
        try {

            // Must run before rendering, since renderCategories with no arguments reads this list.
            categories = RealmCategoryHelper.queryCategories(activity.getDataStore(), parent);

            findViews();

            // With one category the loop produces a single caption and list; with none it renders
            // nothing and the caption keeps no text.
            if (AppConfig.getCurrent().showDetailScroll) {

                boolean firstRun = true;
                int topPadding;
                int bottomPadding;

                for (Category category : categories) {

                    if (!firstRun) {
                        // Every category after the first gets a fresh caption cloned from the
                        // previous one, styled as a prompt with 10 dp above and 1 dp below.
                        captionView = AppUtils.addClonedView(captionView, listView, (ViewGroup) rootView);
                        captionView.setTextAppearance(rootView.getContext(), R.style.CsInfoTextPrompt);
                        topPadding = AppUtils.dpToPx(10.0F);
                        bottomPadding = AppUtils.dpToPx(1.0F);
                        captionView.setPadding(0, topPadding, 0, bottomPadding);

                        listView = AppUtils.addClonedView(listView, captionView, (ViewGroup) rootView);
                        // A new id per list view, because the loader places each fragment by
                        // listView.getId(); a reused id would point every fragment at the same
                        // container.
                        listView.setId(AppUtils.nextId());
                    }

                    captionView.setText(category.getName());

                    //generate new list fragment
                    renderCategories(category);

                    firstRun = false;

                }

            } else {

                // Without detail scrolling the caption is the block title, resolved for this page
                // type.
                int title = DetailStringResolver.getStringResourceId(getResourceKey(), detailPageType);
                captionView.setText(title);

                renderCategories();
            }
        } catch (Exception e) {
            Log.e("CategoryListPresenter", "init failed: " + e.getLocalizedMessage());
        }
    }

    /**
     * With no arguments all queried categories are used; with one category, as in the scroll loop,
     * only that one.
     */
    private void renderCategories(Category... categoriesToRender) {

        // Blocks until the list is collected, which is immediate for an in-memory list; each
        // element is a category id from CategoryNameFunction.
        final List<String> categoryCaptions = (List<String>) io.reactivex.Observable.fromIterable(
                categoriesToRender.length == 0 ? categories : Arrays.asList(categoriesToRender))
                .map(CategoryNameFunction.getInstance())
                .toList().blockingGet();

        // The category ids collected above are the roots: the list shows the item's categories under them.
        BaseListFragment f = AppContext.getInstance().getPageComponent()
                .categoryBuilder()
                .setCategoryType(parent)
                .setRootCategories(categoryCaptions.toArray(new String[categoryCaptions.size()]))
                .setCategorizedItemId(categoryType)
                .build();
        // The caption and list view are passed along so the loader can handle the case of an empty
        // list.
        loader.bindEmptyViews(f, listView.getId(), captionView, listView);
    }
}
