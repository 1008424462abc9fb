/*
 * Base for blocks listing person functions, each shown as a title with its own entry container
 * that subclasses fill in bindEntry. The constructor requires a current BaseFragment and attaches
 * the inflated block. bind creates an EmptyViewsHelper from that fragment's FragmentManager, then
 * queries every PersonFunction from the inherited activity's Realm. The first function uses the
 * layout's own views, and each further one gets a cloned pair. With no functions the block is
 * removed. close closes the helper, so bind must have run first.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.fragments.BaseFragment;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.list.EmptyViewsHelper;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.RealmResults;

public abstract class PersonFunctionsBlockPresenter extends DetailBlockPresenter {
	
	private final LinearLayout blockView;
    private LinearLayout container;
	/**
	 * Created in bind and closed in close; subclasses may use it while binding entries.
	 */
	protected EmptyViewsHelper fragmentHelper;
	private BaseFragment fragment;

	protected PersonFunctionsBlockPresenter(final LinearLayout blockContainer) {
		final BaseActivity currentActivity = AppContext.getInstance().getCurrentActivity();
		this.blockView = (LinearLayout) AppUtils.layoutInflater(currentActivity).inflate(R.layout.personfunctions_block, blockContainer, false);
        container = blockContainer;
        fragment = AppContext.getInstance().getCurrentFragment();
        // Throws before anything is added to the container, so a failed construction leaves the
        // page untouched.
        if (fragment == null) {
            throw new IllegalStateException(PersonFunctionsBlockPresenter.class.getSimpleName() + " can only be used in a base fragment context");
        }

        blockContainer.addView(blockView);
	}

	@Override
	public void bind(final DetailPageBase.CategoryType categoryType) {
		this.fragmentHelper = new EmptyViewsHelper(fragment.getFragmentManager());

        TextView tvFunctionTitle = (TextView) blockView.findViewById(R.id.tvLvFunctionTitle);
        LinearLayout tvFunctionEntries= (LinearLayout) blockView.findViewById(R.id.tvLvFunctionEntries);


        // findAll with no condition returns every PersonFunction record in the Realm.
        RealmResults<PersonFunction> functionRealmResults = activity.getRealm().where(PersonFunction.class).findAll();
        if(!functionRealmResults.isEmpty()) {

            // every further function gets its own label and entry container, created after the first ones
            TextView titleView = tvFunctionTitle;
            LinearLayout entriesView = tvFunctionEntries;
            boolean first = true;
            for (PersonFunction personFunction : functionRealmResults) {

                if(first) {
                    first = false;
                }
                else {
                    // Each clone is anchored on the view made just before it (the title on the
                    // previous entries, the entries on the new title). Three functions give the
                    // original pair plus two cloned pairs.
                    titleView = AppUtils.addClonedView(tvFunctionTitle, entriesView, blockView);
                    titleView.setTextAppearance(blockView.getContext(), R.style.CsInfoTextPrompt);
                    titleView.setPadding(0, AppUtils.dpToPx(6.0F), 0, 0);
                    entriesView = AppUtils.addClonedView(tvFunctionEntries, titleView, blockView);
                    // Gives each cloned container a fresh id from AppUtils.nextId instead of the
                    // template's id.
                    entriesView.setId(AppUtils.nextId());
                }

                bindEntry(titleView, entriesView, personFunction);
            }
        }
        else {
            // hide the layout if there are no functions
            container.removeView(blockView);
        }
	}
	
	@Override
	public void close() {
		fragmentHelper.close();
	}

    /**
     * Called once per function in query order, with the title and container meant for that
     * function.
     */
    protected abstract void bindEntry(TextView titleView, LinearLayout entryContainer, PersonFunction personFunction);
}
