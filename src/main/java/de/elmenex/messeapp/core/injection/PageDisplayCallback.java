/*
 * Listener handed to ConfigSource.activate when a page lacks access: a true result displays the
 * stored page with its stored showOnResult, while a false result finishes the current activity
 * only if its fragment back stack is empty.
 */
package de.elmenex.messeapp.core.injection;

import de.elmenex.messeapp.core.match.ConfigSource.MatchUpdateListener;

final class PageDisplayCallback implements MatchUpdateListener {

    private final PageItem pageItem;
    private final boolean showOnResult;

    private PageDisplayCallback(final PageItem pageItem, boolean showOnResult) {
        this.pageItem = pageItem;
        this.showOnResult = showOnResult;
    }

    public static MatchUpdateListener create(PageItem pageItem, boolean showOnResult) {
        return new PageDisplayCallback(pageItem, showOnResult);
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            pageItem.displayPage(showOnResult);
        } else {
            if (pageItem.getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
                pageItem.getActivity().finish();
            }
        }
    }

}
