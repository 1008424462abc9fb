/*
 * Builds a PersonDetailsPage. setPersonId records the id, and build rejects a missing id with
 * IllegalArgumentException; otherwise it takes a page from the injected provider and stores the id
 * in that page's extras.
 */
package de.elmenex.messeapp.core.fieldaccess;

import javax.inject.Inject;
import javax.inject.Provider;

public class PersonDetailsPageBuilder {

	private String personId;
	private Provider<PersonDetailsPage> personDetailsPageProvider;

	@Inject
	PersonDetailsPageBuilder(Provider<PersonDetailsPage> personDetailsPageProvider) {
		this.personDetailsPageProvider = personDetailsPageProvider;
	}

	public PersonDetailsPageBuilder setPersonId(String id) {
		personId = id;
		return this;
	}

	public PersonDetailsPage build() {
		if (personId == null) {
			throw new IllegalArgumentException("person id or person must be set");
		}
		PersonDetailsPage page = personDetailsPageProvider.get();
		page.setPersonId(personId);
		return page;
	}

}
