/*
 * Turns each FlexNaviItem stored in the current activity's Realm into a PageItem and registers it
 * with the app's PageComponent. buildNavigation creates a builder, which streams the stored items
 * through NavigationItemConsumer into processItem. processItem picks a builder by the item's kind
 * and feeds it the item's title, subtitle, filters, file or URL, and saveItem attaches a share
 * context before registering. Menu kinds also receive their children's ids grouped by binding
 * level, built through collectChildLabels, addToLevel and StringArrayFunction.
 */
package de.elmenex.messeapp.core.update.flexnavi;

import android.graphics.Color;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.listitem.HallItemHandler;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.categories.injection.CategoryBuilder;
import de.elmenex.messeapp.core.categories.injection.CategoryListAdapter;
import de.elmenex.messeapp.core.list.favorite.FavoriteListFragment;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBinding;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.Observable;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NavigationBuilder {

	/**
	 * Realm of the activity that was current at construction. Both the item query and the
	 * child-binding queries run on it.
	 */
	private Realm realm;
	private PageComponent builderFactory;

	/**
	 * Returns true only if loadItems finished without throwing. Pages registered before an
	 * exception stay registered, because nothing here undoes them.
	 */
	public static boolean buildNavigation() {
		boolean success;
		try {
			new NavigationBuilder().loadItems();
			success = true;
		} catch (Exception e) {
			Log.e("NavigationBuilder", "build: " + e);
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Needs a current activity. With assertions disabled, a null activity fails at getRealm
	 * instead, and buildNavigation's catch reports that as false.
	 */
	private NavigationBuilder() {
		builderFactory = AppContext.getInstance().getPageComponent();
		BaseActivity activity = AppContext.getInstance().getCurrentActivity();
		assert activity != null;
		realm = activity.getRealm();
	}

	private void loadItems() {
		// fromIterable with no scheduler emits on the calling thread, so every stored item is
		// processed before loadItems returns.
		Observable.fromIterable(realm.where(FlexNaviItem.class).findAll()).subscribe(NavigationItemConsumer.create(this));
	}

	/**
	 * Builds at most one PageItem for the model and registers it; kinds that yield nothing are
	 * skipped silently.
	 */
	void processItem(FlexNaviItem model) {
		PageItem item = null;
		File imageFile = null;
		if (null != model.getFile()) {
			// The path is plain string concatenation with no separator added, so getFilesPath has
			// to supply the trailing one.
			imageFile = new File(AppUtils.getFilesPath() + model.getFile().getFileName());
		}
		// A null kind makes this enum switch throw NullPointerException. Kinds not listed below
		// leave item null, so nothing is registered for them.
		switch (model.getKind()) {
			case MENU_ITEM:
				// Row i holds the realm ids of children bound at level i. Empty rows fill any
				// skipped levels.
				String[][] landingPageElements = collectChildLabels(model);
				item = builderFactory
						.menuItemBuilder()
						.setId(model.getRealmId())
						.setTitle(model.getTitle())
						.setShortTitle(model.getSubtitle())
						.setSubtitle(model.getDescription())
						.setNaviItems(landingPageElements)
						.build();
				break;
			case FAVORITE_MENU_ITEM:
				String[][] favLandingPageElements = collectChildLabels(model);
				item = builderFactory
						.favoriteMenuItemBuilder()
						.setId(model.getRealmId())
						.setTitle(model.getTitle())
						.setShortTitle(model.getSubtitle())
						.setSubtitle(model.getDescription())
						.setNaviItems(favLandingPageElements)
						.build();
				break;
			case CHILD_NUMBER_SUMMARIZING_MENU_ITEM:
				String[][] childNumberLandingPageElements = collectChildLabels(model);
				item = builderFactory
						.childNumberSummarizingMenuItemBuilder()
						.setId(model.getRealmId())
						.setTitle(model.getTitle())
						.setShortTitle(model.getSubtitle())
						.setSubtitle(model.getDescription())
						.setNaviItems(childNumberLandingPageElements)
						.build();
				break;
			case INFO_ITEM:
				// Info, image and PDF pages are built only when their file exists locally. Info
				// and image pages get just the file name, while PDF pages get the absolute path.
				if (imageFile != null && imageFile.exists()) {
					item = builderFactory
							.infoItemBuilder()
							.setPageKey(model.getRealmId())
							.setTitle(model.getTitle())
							.setSubtitle(model.getSubtitle())
							.setDescription(model.getDescription())
							.setFilePath(imageFile.getName())
							.build();
				}
				break;
			case IMAGE_ITEM:
				if (imageFile != null && imageFile.exists()) {
					// parseColor throws IllegalArgumentException for a string it can't read, so
					// one bad background colour stops the whole run.
					int color = Color.parseColor(model.getBackgroundColor());
					item = builderFactory
							.imageItemBuilder()
							.setTitle(model.getRealmId())
							.setCaption(model.getTitle())
							.setSubtitle(model.getSubtitle())
							.setDescription(model.getDescription())
							.setImageUrl(imageFile.getName())
							.setBackgroundColor(color)
							.build();
				}
				break;
			case PDF_ITEM:
				if (imageFile != null && imageFile.exists()) {
					item = builderFactory
							.pdfItemBuilder()
							.withName(model.getRealmId())
							.withTitle(model.getTitle())
							.withShortTitle(model.getSubtitle())
							.withIconUrl(model.getDescription())
							.withFilePath(imageFile.getAbsolutePath())
							.build();
				}
				break;
			case WEB_ITEM:
				item = builderFactory
						.webItemBuilder()
						.withTitle(model.getRealmId())
						.withSubtitle(model.getTitle())
						.withShortTitle(model.getSubtitle())
						.withIconUrl(model.getDescription())
						.withUrl(model.getUrl())
						.build();
				break;
			case ORGANIZATION_LIST_ITEM:
				// A single filter is wrapped in a one-element array; a null filter becomes {null},
				// not an empty array.
				item = buildListItem(builderFactory.organizationListBuilder().categoryIds(new String[]{model.getFilter()}), model);
				break;
			case COUNTRY_LIST_ITEM:
				// Country and city lists share the location builder. They differ only in the
				// attribute field name and in which CatalogEntry getter supplies the value.
				item = buildListItem(builderFactory.locationListBuilder().setAttributeField("country").setStringAttributeProvider(ItemKeyFunction.getInstance()).categoryIds(new String[]{model.getFilter()}), model);
				break;
			case CITY_LIST_ITEM:
				item = buildListItem(builderFactory.locationListBuilder().setAttributeField("city").setStringAttributeProvider(ItemLabelFunction.getInstance()).categoryIds(new String[]{model.getFilter()}), model);
				break;
			case EVENT_LIST_ITEM:
				item = buildListItem(builderFactory.eventListBuilder().withCategoryIds(new String[]{model.getFilter()}), model);
				break;
			case EVENT_DATE_LIST_ITEM:
				// Unlike the other category filters, the filter string is passed here without
				// being wrapped in an array.
				item = buildListItem(builderFactory.eventDateListBuilder().setSortOrder(model.getSortMode()).withCategoryIds(model.getFilter()), model);
				break;
			case DAY_LIST_ITEM:
				// Only the data sources "events" and "eventdates" produce a page; any other value,
				// or null, registers nothing.
				if (model.getDataSource() != null) {
					switch (model.getDataSource()) {
						case "events":
							item = buildListItem(builderFactory.eventDayListBuilder(), model);
							break;
						case "eventdates":
							item = buildListItem(builderFactory.eventDateDayListBuilder(), model);
							break;
					}
				}
				break;
			case PERSON_LIST_ITEM:
				item = buildListItem(builderFactory.personListBuilder().personFunctionIds(model.getPersonFilter()), model);
				break;
			case PRODUCT_LIST_ITEM:
				item = buildListItem(builderFactory.productListBuilder().categoryIds(new String[]{model.getFilter()}), model);
				break;
			case NEWS_LIST_ITEM:
				item = buildListItem(builderFactory.newsListBuilder().setCategoryIds(new String[]{model.getFilter()}).setSourceIds(new String[]{model.getSecondaryFilter()}).setSortOrder(model.getNewsMode()), model);
				break;
			case HALL_LIST_ITEM:
				if (model.getDataSource() != null) {
					HallItemHandler.HallMode mode = null;
					// "hallplan", "organizations" and "standregistrations" select the hall mode.
					// Any other value leaves mode null, and no page is built.
					switch (model.getDataSource()) {
						case "hallplan":
							mode = HallItemHandler.HallMode.HALLPLAN;
							break;
						case "organizations":
							mode = HallItemHandler.HallMode.EXHIBITORS;
							break;
						case "standregistrations":
							mode = HallItemHandler.HallMode.STAND_BINDINGS;
							break;
					}
					if (mode != null) {
						item = buildListItem(builderFactory.hallListBuilder().setListType(mode), model);
					}
				}
				break;
			case HALLPLAN_ITEM:
				item = builderFactory
						.hallplanBuilder()
						.withTitle(model.getTitle())
						.withSubtitle(model.getSubtitle())
						.build();
				// The hallplan builder gets no id, so the page id is set after build. A null
				// result from build would throw here.
				item.setPageId(model.getRealmId());
				break;
			case CATEGORY_LIST_ITEM:
				// buildCategoryItem returns null for a missing or unknown entity type, hence the
				// null check before setting the id.
				item = buildCategoryItem(model);
				if (item != null) {
					item.setPageId(model.getRealmId());
				}
				break;
			case TRADEMARK_LIST_ITEM:
				item = buildListItem(builderFactory.trademarkListBuilder().withCategoryIds(new String[]{model.getFilter()}), model);
				break;
			case NOTE_LIST_ITEM:
				item = buildListItem(builderFactory.noteListBuilder(), model);
				break;
			case CALENDAR_ENTRY_LIST_ITEM:
				// "organization" selects EXHIBITOR and "eventdate" selects EVENT_DATE; anything
				// else, null included, keeps ALL. Calling equals on the literal keeps a null type
				// from throwing.
				FavoriteListFragment.SortMode mode = FavoriteListFragment.SortMode.ALL;
				if ("organization".equals(model.getCalendarEntryType())) {
					mode = FavoriteListFragment.SortMode.EXHIBITOR;
				} else if ("eventdate".equals(model.getCalendarEntryType())) {
					mode = FavoriteListFragment.SortMode.EVENT_DATE;
				}
				item = buildListItem(builderFactory.calendarEntryListBuilder().setSortMode(mode), model);
				break;
			case ORGANIZATION_FAVORITE_LIST_ITEM:
				item = buildListItem(builderFactory.organizationFavoriteListBuilder().groupByHall(), model);
				break;
			case EVENT_DATE_FAVORITE_LIST_ITEM:
				// Favourite variants reuse the normal list builders with a favourites-only switch
				// instead of a category filter.
				item = buildListItem(builderFactory.eventDateListBuilder().setSortOrder(model.getSortMode()).enableFavoritesOnly(), model);
				break;
			case PERSON_FAVORITE_LIST_ITEM:
				item = buildListItem(builderFactory.personListBuilder().favoritesOnly(), model);
				break;
			case PRODUCT_FAVORITE_LIST_ITEM:
				item = buildListItem(builderFactory.productListBuilder().favoritesOnly(), model);
				break;
			case TRADEMARK_FAVORITE_LIST_ITEM:
				item = buildListItem(builderFactory.trademarkListBuilder().withFavoritesOnly(), model);
				break;
			case NEWS_FAVORITE_LIST_ITEM:
				item = buildListItem(builderFactory.newsListBuilder().favoritesOnly(), model);
				break;
			case ROUTING_ITEM:
				item = builderFactory
						.routingBuilder()
						.setTitle(model.getTitle())
						.setSubtitle(model.getSubtitle())
						.build();
				item.setPageId(model.getRealmId());
				break;
		}
		if (item != null) {
			saveItem(model, item);
		}
	}

	/**
	 * Maps the entity type string to a CategoryType and builds a category list adapter. The item's
	 * categoryId becomes the parent id, the title becomes the key and the subtitle becomes the
	 * header key. An unknown or null type returns null.
	 */
	private PageItem buildCategoryItem(FlexNaviItem model) {
		CategoryListAdapter item = null;

		String title = model.getTitle();
		String categoryId = model.getCategoryId();

		if (model.getCategoryEntityType() != null) {
			CategoryType type = null;
			switch (model.getCategoryEntityType()) {
				case "organization":
					type = CategoryType.EXHIBITOR;
					break;
				case "event":
					type = CategoryType.EVENT;
					break;
				case "eventdate":
					type = CategoryType.EVENTDATE;
					break;
				case "product":
					type = CategoryType.PRODUCT;
					break;
				case "news":
					type = CategoryType.NEWS;
					break;
				case "trademark":
					type = CategoryType.TRADEMARK;
					break;
				case "customentity":
					type = CategoryType.CUSTOM_ENTITY;
					break;
			}
			if (type != null) {
				item = ((CategoryBuilder) builderFactory
						.categoryListBuilder()
						.setCategoryType(type)
						.setParentId(categoryId)
						.setKey(title)
						.setHeaderKey(model.getSubtitle()))
						.buildAdapter();
			}
		}

		return item;
	}

	/**
	 * Shared tail for the list kinds: the caller has already set the kind-specific options, and
	 * this step adds the title as key, the subtitle as header key and the realm id as page id.
	 */
	private <B extends ListFragmentBuilder<B, T>, T extends BaseListFragment<?>> PageItem buildListItem(ListFragmentBuilder<B, T> builder, FlexNaviItem model) {
		PageItem item;
		item = builder
				.setKey(model.getTitle())
				.setHeaderKey(model.getSubtitle())
				.build();
		item.setPageId(model.getRealmId());
		return item;
	}

	/**
	 * The share context is set only when present, so a null never overwrites what the item already
	 * holds.
	 */
	private void saveItem(FlexNaviItem model, PageItem item) {
		ShareContext shareContext = model.getShareContext();
		if (shareContext != null) {
			item.setShareContext(shareContext);
		}
		builderFactory.registerPage(item);
	}

	// Groups the ids of the child items by the level of their binding
	private String[][] collectChildLabels(FlexNaviItem model) {
		List<List<String>> elements = new ArrayList<>();
		// Matches the bindings whose parent's realmId equals this item's id; order within a level
		// follows the Realm result order.
		for (FlexNaviItemBinding binding : realm.where(FlexNaviItemBinding.class).equalTo(RealmCategoryHelper.joinWithDots("parent", "realmId"), model.getRealmId()).findAll()) {
			addToLevel(elements, binding.getChild().getRealmId(), binding.getLevel());
		}
		return toStringMatrix(elements);
	}

	private String[][] toStringMatrix(List<List<String>> matrix) {
		// blockingGet returns at once because fromIterable emits synchronously. Rows keep their
		// level order, and the cast is needed because StringArrayFunction is a raw Function.
		List<String[]> result = (List<String[]>) Observable.fromIterable(matrix).map(StringArrayFunction.create(this)).toList().blockingGet();
		return result.toArray(new String[0][]);
	}

	/**
	 * Package-private so StringArrayFunction can call it for each level row.
	 */
	String[] toStringArray(List<String> strings) {
		List<String> copy = new ArrayList<>(strings);
		return copy.toArray(new String[copy.size()]);
	}

	/**
	 * Pads the list up to the level, then appends. For example, bindings (a,0), (b,2), (c,0) give
	 * [[a]], then [[a],[],[b]], then [[a,c],[],[b]]. A negative level makes get throw
	 * IndexOutOfBoundsException.
	 */
	private void addToLevel(List<List<String>> elements, String id, int level) {
		while (level >= elements.size()) elements.add(new ArrayList<String>());
		elements.get(level).add(id);
	}

}
