/*
 * Maps a news record to its section label for the list counter, following the owning list's
 * current sort order.
 */
package de.elmenex.messeapp.core.news.list;

import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.tools.DateFormatter;

import io.reactivex.functions.Function;

final class NewsSectionFunction implements Function
{
    private final NewsList owner;


    private NewsSectionFunction(NewsList owner)
    {
        this.owner = owner;
    }


    public static Function create(NewsList owner)
    {
        return new NewsSectionFunction(owner);
    }


    @Override
    public Object apply(Object v) throws Exception
    {
        EventRecord item = (EventRecord) v;

        // Chronological lists group records by their formatted publication date; all other lists
        // group by the first title character in upper case, so a title starting with n goes under
        // N.
        return (owner.sortOrder == SortMode.CHRONOLOGICAL)
                ? DateFormatter.formatDate(item.getPublicationDate())
                : String.valueOf(item.getTitle().charAt(0)).toUpperCase();
    }
}
