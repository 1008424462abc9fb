/*
 * Dagger factory that builds a new UpdateTask on each get(). It passes the Context and
 * OkHttpClient resolved at that moment but hands over the Realm Provider itself, so the task opens
 * its Realm later on its worker thread. Members injection then runs on the new instance.
 */
package de.elmenex.messeapp.core.update.sync.download;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import okhttp3.OkHttpClient;

import io.realm.Realm;

import javax.inject.Provider;

public final class UpdateTaskFactory implements Factory<UpdateTask>
{
	private final MembersInjector<UpdateTask> membersInjector;
	private final Provider<Context> contextProvider;
	private final Provider<Realm> realmProvider;
	private final Provider<OkHttpClient> httpClientProvider;

	@Override
	public UpdateTask get()
	{
		return provide();
	}

	public UpdateTaskFactory(MembersInjector<UpdateTask> membersInject, Provider<Context> context, Provider<Realm> realmProvider, Provider<OkHttpClient> httpClientProvider)
	{
		// These asserts check their arguments only when Java assertions are enabled.
		assert membersInject != null;
		this.membersInjector = membersInject;
		assert context != null;
		this.contextProvider = context;
		assert realmProvider != null;
		this.realmProvider = realmProvider;
		assert httpClientProvider != null;
		this.httpClientProvider = httpClientProvider;
	}

	public UpdateTask provide()
	{
		return MembersInjectors.injectMembers(
				this.membersInjector,
				new UpdateTask(this.contextProvider.get(), this.realmProvider, this.httpClientProvider.get()));
	}

	public static Factory<UpdateTask> create(MembersInjector<UpdateTask> membersInjector, Provider<Context> context, Provider<Realm> realmProvider, Provider<OkHttpClient> httpClientProvider)
	{
		return new UpdateTaskFactory(membersInjector, context, realmProvider, httpClientProvider);
	}
}
