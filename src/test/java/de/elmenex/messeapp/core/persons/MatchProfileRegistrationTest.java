package de.elmenex.messeapp.core.persons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.activities.MatchUserProfileActivity_;
import de.elmenex.messeapp.core.activities.ProfileSettingsActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.stubserver.MatchService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * E2: the match profile screen's switch asks for an e-mail, registers it with the match server
 * and asks for the token the server mailed; a wrong token is refused, the right one confirms the
 * profile.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchProfileRegistrationTest extends CatalogueTestBase {

    private static final String MAIL = "visitor@example.org";

    @Test
    public void switchRegistersEmailAndOnlyTheMailedTokenConfirms() throws Exception {
        MatchUserProfileActivity_ activity = Robolectric.buildActivity(MatchUserProfileActivity_.class).setup().get();
        waitIdle(300);
        ConfigSource source = ConfigSource.getInstance();
        assertFalse(source.hasProfile());

        activity.findViewById(R.id.match_profile_status_switch).performClick();
        waitIdle(300);
        AlertDialog emailDialog = latestDialog();
        ((EditText) emailDialog.findViewById(R.id.inputEmail)).setText(MAIL);
        emailDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the server registers the address and mails a token; the token dialog follows
        AlertDialog tokenDialog = waitForDialog(emailDialog);
        assertTrue(source.hasProfile());
        assertFalse(source.isActivated());
        List<MatchService.Mail> mails = server.getMatchService().getSentMails();
        assertFalse("no mail sent", mails.isEmpty());
        MatchService.Mail mail = mails.get(mails.size() - 1);
        assertEquals(MAIL, mail.to);
        String token = mail.text.substring(mail.text.length() - 6);

        // a wrong token is refused: the server answers 403 and the app says so
        String wrong = token.equals("000000") ? "111111" : "000000";
        ((EditText) tokenDialog.findViewById(R.id.inputToken)).setText(wrong);
        tokenDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog refused = waitForDialog(tokenDialog);
        assertTrue(texts(refused.getWindow().getDecorView())
                .contains(activity.getString(R.string.user_profile_match_wrong_token_title)));
        assertFalse(source.isActivated());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitIdle(300);

        // the switch again: the registered profile without a confirmed e-mail asks for the code
        activity.findViewById(R.id.match_profile_status_switch).performClick();
        AlertDialog choose = waitForDialog(refused);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tokenDialog = waitForDialog(choose);

        // the right token confirms the profile on the server and in the app
        ((EditText) tokenDialog.findViewById(R.id.inputToken)).setText(token);
        tokenDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        while (!source.isActivated() && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        assertTrue(source.isActivated());
        assertEquals(MAIL, source.getProfile().getEmail());
        String topic = AppContext.getInstance().getAppConfig().getMatchTopic().getName();
        assertTrue(server.getMatchService().findProfileByEmail(topic, MAIL).verified);
    }

    @Test
    public void profileScreenHoldsBackEmptyNameSavesEditsAndSettingsDeleteProfile() throws Exception {
        ConfigSource source = confirmProfile();

        // the profile settings open the profile screen for a result
        ProfileSettingsActivity_ settings = Robolectric.buildActivity(ProfileSettingsActivity_.class).setup().get();
        waitIdle(300);
        settings.findViewById(R.id.match).performClick();
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        MatchUserProfileActivity_ profile = Robolectric.buildActivity(MatchUserProfileActivity_.class, open).setup().get();
        waitIdle(300);

        // an empty name is held back: the screen asks before it lets the visitor leave
        EditText name = (EditText) profile.findViewById(R.id.match_displayname);
        name.setText("");
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        profile.finish();
        waitIdle(100);
        assertFalse(profile.isFinishing());
        AlertDialog incomplete = waitForDialog(shown);
        assertTrue(texts(incomplete.getWindow().getDecorView())
                .contains(profile.getString(R.string.user_profile_match_incomplete_title)));
        incomplete.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // edited fields go to the server once the screen hands its result back
        name.setText("Vera Visitor");
        ((EditText) profile.findViewById(R.id.match_company)).setText("Example Ltd");
        profile.finish();
        waitIdle(100);
        if (!profile.isFinishing()) {
            // still incomplete without interests: the visitor leaves anyway
            latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertTrue(profile.isFinishing());
        shadowOf(settings).receiveResult(open, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        String topic = AppContext.getInstance().getAppConfig().getMatchTopic().getName();
        MatchService.Profile onServer = server.getMatchService().findProfileByEmail(topic, MAIL);
        long deadline = System.currentTimeMillis() + 10000;
        while (!"Vera Visitor".equals(onServer.displayName) && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        assertEquals("Vera Visitor", onServer.displayName);
        assertEquals("Example Ltd", onServer.company);

        // the settings' delete, with matching turned off, removes the profile from the device
        // and tells the server that it takes no part in matching any more
        assertTrue(shadowOf(settings).clickMenuItem(R.id.action_delete_profile));
        AlertDialog delete = latestDialog();
        ((CheckBox) delete.findViewById(R.id.deactivate_match_checkbox)).setChecked(true);
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        deadline = System.currentTimeMillis() + 10000;
        while (onServer.matchActive && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        assertFalse(onServer.matchActive);
        assertFalse(source.hasProfile());
    }

    /**
     * E2: "My matches" -> profile action opens the profile's menu; its tiles open the match
     * profile, the interests and the match categories, which show the server's person count of
     * each category at each opening, and whose row lists the persons the server finds with that
     * interest.
     */
    @Test
    public void profileActionOfMyMatchesOpensProfileMenuWhoseTilesOpenItsPages() throws Exception {
        confirmProfile();
        CoreMainActivity_ page = openLinkedPage("matches");
        assertTrue(shadowOf(page).clickMenuItem(R.id.action_profile));
        waitIdle(300);
        page.findViewById(R.id.content_frame).findViewWithTag("pageitem##match-profile").performClick();
        assertEquals(MatchUserProfileActivity_.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());

        page.findViewById(R.id.content_frame).findViewWithTag("pageitem##match-interests").performClick();
        waitIdle(500);
        RecyclerView interests = findRecyclerView(page.findViewById(android.R.id.content));
        assertEquals(Arrays.asList("M1 Buying machines", "M3 Finding distribution partners", "M2 Selling ingredients"),
                texts(interests));
        // the visitor takes the first interest herself
        tapRow(interests, 0);
        waitIdle(300);
        page.onBackPressed();
        waitIdle(300);

        // the match categories ask the server once for their person counts, which the rows show
        int categories = requests("/categories");
        int matches = requests("/matches");
        page.findViewById(R.id.content_frame).findViewWithTag("pageitem##match-categories").performClick();
        waitIdle(3000);
        assertEquals(categories + 1, requests("/categories"));
        assertEquals(matches + 1, requests("/matches"));
        assertEquals(Arrays.asList("M1 Buying machines (1)", "M3 Finding distribution partners (1)", "M2 Selling ingredients (1)"),
                texts(findRecyclerView(page.findViewById(android.R.id.content))));

        // Omar takes the first interest on the server: the next opening asks again, once
        server.getMatchService().findProfileById("mp-1002").interests.add("mc-buy-machines");
        page = openLinkedPage("match-categories");
        waitIdle(3000);
        assertEquals(categories + 2, requests("/categories"));
        assertEquals(matches + 2, requests("/matches"));
        RecyclerView rows = findRecyclerView(page.findViewById(android.R.id.content));
        assertEquals(Arrays.asList("M1 Buying machines (2)", "M3 Finding distribution partners (1)", "M2 Selling ingredients (1)"),
                texts(rows));

        // a minute after the last match sync, a row lists exactly the persons the server finds
        // with that interest, asked for once, and starts no match sync: the visitor, who has the
        // interest too, is not one of them
        AppUtils.getPreferences().edit().putLong("lastMatchUpdate", System.currentTimeMillis() - 61 * 1000).apply();
        int persons = requests("/persons");
        tapRow(rows, 0);
        long deadline = System.currentTimeMillis() + 10000;
        while (!texts(page.findViewById(android.R.id.content)).contains("Lena Baker") && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        waitIdle(3000);
        assertEquals(persons + 1, requests("/persons"));
        assertEquals(matches + 2, requests("/matches"));
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Lena Baker", "Bakehouse Chain", "Omar Roast", "Beanery Wholesale"), texts(list));
    }

    /**
     * A profile left incomplete ("Leave anyway") is no longer confirmed: "My matches" asks for
     * the e-mail or the code, and the newly mailed code opens the page, whose empty hint shows
     * again after the profile menu and Back.
     */
    @Test
    public void myMatchesOfAProfileLeftIncompleteAsksForTheCodeAgain() throws Exception {
        ConfigSource source = confirmProfile();
        MatchUserProfileActivity_ profile = Robolectric.buildActivity(MatchUserProfileActivity_.class).setup().get();
        waitIdle(300);
        ((EditText) profile.findViewById(R.id.match_displayname)).setText("Vera Visitor");
        profile.finish();
        waitIdle(100);
        AlertDialog leave = latestDialog();
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(profile.isFinishing());
        assertFalse(source.isActivated());

        CoreMainActivity_ page = openLinkedPage("matches");
        AlertDialog choose = waitForDialog(leave);
        choose.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AlertDialog emailDialog = waitForDialog(choose);
        assertEquals(MAIL, ((EditText) emailDialog.findViewById(R.id.inputEmail)).getText().toString());
        confirmWithMailedCode(emailDialog);
        waitIdle(500);
        assertTrue(texts(page.findViewById(android.R.id.content)).contains(page.getString(R.string.empty_list_match_persons)));
        assertTrue(shadowOf(page).clickMenuItem(R.id.action_profile));
        waitIdle(300);
        page.onBackPressed();
        waitIdle(300);
        assertTrue(texts(page.findViewById(android.R.id.content)).contains(page.getString(R.string.empty_list_match_persons)));
    }

    /**
     * Registers MAIL through the profile screen's switch and confirms it with the mailed code.
     */
    private ConfigSource confirmProfile() throws InterruptedException {
        MatchUserProfileActivity_ first = Robolectric.buildActivity(MatchUserProfileActivity_.class).setup().get();
        waitIdle(300);
        first.findViewById(R.id.match_profile_status_switch).performClick();
        waitIdle(300);
        AlertDialog emailDialog = latestDialog();
        ((EditText) emailDialog.findViewById(R.id.inputEmail)).setText(MAIL);
        ConfigSource source = confirmWithMailedCode(emailDialog);
        first.finish();
        waitIdle(300);
        return source;
    }

    /**
     * OK on the e-mail dialog, then the code that the server mailed in the code dialog that
     * follows; waits until the profile is confirmed.
     */
    private ConfigSource confirmWithMailedCode(AlertDialog emailDialog) throws InterruptedException {
        emailDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog tokenDialog = waitForDialog(emailDialog);
        List<MatchService.Mail> mails = server.getMatchService().getSentMails();
        String text = mails.get(mails.size() - 1).text;
        ((EditText) tokenDialog.findViewById(R.id.inputToken)).setText(text.substring(text.length() - 6));
        tokenDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ConfigSource source = ConfigSource.getInstance();
        long deadline = System.currentTimeMillis() + 10000;
        while (!source.isActivated() && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        assertTrue(source.isActivated());
        return source;
    }

    private static AlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    private static AlertDialog waitForDialog(AlertDialog previous) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            waitIdle(50);
            if (ShadowDialog.getLatestDialog() != previous) {
                return latestDialog();
            }
        }
        throw new AssertionError("no new dialog within 10 s");
    }
}
