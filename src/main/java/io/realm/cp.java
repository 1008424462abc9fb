/*
 * Declares eleven void setters over int, long, boolean and String values, and eleven getters. The
 * names a, b, c, f and g are overloaded by parameter type.
 */
package io.realm;

public interface cp {
    public void a(int value);
    public void a(long value);
    public void a(boolean value);
    public void b(long value);
    public void b(boolean value);
    public void c(String value);
    public void c(boolean value);
    public void d(String value);
    public void e(String value);
    public String f();
    public void f(String value);
    public int g();
    public void g(String value);
    public boolean h();
    public String i();
    public long k();
    public boolean l();
    public String m();
    public long n();
    public String o();
    public boolean p();
    public String x_();
}
