package de.elmenex.messeapp.core;

import android.content.SharedPreferences;
import android.util.Log;

import de.elmenex.module.android.core.event.TopicSwitchedEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Class for storing various client data.
 */
public class AppDataStore {

    private static final String TAG = AppDataStore.class.getSimpleName();

    private Topic currentTopic;

    private Map<String, Topic> topicsById;

    private SharedPreferences preferences;

    /**
     * Prepare topic map for fast access to topic model via code (id).
     */
    @Inject
    public AppDataStore() {
        // The lookup map is built once. If two menu items share an id, the later one replaces the
        // earlier.
        preferences = de.elmenex.messeapp.core.tools.AppUtils.getPreferences();
        topicsById = new HashMap<>();
        for (Topic topic : AppConfig.getCurrent().topics) {
            topicsById.put(topic.getId(), topic);
        }
    }

    /**
     * Find and return active topic which is currently in session.
     */
    public Topic findActiveTopic() {
        // active topic is the one defaulting to last one
        Topic active;
        // sort available topics
        Topic[] topics = AppConfig.getCurrent().topics;
        // Sorts the topics array itself, so it stays ordered by start date afterwards.
        Arrays.sort(topics, TopicComparator.getInstance());
        // search for active topic
        active = topics[topics.length - 1];
        // Walks from the latest start backwards. A running topic wins, and a future one becomes
        // the candidate. Hitting a finished topic stops the walk with the last candidate. For
        // example, with past A, running B and future C: C is taken first, then B replaces it.
        for (int i = topics.length - 1; i >= 0; --i) {
            Topic current = topics[i];
            // check if current topic is active
            long now = System.currentTimeMillis();
            long start = current.getStartDate().getTime();
            if (current.getEndDate().getTime() < now) {
                break;
            }
            if (start < now) {
                active = current;
                break;
            }
            // topic lies in the future, keep it as the earliest upcoming one
            active = current;
        }
        return active;
    }

    public Topic getCurrentTopic() {
        // Resolved lazily on first access and without posting an event. If the saved id is
        // unknown, the active topic is used instead.
        if (currentTopic == null) {
            String topicId = preferences.getString("selectedTopic", null);
            if (topicId == null) {
                switchTopic(findActiveTopic(), false);
            } else {
                switchTopic(getTopic(topicId, true), false);
            }
        }
        return currentTopic;
    }

    /**
     * Set new current topic.
     *
     * @return True if the current topic changed, or false if the new topic is
     * null or already the current one.
     */
    public boolean switchTopic(Topic topic, boolean postEvent) {
        // Both a null topic and the current topic are ignored. The selection is saved before the
        // reload, so the reload sees the new topic.
        if (topic != null && !topic.equals(currentTopic)) {
            currentTopic = topic;
            currentTopic.saveSelected();
            de.elmenex.messeapp.core.tools.AppUtils.reload();
            Log.i(TAG, "topic switched to " + currentTopic.getId());
            if (postEvent) {
                EventBus.getDefault().post(new TopicSwitchedEvent());
            }
            return true;
        }
        return false;
    }

    /**
     * Find topic by id.
     */
    public Topic getTopic(String id, boolean defaultToActive) {
        // Returns null for an unknown id unless defaultToActive is set.
        Topic result = topicsById.get(id);
        if (result == null && defaultToActive) {
            result = findActiveTopic();
        }
        return result;
    }

}
