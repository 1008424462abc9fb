package de.elmenex.messeapp.core.timeline;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.event.Group;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Asks the provider for one TimelineScreen on construction and only holds it. The with* calls set
 * the day and the filter of that screen, build() hands it out.
 */
public class TimelineScreenInjector  {
    private TimelineScreen screen;

    @Inject
    TimelineScreenInjector(Provider<TimelineScreen> screen) {
        this.screen = screen.get();
    }

    /**
     * The day to show; it must be set before the screen is shown.
     */
    public TimelineScreenInjector withDate(Date date) {
        screen.setDate(date);
        return this;
    }

    /**
     * Only sessions of events in this event category.
     */
    public TimelineScreenInjector withCategory(Category category) {
        screen.setCategory(category);
        return this;
    }

    /**
     * Only sessions of this event.
     */
    public TimelineScreenInjector withGroup(Group group) {
        screen.setGroup(group);
        return this;
    }

    /**
     * Only sessions bound to this category.
     */
    public TimelineScreenInjector withCategoryId(String categoryId) {
        screen.setCategoryId(categoryId);
        return this;
    }

    public TimelineScreen build() {
        return screen;
    }
}
