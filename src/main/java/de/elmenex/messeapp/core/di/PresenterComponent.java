package de.elmenex.messeapp.core.di;

import de.elmenex.messeapp.core.fieldaccess.DetailPageBuilder;

/**
 * Graph for a presenter, handing out its data source and its list component.
 */
public interface PresenterComponent {

  DetailPageBuilder<?> getDataSource();

  ListComponent getListComponent();

}
