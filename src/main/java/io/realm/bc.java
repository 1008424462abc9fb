/*
 * Declares the accessor methods of a model whose values are strings, ints, longs, booleans and a
 * list of Category. Several names are reused by overloads that differ only in parameter type, such
 * as a(int), a(long), a(String) and a(boolean), and many string values have a getter and a setter
 * with the same letter.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.category.Category;

public interface bc {

    public void a(int value);

    public void a(long value);

    /**
     * The only member taking a collection; x() returns the same RealmList of Category type.
     */
    public void a(RealmList<Category> value);

    public void a(String value);

    public void a(boolean value);

    public String b();

    public void b(long value);

    public void b(String value);

    public void b(boolean value);

    public int c();

    public void c(String value);

    public void c(boolean value);

    public void d(String value);

    public boolean d();

    public String e();

    public void e(String value);

    public String f();

    public void f(String value);

    public String g();

    public void g(String value);

    public String h();

    public void h(String value);

    public String i();

    public void i(String value);

    public void j(String value);

    public String k();

    public void k(String value);

    public String l();

    public void l(String value);

    public String m();

    public void m(String value);

    public String n();

    public void n(String value);

    public String o();

    public void o(String value);

    public String p();

    public void p(String value);

    public String q();

    public String r();

    public String s();

    public long t();

    /**
     * t_ returns a String while t returns a long; the two names differ only by the trailing
     * underscore.
     */
    public String t_();

    public long u();

    public boolean v();

    public boolean w();

    public RealmList<Category> x();
}
