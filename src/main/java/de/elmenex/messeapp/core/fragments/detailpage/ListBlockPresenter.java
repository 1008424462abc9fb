/*
 * Puts a captioned list block into a placeholder layout and fills it from a list fragment. The
 * constructor inflates detail_block_list, appends it and creates an EmptyViewsHelper from the
 * current fragment's manager; bind then finds the views, sets a caption resolved from the subclass
 * key and the category, and hands the data source to that helper. close releases the helper.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.list.EmptyViewsHelper;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase.CategoryType;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.tools.AppUtils;

/**
 * A generic use presenter to handle creation of details page list objects.
 * 
 */
public abstract class ListBlockPresenter extends DetailBlockPresenter {
	
    /**
     * The root view.
     */
    protected View rootView;

	/**
     * Main list caption.
     */
    protected TextView captionView;

	/**
	 * Created in the constructor and shared by loadData and close; it binds the data source into
	 * the list container.
	 */
	protected EmptyViewsHelper loader;
	
	/**
     * The list view.
     */
    protected LinearLayout listView;
    
    /**
     * May be null, as when a subclass lookup fails; loadData then binds nothing and the block
     * shows only its caption.
     */
    private BaseListFragment<?> dataSource;
    
    
	/**
	 * Default to overwrite, to find all local member before loading data.
	 */
	protected void findViews() {
		captionView = (TextView) rootView.findViewById(R.id.detailListCaption);
        listView = (LinearLayout) rootView.findViewById(R.id.detailList);
        // Each inflated block starts with the same layout id, so a fresh id lets bindEmptyViews
        // target this block's container and no other.
        listView.setId(AppUtils.nextId());
	}

	ListBlockPresenter(LinearLayout place, BaseListFragment<?> dataSource) {
		this.dataSource = dataSource;
		
		BaseFragment fragmentContext = AppContext.getInstance().getCurrentFragment();
		// Construction needs a current BaseFragment to obtain a fragment manager; without one it
		// fails immediately.
		if(fragmentContext == null) {
			throw new IllegalStateException(getClass().getSimpleName() +" can only be used in a base fragment context");
		}
		
		loader = new EmptyViewsHelper(fragmentContext.getFragmentManager());
		
        // Inflated without attaching so the layout params of place apply, then added explicitly as
        // the last child.
        rootView = AppUtils.layoutInflater(AppContext.getInstance().getCurrentActivity()).inflate(
                R.layout.detail_block_list, place, false);

        place.addView(rootView);
	}
	
    @Override
	public void bind(CategoryType category) {
        // Any failure in finding views, resolving the caption or loading is logged and swallowed,
        // leaving a partly filled block rather than crashing the page.
        try {
        	findViews();

			// If neither key variant exists the id is 0, setText throws a resources exception, and
			// the catch below skips loadData.
			int resId = DetailStringResolver.getStringResourceId(getResourceKey(), category);
			captionView.setText(resId);

			loadData();
		}
		catch(Exception e) {
			Log.e("ListPresenter", "init failed", e);
		}
	}
    
    @Override
    public void close() {
    	loader.close();
    }

	private void loadData() {
		if(dataSource != null) {
    		loader.bindEmptyViews(dataSource, listView.getId(), rootView);
    	}
	}

	/**
	 * Overridable method to provide the resource id lookup key.
	 * @return The key.
	 */
	abstract String getResourceKey();
}
