package de.elmenex.messeapp.core.persons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.model.ActivityResult;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.request.ActivityRequestCode;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.activities.MatchUserProfileActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;
import de.elmenex.messeapp.core.match.ConfigSource;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.stubserver.MatchService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * E3: with a confirmed profile, an interest ticked in the profile screen's interest list goes to
 * the match server when the screen hands its result back; matching then stores the active
 * visitors that share it. The app's "My matches" page lists them, refreshed at most once a minute,
 * and a message to one of them from her detail page is held by the server, after which her page
 * shows again; a visitor who stops matching is dropped by the page's next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchInterestsTest extends CatalogueTestBase {

    @Test
    public void chosenInterestMatchesVisitorsWhoAreListedAndCanBeMessaged() throws Exception {
        // a confirmed profile, registered through the switch as in MatchProfileRegistrationTest
        MatchUserProfileActivity_ first = Robolectric.buildActivity(MatchUserProfileActivity_.class).setup().get();
        waitIdle(300);
        first.findViewById(R.id.match_profile_status_switch).performClick();
        waitIdle(300);
        AlertDialog emailDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) emailDialog.findViewById(R.id.inputEmail)).setText("v@example.org");
        emailDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitIdle(2000);
        AlertDialog tokenDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<MatchService.Mail> mails = server.getMatchService().getSentMails();
        String text = mails.get(mails.size() - 1).text;
        ((EditText) tokenDialog.findViewById(R.id.inputToken)).setText(text.substring(text.length() - 6));
        tokenDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitIdle(2000);
        assertTrue(ConfigSource.getInstance().isActivated());
        first.finish();
        waitIdle(300);

        MatchUserProfileActivity_ profile = Robolectric.buildActivity(MatchUserProfileActivity_.class).setup().get();
        waitIdle(300);
        profile.findViewById(R.id.match_categories).performClick();
        waitIdle(500);
        RecyclerView list = findRecyclerView(profile.findViewById(android.R.id.content));
        // the served match interests, by order key
        assertEquals(Arrays.asList("M1 Buying machines", "M3 Finding distribution partners", "M2 Selling ingredients"),
                texts(list));
        tapRow(list, 1);
        waitIdle(300);
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.matchCategoryCheckBox)).isChecked());

        // leaving the screen pushes the profile with its interest to the server
        profile.onBackPressed();
        waitIdle(300);
        profile.finish();
        waitIdle(100);
        assertTrue(profile.isFinishing());
        // the result as the opening activity's onActivityResult posts it
        EventBus.getDefault().post(new ActivityResult(ActivityRequestCode.MATCH_PROFILE, shadowOf(profile).getResultCode(), null));
        String topic = AppContext.getInstance().getAppConfig().getMatchTopic().getName();
        MatchService.Profile onServer = server.getMatchService().findProfileByEmail(topic, "v@example.org");
        long deadline = System.currentTimeMillis() + 10000;
        while (onServer.interests.isEmpty() && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        assertEquals(Arrays.asList("mc-partners"), onServer.interests);

        // matching: the server answers the active visitors with a shared interest
        final boolean[] done = new boolean[1];
        ConfigSource.getInstance().requestActivation(result -> done[0] = result);
        deadline = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        assertTrue(done[0]);
        // Lena shares the interest; Omar has another one and Mia takes no part in matching
        Company lena = profile.getRealm().where(Company.class).equalTo("displayName", "Lena Baker").findFirst();
        assertNotNull(lena);
        List<String> interests = new ArrayList<>();
        for (Category interest : lena.getCategories()) {
            interests.add(interest.getName());
        }
        assertEquals(Arrays.asList("Buying machines", "Finding distribution partners"), interests);
        assertNull(profile.getRealm().where(Company.class).equalTo("displayName", "Omar Roast").findFirst());
        assertNull(profile.getRealm().where(Company.class).equalTo("displayName", "Mia Pack").findFirst());

        // the app's "My matches" page of the served navigation lists the matched persons; it asks
        // the server once, and not again within a minute; Mia has turned matching on meanwhile
        server.getMatchService().findProfileById("mp-1003").matchActive = true;
        int asked = requests("/matches");
        CoreMainActivity_ page = openLinkedPage("matches");
        RecyclerView matches = findRecyclerView(page.findViewById(android.R.id.content));
        deadline = System.currentTimeMillis() + 10000;
        while (requests("/matches") == asked && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        waitIdle(300);
        assertEquals(asked + 1, requests("/matches"));
        assertEquals(Arrays.asList("Lena Baker", "Bakehouse Chain", "Mia Pack", "ShipFast Logistics"), texts(matches));
        page = openLinkedPage("matches");
        assertEquals(asked + 1, requests("/matches"));

        // her detail page lists her interests and offers a message; an empty one is refused, the
        // prefilled one goes to the server, which holds it for her
        tapRow(findRecyclerView(page.findViewById(android.R.id.content)), 0);
        waitIdle(500);
        assertInOrder(texts(page.findViewById(android.R.id.content)), page.getString(R.string.match_interests), "M1 Buying machines", "M3 Finding distribution partners");
        page.findViewById(R.id.contact_mail_button_layout).performClick();
        waitIdle(300);
        TextView mailText = (TextView) page.findViewById(R.id.mail_text);
        String prefilled = mailText.getText().toString();
        mailText.setText("");
        page.findViewById(R.id.btn_send_mail).performClick();
        waitIdle(300);
        assertEquals(page.getString(R.string.mail_text_required), mailText.getError().toString());
        assertTrue(server.getMatchService().getMessages().isEmpty());
        mailText.setText(prefilled);
        page.findViewById(R.id.btn_send_mail).performClick();
        deadline = System.currentTimeMillis() + 10000;
        while (server.getMatchService().getMessages().isEmpty() && System.currentTimeMillis() < deadline) {
            waitIdle(50);
        }
        MatchService.Message message = server.getMatchService().getMessages().get(0);
        assertEquals(onServer.id, message.from);
        assertEquals("mp-1001", message.to);
        assertTrue(message.text.startsWith("Hello Lena Baker,"));
        // once sent, her page shows again
        waitIdle(300);
        assertEquals(page.getString(R.string.mail_sent), ShadowToast.getTextOfLatestToast());
        assertNull(page.findViewById(R.id.btn_send_mail));
        assertTrue(page.findViewById(R.id.contact_mail_button_layout).isShown());

        // a minute after the last sync Lena has turned matching off on the server; the page, opened
        // from My fair, asks the server before its list has loaded, and the reply comes in before
        // the list's first layout: it drops her from the list shown, which keeps Mia, and the
        // persons of the fair's own feed stay
        AppUtils.getPreferences().edit().putLong("lastMatchUpdate", System.currentTimeMillis() - 61000).apply();
        long feedPersons = profile.getRealm().where(Company.class).equalTo("isMatched", false).count();
        server.getMatchService().findProfileById("mp-1001").matchActive = false;
        asked = requests("/matches");
        page = openLinkedPage("favorites");
        AppContext.getInstance().getPageComponent().getPage("matches").open();
        deadline = System.currentTimeMillis() + 10000;
        while (requests("/matches") == asked && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(20);
        }
        Thread.sleep(500);
        waitIdle(500);
        assertNull(profile.getRealm().where(Company.class).equalTo("displayName", "Lena Baker").findFirst());
        assertEquals(Arrays.asList("Mia Pack", "ShipFast Logistics"), texts(findRecyclerView(page.findViewById(android.R.id.content))));
        assertEquals(feedPersons, profile.getRealm().where(Company.class).equalTo("isMatched", false).count());
    }
}
