/*
 * Reads the title or the text of the news entity held by a NewsDetailFieldAccessor, chosen by
 * DescriptionKey, and casts it to the value type fixed at creation. The entity is read from the
 * accessor on every call, so the newest field values are returned.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.DescriptionBlockPresenter.DescriptionKey;

/**
 * Getter for the DescriptionKey section: title and text, read straight from the entity.
 */
final class NewsDescriptionGetter implements FieldGetter {
    private final NewsDetailFieldAccessor accessor;
    private final Class fieldType ;

    private NewsDescriptionGetter(NewsDetailFieldAccessor accessor, Class valueType)
    {
        this.accessor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(NewsDetailFieldAccessor accessor, Class valueType) {
        return new NewsDescriptionGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        Object result;
        // keyId must be a DescriptionKey, or this cast throws ClassCastException; a null keyId
        // makes the switch throw NullPointerException.
        DescriptionKey key = (DescriptionKey)keyId;
        switch(key){
            case TITLE:
                // fieldType must accept the returned value, or cast throws ClassCastException.
                result = fieldType.cast(accessor.entity.getTitle());
                break;
            case TEXT:
                result = fieldType.cast(accessor.entity.getText());
                break;
            // Any other DescriptionKey is logged and then reported to the caller as
            // LookupException.
            default:
                String s = "cannot get field " + key.name();
                Log.w(DetailPageBase.TAG, s);
                throw new LookupException(s);
        }
        return result;
    }
}
