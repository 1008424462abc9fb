package de.elmenex.module.android.core.event;

/**
 * Posted when the sponsor data has been updated; banner managers reload their banners.
 */
public class SponsorUpdateFinishedEvent {
}
