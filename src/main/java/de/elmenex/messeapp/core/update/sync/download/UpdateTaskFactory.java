package de.elmenex.messeapp.core.update.sync.download;

import android.content.Context;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import c.x;

import io.realm.Realm;

import javax.inject.Provider;

public final class UpdateTaskFactory implements b_2<UpdateTask>
{
	private final a_2<UpdateTask> membersInjector;
	private final Provider<Context> contextProvider;
	private final Provider<Realm> realmProvider;
	private final Provider<x> httpClientProvider;

	@Override
	public UpdateTask get()
	{
		return provide();
	}

	public UpdateTaskFactory(a_2<UpdateTask> membersInject, Provider<Context> context, Provider<Realm> realmProvider, Provider<x> httpClientProvider)
	{
		// These checks run only when assertions are enabled.
		assert membersInject != null;
		this.membersInjector = membersInject;
		assert context != null;
		this.contextProvider = context;
		assert realmProvider != null;
		this.realmProvider = realmProvider;
		assert httpClientProvider != null;
		this.httpClientProvider = httpClientProvider;
	}

	/**
	 * Builds a new task on each call, since an AsyncTask runs only once. Context and client are
	 * resolved here; the Realm provider is handed on so doInBackground gets its instance on its
	 * own thread.
	 */
	public UpdateTask provide()
	{
		return c_2.a(
				this.membersInjector,
				new UpdateTask(this.contextProvider.get(), this.realmProvider, this.httpClientProvider.get()));
	}

	public static b_2<UpdateTask> create(a_2<UpdateTask> membersInjector, Provider<Context> context, Provider<Realm> realmProvider, Provider<x> httpClientProvider)
	{
		return new UpdateTaskFactory(membersInjector, context, realmProvider, httpClientProvider);
	}
}
