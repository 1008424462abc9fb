/*
 * Binds one person-function entry into a list block: the caption gets the entry's target name, a
 * person list fragment is fetched through the getter, given the entry's realm id and bound into
 * the block's list container. If the fragment lookup fails, the caption stays set and no list is
 * shown.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.favorites.person.PersonListFragment;
import de.elmenex.messeapp.core.realm.person.PersonFunction;

/**
 * The presenter show details list objects.
 * 
 */
public class ListItemPresenter extends PersonFunctionsBlockPresenter {

	public static enum ListItemType {
		PERSON_LIST_PAGE_ITEM
	}
	
	private FieldGetter<ListItemType, PersonListFragment> itemLoader;
	public ListItemPresenter(LinearLayout place, FieldGetter<ListItemType, PersonListFragment> getter) {
		super(place);
		itemLoader = getter;
	}
	
    @Override
	protected void bindEntry(TextView captionView, LinearLayout listView, PersonFunction entry) {
    	captionView.setText(entry.getTargetName());
    	
    	PersonListFragment fragment;
		try {
			fragment = itemLoader.get(ListItemType.PERSON_LIST_PAGE_ITEM);
		} catch (LookupException e1) {
			return;
		}
		fragment.addPersonFunctionIds(new String[] { entry.getRealmId() });
		
		fragmentHelper.bindEmptyViews(fragment, listView.getId(), listView, captionView);
	}
}
