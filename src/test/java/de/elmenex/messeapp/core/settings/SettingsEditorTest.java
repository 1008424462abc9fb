package de.elmenex.messeapp.core.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.fragments.AppSettingsFragment;
import de.elmenex.messeapp.core.injection.PageBackStack;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * I4: the settings editor, a tile of the served home menu after the app's own update, edits the
 * settings of the current AppConfig.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsEditorTest extends CatalogueTestBase {

    /** The home tile opens the editor; a switch sets its flag, a value dialog sets an int and refuses a non-number. */
    @Test
    public void homeTileOpensEditorWhoseSwitchAndValueDialogSetTheConfig() throws Exception {
        PageBackStack.clear();
        CoreMainActivity_ main = openLinkedPage("home");
        main.findViewById(R.id.content_frame).findViewWithTag("settings").performClick();
        waitIdle(300);
        assertSame(AppContext.getInstance().getPageComponent().getPage("settings"), PageBackStack.peek());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AppSettingsFragment);

        ViewGroup content = (ViewGroup) main.findViewById(R.id.content);
        List<String> shown = texts(content);
        assertEquals("Switches", shown.get(0));
        assertTrue(shown.toString(), shown.contains("matchActive"));
        assertTrue(shown.toString(), shown.contains("Complex"));
        assertTrue(shown.toString(), shown.contains("trademarkLinkType"));

        // useBannerInStands is AppConfig.debugEnabled, which the hall plan's URL carries
        AppConfig config = AppConfig.getCurrent();
        assertFalse(config.debugEnabled);
        Switch debug = (Switch) rowOf(content, "useBannerInStands").findViewById(R.id.settings_switch);
        assertFalse(debug.isChecked());
        debug.performClick();
        assertTrue(config.debugEnabled);

        // defaultSponsorSwitchInterval is AppConfig.requestTimeoutMs
        View tile = rowOf(content, "defaultSponsorSwitchInterval");
        TextView value = (TextView) tile.findViewById(R.id.settings_value);
        assertEquals(String.valueOf(config.requestTimeoutMs), value.getText().toString());
        int before = config.requestTimeoutMs;
        save(tile, "abc");
        assertEquals("illegal value: abc", ShadowToast.getTextOfLatestToast());
        assertEquals(before, config.requestTimeoutMs);
        assertEquals(String.valueOf(before), value.getText().toString());

        save(tile, "4200");
        assertEquals(4200, config.requestTimeoutMs);
        assertEquals("4200", value.getText().toString());
    }

    /** Taps the value tile, types the text into its dialog and saves. */
    private static void save(View tile, String text) {
        tile.findViewById(R.id.settings_tile).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.settings_value)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The row (switch row or value tile) whose name is the setting's key. */
    private static View rowOf(ViewGroup content, String key) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.settings_name);
            if (name != null && key.contentEquals(name.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + key);
    }
}
