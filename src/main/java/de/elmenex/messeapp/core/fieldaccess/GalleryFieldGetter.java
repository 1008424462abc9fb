/*
 * Gives the gallery block the exhibitor's images and id. It reads the entity held by the
 * ExhibitorDetailPage on every getValue call and casts each result to the value class given at
 * creation. Unknown keys are logged and throw LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.GalleryBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import io.realm.RealmList;

final class GalleryFieldGetter implements FieldGetter {

    private final ExhibitorDetailPage page;
    private final Class fieldType;

    private GalleryFieldGetter(ExhibitorDetailPage page, Class fieldType) {
        this.page = page;
        this.fieldType = fieldType;
    }

    public static FieldGetter create(ExhibitorDetailPage bookmarkDetailPage, Class fieldType) {
        return new GalleryFieldGetter(bookmarkDetailPage, fieldType);
	}

    @SuppressWarnings("unchecked")
    @Override
    public Object getValue(final Enum key) throws LookupException {
        Object value;
        final GalleryBlockPresenter.GalleryKey mKey = (GalleryBlockPresenter.GalleryKey)key;
        switch (mKey) {
            case GALLERY_IMAGES:
                final RealmList<Image> images = this.page.entity.getGalleryImages();
                // A new list is built on each call, so sorting it leaves the order of the realm
                // list untouched.
                ArrayList<GalleryImage> galleryImages = new ArrayList<>();
                for (Image image : images) {
                    // Images with a null or empty file name are dropped. For example, three
                    // images, one without a file name, yield two GalleryImage items.
                    if (!AppUtils.isEmptyOrNull(image.getFileName())) {
                        galleryImages.add(new GalleryImage(image.getId(), image.getImageUrl(), image.getFileName()));
                    }
                }
                // Collections.sort uses the natural ordering of GalleryImage, so that class must
                // be Comparable.
                Collections.sort(galleryImages);
                value = this.fieldType.cast(galleryImages);
                break;
            case ENTITY_ID:
                value = this.fieldType.cast(this.page.entity.getId());
                break;
            default:
                String msg = "cannot get field " + key.name();
                Log.w(DetailPageBase.TAG, msg);
                throw new LookupException(msg);
        }
        return value;
    }
}
