/*
 * Stateless singleton function mapping an EntityProperty to its realm id, used by
 * RealmCustomListFragment to turn matched properties into query ids.
 */
package de.elmenex.messeapp.core.list.filter;

import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;

import io.reactivex.functions.Function;

final class IdExtractor implements Function {
  private static final IdExtractor INSTANCE = new IdExtractor();

  private IdExtractor() {
  }

  public static Function get() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object property) {
    return ((EntityProperty) property).getRealmId();
  }
}
