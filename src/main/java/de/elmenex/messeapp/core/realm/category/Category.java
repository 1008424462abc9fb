/*
 * Realm-stored category node in a typed tree. Each category stores its type by enum name, a parent
 * link and a child list, plus display fields, an order key, a confirmed flag and a data-source
 * bitmask. Categories without a parent are roots. getCategoryType and setCategoryType convert
 * between CategoryType and the stored name. Both constructors clear childCategories and bindings.
 * hasChildren opens its own Realm from AppContext to count categories that point at this one.
 */
package de.elmenex.messeapp.core.realm.category;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmResults;

/**
 * getId returns realmId. Binding ids are hashed from this identifier, so changing it
 * orphans binding ids.
 */
@SuppressWarnings("all")
public class Category
   extends RealmObject
   implements Identifiable
{
   @PrimaryKey
   String realmId;
   
   /**
    * Holds the stored CategoryType name, which queries filter on. getCategoryType parses it with
    * valueOf, so a name that matches no constant throws IllegalArgumentException and null throws
    * NullPointerException.
    */
   String categoryTypeName;
   
   /**
    * The category's id within its type, separate from realmId. RealmCategoryHelper matches and
    * returns this id when walking the tree.
    */
   public String categoryId;
   /**
    * The category's name (queried as "name"); getTitle and setTitle read and write it.
    */
   public String name;
   public String subtitle;
   public String imageUrl;
   
   /**
    * Null marks a root category, which is what queryCategories selects.
    */
   public Category parentCategory;
   
   public RealmResults<Category> childCategories;

   /**
    * Sort key for root listings. findAllSorted compares it as a string, so "10" sorts before "9".
    */
   String orderKey;

   /**
    * A free-form string kept apart from categoryTypeName and only reached through
    * get/setCategoryTypeString. getCategoryType does not read it.
    */
   public String categoryType;
   
   /**
    * Set through setEnabled; saving confirms, and unconfirmed categories are queried as
    * "confirmed" false.
    */
   boolean confirmed;
   /**
    * Code shown before the name (the prefix).
    */
   public String code;
   // bitmask of the content types this Category was loaded from
   int dataSources;
   
   public RealmResults<CategoryBinding> bindings;
   
   public Category() {
      setChildCategories(null);
      setBindings(null);
   }

   public Category(CategoryType categoryType) {
      setChildCategories(null);
      setBindings(null);
      setCategoryType(categoryType);
   }

   @Override
   public String getId() {
      return getRealmId();
   }

   public CategoryType getCategoryType() {
      return CategoryType.valueOf(getCategoryTypeName());
   }
   
   public void setCategoryType(CategoryType categoryType) {
      setCategoryTypeName(categoryType.name());
   }
   
   /**
    * Counts categories whose parentCategory has this realmId instead of reading childCategories.
    * It uses a realm opened from AppContext and closed by try-with-resources, so each call runs a
    * fresh query.
    */
   public boolean hasChildren() {
      boolean hasChildren;
      try (Realm realm = AppContext.getInstance().getRealm()) {
         hasChildren = realm.where(Category.class).equalTo("parentCategory.realmId", getRealmId()).count() > 0L;
      }
      return hasChildren;
   }

   public void setOrderKey(String orderKey) {
      this.orderKey = orderKey;
   }

   public void setParentCategory(Category parentCategory) {
      this.parentCategory = parentCategory;
   }

   public void setChildCategories(RealmResults<Category> childCategories) {
      this.childCategories = childCategories;
   }

   public void setRealmId(String realmId) {
      this.realmId = realmId;
   }

   public void setEnabled(boolean enabled) {
      this.confirmed = enabled;
   }

   public void setBindings(RealmResults<CategoryBinding> bindings) {
      this.bindings = bindings;
   }

   public void setCategoryId(String categoryId) {
      this.categoryId = categoryId;
   }

   public void setCategoryTypeName(String categoryTypeName) {
      this.categoryTypeName = categoryTypeName;
   }

   public String getRealmId() {
      return realmId;
   }

   public void setTitle(String title) {
      this.name = title;
   }

   public String getOrderKey() {
      return orderKey;
   }

   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public boolean isEnabled() {
      return confirmed;
   }

   public String getCategoryId() {
      return categoryId;
   }

   public void setCategoryTypeString(String categoryType) {
      this.categoryType = categoryType;
   }

   public String getSubtitle() {
      return subtitle;
   }

   public String getCategoryTypeName() {
      return categoryTypeName;
   }

   public String getTitle() {
      return name;
   }

   public String getImageUrl() {
      return imageUrl;
   }

   public String getCategoryTypeString() {
      return categoryType;
   }

   public Category getParentCategory() {
      return parentCategory;
   }

   public RealmResults<Category> getChildCategories() {
      return childCategories;
   }

   public String getName() {
      return name;
   }

   public void setCode(String code) {
      this.code = code;
   }

   public String getPrefix() {
      return code;
   }

   /**
    * Same result as getCategoryType.
    */
   public CategoryType getType() {
      return getCategoryType();
   }

   public int getDataSources() {
      return dataSources;
   }

   public void setDataSources(int dataSources) {
      this.dataSources = dataSources;
   }
}
