/*
 * Declares setters for one int, one boolean, one Category and seven Strings, and getters for seven
 * Strings, an int, a boolean and a Category. The names d through g serve as both setter and
 * getter.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.category.Category;

public interface h {
    public void a(int value);
    public void a(Category value);
    public void a(String value);
    public void a(boolean value);
    public void b(String value);
    public void c(String value);
    public String d();
    public void d(String value);
    public int e();
    public void e(String value);
    public void f(String value);
    public boolean f();
    public String g();
    public void g(String value);
    public String g_();
    public String h();
    public String i();
    public String k();
    public String l();
    public Category m();
}
