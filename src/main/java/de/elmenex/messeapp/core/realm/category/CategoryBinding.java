package de.elmenex.messeapp.core.realm.category;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * realmId is derived by CategoryBindingManager.updateBindingId from the category identifier,
 * dataSourceName and entityId.
 */
@SuppressWarnings("all")
public class CategoryBinding
   extends RealmObject
   implements Identifiable
{
   @PrimaryKey
   String realmId;
   
   public String dataSourceName;
   /**
    * A null entityId enters the id hash as the text "null".
    */
   public Integer entityId;
   /**
    * Realm id of the bound entity when it has a string id (products).
    */
   public String entityRealmId;
   /**
    * CategoryBindingManager reads and writes this value as the ContentType bitmask holding the
    * binding's data sources.
    */
   int sortOrder;
   /**
    * Saving sets this flag to true. Unconfirmed bindings lose the manager's data source in
    * collectUnconfirmed.
    */
   boolean confirmed;
   public Category category;
   
   public CategoryBinding() {}
   
   @Override
   public String getId() {
      return getRealmId();
   }

   public void setSortOrder(int sortOrder) {
      this.sortOrder = sortOrder;
   }

   public void setCategory(Category category) {
      this.category = category;
   }

   public void setEntityId(Integer entityId) {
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

   public int getSortOrder() {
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

   public Integer getEntityId() {
      return entityId;
   }

   public void setProductId(String productId) {
      this.entityRealmId = productId;
   }
}
