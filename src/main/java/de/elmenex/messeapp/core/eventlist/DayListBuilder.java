/*
 * Builds DayListPresenter fragments through the ListFragmentBuilder base and hands them the
 * builder's categoryIds, so the day list can be limited to those categories.
 */
package de.elmenex.messeapp.core.eventlist;

import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;

import javax.inject.Inject;

public class DayListBuilder extends ListFragmentBuilder {

    private String[] categoryIds;

    @Inject
    DayListBuilder(javax.inject.Provider<DayListPresenter> provider) {
        super(provider);
    }

    @Override
    public BaseListFragment build() {
        return buildPresenter();
    }

    public DayListPresenter buildPresenter() {
        // The cast holds because the base builder creates its fragment from the DayListPresenter
        // provider passed to the constructor.
        final DayListPresenter fragment = (DayListPresenter) super.build();
        fragment.setCategoryIds(categoryIds);
        return fragment;
    }

    @Override
    protected String defaultKey() {
        return null;
    }
}
