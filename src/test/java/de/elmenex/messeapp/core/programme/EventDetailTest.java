/*
 * Drives the events page end to end. It checks the order of the served event rows, taps the second
 * one, then reads the detail page's texts top to bottom. It expects the dates, location,
 * information, the speaker under its function and the event's own sessions, in that order.
 */
package de.elmenex.messeapp.core.programme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.catalogue.CatalogueTestBase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D2: the served events are listed; a row opens the event's detail page with its dates, location,
 * information, its persons by function and the list of its sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest extends CatalogueTestBase {

    @Test
    public void eventRowOpensDetailWithPersonsAndSessions() throws Exception {
        CoreMainActivity_ page = openLinkedPage("events");
        RecyclerView list = findRecyclerView(page.findViewById(android.R.id.content));
        assertTrue(texts(list.getChildAt(0)).contains("Future of Baking"));
        assertTrue(texts(list.getChildAt(1)).contains("Opening Ceremony"));

        // Row 1 is the Opening Ceremony, as the two checks above establish.
        tapRow(list, 1);
        waitIdle(500);
        List<String> detail = texts(page.findViewById(R.id.eventDetailRootLinearLayout));
        assertInOrder(detail, "Opening Ceremony", "Hall 1", "The fair opens with a keynote and a press tour.",
                "Speaker", "Hedy Ms Lamarr", "Welcome keynote", "Press tour");
        // The panel is served too, so its absence shows the detail lists only this event's
        // sessions.
        assertTrue(detail.toString(), !detail.contains("Panel: Sourdough at scale"));
    }
}
