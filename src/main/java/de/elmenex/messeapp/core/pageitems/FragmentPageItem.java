/*
 * Page item shown as a fragment: each createFragment call returns a new OptionsFragment, and
 * getRegistrationKey returns null.
 */
package de.elmenex.messeapp.core.pageitems;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.OptionsFragment;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

/**
 * Implementation of a pageitem with fragments.
 *
 */
public class FragmentPageItem extends PageItem {

    @Inject
    FragmentPageItem() {
    }

    @Override
    protected String getRegistrationKey() {
        return null;
    }

    @Override
    public Fragment createFragment() {
        return new OptionsFragment();
    }

}
