/*
 * A single shared Runnable whose run asks DetailOptionsPresenter to show the soft keyboard later;
 * the private constructor keeps INSTANCE the only instance.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

final class DetailRefreshRunnable implements Runnable {

	private DetailRefreshRunnable() {
	}
	
	private static final DetailRefreshRunnable INSTANCE = new DetailRefreshRunnable();
	
	public static Runnable getInstance() {
		return INSTANCE;
	}

	@Override
	public void run() {
		DetailOptionsPresenter.showSoftKeyboardLater();
	}

}
