/*
 * Wraps writing an entry's data-source set as a Realm transaction, for
 * ProductStore.setDataSourceFlags.
 */
package de.elmenex.messeapp.core.realm.news;

import de.elmenex.common.data.repository.ContentType;
import io.realm.Realm;

import java.util.EnumSet;

final class DataSourceSetCallback implements Realm.Transaction {

  private final SyncEntry entry;

  private final EnumSet flags;

  private DataSourceSetCallback(SyncEntry entry, EnumSet flags) {
    this.entry = entry;
    this.flags = flags;
  }

  public static Realm.Transaction create(SyncEntry product, EnumSet flags) {
    return new DataSourceSetCallback(product, flags);
  }

  @Override
  public void execute(Realm realm) {
    // The set is packed into sortOrder, and ProductStore.getDataSourceFlags reverses this with
    // ContentType.fromFlags, so the two conversions must stay in step.
    this.entry.setSortOrder(ContentType.toFlags(flags));
  }
}
