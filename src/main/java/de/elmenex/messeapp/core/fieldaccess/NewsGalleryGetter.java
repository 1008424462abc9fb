/*
 * Reads gallery-block fields of the accessor's news entity: either its id, or a sorted list of
 * GalleryImage built from the entity's gallery images. Values are cast to the type given at
 * creation, and unknown keys log a warning and raise LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryBlockPresenter.GalleryKey;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

final class NewsGalleryGetter implements FieldGetter {
    private final NewsDetailFieldAccessor accessor;
    private final Class fieldType ;

    private NewsGalleryGetter(NewsDetailFieldAccessor accessor, Class valueType)
    {
        this.accessor = accessor;
        this.fieldType = valueType;
    }

    public static FieldGetter create(NewsDetailFieldAccessor accessor, Class valueType) {
        return new NewsGalleryGetter(accessor,valueType);
    }

    @Override
    public Object getValue(Enum keyId) throws LookupException {
        Object result;
        GalleryKey key = (GalleryKey)keyId;
        switch(key){
            case ENTITY_ID:
                result = fieldType.cast(accessor.entity.getId());
                break;
            case GALLERY_IMAGES:
                // A new list is built on each call, so callers may change it without changing the
                // entity's own image list.
                ArrayList<GalleryImage> images = new ArrayList<>();
                for (Image image : accessor.entity.getGalleryImages()) {
                    // images without a url are left out
                    if (!AppUtils.isEmpty(image.getFileName())) {
                        images.add(new GalleryImage(image.getId(), image.getSubtitle(), image.getFileName()));
                    }
                }
                // Sorting follows GalleryImage's natural order. For example, three images of which
                // one has an empty file name give a sorted two-element list, and an entity with no
                // images gives an empty list.
                Collections.sort(images);
                result = fieldType.cast(images);
                break;
            default:
                String s = "cannot get field " + key.name();
                Log.w(DetailPageBase.TAG, s);
                throw new LookupException(s);
        }
        return result;
    }
}
