/*
 * Assembles a plain-text ACTION_SEND intent and opens the system chooser for it. setSubject and
 * setText replace the #app_name and #appurl placeholders with string resources and put the results
 * into the intent, so they must be called before share. A repeated call overwrites that extra.
 */
package de.elmenex.messeapp.core;

import android.content.Intent;

public class MailComposer {

    private Intent shareIntent;

    public MailComposer() {
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
    }

    public void setSubject(String wording) {

        // Calling replace on a null wording throws NullPointerException.
        wording = wording.replace("#app_name", de.elmenex.messeapp.core.tools.AppUtils.getString(R.string.app_name));
        wording = wording.replace("#appurl", de.elmenex.messeapp.core.tools.AppUtils.getString(R.string.app_download_url));

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, wording);
    }

    public void setText(String wording) {

        wording = wording.replace("#app_name", de.elmenex.messeapp.core.tools.AppUtils.getString(R.string.app_name));
        wording = wording.replace("#appurl", de.elmenex.messeapp.core.tools.AppUtils.getString(R.string.app_download_url));

        shareIntent.putExtra(Intent.EXTRA_TEXT, wording);
    }

    public void share() {

        // The chooser is started from the component's context, and its title comes from
        // share_intent_title.
        AppContext.getAppComponent().getContext()
                .startActivity(Intent.createChooser(shareIntent, de.elmenex.messeapp.core.tools.AppUtils.getString(R.string.share_intent_title)));
    }

}
