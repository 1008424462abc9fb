/*
 * An RxJava consumer that assigns its parser's currentHall to each stand it receives. It reads
 * that field on every call, so it must run before the parser clears it.
 */
package de.elmenex.messeapp.core.update.hallparser;

import de.elmenex.messeapp.core.realm.exhibition.Stand;

import io.reactivex.functions.Consumer;

final class HallStandConsumer implements Consumer<Stand> {

    private final HallStandParser parser;

    private HallStandConsumer(HallStandParser parser) {
        this.parser = parser;
    }

    public static Consumer<Stand> create(HallStandParser parser) {
        return new HallStandConsumer(parser);
    }

    @Override
    public void accept(Stand stand) throws Exception {
        stand.setHall(parser.currentHall);
    }
}
