package de.elmenex.messeapp.core.realm.category;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;

/**
 * realmId is derived by CategoryBindingManager.updateBindingId from the category identifier,
 * dataSourceName and entityId.
 */
@SuppressWarnings("all")
public class CategoryBinding
   extends RealmObject
   implements Identifiable
{
   String realmId;
   
   public String dataSourceName;
   /**
    * A null entityId enters the id hash as the text "null".
    */
   public Integer entityId;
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
   public String getIdentifier() {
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
}
