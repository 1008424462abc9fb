/*
 * Declares accessors only, with no state or logic: short-named setters taking an int, String,
 * boolean or Section, and getters returning those types. Several overloads share a letter, so the
 * parameter type, not the letter, tells those setters apart.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.sessions.Section;

/**
 * Accessors SectionPart implements. a(Section) and h() carry the parent section.
 */
public interface bw {
    public void a(int value);
    public void a(Section value);
    public void a(String value);
    public void a(boolean value);
    public void b(int value);
    public void b(String value);
    public void c(String value);
    public String d();
    public void d(String value);
    public int e();
    public boolean f();
    public String g();
    public void e(String value);
    public void f(String value);
    public void g(String value);
    public Section h();
    public void h(String value);
    public int i();
    public String k();
    public String l();
    public String m();
    public String n();
    public String o();
    public String v_();
}
