/*
 * Dagger factory for PersonDetailsPageBuilder: each get call wraps the same page provider in a new
 * builder. The constructor's null check on that provider runs only when Java assertions are
 * enabled, so without them a null provider fails later, at build.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonDetailsPageBuilderFactory implements Factory<PersonDetailsPageBuilder>{
	private final Provider<PersonDetailsPage> personDetailsPageProvider;
	
	public PersonDetailsPageBuilderFactory(Provider<PersonDetailsPage> personDetailsPageProvider) {
		assert personDetailsPageProvider != null;
    this.personDetailsPageProvider = personDetailsPageProvider;
	}
	
	@Override
	public PersonDetailsPageBuilder get() {
		return new PersonDetailsPageBuilder(personDetailsPageProvider);
	}
	
	public static Factory<PersonDetailsPageBuilder> create(Provider<PersonDetailsPage> personDetailsPageProvider) {
		return new PersonDetailsPageBuilderFactory(personDetailsPageProvider);
	}
}
