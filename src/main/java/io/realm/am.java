package io.realm;

/**
 * Accessors PendingRecord implements, the stored location of an event date.
 */
public interface am {
    public void a(int value);
    public void a(boolean value);
    public void b(String value);
    public void c(String value);
    public void d(String value);
    public String e();
    public void e(String value);
    public int f();
    public boolean g();
    public String h();
    public String i();
    public String r_();
}
