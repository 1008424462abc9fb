/*
 * Stateless singleton function mapping a CustomEntity to its id;
 * RealmCustomListFragmentBuilder.setCustomEntities uses it to collect the ids for setRealmIds.
 */
package de.elmenex.messeapp.core.list.filter;

import de.elmenex.messeapp.core.realm.calendar.CustomEntity;

import io.reactivex.functions.Function;

final class ItemIdExtractor implements Function {
  private static final ItemIdExtractor INSTANCE = new ItemIdExtractor();

  private ItemIdExtractor() {
  }

  public static Function get() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object customEntity) {
    return ((CustomEntity) customEntity).getId();
  }
}
