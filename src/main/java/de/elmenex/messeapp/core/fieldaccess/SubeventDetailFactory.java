/*
 * Dagger factory for subevent detail pages. Each get creates a new SubeventDetailPage with its
 * no-argument constructor, applies the members injector and returns that same instance. Unlike the
 * product factory, no PageComponent is passed in. The assert runs only when assertions are
 * enabled.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SubeventDetailFactory implements Factory<SubeventDetailPage> {
    private final MembersInjector<SubeventDetailPage> subeventInjector;

    @Override
    public SubeventDetailPage get() {
        return createSubevent();
    }

    public SubeventDetailFactory(MembersInjector<SubeventDetailPage> subeventInjector) {
        assert subeventInjector != null;
        this.subeventInjector = subeventInjector;
    }

    public SubeventDetailPage createSubevent() {
        return MembersInjectors.injectMembers(subeventInjector, new SubeventDetailPage());
    }

    public static Factory<SubeventDetailPage> create(MembersInjector<SubeventDetailPage> subeventInjector) {
        return new SubeventDetailFactory(subeventInjector);
    }
}
