/*
 * Realm transaction body that stores each company from a map of company to category id list. Each
 * key is upserted through the repository, flagged matched and not hidden, and tagged through
 * PersonMatcher.addTags. It is then appended to the matcher's matches list, which onPersonsLoaded
 * creates before running this.
 */
package de.elmenex.messeapp.core.match;

import io.realm.Realm;

import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class MatchTransaction
implements Realm.Transaction
{
    private final PersonMatcher matcher;
    private final Map map;
    private final CompanyRepository personRepository;

    private MatchTransaction(PersonMatcher matcher, Map map, CompanyRepository personRepository)
    {
        this.matcher = matcher;
        this.map = map;
        this.personRepository = personRepository;
    }

    public static Realm.Transaction create(PersonMatcher matcher, Map map, CompanyRepository personRepository)
    {
        return new MatchTransaction(matcher, map, personRepository);
    }

    @Override
    public void execute(Realm realm)
    {
        for(Iterator iter = map.keySet().iterator(); iter.hasNext();) {
            Company companyInit = (Company) iter.next();

            // The following writes go to the company that the upsert returns, not to the map key.
            Company company = personRepository.upsert(companyInit);
            company.setMatched(true);

            company.setHidden(false);

            matcher.addTags(realm, company, (List) map.get(companyInit));

            matcher.matches.add(company);
        }
    }
}
