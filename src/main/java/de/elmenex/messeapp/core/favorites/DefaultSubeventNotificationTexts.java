package de.elmenex.messeapp.core.favorites;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateFormatter;

/**
 * Texts of the reminder notification for a favourite subevent: its name as title, the start time
 * and place as text, the day as summary. An app may provide other texts through its AppModule.
 */
public class DefaultSubeventNotificationTexts implements SubeventReminderService.SubeventNotificationTexts {

    @Override
    public String title(Item subevent) {
        return subevent.getName();
    }

    @Override
    public String bigTitle(Item subevent) {
        return subevent.getName();
    }

    /**
     * e.g. "at 09:30, Hall 2"; without a start time only the place, without a place only the time.
     */
    @Override
    public String text(Item subevent) {
        String time = subevent.getStartTime() == null ? ""
                : String.format(AppUtils.getString(R.string.subevent_starttime_template),
                        DateFormatter.formatTime(subevent.getStartTime()));
        String place = subText(subevent);
        if (AppUtils.isEmpty(place)) {
            return time;
        }
        return AppUtils.isEmpty(time) ? place : time + ", " + place;
    }

    @Override
    public String bigText(Item subevent) {
        return text(subevent);
    }

    /**
     * The place of the subevent, or "" when it has none.
     */
    @Override
    public String subText(Item subevent) {
        if (subevent.getLocation() == null || subevent.getLocation().getLocationText() == null) {
            return "";
        }
        return subevent.getLocation().getLocationText();
    }

    @Override
    public String summary(Item subevent) {
        return DateFormatter.formatDate(subevent.getDate());
    }
}
