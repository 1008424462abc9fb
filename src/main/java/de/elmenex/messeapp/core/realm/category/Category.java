package de.elmenex.messeapp.core.realm.category;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

/**
 * getIdentifier returns realmId. Binding ids are hashed from this identifier, so changing it
 * orphans binding ids.
 */
@SuppressWarnings("all")
public class Category
   extends RealmObject
   implements Identifiable
{
   String realmId;
   
   String categoryTypeName;
   
   public String categoryId;
   public String title;
   public String subtitle;
   public String imageUrl;
   
   public Category parentCategory;
   
   public RealmResults<Category> childCategories;

   /**
    * getCategoryTypeString reads this field, which is separate from categoryTypeName used by
    * getCategoryType. Setting one never updates the other.
    */
   int orderKey;

   public String categoryType;
   
   boolean enabled;
   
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
   public String getIdentifier() {
      return getRealmId();
   }

   /**
    * valueOf throws IllegalArgumentException for a stored name that is no constant, and
    * NullPointerException when none is stored.
    */
   public CategoryType getCategoryType() {
      return CategoryType.valueOf(getCategoryTypeName());
   }
   
   /**
    * A null type throws NullPointerException. The enum name is what gets stored.
    */
   public void setCategoryType(CategoryType categoryType) {
      setCategoryTypeName(categoryType.name());
   }
   
   /**
    * Each call opens a realm from AppContext and queries by parentCategory.realmId instead of
    * reading childCategories. The try block closes that realm again.
    */
   public boolean hasChildren() {
      boolean hasChildren;
      try (Realm realm = AppContext.getInstance().getRealm()) {
         hasChildren = realm.a(Category.class).a("parentCategory.realmId", getRealmId()).e() > 0L;
      }
      return hasChildren;
   }

   public void setOrderKey(int orderKey) {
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
      this.enabled = enabled;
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
      this.title = title;
   }

   public int getOrderKey() {
      return orderKey;
   }

   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public boolean isEnabled() {
      return enabled;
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
      return title;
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
}
