/*
 * Declares setters for an int, a boolean, a RealmList of Section and five Strings, and getters for
 * the same kinds, five Strings among them.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.sessions.Section;

public interface l {
    public void a(int value);
    public void a(RealmList<Section> value);
    public void a(String value);
    public void a(boolean value);
    public void b(String value);
    public void c(String value);
    public String d();
    public void d(String value);
    public int e();
    public void e(String value);
    public boolean f();
    public String g();
    public String h();
    public String i();
    public String j_();
    public RealmList<Section> k();
}
