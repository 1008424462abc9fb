package de.elmenex.messeapp.core.pageitems;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.NotAvailableFragment;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

/**
 * Implementation of a pageitem with fragments.
 *
 * Use {@link FragmentPageItemBuilder} to create new pageitem instances.
 *
 */
public class SecondFragmentPageItem extends PageItem {

	@Inject
	SecondFragmentPageItem() {
		//empty
	}

	@Override
	protected String getRegistrationKey() {
		// This item gives a null registration key.
		return null;
	}

	@Override
	public Fragment createFragment() {
		// Always shows a NotAvailableFragment, creating a new one on each call.
		return new NotAvailableFragment();
	}

}
