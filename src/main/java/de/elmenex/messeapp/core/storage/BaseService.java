/*
 * Base for plain services with the same lifecycle: the component and EventBus registrar are set in
 * onCreate, and the registrar is closed in onDestroy.
 */
package de.elmenex.messeapp.core.storage;

import android.app.Service;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.di.ServiceComponent;

@SuppressWarnings("deprecation")
public abstract class BaseService extends Service {
	protected ServiceComponent component;

	private EventBusRegistrar registrar;

	@Override
	public void onCreate() {
		super.onCreate();
		component = AppContext.getInstance().getServiceComponent();
		// Registration may inject this service when the app context is uninitialized.
		registrar = EventBusRegistrar.create(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		registrar.close();
	}
}
