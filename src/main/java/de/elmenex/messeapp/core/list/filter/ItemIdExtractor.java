package de.elmenex.messeapp.core.list.filter;

import de.elmenex.messeapp.core.realm.calendar.CustomEntity;

import io.a.c.g;

/**
 * Stateless shared instance that maps a CustomEntity to its identifier. Any other type fails the
 * cast.
 */
final class ItemIdExtractor implements g {
  private static final ItemIdExtractor INSTANCE = new ItemIdExtractor();

  private ItemIdExtractor() {
  }

  public static g get() {
    return INSTANCE;
  }

  @Override
  public Object a(Object customEntity) {
    return ((CustomEntity) customEntity).getIdentifier();
  }
}
