/*
 * Shows a gallery teaser block that opens the full gallery when tapped. The constructor only
 * inflates the view. bind sets the caption, reads the images, and only when there are some
 * attaches the view to the container and registers the click listener. onClick reads the entity id
 * and opens the gallery page through the PageComponent, using the images loaded by bind.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.ArrayList;

public class GalleryBlockPresenter extends DetailBlockPresenter implements View.OnClickListener{

    public enum GalleryKey {
        GALLERY_IMAGES,
        ENTITY_ID
    }

    /**
     * Set by bind and reused by onClick, so a click opens the images from the last bind.
     */
    private ArrayList<GalleryImage> galleryImages;
    private LinearLayout container;
    private FieldGetter<GalleryKey, Object> source;
    private View view;
    private PageComponent navigator;

	public GalleryBlockPresenter(LinearLayout blockContainer, FieldGetter<GalleryKey, Object> source) {
        container = blockContainer;
        this.source = source;
        
        view = AppUtils.layoutInflater(AppContext.getInstance().getContext())
        		.inflate(R.layout.detail_block_gallery, container, false);
        navigator = AppContext.getInstance().getPageComponent();
	}

	@Override
	public void bind(final DetailPageBase.CategoryType categoryType) {
		((TextView) view.findViewById(R.id.title)).setText(DetailStringResolver.getStringResourceId("detail_block_gallery", categoryType));
		
		// A failed lookup and an empty list are treated alike: the view stays hidden and is never
		// added to the container.
		try {
            galleryImages = (ArrayList<GalleryImage>) source.get(GalleryKey.GALLERY_IMAGES);
        } catch(LookupException e) {
            galleryImages = null;
        }

        if(galleryImages == null || galleryImages.isEmpty()) {
            view.setVisibility(View.GONE);
        }
        else {

            view.setVisibility(View.VISIBLE);

            // The localized gallery text followed by the count, such as " (3)" for three images.
            String title = AppUtils.getString(R.string.pr_exhibitor_gallery_text) +" ("+ galleryImages.size()+")";
            TextView textView = (TextView) view.findViewById(R.id.galleryText);
            textView.setText(title);

            // Errors while attaching the view or its listener are logged and swallowed, so the
            // rest of the page still builds.
            try {
                container.addView(view);
                view.findViewById(R.id.exhibitor_detail_galleryblocklayout).setOnClickListener(this);
            } catch (Exception e) {
                Log.e("GalleryPresenter", "init failed: " + e.getLocalizedMessage());
            }
        }
	}

	@Override
	public void close() {
		// no op
	}

	@Override
	public void onClick(View v) {
        String entityId;
        // Without an entity id the click is ignored.
        try {
            entityId = (String) source.get(GalleryKey.ENTITY_ID);
        } catch (LookupException e) {
            return;
        }

        // push scene
        navigator.galleryPageBuilder().setExhibitorId(entityId).setImages(galleryImages).build().open();
	}
}
