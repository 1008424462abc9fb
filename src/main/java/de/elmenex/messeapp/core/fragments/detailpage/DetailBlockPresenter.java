package de.elmenex.messeapp.core.fragments.detailpage;

import java.io.Closeable;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;

/**
 * A presenter is taking the job to set the values in a detail block's layout resource.
 */
public abstract class DetailBlockPresenter implements Closeable {

    protected BaseActivity activity;

    /**
     * Stores the activity before calling bind, so subclasses can use the activity field inside
     * bind and later in close. The method is final so this order always holds.
     */
    public final void bindWithActivity(BaseActivity activity, final DetailPageBase.CategoryType categoryType) {
    	this.activity = activity;
    	
    	bind(categoryType);
    }

	public abstract void bind(final DetailPageBase.CategoryType categoryType);

	@Override
	public abstract void close();
}
