/*
 * Configures and produces an ExhibitorFilter. The builder starts with default grouping and the
 * detail view mode, and groupByHall and setViewMode change these fluently. buildExhibitorList then
 * hands the filters inherited from FilterBuilder, plus these settings, to the list obtained from
 * super.build().
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.listitem.ExhibitorItemHandler.ViewMode;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class ExhibitorListBuilder extends FilterBuilder {

    private ExhibitorFilter.GroupMode groupMode;
    private ViewMode detailMode;
    private boolean grouped;

    @Inject
    ExhibitorListBuilder(Provider provider) {
        super(provider);

        // These defaults apply when neither groupByHall nor setViewMode is called; grouped stays
        // false.
        groupMode = ExhibitorFilter.GroupMode.DEFAULT;
        detailMode = ViewMode.DETAIL;
    }

    @Override
    public BaseListFragment build() {
        return buildExhibitorList();
    }

    public ExhibitorListBuilder groupByHall() {
        // grouped is also the value buildExhibitorList passes to setFavoritesOnly, so after this
        // call the built list is favorites-only as well as grouped by hall.
        grouped = true;
        groupMode = ExhibitorFilter.GroupMode.HALL;
        return this;
    }

    /**
     * What a tap on a row opens: the exhibitor's page (DETAIL) or its stand on the hall plan,
     * selected (HALLPLAN) or as where-am-I stand (WHEREAMI).
     */
    public ExhibitorListBuilder setViewMode(ViewMode viewMode) {
        detailMode = viewMode;
        return this;
    }

    public ExhibitorFilter buildExhibitorList() {

        // The cast holds only if the provider given to the constructor yields ExhibitorFilter
        // instances; otherwise it throws ClassCastException.
        ExhibitorFilter list = (ExhibitorFilter) super.build();

        list.setFilters(filters);
        list.setGroupMode(groupMode);
        list.setDisplayMode(detailMode);
        list.setFavoritesOnly(grouped);

        return list;
    }

    @Override
    protected String defaultKey() {
        return AppUtils.getString(R.string.btn_exhibitors_az);
    }
}
