/*
 * Accepts a category binding that has a sort order and points at the given category id.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.realm.category.CategoryBinding;

final class NameEqualsPredicate implements io.reactivex.functions.Predicate<CategoryBinding> {

	private final String text;
	
	private NameEqualsPredicate(String categoryId) {
		this.text = categoryId;
	}
	
	public static NameEqualsPredicate create(String categoryId) {
		return new NameEqualsPredicate(categoryId);
	}
	
	@Override
	public boolean test(CategoryBinding t) throws Exception {
		// Requiring a sort order here lets MapKeyComparator compare sort orders without a null
		// check.
		return t.getSortOrder() != null && text.equals(t.getCategory().getId());
	}
}
