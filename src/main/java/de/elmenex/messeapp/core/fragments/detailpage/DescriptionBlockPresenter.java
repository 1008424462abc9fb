/*
 * Shows an optional title and body text on a detail page, reading both by key from a FieldGetter.
 * The constructor inflates the block and attaches it to the container straight away, so the block
 * holds its slot in the page before any data is read. bind sets the category-specific caption,
 * then hides the whole block when the text is empty or null, or only the title when the title is
 * empty. close has nothing to release.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.tools.AppUtils;

public class DescriptionBlockPresenter extends DetailBlockPresenter {

	/**
	 * Keys the source is asked for; a LookupException for either key means the field is absent,
	 * not that binding fails.
	 */
	public enum DescriptionKey { TITLE, TEXT }
	
	private LinearLayout blockView;
	private FieldGetter<DescriptionKey, String> source;
	
	public DescriptionBlockPresenter(LinearLayout blockContainer, FieldGetter<DescriptionKey, String> source) {
		// Inflating with attachToRoot false returns the block's own root, so the cast applies to
		// the block and not to the container; addView below then attaches it.
		blockView = (LinearLayout) AppUtils.layoutInflater(AppContext.getInstance().getCurrentActivity())
                .inflate(R.layout.detail_block_description, blockContainer, false);
		this.source = source;
		blockContainer.addView(blockView);
	}
	
	@Override
	public void bind(final DetailPageBase.CategoryType categoryType) {
		// extract field values from source
		String title = null;
		// A failed lookup leaves the value null, and a null text hides the block further down.
		try { title = source.get(DescriptionKey.TITLE); } catch(LookupException e) { /* optional */ }
		String text = null;
		try { text = source.get(DescriptionKey.TEXT); } catch(LookupException e) { /* optional */ }

        {
            // The caption is set before the visibility check, so it is updated even when the block
            // ends up hidden.
            TextView titleView = (TextView) blockView.findViewById(R.id.detailDescriptionCaption);
            titleView.setText(DetailStringResolver.getStringResourceId("detail_block_description", categoryType));
        }

		// Only the text decides whether the block shows; a title with no text is never displayed.
		if (AppUtils.isEmptyOrNull(text)) {
			blockView.setVisibility(View.GONE);
		} else {
			// show the view
			blockView.setVisibility(View.VISIBLE);

			// access the child views of the layout
            TextView titleView = (TextView) blockView.findViewById(R.id.detailDescriptionTitle);
            TextView textView = (TextView) blockView.findViewById(R.id.detailDescriptionText);
			
			// populate the view with items data
			if (AppUtils.isEmpty(title)) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setText(title);
			}
			textView.setText(text);
		}
	}

	@Override
	public void close() {
		// no op
	}

}
