/*
 * Accessors for the five PersonFunction fields, through which az reads and writes them.
 */
package io.realm;

public interface ba {
    void a(int value);
    void a(String value);
    void a(boolean value);
    String b();
    void b(String value);
    int c();
    void c(String value);
    boolean d();
    String e();
    String f();
}
