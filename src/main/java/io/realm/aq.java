package io.realm;

/**
 * The copy methods in ap cast both managed and unmanaged NewsSource objects to this interface to
 * move field values.
 */
public interface aq {

    // Sets dataSources.
    void a(int value);

    // Sets realmId.
    void a(String value);

    // Sets confirmed.
    void a(boolean value);

    // Sets newsItemTypeName.
    void b(String value);

    // Returns realmId.
    String c();

    // Sets url.
    void c(String value);

    // Returns dataSources.
    int d();

    // Returns confirmed.
    boolean e();

    // Returns newsItemTypeName.
    String f();

    // Returns url.
    String g();
}
