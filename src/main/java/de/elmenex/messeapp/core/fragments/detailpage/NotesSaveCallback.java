/*
 * Realm transaction body that stores the notes text captured at close through the presenter's
 * notesWriter.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import io.realm.Realm;

import de.elmenex.messeapp.core.tools.AppUtils;

final class NotesSaveCallback implements Realm.Transaction {

    private final NotesBlockPresenter presenter;

    private final String text;

    private NotesSaveCallback(final NotesBlockPresenter presenter, final String text) {
        this.presenter = presenter;
        this.text = text;
    }

    public static Realm.Transaction create(final NotesBlockPresenter presenter, final String text) {
        return new NotesSaveCallback(presenter, text);
    }

    @Override
    public void execute(Realm realm) {
        // Empty or null text is stored as null rather than as an empty string.
        presenter.notesWriter.set(NotesBlockPresenter.NotesKey.NOTES, AppUtils.isEmptyOrNull(text) ? null : text);
    }
}
