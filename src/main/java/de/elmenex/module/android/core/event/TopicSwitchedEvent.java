package de.elmenex.module.android.core.event;

/**
 * Posted when the app switched to another topic (fair); its data and banners change.
 */
public class TopicSwitchedEvent {
}
