/*
 * Note edits from the notes block reach the page's RelationRecord through set.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.NotesBlockPresenter;

/**
 * Writes only the NOTES field, onto the exhibitor's RelationRecord. Any other key is logged and
 * ignored.
 */
final class NotesFieldSetter implements FieldSetter {

    private final ExhibitorDetailPage page;

    private NotesFieldSetter(ExhibitorDetailPage page) {
        this.page = page;
    }

    public static FieldSetter create(ExhibitorDetailPage exhibitorDetailPage) {
        return new NotesFieldSetter(exhibitorDetailPage);
    }

    @Override
    public void set(Enum key, Object value) {
        NotesBlockPresenter.NotesKey myKey = (NotesBlockPresenter.NotesKey)key;
        switch (myKey) {
            case NOTES:
                // The ref is looked up anew on each call and its notes replaced. value must be a
                // String or null; any other class throws ClassCastException.
                this.page.realmQuery.getRefOf(this.page.entity)
                        .setNotes((String) value);
                break;
            default:
                Log.w(DetailPageBase.TAG, "cannot set field " + key.name());
        }
    }
}
