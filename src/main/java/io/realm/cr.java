/*
 * Declares setters taking int, Company, String or boolean, and getters returning String, int,
 * boolean or Company, with a and b overloaded.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.person.Company;

public interface cr {
    public void a(int value);
    public void a(Company value);
    public void a(String value);
    public void a(boolean value);
    public String b();
    public void b(String value);
    public void b(boolean value);
    public int c();
    public boolean d();
    public Company e();
    public String f();
    public boolean g();
}
