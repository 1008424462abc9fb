package io.realm;

/**
 * Accessors EntityProperty implements: b/a(String) for the key, c/a(int) for the flags,
 * d/a(boolean) for confirmed, e/b(String) and f/c(String) for the two parts.
 */
public interface r {
    public void a(int value);
    public void a(String value);
    public void a(boolean value);
    public String b();
    public void b(String value);
    public int c();
    public void c(String value);
    public boolean d();
    public String e();
    public String f();
}
