package de.elmenex.messeapp.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Class representing a single event (topic).
 *
 * It encapsulates basic event information like start date, end date and event
 * name.
 * But it also stores client persistent settings specific to this event,
 * like its selected and loaded state.
 */
public class Topic {

    private String id;
    private String name;
    private String description;
    private Date startDate;
    private Date endDate;

    private SimpleDateFormat dateFormat;

    private SharedPreferences preferences;

    /**
     * start and end must match "yyyy-MM-dd HH:mm" (Locale.US). If a string cannot be parsed, the
     * error is logged and that date stays null.
     */
    public Topic(String id, String name, String description, String start, String end) {
        // The format must exist before setStartDate and setEndDate run below.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

        // Requires AppContext.onCreate to have set the instance already.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());
        this.id = id;
        this.name = name;
        this.description = description;
        setStartDate(start);
        setEndDate(end);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * On a ParseException the previous date is kept unchanged.
     */
    public void setStartDate(String date) {
        try {
            this.setStartDate(dateFormat.parse(date));
        } catch (ParseException e) {
            Log.e("Topic", "invalid start date", e);
        }
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(String date) {
        try {
            this.setEndDate(dateFormat.parse(date));
        } catch (ParseException e) {
            Log.e("Topic", "invalid end date", e);
        }
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void saveSelected() {
        // AppDataStore.getCurrentTopic reads this key to restore the topic on the next lookup.
        preferences.edit().putString("selectedTopic", id).apply();
    }

    /**
     * Check if current topic content was already fully loaded.
     */
    public boolean isLoaded() {
        // A missing set, or an id not in the set, counts as not loaded.
        return preferences.getStringSet("loadedTopics", Collections.<String>emptySet()).contains(id);
    }

    /**
     * Set current topic loaded state.
     */
    public void setLoaded(boolean loaded) {
        // We can't edit set returned by SharedPreferences object, so create a
        // new one instead.
        Set<String> loadedTopics = new HashSet<>(
                preferences.getStringSet("loadedTopics", Collections.<String>emptySet())
        );
        // Adding an id that is already present, or removing one that is absent, leaves the set
        // unchanged. The whole set is written back either way.
        if (loaded) {
            loadedTopics.add(id);
        } else {
            loadedTopics.remove(id);
        }
        preferences.edit().putStringSet("loadedTopics", loadedTopics).apply();
    }
}
