/*
 * Declares accessors only, with no state: setters taking an int, DetailPage, RealmList, String or
 * boolean, and getters returning a String, int, boolean, DetailPage or RealmList.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.sessions.DetailPage;

/**
 * Accessors Section implements. a(DetailPage)/f() carry the page, a(RealmList)/h() the parts.
 */
public interface by {
    public void a(int value);
    public void a(DetailPage value);
    public void b(int value);
    public void a(RealmList value);
    public void a(String value);
    public void a(boolean value);
    public void b(String value);
    public String b();
    public int c();
    public boolean d();
    public String e();
    public DetailPage f();
    public int g();
    public RealmList h();
}
