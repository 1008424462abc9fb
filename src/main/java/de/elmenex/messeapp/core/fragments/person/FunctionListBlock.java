/*
 * Adds one captioned list per PersonFunction record in the current activity's realm, each list
 * holding the items linked to this person in that function. The first function reuses the caption
 * and list views of the inflated block and attaches the block to the container. Each later
 * function clones the current caption and list into the same block, restyles the caption and gives
 * the list a new id. Lists are placed through an EmptyViewsHelper, which close releases.
 */
package de.elmenex.messeapp.core.fragments.person;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list.EmptyViewsHelper;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.io.Closeable;
import java.util.List;

/**
 * Presenter for handling all function list options.
 */
public class FunctionListBlock implements Closeable {

	/**
	 * Queried once when the object is created. All PersonFunction records are returned without a
	 * person filter; the person only comes in when each list's content is built.
	 */
	private List<PersonFunction>  functions   = AppContext.getInstance().getCurrentActivity().getRealm().where(PersonFunction.class).findAll();

	private TextView            captionView;
	private LinearLayout        listLayout;
	private View                root;
	/**
	 * True until the first function has been bound. It also ensures root is added to the container
	 * at most once, so with no functions the block is never attached.
	 */
	private boolean             firstRun          = true;
	private LinearLayout        container;
  private PersonDetailFragment fragment;

  private EmptyViewsHelper fragmentPlacer;
  private PageComponent    dataRepository;

	public FunctionListBlock(LinearLayout container, PersonDetailFragment fragment) {
		this.container = container;
    this.fragment = fragment;
    root = AppUtils.layoutInflater(this.fragment.getContext()).inflate(R.layout.detail_block_list, container, false);

		fragmentPlacer = new EmptyViewsHelper(fragment.getFragmentManager());
    this.dataRepository = AppContext.getInstance().getPageComponent();
	}

	public void addFunctions() {
		try {
			for (PersonFunction function : functions) {
				if (firstRun) {
					container.addView(root);
					bindHeader();
				} else {
					// captionView and listLayout are replaced by their clones, so each iteration
					// works on the newest pair while earlier pairs keep the content already bound
					// to them.
					captionView = AppUtils.addClonedView(captionView, listLayout, (ViewGroup) root);
					captionView.setTextAppearance(root.getContext(), R.style.CsInfoTextPrompt);
					// 10dp of top and 1dp of bottom padding, converted to pixels for the device
					// density.
					int topPadding = AppUtils.dpToPx(10.0F);
					int bottomPadding = AppUtils.dpToPx(1.0F);
					captionView.setPadding(0, topPadding, 0, bottomPadding);
					listLayout = AppUtils.addClonedView(listLayout, captionView, (ViewGroup) root);
					// Each list needs its own id, because that id is the target container handed
					// to bindEmptyViews.
					listLayout.setId(AppUtils.nextId());
				}

				bindFunction(function);
				firstRun = false;
			}
		} catch (Exception e) {
			Log.e("PersonFuncListPresenter", "init failed: " + e.getLocalizedMessage());
		}
	}

	private void bindHeader() {
		captionView = (TextView) root.findViewById(R.id.detailListCaption);
		listLayout = (LinearLayout) root.findViewById(R.id.detailList);
		// The layout's id is replaced by a generated one, keeping ids unique when this layout is
		// also inflated by other blocks on the same page.
		listLayout.setId(AppUtils.nextId());
	}

	private void bindFunction(PersonFunction function) {
		captionView.setText(function.getTitle());
    // Content for each list is built from the person id and that function's realm id: the items
    // linked to the person in that function.
    fragmentPlacer.bindEmptyViews(dataRepository.getPersonItemListBuilder()
            .setPerson(fragment.person.getId())
            .setPersonFunction(function.getRealmId())
            .build(), listLayout.getId(), listLayout, captionView);
	}

	@Override
	public void close() {
    fragmentPlacer.close();
	}
}
