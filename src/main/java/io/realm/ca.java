package io.realm;

/**
 * Accessors ShareContext implements; the String setters and getters pair by field, not by
 * letter.
 */
public interface ca {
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
    public String g();
}
