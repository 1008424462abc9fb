/*
 * Declares a second Realm schema module, also with the annotation's default settings.
 */
package de.elmenex.messeapp.core.realm.module;

import io.realm.annotations.RealmModule;

@RealmModule
public class UserContentModule { }
