/*
 * Builds an exhibitor list presenter through the inherited FilterBuilder, gives it the inherited
 * filter map, and supplies the A–Z exhibitors string as the default key.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class AzExhibitorListTab extends FilterBuilder {
	
	@Override
	public BaseListFragment build() {
		return getExhibitorList();
	}

	@Inject
	AzExhibitorListTab(Provider<ExhibitorListPresenter> listProvider) {
		super(listProvider);
	}
	
	public ExhibitorListPresenter getExhibitorList() {
		// The cast relies on the parent building from the presenter provider passed to super in
		// the constructor.
		ExhibitorListPresenter parent = (ExhibitorListPresenter)super.build();
		parent.setFilterParams(filters);
		return parent;
	}
	
	@Override
	protected String defaultKey() {
		return AppUtils.getString(R.string.btn_exhibitors_az);
	}

}
