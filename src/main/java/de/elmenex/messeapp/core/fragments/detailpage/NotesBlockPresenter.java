/*
 * Shows an editable notes field for the entity and writes the edited text back when the page
 * closes. The constructor inflates and attaches the block; bind sets the caption and loads the
 * notes. close reads the field and runs NotesSaveCallback inside a transaction on the inherited
 * activity's write Realm, which passes the text to notesWriter. Saving happens only if loadNotes
 * ran, because the field reference stays null until then.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.FieldSetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.tools.AppUtils;

public class NotesBlockPresenter extends DetailBlockPresenter {

    public enum NotesKey { NOTES,
        ENTITY_NAME
    }
    private View view;
    private EditText notesEditText;
    private FieldGetter<NotesKey, String> source;
    /**
     * Package-private so NotesSaveCallback can write through it.
     */
    FieldSetter<NotesKey, String> notesWriter;

    public NotesBlockPresenter(LinearLayout blockContainer, FieldGetter<NotesKey, String> source,FieldSetter<NotesKey, String> notesWriter) {
        view = AppUtils.layoutInflater(AppContext.getInstance().getContext())
        		.inflate(R.layout.detail_block_notes, blockContainer, false);
        this.source = source;
        this.notesWriter = notesWriter;
        blockContainer.addView(view);
    }

    @Override
    public void bind(final DetailPageBase.CategoryType categoryType) {
        // Any failure is logged and not rethrown, so a broken notes block does not stop the page.
        try {
            TextView notesText = (TextView) view.findViewById(R.id.title);
            notesText.setText(DetailStringResolver.getStringResourceId("detail_block_notes", categoryType));

            loadNotes();
        } catch(Exception e) {
            Log.e("NotesPresenter", "init failed: " + e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void close() {
        // Null when bind never reached loadNotes; in that case there is nothing to save.
        if(notesEditText != null) {
            final String changedNotes = notesEditText.getText().toString();

            // executeTransaction runs the callback synchronously inside a write transaction.
            activity.getWriteRealm().executeTransaction(NotesSaveCallback.create(this, changedNotes));
        }
    }

    public void loadNotes() {
        notesEditText = (EditText) view.findViewById(R.id.editTextNotes);

        // load notepad content
        try {
            notesEditText.setText(source.get(NotesKey.NOTES));
        } catch(LookupException e) {
            // If NOTES cannot be looked up, the field is hidden, but close still writes whatever
            // text the hidden field holds.
            notesEditText.setVisibility(View.GONE);
        }
    }


}
