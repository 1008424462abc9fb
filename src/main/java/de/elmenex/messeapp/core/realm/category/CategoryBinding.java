/*
 * Realm-stored link between a category and an entity from one or more data sources. Its realmId is
 * derived by CategoryBindingManager.updateBindingId from the category id, dataSourceName and
 * entityId. dataSources is a ContentType bitmask, and confirmed is set on every binding passed
 * through a save.
 */
package de.elmenex.messeapp.core.realm.category;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("all")
public class CategoryBinding
   extends RealmObject
   implements Identifiable
{
   @PrimaryKey
   String realmId;
   
   public String dataSourceName;
   public String entityId;
   int dataSources;
   /**
    * Rank of the entity at the top of the category's list (the feed's order); null when the
    * entity is not ranked.
    */
   Integer sortOrder;
   boolean confirmed;
   /**
    * A binding whose category is null is deleted by ClearInvalidBindingsTransaction.
    */
   public Category category;
   
   public CategoryBinding() {}
   
   @Override
   public String getId() {
      return getRealmId();
   }

   /**
    * Takes a primitive, so a set value is never null; only a binding never given a sort order
    * keeps null.
    */
   public void setSortOrder(int sortOrder) {
      this.sortOrder = sortOrder;
   }

   public void setCategory(Category category) {
      this.category = category;
   }

   public void setEntityId(String entityId) {
      this.entityId = entityId;
   }

   public void setRealmId(String realmId) {
      this.realmId = realmId;
   }

   public void setConfirmed(boolean confirmed) {
      this.confirmed = confirmed;
   }

   public String getRealmId() {
      return realmId;
   }

   public void setDataSourceName(String dataSourceName) {
      this.dataSourceName = dataSourceName;
   }

   public Integer getSortOrder() {
      return sortOrder;
   }

   public boolean isConfirmed() {
      return confirmed;
   }

   public Category getCategory() {
      return category;
   }

   public String getDataSourceName() {
      return dataSourceName;
   }

   public String getEntityId() {
      return entityId;
   }

   /**
    * Writes the same entityId field as setEntityId.
    */
   public void setProductId(String productId) {
      this.entityId = productId;
   }

   public int getDataSources() {
      return dataSources;
   }

   public void setDataSources(int dataSources) {
      this.dataSources = dataSources;
   }
}
