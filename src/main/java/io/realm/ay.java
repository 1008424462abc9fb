package io.realm;

import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.PersonFunction;

/**
 * Accessors Person implements: b/a(String) for realmId, c/a(int) for dataSources, d/a(boolean)
 * for confirmed, e/a(Company) for the person and f/a(PersonFunction) for the function.
 */
public interface ay {
    public int c();
    public Company e();
    public PersonFunction f();
    public void a(PersonFunction value);
    public boolean d();
    public String b();
    public void a(int value);
    public void a(Company value);
    public void a(boolean value);
    public void a(String value);
}
