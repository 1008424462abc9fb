/*
 * Holder of one list's injected parts; RecyclerListFragment creates one, has the
 * DependencyInjectionBox registered under its tag fill it, then reads the fields.
 */
package de.elmenex.module.android.listengine.recycler;

import android.support.v7.widget.Toolbar;

import javax.inject.Inject;

import de.elmenex.module.android.bannerengine.handler.BannerEngine;
import de.elmenex.module.android.listengine.a.DataSource;

/**
 * Holds the dependencies injected for a list fragment.
 */
@SuppressWarnings("WeakerAccess")
public class InjectedDependencies {
	@Inject RecyclerItemClickListener.ClickCallback<?> viewModel;
	@Inject DataSource<?> listDependency;
	@Inject BannerEngine bannerDependency;
	@Inject SearchHandler handler;
	@Inject Toolbar toolbar;
}
