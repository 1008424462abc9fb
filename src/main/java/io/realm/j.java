/*
 * Declares setters and getters over an int, a boolean, three Strings, a ShareContext, a
 * CalendarContext, a DetailPage, and two typed RealmLists: one of CategoryBinding and one of
 * EntityProperty. Setters use the overloaded names a, b and c; getters are c to i, i_, k and l.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;
import de.elmenex.messeapp.core.realm.bookmarks.CalendarContext;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;
import de.elmenex.messeapp.core.realm.sessions.DetailPage;

public interface j {
    public void a(int value);
    public void a(ShareContext value);
    public void a(CalendarContext value);
    public void a(DetailPage value);
    public void a(RealmList<CategoryBinding> value);
    public void a(String value);
    public void a(boolean value);
    public void b(RealmList<EntityProperty> value);
    public void b(String value);
    public String c();
    public void c(String value);
    public int d();
    public boolean e();
    public String f();
    public String g();
    public ShareContext h();
    public CalendarContext i();
    public DetailPage i_();
    public RealmList<CategoryBinding> k();
    public RealmList<EntityProperty> l();
}
