/*
 * Builds subevent detail pages. setSubeventId records the id, and build takes a page from the
 * injected provider and stores the id in it. build throws IllegalArgumentException while no id is
 * set, and the id stays set across builds.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Inject;
import javax.inject.Provider;

public class SubeventDetailBuilder {

    private String                        subeventId;
    private Provider<SubeventDetailPage> subeventProvider;

    @Inject
    SubeventDetailBuilder( Provider<SubeventDetailPage> subeventProvider ) {
        this.subeventProvider = subeventProvider;
    }

    public SubeventDetailBuilder setSubeventId( final String subeventId ) {
        this.subeventId = subeventId;
        return this;
    }

    public SubeventDetailPage build() {
        if ( subeventId == null )
            throw new IllegalArgumentException( "subevent id must be set" );

        SubeventDetailPage subevent = subeventProvider.get();
        subevent.setSubeventId( subeventId );
        return subevent;
    }
}
