/*
 * Dagger-style factory that builds UpdateManager instances from providers. Each get or newInstance
 * call creates a new manager, and with it a new EventBus registration. The AppDataStore is
 * resolved when the manager is built, while the context, Realm, loader and session providers are
 * handed over for the manager to resolve as each update needs them. The asserts run only when
 * assertions are enabled.
 */
package de.elmenex.messeapp.core.update.sync;

import android.content.Context;

import de.elmenex.messeapp.core.AppDataStore;
import de.elmenex.messeapp.core.update.sync.download.WebserviceLoader;

import io.realm.Realm;

import javax.inject.Provider;

public final class UpdateManagerFactory implements dagger.internal.Factory
{
	private final Provider<Context> contextProvider;
	private final Provider<Realm> realmProvider;
	private final Provider<AppDataStore> configProvider;
    private final Provider<WebserviceLoader> taskProvider;
    private final Provider<UpdateRunner> sessionProvider;

	@Override
	public Object get()
	{
		return newInstance();
	}

	public UpdateManagerFactory(Provider<Context> contextProvider, Provider<Realm> realmProvider, Provider<AppDataStore> configProvider, Provider<WebserviceLoader> taskProvider, Provider<UpdateRunner> sessionProvider)
	{
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert realmProvider != null;
		this.realmProvider = realmProvider;
		assert configProvider != null;
		this.configProvider = configProvider;
        assert taskProvider != null;
        this.taskProvider = taskProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
	}

	public UpdateManager newInstance()
	{
		return new UpdateManager(contextProvider, realmProvider, configProvider.get(), taskProvider, sessionProvider);
	}

	/**
	 * Static entry point that returns the factory typed as Factory<UpdateManager>.
	 */
	public static dagger.internal.Factory<UpdateManager> create(Provider<Context> contextProvider, Provider<Realm> realmProvider, Provider<AppDataStore> configProvider, Provider<WebserviceLoader> taskProvider, Provider<UpdateRunner> sessionProvider)
	{
		return new UpdateManagerFactory(contextProvider, realmProvider, configProvider, taskProvider, sessionProvider);
	}
}
