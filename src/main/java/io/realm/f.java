/*
 * Declares setters for int, Category, Integer, String and boolean values, with matching getters;
 * Integer, unlike int, can carry null.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.category.Category;

public interface f {
    public void a(int value);
    public void a(Category value);
    public void a(Integer value);
    public void a(String value);
    public void a(boolean value);
    public String b();
    public void b(String value);
    public int c();
    public boolean d();
    public Category e();
    public String f();
    public Integer g();
}
