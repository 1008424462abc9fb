/*
 * Imports a category tree for one category type from an XML file into Realm. parseFile builds a
 * parser bound to a kind and to a CategoryManager for the content type, then readFile opens the
 * file and marks every stored category unconfirmed. It walks the nested "cat" elements depth
 * first, saving each one with its parent id, and finally lets the manager handle whatever stayed
 * unconfirmed. Parent lookups go through CategoryMatcher, so a child only finds a parent of the
 * same kind that was already saved.
 */
package de.elmenex.messeapp.core.update.category;

import android.util.Log;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryManager;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import io.realm.Realm;

import java.io.IOException;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParserException;

import de.elmenex.common.data.repository.ContentType;

public class CategoryParser extends BaseXmlParser {
	private CategoryManager categoryQuery;
	/**
	 * Left package-visible because CategoryMatcher reads it to restrict parent lookups to this
	 * parser's category type.
	 */
	CategoryType kind;
	
	private CategoryParser(CategoryType kind, ContentType contentType, Realm realm) {
		this.kind = kind;
		this.categoryQuery = CategoryManager.builder().contentType(contentType).realm(realm).build();
	}

	public static boolean parseFile(String fn, CategoryType kind, ContentType contentType, Realm realm) {
		CategoryParser instance = new CategoryParser(kind, contentType, realm);
		return instance.readFile(fn);
	}

	private boolean readFile(String fn) {
		Reader is = null;
		try {
			Log.i("CategoryParser", "readCategorysFromFile fn="+fn);
			is = openFileReader(fn);
			// A null reader counts as success: nothing is imported and the confirmed flags stay as
			// they were.
			if (is == null) {
				return true;
			}
		    initParser(is);

			// Flags must be cleared before parsing and handled after it. parseDocument catches its
			// own parse errors, so handleAllUnconfirmedData also runs when rc is false.
			categoryQuery.setAllConfirmed(false);
			boolean rc = parseDocument();
			categoryQuery.handleAllUnconfirmedData();
			return rc;
		}
		catch (IOException | XmlPullParserException e) {
			// Only failures from opening the reader or initialising the parser reach here; the
			// method then returns false.
			Log.e("CategoryParser", "readCategorysFromFile failed: IOException: "+e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Log.e("CategoryParser", "readCategorysFromFile: cannot close input stream:"+e);
				}
			}
		}
		return false;
	}

	private boolean parseDocument() {
		boolean rc = true;
		try {
			skipToStartTag("cats");
			parseCategories();
		} catch (IOException | XmlPullParserException e) {
			Log.e("CategoryParser", "parseCategoriesDocument() failed", e);
			rc = false;
		}
		return rc;
	}
	
	private void parseCategories() throws IOException, XmlPullParserException {
		parser.nextTag();
		while (isStartTagNamed("cat")) {
			parseCategory(null);
		}
		skipPastEndTag("cats");
	}

	private void parseChildCategories(String parent) throws IOException, XmlPullParserException {
		while (isStartTagNamed("cat")) {
			parseCategory(parent);
		}
	}

	/**
	 * Recurses through parseChildCategories, so a parent is saved before its children are looked
	 * up. For example, <cats><cat id="a"><cat id="b"/></cat></cats> saves "a" with no parent, then
	 * "b" with parent "a".
	 */
	private void parseCategory(String parentId) throws IOException, XmlPullParserException {
		String id = parser.getAttributeValue(null, "id");
		String title = parser.getAttributeValue(null, "name");
		String subtitle = parser.getAttributeValue(null, "alias");
		String orderkey = parser.getAttributeValue(null, "orderkey");
		String code = parser.getAttributeValue(null, "code");

		// When orderkey is empty the title is used instead, so name="Food" with orderkey="" sorts
		// under "Food".
		saveCategory(id, title, parentId, subtitle, AppUtils.isEmpty(orderkey) ? title : orderkey, code);
		parser.nextTag();
		if (isStartTagNamed("cat")) {
			parseChildCategories(id);
		}
		skipPastEndTag("cat");
	}

	private void saveCategory(String id, String title, String parentId, String subtitle, String orderkey, String code) {
		Category category = new Category(this.kind);

		category.setCategoryId(id);
		category.setTitle(title);
		category.setSubtitle(subtitle);
		category.setOrderKey(orderkey);
		category.setCode(code);

		if (parentId != null) {
			// If no category of this kind has that id, a warning is logged and the child is saved
			// with a null parent.
			Category parentCategory = categoryQuery.findCategory(parentId, CategoryMatcher.create(this));
			if (parentCategory == null) {
				Log.w("CategoryParser", "unknown parent category on category '"+id+"', parent: "+parentId);
			}
			category.setParentCategory(parentCategory);
		}
		categoryQuery.saveCategory(category);
	}
}
