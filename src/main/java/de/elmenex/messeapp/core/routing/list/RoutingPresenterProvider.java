/*
 * List fragment builder for the routing screen. It creates RoutingAdapter instances through the
 * base builder and sets each one's stand display mode, which defaults to DETAIL.
 */
package de.elmenex.messeapp.core.routing.list;

import javax.inject.Inject;
import javax.inject.Provider;

import de.elmenex.messeapp.core.listitem.ExhibitorItemHandler;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;

public class RoutingPresenterProvider extends ListFragmentBuilder {

	/**
	 * This class has no setter for it, so every adapter built here gets DETAIL.
	 */
	private ExhibitorItemHandler.ViewMode displayMode = ExhibitorItemHandler.ViewMode.DETAIL;

	@Inject
	RoutingPresenterProvider(Provider<RoutingAdapter> provider) {
		super(provider);
	}

	@Override
	public BaseListFragment build() {
		return getPresenter();
	}

	@Override
	protected String defaultKey() {
		return null;
	}

	public RoutingAdapter getPresenter() {
		// The base builder must return a RoutingAdapter here, or the cast throws.
		RoutingAdapter presenter = (RoutingAdapter) super.build();
		presenter.setDisplayMode(displayMode);
		return presenter;
	}

}
