/*
 * Maps a stand binding to the header text of its list section, for use by
 * ExhibitorFilter.getCounter.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.realm.exhibition.StandBinding;

import io.reactivex.functions.Function;

final class SectionKeyFunction implements Function {
    private final ExhibitorFilter exhibitorList;

    private SectionKeyFunction(ExhibitorFilter exhibitorList) {
        this.exhibitorList = exhibitorList;
    }

    public static Function create(ExhibitorFilter exhibitorList) {
        return new SectionKeyFunction(exhibitorList);
    }

    @Override
    public Object apply(Object stand) throws Exception {
        String result;
        // Reads the list's groupMode on each call, so a later change of mode affects the keys
        // computed after it.
        switch (exhibitorList.groupMode) {
            case HALL:
                // In hall mode, all stands in one hall share that hall's display name as their
                // key.
                result = ((StandBinding) stand).getStand().getHall().getDisplayName();
                break;
            default:
                // Upper-cases the first character of the exhibitor name, so "acme" gives "A"; an
                // empty name throws StringIndexOutOfBoundsException.
                result = String.valueOf(((StandBinding) stand).getExhibitor().getName().charAt(0)).toUpperCase();
                break;
        }

        return result;
    }
}
