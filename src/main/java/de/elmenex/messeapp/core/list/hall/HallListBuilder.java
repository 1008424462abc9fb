/*
 * Configures and produces a HallList. The list type defaults to EXHIBITORS, and setListType and
 * setSortKeys change the settings fluently. buildHallList then copies the builder's fields onto
 * the list obtained from super.build().
 */
package de.elmenex.messeapp.core.list.hall;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.listitem.HallItemHandler.HallMode;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class HallListBuilder extends ListFragmentBuilder {

    private String[] hallIds;
    private String[] sortKeys;
    private HallMode listType;

    @Inject
    HallListBuilder(Provider list) {
        super(list);
        // This default list type applies when setListType is not called.
        listType = HallMode.EXHIBITORS;
    }

    @Override
    public BaseListFragment build() {
        return buildHallList();
    }

    public HallListBuilder setListType(HallMode listType) {
        this.listType = listType;
        return this;
    }

    public HallListBuilder setSortKeys(String... sortKeys) {
        // A call with no arguments passes an empty array to AppUtils.nonNullArray.
        this.sortKeys = AppUtils.nonNullArray(String.class, sortKeys);
        return this;
    }

    public HallList buildHallList() {
        // The cast holds only if the provider given to the constructor yields HallList instances.
        HallList list = (HallList) super.build();
        list.setListType(listType);
        list.setSortKeys(hallIds);
        list.setRealmIds(sortKeys);
        return list;
    }

    @Override
    protected String defaultKey() {
        return AppUtils.getString(R.string.btn_exhibitor_halls);
    }
}
