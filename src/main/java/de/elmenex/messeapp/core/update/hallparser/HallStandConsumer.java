package de.elmenex.messeapp.core.update.hallparser;

import de.elmenex.messeapp.core.realm.exhibition.Stand;

import io.a.c.f;

final class HallStandConsumer implements f<Stand> {

    private final HallStandParser parser;

    private HallStandConsumer(HallStandParser parser) {
        this.parser = parser;
    }

    public static f<Stand> create(HallStandParser parser) {
        return new HallStandConsumer(parser);
    }

    @Override
    public void a(Stand stand) throws Exception {
        stand.setHall(parser.currentHall);
    }
}
