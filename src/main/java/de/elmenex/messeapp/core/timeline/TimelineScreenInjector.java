package de.elmenex.messeapp.core.timeline;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Asks the provider for one TimelineScreen on construction and only holds it.
 */
public class TimelineScreenInjector  {
    private TimelineScreen screen;

    @Inject
    TimelineScreenInjector(Provider<TimelineScreen> screen) {
        this.screen = screen.get();
    }
}
