/*
 * Page item that shows the AppSettingsFragment_ fragment and reports a null registration key.
 */
package de.elmenex.messeapp.core.pageitems;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.AppSettingsFragment_;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

public class FragmentPage extends PageItem {

    /**
     * Package-private constructor, so instances come from dependency injection.
     */
    @Inject
    FragmentPage() {
    }

    @Override
    public Fragment createFragment() {
        // Each call builds a new fragment through the AppSettingsFragment_ builder.
        return AppSettingsFragment_.builder().buildInstance();
    }

    @Override
    protected String getRegistrationKey() {
        return null;
    }
}
