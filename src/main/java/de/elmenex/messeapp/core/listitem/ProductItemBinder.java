/*
 * Fills a default_item_with_logo row for a Trademark and handles taps on it, following the same
 * pattern as the exhibitor binder. bind sets the title, a subtitle of comma-joined exhibitor
 * names, a logo that depends on config, a note marker and a favorite icon, with the last two read
 * from the relation record that TrademarkQuery returns for the item. A favorite tap rewrites that
 * record inside a transaction on the relation Realm. Any other tap navigates according to
 * defaultStartPage, either to the trademark detail page or to its linked products or exhibitors.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.exhibitorlist.AzExhibitorListTab;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.realm.surveys.TrademarkQuery;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;
import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Date;

public class ProductItemBinder {
    // region variables
    private final static String TAG = ProductItemBinder.class.getSimpleName();

    private PageComponent navigator;

    /**
     * Supplies the relation Realm for writes and the relation record for each trademark.
     */
    TrademarkQuery repository;
    // endregion

    public ProductItemBinder(final PageComponent navigator, final TrademarkQuery repository) {
        this.navigator = navigator;
        this.repository = repository;
    }

    public void onClick(final View view, final Trademark item) {
        if (view.getId() == R.id.favorite) {
            repository.getRelationRealm()
                    .executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The record is fetched inside the write transaction so that it can be
                            // changed; the new ContactEntry carries the current epoch milliseconds
                            // and the record's present pending flag.
                            RelationRecord relation = repository.getOrCreateRelation(item);
                            relation.setRelation(new ContactEntry(new Date().getTime(), relation.isPending()));
                        }
                    });
        } else {
            // DETAIL_PAGE opens this trademark. PRODUCT and EXHIBITOR open the linked record
            // itself when exactly one exists, open a list filtered by this trademark's id when
            // several exist, and do nothing when none exist.
            switch (AppConfig.getCurrent().defaultStartPage) {
                case DETAIL_PAGE:
                    navigator.trademarkDetail().withTrademarkId(item.getId()).build().show();
                    break;
                case PRODUCT:
                    // The raw RealmList is indexed directly, and its first element is cast to
                    // SyncEntry to get the product id.
                    RealmList entries = item.getProducts();
                    if (!entries.isEmpty()) {
                        if (entries.size() == 1) {
                            navigator.productDetail().setProductId(((SyncEntry) entries.get(0)).getId()).build().show();
                        } else {
                            navigator.productList().trademarkIds(item.getId()).build().show();
                        }
                    }
                    break;
                case EXHIBITOR:
                    RealmResults<CatalogEntry> catalogEntries = item.getExhibitors();
                    if (!catalogEntries.isEmpty()) {
                        if (catalogEntries.size() == 1) {
                            navigator.exhibitorDetail().setExhibitorId(((CatalogEntry) ((OrderedRealmCollection) catalogEntries).get(0)).getId()).build().show();
                        } else {
                            // The cast assumes the exhibitor list builder returns an
                            // AzExhibitorListTab; any other type throws a ClassCastException.
                            AzExhibitorListTab tab = (AzExhibitorListTab) navigator
                                    .exhibitorList().trademarkIds(item.getId());
                            tab.getExhibitorList().show();
                        }
                    }
                    break;
            }
        }
    }

    public int getLayout() {
        return R.layout.default_item_with_logo;
    }

    public void bind(final View view, final Trademark item) {
        TextView tvTitle = (TextView) view.findViewById(R.id.listitem_title);
        tvTitle.setText(item.getName());

        TextView tvSubtitle = (TextView) view.findViewById(R.id.listitem_subtitle);
        // The subtitle joins exhibitor names in result order, so exhibitors "A", "B" and "C" give
        // "A, B, C". A separator is added only after the first name is already in the builder.
        RealmResults<CatalogEntry> catalogEntryBs = item.getExhibitors();
        if (catalogEntryBs.isEmpty()) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            // build subtitle
            tvSubtitle.setVisibility(View.VISIBLE);

            StringBuilder builder = new StringBuilder();
            for (CatalogEntry entry : catalogEntryBs) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }

                builder.append(entry.getName());
            }

            tvSubtitle.setText(builder);
        }

        final ImageView ivLogo = (ImageView) view.findViewById(R.id.listitem_logo);
        // The logo depends on showInfoBanner here, not on the flag the exhibitor binder uses. It
        // shows only in LOGO sync mode with a non-null URL, and a sync mode other than NONE or
        // LOGO leaves the view unchanged.
        if (!AppConfig.getCurrent().showInfoBanner) {
            ivLogo.setVisibility(View.GONE);
        } else {
            switch (AppConfig.getCurrent().syncMode) {
                case NONE:
                    ivLogo.setVisibility(View.GONE);
                    break;
                case LOGO:
                    loadLogo(ivLogo, item);
                    break;
            }
        }

        bindMiniNote(view, item);
        bindFavorite(view, item);
    }

    /**
     * A null URL hides the view. Otherwise Picasso loads the image asynchronously, and the view is
     * made visible immediately.
     */
    private void loadLogo(final ImageView ivLogo, final Trademark item) {
        if (item.getLogoUrl() != null) {
            Picasso.with(AppContext.getInstance().getContext())
                    .load(item.getLogoUrl())
                    .into(ivLogo);

            ivLogo.setVisibility(View.VISIBLE);
        } else {
            ivLogo.setVisibility(View.GONE);
        }
    }

    /**
     * The marker is shown exactly when the trademark's relation record holds a non-null note.
     */
    private void bindMiniNote(final View view, final Trademark item) {
        RelationRecord relation = repository.getOrCreateRelation(item);
        boolean hasNote = relation.getNote() != null;

        View v = view.findViewById(R.id.ivMiniNote);
        v.setVisibility(hasNote ? View.VISIBLE : View.GONE);
    }

    private void bindFavorite(final View view, final Trademark item) {
        ImageView iv = (ImageView) view.findViewById(R.id.favorite_image);

        // When showFavorites is set, the icon is hidden. Otherwise the pending flag of the
        // relation decides between the selected and unselected drawables.
        if (AppConfig.getCurrent().showFavorites) {
            iv.setVisibility(View.GONE);
        } else {
            RelationRecord relation = repository.getOrCreateRelation(item);
            iv.setImageResource(relation.isPending()
                    ? R.drawable.ic_icon_favorites_selected
                    : R.drawable.ic_icon_favorites_unselected);
        }
    }
}
