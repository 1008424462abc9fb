/*
 * Ties a service to the default EventBus: create injects the service if the app context isn't
 * initialized, then registers, and close unregisters. While the registrar is registered, every
 * ExhibitorEntry event injects the service again.
 */
package de.elmenex.messeapp.core.storage;

import android.app.Service;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.model.ExhibitorEntry;

import java.io.Closeable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventBusRegistrar implements Closeable {

	private Service service;

	private EventBusRegistrar(Service service) {
		this.service = service;
	}

	public static EventBusRegistrar create(Service service) {
		EventBusRegistrar registrar = new EventBusRegistrar(service);
		registrar.registerBus();
		return registrar;
	}

	private void registerBus() {
		if (isUninitialized()) {
			// reinitialize injection for the service
			AppContext.getInstance().getServiceInjector().inject(service);
		}
		EventBus.getDefault().register(this);
	}

	/**
	 * Sticky, so the last ExhibitorEntry posted before registration is also delivered on register.
	 */
	@Subscribe(sticky = true)
	public void onAllActivitiesDestroyedEvent(ExhibitorEntry data) {
		AppContext.getInstance().getServiceInjector().inject(service);
	}

	@Override
	public void close() {
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Any NullPointerException from the check counts as uninitialized; other exceptions propagate.
	 */
	private boolean isUninitialized() {
		boolean uninitialized = true;
		try {
			// raises a NullPointerException if the injection is not initialized
			AppContext.getInstance().checkInitialized();
			uninitialized = false;
		} catch ( NullPointerException ex ) {
		}
		return uninitialized;
	}
}
