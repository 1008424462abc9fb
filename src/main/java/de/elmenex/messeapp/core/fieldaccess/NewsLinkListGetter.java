/*
 * Reads the link-list block of the accessor's news entity. LINK_LIST_PAGE_ITEM builds a
 * related-entity list for the NEWS_ITEM type and the entity's id through the repository. The
 * result is cast to the type given at creation, and every other key logs a warning and raises
 * LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.LinkListBlockPresenter.LinkListKey;
import de.elmenex.messeapp.core.detail.related.RelatedEntityList;

final class NewsLinkListGetter implements FieldGetter {
    private final NewsDetailFieldAccessor accessor;
    private final Class fieldType ;

    private NewsLinkListGetter(NewsDetailFieldAccessor accessor, Class valueType)
    {
        this.accessor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(NewsDetailFieldAccessor accessor, Class valueType) {
        return new NewsLinkListGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        Object result;
        // A key from any other enum type fails this cast with ClassCastException.
        LinkListKey key = (LinkListKey)keyId;
        switch(key){
            case LINK_LIST_PAGE_ITEM:
                // A new list item is built on each call rather than cached.
                result = fieldType.cast(accessor.repository.getRelatedEntityBuilders()
                        .setEntityType(RelatedEntityList.EntityType.NEWS_ITEM)
                        .setEntityId(accessor.entity.getId())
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
