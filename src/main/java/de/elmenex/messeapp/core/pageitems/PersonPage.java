/*
 * Page item for one person that stores the person id and display name in its extras bundle under
 * the keys personId and personDisplayName, creates a new MailFragment on each createFragment call
 * and reports no registration key.
 */
package de.elmenex.messeapp.core.pageitems;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.MailFragment;
import de.elmenex.messeapp.core.injection.PageItem;

import javax.inject.Inject;

/**
 * page for a single person
 */
public class PersonPage extends PageItem {

    @Inject
    PersonPage() {
    }

    void setPersonId(String personId) {
        getExtras().putString("personId", personId);
    }

    void setPersonDisplayName(String personDisplayName) {
        getExtras().putString("personDisplayName", personDisplayName);
    }

    @Override
    public Fragment createFragment() {
        return new MailFragment();
    }

    @Override
    protected String getRegistrationKey() {
        return null;
    }

}
