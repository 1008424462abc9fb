package de.elmenex.messeapp.core.di;

import de.elmenex.messeapp.core.gcm.RegistrationIntentService;
import de.elmenex.messeapp.core.update.DataUpdateService;

/**
 * Member injection for two services, since Android creates service instances itself.
 */
public interface ServiceComponent {

  void inject(RegistrationIntentService service);

  void inject(DataUpdateService service);

}
