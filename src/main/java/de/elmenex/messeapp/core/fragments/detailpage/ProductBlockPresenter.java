package de.elmenex.messeapp.core.fragments.detailpage;

import android.widget.LinearLayout;

import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.list2.BaseListFragment;

/**
 * The presenter show details list objects.
 * 
 */
public class ProductBlockPresenter extends ListBlockPresenter {
	
	public static enum ProductItemType {
		PRODUCT_LIST_PAGE_ITEM
	}
	
	/**
	 * @param place The place holder layout.
	 * @param getter The getter providing the product list page.
	 */
	public ProductBlockPresenter(LinearLayout place, FieldGetter<ProductItemType, BaseListFragment<?>> getter) {
		// Static, because it has to run before the super constructor.
		super(place, loadDataSource(getter));
	}

	private static BaseListFragment<?> loadDataSource(
			FieldGetter<ProductItemType, BaseListFragment<?>> getter) {
		
		BaseListFragment<?> ds = null;
		try {
			ds = getter.get(ProductItemType.PRODUCT_LIST_PAGE_ITEM);
		} catch (LookupException e) {
		}
		return ds;
	}
	
	@Override
	String getResourceKey() {
		// Base key for DetailStringResolver. A category-specific variant is tried first.
		return "detail_block_list_products";
	}
}
