/*
 * Builds the block presenters of a detail page and tears them down again. The page is the PageItem
 * passed to the constructor, which must be a DetailPageBase. populate asks AppConfig for the list
 * of block types that applies to the page's detail type, and createBlock turns each type into a
 * presenter wired to the page's field readers and writers. Each block that is created is kept and
 * bound to the activity. dispose later closes every kept block through DetailBlockCloser, so it
 * should run after populate, once the page is finished with its blocks.
 */
package de.elmenex.messeapp.core.fieldaccess;

import android.util.Log;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.fragments.detailpage.AddressBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.BoothBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.CategoryListBlock;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.DetailBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.DetailOptionsPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.ExhibitorListBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.LinkListBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.ListItemPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.NewsListBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.NotesBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.ProductBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.SocialMediaPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.TitleBlockPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.TrademarkListBlock;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.favorites.person.PersonListFragment;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.common.data.repository.Identifiable;

/**
 * Builds the blocks of a detail page in the order configured for its detail type.
 */
public class DetailPageBuilder<T extends io.realm.RealmObject & Identifiable> {

    /**
     * These are the block kinds a configured order may name. createBlock has a presenter for 15 of
     * the 24 values. FUNCTION, CONTACT, FUNCTION_LISTS, INTERESTS and SPECIAL_1 to SPECIAL_5 only
     * log a warning and produce no block.
     */
    public enum BlockType {
        NOTES,
        NEWS,
        TITLE,
        BOOTH_LINK,
        ADDRESS,
        OPTIONS,
        CATEGORY_LIST,
        PRODUCT_LIST,
        TRADEMARK_LIST,
        PERSON_LIST,
        LINK_LIST,
        DESCRIPTION,
        SOCIALMEDIA_BAR,
        GALLERY,
        FUNCTION,
        CONTACT,
        FUNCTION_LISTS,
        INTERESTS,
        EXHIBITOR_LIST,
        SPECIAL_1,
        SPECIAL_2,
        SPECIAL_3,
        SPECIAL_4,
        SPECIAL_5

    }

    /**
     * DEFAULT or CUSTOM is passed to populate, and blockOrder reads it only for EXHIBITOR pages.
     * Every other detail type ignores it.
     */
    public enum BlockOrderVariant {
        DEFAULT, CUSTOM
    }

    private final static String TAG = DetailPageBuilder.class.getSimpleName();

    /**
     * The activity is handed to each new block in bindWithActivity, together with detailType.
     */
    private BaseActivity activity;
    /**
     * Copied from the page once, in the constructor. It then selects the block order in blockOrder
     * and is passed to every block when it is bound.
     */
    private DetailPageBase.CategoryType detailType;
    private DetailPageBase<T> host;
    /**
     * This list holds only the blocks made by the most recent populate call. Those are the blocks
     * that dispose will close.
     */
    private List<DetailBlockPresenter> blocks;

    /**
     * The cast is unchecked, so pageItem must really be a DetailPageBase for the right entity
     * type. Otherwise the constructor or a later use of host fails with a ClassCastException.
     */
    @Inject
    public DetailPageBuilder(PageItem pageItem, BaseActivity activity) {
        this.activity = activity;
        this.host = (DetailPageBase<T>) pageItem;
        this.detailType = host.getCategory();
        this.blocks = new ArrayList<>();
    }

    public T getItem() {
        return host.entity;
    }

    public void dispose() {
        // The list is wrapped in an Observable so that DetailBlockCloser runs close on each block
        // in list order. If populate has not run, the list is empty and nothing is closed.
        io.reactivex.Observable.fromIterable(blocks).subscribe(DetailBlockCloser.getInstance());
    }

    /**
     * Blocks are created and bound in the order that blockOrder returns, so views added to the
     * container follow the configured order. For example, the order [TITLE, FUNCTION, NOTES] gives
     * FUNCTION a warning and null, leaving blocks as [title, notes], each bound right after it is
     * created.
     */
    public void populate(LinearLayout container, BlockOrderVariant variant) {
        // The field is replaced, not cleared. Blocks from an earlier populate are therefore no
        // longer reachable through dispose.
        blocks = new ArrayList<>();
        for (BlockType type : blockOrder(variant)) {
            DetailBlockPresenter block = createBlock(container, type);
            // A null block means its type has no presenter or its field lookup failed. That type
            // is skipped while the rest of the page is still built.
            if (block != null) {
                blocks.add(block);
                block.bindWithActivity(activity, detailType);
            }
        }
    }

