/*
 * Dagger factory for PersonDetailsPage: get creates the page with its no-argument constructor,
 * then runs the members injector on it and returns the injected instance. The injector's null
 * check runs only when Java assertions are enabled.
 */
package de.elmenex.messeapp.core.fieldaccess;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonDetailsPageFactory implements Factory<PersonDetailsPage> {
	private final MembersInjector<PersonDetailsPage> personDetailsPageInjector;

	public PersonDetailsPageFactory(MembersInjector<PersonDetailsPage> personDetailsPageInjector) {
		assert personDetailsPageInjector != null;
		this.personDetailsPageInjector = personDetailsPageInjector;
	}

	@Override
	public PersonDetailsPage get() {
		return MembersInjectors.injectMembers(personDetailsPageInjector, new PersonDetailsPage());
	}

	public static Factory<PersonDetailsPage> create(
			MembersInjector<PersonDetailsPage> personDetailsPageInjector) {
		return new PersonDetailsPageFactory(personDetailsPageInjector);
	}
}
