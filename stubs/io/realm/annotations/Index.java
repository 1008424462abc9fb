/*
 * Stand-in for Realm (the native object store can't run here): marks a search-indexed field. The
 * in-memory store scans its tables, so it keeps this as a marker only.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
