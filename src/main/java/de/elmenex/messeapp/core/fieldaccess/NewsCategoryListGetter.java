/*
 * Reads category-block fields of the accessor's news entity: a category list item built for NEWS
 * and the entity's id, or the fixed NEWS type. Values are cast to the type given at creation, and
 * other keys log a warning and raise LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.CategoryListBlock.CategoryKey;
import de.elmenex.messeapp.core.realm.category.CategoryType;

final class NewsCategoryListGetter implements FieldGetter {
    private final NewsDetailFieldAccessor accessor;
    private final Class fieldType ;

    private NewsCategoryListGetter(NewsDetailFieldAccessor accessor, Class valueType)
    {
        this.accessor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(NewsDetailFieldAccessor accessor, Class valueType) {
        return new NewsCategoryListGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        Object result;
        // A key from any other enum type fails this cast with ClassCastException before the switch
        // is reached.
        CategoryKey key = (CategoryKey)keyId;
        switch(key){
            case CATEGORY_LIST_PAGE_ITEM:
                // A new list item is built on each call, and fieldType.cast throws
                // ClassCastException if the requested type cannot hold it.
                result = fieldType.cast(accessor.repository.getCategoryBuilders()
                        .setCategoryType(CategoryType.NEWS)
                        .setCategorizedItemId(accessor.entity.getId())
                        .build());
                break;
            case CATEGORY_TYPE:
                result = fieldType.cast(CategoryType.NEWS);
                break;
            default:
                String s = "cannot get field " + key.name();
                Log.w(DetailPageBase.TAG, s);
                throw new LookupException(s);

        }
        return result;
    }
}
