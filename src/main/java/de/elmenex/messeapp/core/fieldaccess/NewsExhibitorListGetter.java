/*
 * Serves the ExhibitorListKey section of a news detail page. For EXHIBITOR_LIST_PAGE_ITEM it takes
 * the exhibitor list builders from the accessor's repository, narrows them to the news entity's id
 * and builds the page. It then casts the page to the value type given at creation. Other keys are
 * logged and refused with LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.ExhibitorListBlockPresenter.ExhibitorListKey;
import de.elmenex.messeapp.core.exhibitorlist.AzExhibitorListTab;

/**
 * Getter for the ExhibitorListKey section of a news page.
 */
final class NewsExhibitorListGetter implements FieldGetter {
    private final NewsDetailFieldAccessor accessor;
    private final Class fieldType ;

    private NewsExhibitorListGetter(NewsDetailFieldAccessor accessor, Class valueType)
    {
        this.accessor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(NewsDetailFieldAccessor accessor, Class valueType) {
        return new NewsExhibitorListGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        Object result;
        // Casting keyId throws ClassCastException for a key from another section, and a null key
        // fails in the switch with NullPointerException.
        ExhibitorListKey key = (ExhibitorListKey)keyId;
        switch(key){
            case EXHIBITOR_LIST_PAGE_ITEM:
                // Builds a new exhibitor list page for this entity's id on every call.
                // fieldType must accept the built object.
                result = fieldType.cast(((AzExhibitorListTab) accessor.repository.getExhibitorListBuilders()
                         .newsItemIds(accessor.entity.getId()))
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
