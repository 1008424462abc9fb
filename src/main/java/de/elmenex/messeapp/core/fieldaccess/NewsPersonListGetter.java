/*
 * Reads the person-list block of the accessor's news entity. PERSON_LIST_PAGE_ITEM builds a
 * favorite-person list item from the repository, using the entity's id as the news item id. The
 * result is cast to the type given at creation, and other keys log a warning and raise
 * LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.ListItemPresenter.ListItemType;

final class NewsPersonListGetter implements FieldGetter {
    private final NewsDetailFieldAccessor accessor;
    private final Class fieldType ;

    private NewsPersonListGetter(NewsDetailFieldAccessor accessor, Class valueType)
    {
        this.accessor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(NewsDetailFieldAccessor accessor, Class valueType) {
        return new NewsPersonListGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        Object result;
        // A key from any other enum type fails this cast with ClassCastException.
        ListItemType key = (ListItemType)keyId;
        switch(key){
            case PERSON_LIST_PAGE_ITEM:
                result = fieldType.cast(accessor.repository.getFavoritePersonListBuilders()
                         .newsItemIds(accessor.entity.getId())
                         .eventIds("")
                         .build());
             break;
            default:
                String s = "cannot get field " + key.name();
                Log.w(DetailPageBase.TAG, s);
                throw new LookupException(s);
        }
        return result;
    }
}
