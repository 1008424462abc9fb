/*
 * Loads the sessions of one day from Realm, sorts them into one group per location, and records
 * the day's time span and favorite counts for a timeline screen. The constructor only wires up the
 * repository, so reload must run before groups, minute bounds or counts hold data. updateFavorite
 * compares a freshly loaded session with its stored entry, adjusts the counters, writes the change
 * to the secondary realm through the two favorite transactions, and resorts the groups.
 * getEntriesInRange and getLocationNames then serve the visible window by group index and minute.
 */
package de.elmenex.messeapp.core.timeline;

import android.util.Log;
import android.view.View;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event.PendingRecord;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class TimelineData {
    
    private final Date date;
    private final String categoryId;
    private final String eventRealmId;
    private final String categoryIdByBinding;
    /**
     * Earliest start, rounded down to a quarter hour, and latest end, both in minutes since
     * midnight. Both are set only by buildGroups.
     */
    private int minMinutes;
    private int maxMinutes;
    /**
     * Counts only favorites of sessions that have a location, matching the per-group counters.
     */
    private int favoriteCount = 0;
    private int noLocationCount = 0;

    private EventDateManager repository;

    private List<LocationGroup> groups = new ArrayList<>();
    
    public int getMinMinutes() {
        return minMinutes;
    }

    public int getMaxMinutes() {
        return maxMinutes;
    }

    public int getDurationMinutes() {
        return maxMinutes - minMinutes;
    }

    public Date getDate() {
        return date;
    }

    public void reload() {
        groups.clear();
        favoriteCount = 0;
        buildGroups();
    }

    /**
     * Loads the session by id and finds its stored entry by start minute and title. It acts only
     * when the favorite state of the stored copy and the freshly loaded copy differ, and the first
     * matching entry ends the search.
     */
    public void updateFavorite(final String sessionId) {
        final TimelineEntry display = new TimelineEntry(repository.getEventDate(sessionId), null);

        for (LocationGroup group : groups) {
            // The lookup key is the reloaded session's start minute, so a match is found only if
            // that start time still equals the stored one.
            final TimelineEntry entry = group.entries.get(display.getStart());

            if (entry != null && entry.getTitle().equals(display.getTitle())) {

                if (entry.isFavorite() && !display.isFavorite()) {

                    if (!entry.hasNoLocation()) {
                        favoriteCount--;
                        group.favoriteCount--;
                    }

                    final RelationRecord eventDate = repository.eventDateOf(entry.session);

                    final Realm secondaryRealm = repository.getSecondaryRealm();
                    secondaryRealm.executeTransaction(AddFavoriteTransaction.of(eventDate));

                    // The favorite counts changed, so the favorite-first order of the groups may
                    // no longer hold.
                    Collections.sort(groups);

                } else if (!entry.isFavorite() && display.isFavorite()) {

                    if (!entry.hasNoLocation()) {
                        favoriteCount++;
                        group.favoriteCount++;
                    }

                    final RelationRecord eventDate = repository.eventDateOf(entry.session);

                    final Realm secondaryRealm = repository.getSecondaryRealm();
                    secondaryRealm.executeTransaction(RemoveFavoriteTransaction.of(eventDate));

                    Collections.sort(groups);
                }

                break;
            }
        }
    }

    /**
     * Takes both realms from the app's current activity, which must exist. No sessions are loaded
     * until reload is called.
     */
    public TimelineData(final Date date, final String categoryId, final String categoryIdByBinding, final String eventRealmId) throws SQLException {
        this.date = date;
        this.categoryId = categoryId;
        this.eventRealmId = eventRealmId;
        this.categoryIdByBinding = categoryIdByBinding;

        final BaseActivity activity = AppContext.getInstance().getCurrentActivity();

        final Realm realm = activity.getRealm();
        final Realm secondaryRealm = activity.getSecondaryRealm();

        repository = EventDateManager.builder()
                .realm(realm)
                .secondaryRealm(secondaryRealm)
                .build();
    }

    /**
     * Returns minutes since midnight in the default time zone, e.g. 14:30 gives 870. A missing
     * start counts as 0 and a missing end as 1440, which stretches the session to the edge of the
     * day.
     */
    private int toMinuteOfDay(Item item, boolean start) {

        /* Convert times in date to hour:minute */

        int minutes = start ? 0 : 24 * 60;
        Date value = start ? item.getStartTime() : item.getEndTime();

        if (value != null) {
            Calendar ts = Calendar.getInstance();
            ts.setTime(value);

            minutes = ts.get(Calendar.HOUR_OF_DAY) * 60;
            minutes += ts.get(Calendar.MINUTE);
        }

        return minutes;
    }

    private void buildGroups() {

        // The TreeMap only finds the existing group for a location id. Display order comes from
        // the groups list, which is sorted at the end.
        Map<String, LocationGroup> groupMap = new TreeMap<>();
        
        List<Item> rows = querySessions();
        
        int maxMinutes = 0;
        int minMinutes = 24 * 60;
        
        for (Item row : rows) {

            int start = toMinuteOfDay(row, true);
            int end = toMinuteOfDay(row, false);

            final PendingRecord location = row.getLocation();
            final RelationRecord schedule = repository.eventDateOf(row);

            final boolean isFavorite = schedule.isPending();

            String groupId;

            if (location == null) {
                // All sessions without a location share a single group under this key.
                groupId = "___no_LoCATioN___";
                noLocationCount++;
            } else {
                groupId = location.getId();
            }

            LocationGroup group = groupMap.get(groupId);
            
            if (group == null) {
                group = new LocationGroup(location);
                groupMap.put(groupId, group);
                groups.add(group);
            }

            // Sessions without a location are never counted as favorites, so the no-location group
            // keeps a favorite count of zero.
            if (isFavorite && location != null) {
                group.favoriteCount++;
                favoriteCount++;
            }

            TimelineEntry model = new TimelineEntry(row, group);
            
            // Entries are keyed by start minute, so a second session in the same group that starts
            // at the same minute replaces the first.
            group.entries.put(start, model);

            if (end > maxMinutes) {
                maxMinutes = end;
            }
            
            if (start < minMinutes) {
                minMinutes = start;
            }
        }
        
        // Rounds the earliest start down to a quarter hour, e.g. 580 (9:40) becomes 570 (9:30).
        // With no rows, the minimum stays 1440 and the maximum 0.
        this.minMinutes = (minMinutes / 15) * 15;
        this.maxMinutes = maxMinutes;

        Log.i("MIN/MAX", this.minMinutes + " / " + this.maxMinutes);
        
        Collections.sort(groups);
    }

    private List<Item> querySessions() {
        final Realm realm = repository.getRealm();

        final RealmQuery<Item> query = realm.where(Item.class);

        // Only the first non-null filter is applied, in this order. With all three null, only the
        // date filter narrows the query.
        if (categoryId != null) {
            query.equalTo(RealmCategoryHelper.joinWithDots("event", "categoryBindings", "category", "categoryId"), categoryId);
        } else if (categoryIdByBinding != null) {
            query.equalTo(RealmCategoryHelper.joinWithDots("categoryBindings", "category", "categoryId"), categoryIdByBinding);
        } else if (eventRealmId != null) {
            query.equalTo(RealmCategoryHelper.joinWithDots("event", "realmId"), eventRealmId);
        }

        // Matches the stored date exactly, so the Date passed in must equal the stored value, time
        // part included.
        query.equalTo("date", date);

        return query.findAll();
    }

    public List<LocationGroup> getGroups() {
        // Callers get a read-only view that wraps the same list, so it reflects later reloads and
        // resorts.
        return Collections.unmodifiableList(groups);
    }

    /**
     * One location's sessions, ordered by start minute, together with the number of favorites
     * among them.
     */
    class LocationGroup implements Comparable {

        final private PendingRecord location;
        private Map<Integer, TimelineEntry> entries = new TreeMap<>();
        private int favoriteCount = 0;
        
        public LocationGroup(final PendingRecord location) {
            this.location = location;
        }
        
        public String getName() {
            return location == null ? "nO_l0c4t10N" : location.getId();
        }

        public String getDescription() {
            return location == null ? "" : location.getDescription();
        }

        public boolean hasFavorite() {
            return favoriteCount > 0;
        }

        public boolean isNoLocation() {
            return location == null;
        }

        /**
         * Orders groups with more favorites first. Among equals, located groups are ordered by
         * description and come before the no-location group. The final comparison by ascending
         * entry count is reached only when neither group has a location.
         */
        public int compareGroups(final LocationGroup other) {
            if (this.favoriteCount > other.favoriteCount) {
                return -1;
            } else if (this.favoriteCount < other.favoriteCount) {
                return 1;
            } else if (location != null && other.location != null) {
                return location.getDescription().compareTo(other.location.getDescription());
            } else if (location != null && other.location == null) {
                return -1;
            } else if (location == null && other.location != null) {
                return 1;
            }

            return Integer.valueOf(this.entries.size()).compareTo(other.entries.size());
        }

        @Override
        public int compareTo(Object o) {
            return compareGroups((LocationGroup)o);
        }
    }

    class TimelineEntry {

        final LocationGroup group;

        final Item session;

        int startMinute;
        int endMinute;

        private View view;
        
        /**
         * Start and end minutes are computed once here, so later changes to the session's times
         * are not reflected.
         */
        public TimelineEntry(final Item session, final LocationGroup group) {
            this.session = session;
            this.group = group;

            this.startMinute = toMinuteOfDay(session, true);
            this.endMinute = toMinuteOfDay(session, false);
        }
        
        public String getTitle() {
            return session.getTitle();
        }

        public String getSubtitle() {
            return session.getSubtitle();
        }

        public String getSpeakers() {
            return session.getSpeakers();
        }

        public int getStart() {
            return startMinute;
        }

        public int getEnd() {
            return endMinute;
        }
        
        public int getDuration() {
            return getEnd() - getStart();
        }

        public String getLocationName() {
            return session.getLocation() == null ? "nO_l0c4t10N" : session.getLocation().getId();
        }

        /**
         * Reads the favorite state from the repository on each call instead of caching it.
         */
        public boolean isFavorite() {
            final RelationRecord schedule = repository.eventDateOf(session);
            return schedule.isPending();
        }

        public boolean hasNoLocation() {
            return session.getLocation() == null;
        }

        public boolean hasView() {
            return view != null;
        }

        public void setView(View view) {
            this.view = view;
        }
    }

    public boolean hasFavorites() {
        return this.favoriteCount > 0;
    }

    public boolean hasNoLocation() {
        return this.noLocationCount > 0;
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    /**
     * Counts groups with at least one favorite. No-location groups never count, because their
     * favorites are not tallied.
     */
    public int getFavoriteGroupCount() {
        int count = 0;

        for (LocationGroup group : groups) {
            if (group.hasFavorite()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns entries that overlap the minute window and have no view yet, keyed by group index.
     * Groups with no such entries get no key, and out-of-range indices are clamped to the list
     * bounds.
     */
    public Map<Integer, List<TimelineEntry>> getEntriesInRange(int groupFirstIndex, int groupLastIndex, int fromMinute, int toMinute) {

        if (groupFirstIndex < 0) {
            groupFirstIndex = 0;
        }

        if (groupLastIndex >= groups.size()) {
            groupLastIndex = groups.size() - 1;
        }

        Map<Integer, List<TimelineEntry>> result = new HashMap<>();

        for (int groupIndex = groupFirstIndex; groupIndex <= groupLastIndex; groupIndex++) {
            final LocationGroup group = groups.get(groupIndex);

            for (final TimelineEntry entry : group.entries.values()) {
                // Entries come in start order, so the first one starting after the window ends the
                // group. For the window 600 to 660, an entry from 540 to 600 is skipped and one
                // starting at 660 is kept.
                if (entry.getEnd() <= fromMinute) continue; // event is before our view
                if (entry.getStart() > toMinute) break; // event is after our view

                // Entries that already have a view are left out, so the caller builds views only
                // for new ones.
                if (! entry.hasView()) {
                    List<TimelineEntry> groupEntries = result.get(groupIndex);

                    if (groupEntries == null) {
                        groupEntries = new ArrayList<>();
                        result.put(groupIndex, groupEntries);
                    }

                    groupEntries.add(entry);
                }
            }
        }

        return result;
    }

    /**
     * Collects the names of groups whose index lies in the inclusive range, sorted and without
     * duplicates. Every no-location group reports the same fixed placeholder name.
     */
    public Set<String> getLocationNames(final int groupFirstIndex, final int groupLastIndex) {
        Set<String> names = new TreeSet<>();
        int index = -1;

        for (LocationGroup group : groups) {
            ++index;

            if (index >= groupFirstIndex && index <= groupLastIndex) {
                names.add(group.getName());
            }
        }

        return names;
    }
}
