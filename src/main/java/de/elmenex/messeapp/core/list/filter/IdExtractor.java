package de.elmenex.messeapp.core.list.filter;

import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;

import io.a.c.g;

/**
 * Stateless shared instance that maps an EntityProperty to its realmId. Any other type fails the
 * cast.
 */
final class IdExtractor implements g {
  private static final IdExtractor INSTANCE = new IdExtractor();

  private IdExtractor() {
  }

  public static g get() {
    return INSTANCE;
  }

  @Override
  public Object a(Object property) {
    return ((EntityProperty) property).getRealmId();
  }
}
