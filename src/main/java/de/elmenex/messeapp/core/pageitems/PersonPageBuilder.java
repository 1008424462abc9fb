package de.elmenex.messeapp.core.pageitems;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * page builder for person pages
 */
public class PersonPageBuilder {

    private Provider<PersonPage> pageProvider;

    @Inject
    PersonPageBuilder(Provider<PersonPage> pageProvider) {
        this.pageProvider = pageProvider;
    }

    private String personId;

    private String personDisplayName;

    /**
     * set the person id
     * @param personId person id
     * @return builder
     */
    public PersonPageBuilder withPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    /**
     * set the name of the person
     * @param personDisplayName name of the person
     * @return builder
     */
    public PersonPageBuilder withDisplayName(String personDisplayName) {
        this.personDisplayName = personDisplayName;
        return this;
    }

    /**
     * build the person page
     * @return configured person page
     */
    public PersonPage build() {
        // Both values are required. The page is obtained from the provider before the check, so
        // one is created even when build throws. The values stay on the builder, so a repeated
        // build repeats them.
        PersonPage mailPage = pageProvider.get();
        if (personId == null || personDisplayName == null) {
            throw new IllegalArgumentException("person id an display name must be set");
        }
        mailPage.setPersonId(personId);
        mailPage.setPersonDisplayName(personDisplayName);
        return mailPage;
    }
}
