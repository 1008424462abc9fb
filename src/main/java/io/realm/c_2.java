package io.realm;

/**
 * Accessors CalendarContext implements; the String setters and getters pair by field, not by
 * letter.
 */
public interface c_2 {
    public void a(int value);
    public void a(String value);
    public void a(boolean value);
    public String b();
    public void b(String value);
    public int c();
    public void c(String value);
    public void d(String value);
    public boolean d();
    public String e();
    public String f();
    public void e(String value);
    public String g();
    public String h();
    public String i();
    public void f(String value);
}
