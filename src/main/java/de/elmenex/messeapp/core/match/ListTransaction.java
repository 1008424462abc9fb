/*
 * Realm transaction body that calls ConfigSource.persistList with the captured list and company
 * and the transaction's Realm, so the list is persisted inside that write transaction.
 */
package de.elmenex.messeapp.core.match;

import io.realm.Realm;

import de.elmenex.messeapp.core.realm.person.Company;

import java.util.List;

final class ListTransaction
implements Realm.Transaction
{
    private final List list;
    private final Company company;

    private ListTransaction(List list, Company company)
    {
        this.list = list;
        this.company = company;
    }

    public static Realm.Transaction create(List list, Company company)
    {
        return new ListTransaction(list, company);
    }

    @Override
    public void execute(Realm realm)
    {
        ConfigSource.persistList(list, company, realm);
    }
}