    /**
     * Each type gets a presenter built with the host's field reader for that presenter's key enum.
     * TITLE, OPTIONS and NOTES also get a field writer, so those blocks can store values back on
     * the page. Returns null for unsupported types and when the page throws LookupException.
     */
    private DetailBlockPresenter createBlock(LinearLayout container, BlockType type) {

        try {

            switch (type) {
                case ADDRESS:
                    return new AddressBlockPresenter(container,
                            host.getFieldReader(AddressBlockPresenter.AddressKey.class, String.class));
                case BOOTH_LINK:
                    return new BoothBlockPresenter(container,
                            host.getFieldReader(BoothBlockPresenter.BoothKey.class, Object.class));
                case TITLE:
                    return new TitleBlockPresenter(container,
                            host.getFieldReader(TitleBlockPresenter.TitleKey.class, Object.class),
                            host.getFieldWriter(TitleBlockPresenter.TitleKey.class, Object.class));
                case DESCRIPTION:
                    return new DescriptionBlockPresenter(container,
                            host.getFieldReader(DescriptionBlockPresenter.DescriptionKey.class, String.class));
                case SOCIALMEDIA_BAR:
                    return new SocialMediaPresenter(container,
                            host.getFieldReader(SocialMediaPresenter.SocialMediaKey.class, String.class));
                case OPTIONS:
                    return new DetailOptionsPresenter(container,
                            host.getFieldReader(DetailOptionsPresenter.DataKey.class, Object.class),
                            host.getFieldWriter(DetailOptionsPresenter.DataKey.class, Object.class));
                case NOTES:
                    return new NotesBlockPresenter(container,
                            host.getFieldReader(NotesBlockPresenter.NotesKey.class, String.class),
                            host.getFieldWriter(NotesBlockPresenter.NotesKey.class, String.class));
                case NEWS:
                    return new NewsListBlockPresenter(container,
                            host.getFieldReader(NewsListBlockPresenter.NewsListKey.class, (Class) BaseListFragment.class));
                case GALLERY:
                    return new GalleryBlockPresenter(container,
                            host.getFieldReader(GalleryBlockPresenter.GalleryKey.class, Object.class));
                case PERSON_LIST:
                    return new ListItemPresenter(container,
                            host.getFieldReader(ListItemPresenter.ListItemType.class, PersonListFragment.class));
                case CATEGORY_LIST:
                    // Unlike the other cases, the category type is read here, and the block gets
                    // the entity id plus that value instead of a reader. A LookupException from
                    // this read also ends in null.
                    CategoryType categoryType = host.getFieldReader(CategoryListBlock.CategoryKey.class, CategoryType.class)
                        .getValue(CategoryListBlock.CategoryKey.CATEGORY_TYPE);
                    return new CategoryListBlock(container, host.getEntity().getId(), categoryType);
                case PRODUCT_LIST:
                    return new ProductBlockPresenter(container,
                            host.getFieldReader(ProductBlockPresenter.ProductItemType.class, (Class) BaseListFragment.class));
                case TRADEMARK_LIST:
                    return new TrademarkListBlock(container,
                            host.getFieldReader(TrademarkListBlock.TrademarkKey.class, (Class) BaseListFragment.class));
                case LINK_LIST:
                    return new LinkListBlockPresenter(container,
                            host.getFieldReader(LinkListBlockPresenter.LinkListKey.class, (Class) BaseListFragment.class));
                case EXHIBITOR_LIST:
                    return new ExhibitorListBlockPresenter(container,
                            host.getFieldReader(ExhibitorListBlockPresenter.ExhibitorListKey.class, (Class) BaseListFragment.class));
                default:
                    Log.w(TAG, "no presenter found for type " + type.name());
            }
        } catch (LookupException le) {
            // The failure is logged and swallowed. The method then falls through to return null,
            // and populate leaves that block out.
            Log.e(TAG, "error", le);
        }
        return null;
    }

    /**
     * The list of block types comes from the current AppConfig, chosen by detailType. Only
     * EXHIBITOR chooses between two lists: CUSTOM gives detailFieldsCompact and anything else
     * gives detailFieldsDefault. PERSON, EVENT, SUBEVENT and PRODUCT share one list.
     */
    private BlockType[] blockOrder(BlockOrderVariant order) {
        AppConfig config = AppConfig.getCurrent();
        switch (detailType) {
            case EXHIBITOR:
                return order == BlockOrderVariant.CUSTOM ? config.detailFieldsCompact : config.detailFieldsDefault;
            case PERSON:
            case EVENT:
            case SUBEVENT:
            case PRODUCT:
                return config.exhibitorFieldsDefault;
            case TRADEMARK:
                return config.exhibitorFieldsCompact;
            case NEWS:
                return config.exhibitorFieldsMinimal;
            default:
                Log.w(TAG, "no detail block order for type " + detailType);
                // An unknown detail type gets an empty order, so populate builds no blocks and the
                // page stays empty apart from the warning.
                return new BlockType[0];
        }
    }

    public DetailPageBase.CategoryType getDetailType() {
        return detailType;
    }
}
