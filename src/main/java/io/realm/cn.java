package io.realm;

import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.rooms.Tag;

/**
 * The overloads differ only by parameter type. An int argument selects a(int), so reaching a(long)
 * needs a long value or cast. A bare null passed to a, b, c, d or e is ambiguous between the list
 * and String versions and needs a cast.
 */
public interface cn {
    public void a(int value);
    public void a(long value);
    public void a(RealmList<SyncEntry> value);
    public void a(String value);
    public void a(boolean value);
    public String b();
    public void b(long value);
    public void b(RealmList<CategoryBinding> value);
    public void b(String value);
    public int c();
    public void c(RealmList<DataLink> value);
    public void c(String value);
    public void d(RealmList<Tag> value);
    public void d(String value);
    public boolean d();
    public String e();
    public void e(RealmList<Image> value);
    public void e(String value);
    public String f();
    public void f(String value);
    public long g();
    public long h();
    public String i();
    public String k();
    public RealmList<SyncEntry> l();
    public RealmList<CategoryBinding> m();
    public RealmList<DataLink> n();
    public RealmList<Tag> o();
    public RealmList<Image> p();
    public String w_();
}
