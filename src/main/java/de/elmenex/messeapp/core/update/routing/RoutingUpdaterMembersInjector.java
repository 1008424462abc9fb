/*
 * Dagger members injector for RoutingUpdater. It assigns the public webservice field from a
 * Provider, calling get() on every injection, and rejects a null instance with a
 * NullPointerException. create() is a factory that simply calls the constructor.
 */
package de.elmenex.messeapp.core.update.routing;

import dagger.MembersInjector;

import de.elmenex.messeapp.core.update.json.JsonS3Webservice;

import javax.inject.Provider;

public final class RoutingUpdaterMembersInjector implements MembersInjector<RoutingUpdater> {
  private final Provider<JsonS3Webservice> webserviceProvider;

  public RoutingUpdaterMembersInjector(Provider<JsonS3Webservice> webserviceProvider) {  
    assert webserviceProvider != null;
    this.webserviceProvider = webserviceProvider;
  }

  public static MembersInjector<RoutingUpdater> create(Provider<JsonS3Webservice> webserviceProvider) {    
    return new RoutingUpdaterMembersInjector(webserviceProvider);
  }

  @Override
  public void injectMembers(RoutingUpdater instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.webservice = webserviceProvider.get();
  }
}
