/*
 * Creates PersonItemList fragments through the inherited provider-based build. It requires both
 * the person id and the person function id before it hands them to the new fragment.
 */
package de.elmenex.messeapp.core.favorites.person;

import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class PersonItemListBuilder extends ListFragmentBuilder {

    private String person;

    private String personFunction;

    /**
     * Returns no default key.
     */
    @Override protected String defaultKey() {
        return null;
    }

    /**
     * This redirects the generic build to the checked variant, so callers of either method get the
     * same validation.
     */
    @Override public BaseListFragment build() {
        return buildPersonItemList();
    }

    @Inject
    PersonItemListBuilder(Provider provider) { super(provider); }

    public PersonItemListBuilder setPerson(String person) {
        this.person = person;
        return this;
    }

    public PersonItemListBuilder setPersonFunction(String personFunction) {
        this.personFunction = personFunction;
        return this;
    }

    public PersonItemList buildPersonItemList() {
        // The check runs before super.build, so a missing id creates no fragment. For example,
        // setPerson("p1") without setPersonFunction throws here.
        if (person == null || personFunction == null) {
            throw new IllegalArgumentException("person and person function must be set");
        }

        // The cast holds when the injected provider yields PersonItemList, as
        // PersonItemListBuilderFactory arranges.
        PersonItemList list = (PersonItemList)super.build();
        list.setPerson(person);
        list.setPersonFunction(personFunction);
        return list;
    }
}
