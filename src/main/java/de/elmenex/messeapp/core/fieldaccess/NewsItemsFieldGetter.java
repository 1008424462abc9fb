/*
 * Supplies the news list block for one exhibitor. The only handled key, NEWS_ITEMS, is answered
 * from the page's dataSource newsItemsQuery filtered by the exhibitor id and cast to the value
 * class fixed at creation. Other keys are logged and throw LookupException.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;

import de.elmenex.messeapp.core.fragments.detailpage.NewsListBlockPresenter;

final class NewsItemsFieldGetter implements FieldGetter {

    private final ExhibitorDetailPage page;
    private final Class fieldType;

    private NewsItemsFieldGetter(ExhibitorDetailPage page, Class fieldType) {
        this.page = page;
        this.fieldType = fieldType;
    }

    public static FieldGetter create(ExhibitorDetailPage sessionDetailPage, Class fieldType) {
        return new NewsItemsFieldGetter(sessionDetailPage, fieldType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object getValue(final Enum key) throws LookupException {
        Object result;
        // A key of another enum class fails on this cast with ClassCastException.
        final NewsListBlockPresenter.NewsListKey myKey = (NewsListBlockPresenter.NewsListKey)key;
        switch (myKey) {
            case NEWS_ITEMS:
                // A news list page of the items for this exhibitor id is built on every read.
                result = this.fieldType.cast(page.dataSource.newsItemsQuery().setExhibitorIds(page.entity.getId()).create());
                break;
            default:
                String msg = "cannot get field " + key.name();
                Log.w(DetailPageBase.TAG, msg);
                throw new LookupException(msg);
        }
        return result;
    }
}
