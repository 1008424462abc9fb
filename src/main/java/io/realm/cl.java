package io.realm;

/**
 * Accessor pairs for Tag: b/a(String) for realmId, c/a(int) for dataSources, d/a(boolean) for
 * confirmed.
 */
public interface cl {
    public String b();
    public void a(String value);
    public int c();
    public void a(int value);
    public boolean d();
    public void a(boolean value);
}
