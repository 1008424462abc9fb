package de.elmenex.messeapp.core.storage;

import android.app.Service;

import de.elmenex.messeapp.core.di.ServiceComponent;
import de.elmenex.messeapp.core.gcm.RegistrationIntentService;
import de.elmenex.messeapp.core.update.DataUpdateService;

/**
 * Fills the injected fields of a service that Android created, through the service graph; a
 * service kind the graph has no injection for is left as it is.
 */
public class ServiceInjector {

    private final ServiceComponent component;

    public ServiceInjector(ServiceComponent component) {
        this.component = component;
    }

    public void inject(Service service) {
        if (service instanceof DataUpdateService) {
            component.inject((DataUpdateService) service);
        } else if (service instanceof RegistrationIntentService) {
            component.inject((RegistrationIntentService) service);
        }
    }
}
