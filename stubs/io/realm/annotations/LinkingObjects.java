/*
 * Stand-in for Realm (the native object store can't run here): a RealmResults field that the store
 * fills, for managed objects, with the objects whose field named by value() links to this one.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    String value();
}
