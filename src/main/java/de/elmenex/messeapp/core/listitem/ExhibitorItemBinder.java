/*
 * Fills a default_item_with_logo row for a SyncEntry and handles taps on it. bind sets the title,
 * a subtitle built from the linked exhibitors' names, a logo that depends on config, a note marker
 * and a favorite icon; the last two come from the item's relation record in the ProductStore. A
 * tap on the favorite view rewrites that record inside a user-Realm transaction. Any other tap
 * navigates according to defaultDetailTarget, either straight to the product detail page or to the
 * linked trademarks or exhibitors.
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
import de.elmenex.messeapp.core.realm.news.ProductStore;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;
import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import java.util.Date;

public class ExhibitorItemBinder {
    // region variables
    private final static String TAG = ExhibitorItemBinder.class.getSimpleName();

    private PageComponent navigator;

    /**
     * Supplies the user Realm for writes and the relation record for each product, which the note
     * marker, the favorite icon and favorite taps all read.
     */
    ProductStore repository;
    // endregion

    public ExhibitorItemBinder(final PageComponent navigator, final ProductStore repository) {
        this.navigator = navigator;
        this.repository = repository;
    }

    /**
     * Unlike the drilldown binder, taps are handled whatever the filter configuration is.
     */
    public void onClick(final View view, final SyncEntry item) {
        if (view.getId() == R.id.favorite) {
            repository.getUserRealm()
                    .executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The record is fetched inside the transaction so that it can be
                            // changed; the new ContactEntry takes the current epoch milliseconds
                            // and the record's present pending flag.
                            RelationRecord relation = repository.getProductRecord(item);
                            relation.setRelation(new ContactEntry(new Date().getTime(), relation.isPending()));
                        }
                    });
        } else {
            // DETAIL_PAGE opens this product directly. TRADEMARK and EXHIBITOR open the linked
            // record itself when there is exactly one, open a list filtered by this product's id
            // when there are several, and do nothing when there are none.
            switch (AppConfig.getCurrent().defaultDetailTarget) {
                case DETAIL_PAGE:
                    navigator.productDetail().setProductId(item.getId()).build().show();
                    break;
                case TRADEMARK:
                    RealmResults<Trademark> trademarks = item.getSessions();
                    if (!trademarks.isEmpty()) {
                        if (trademarks.size() == 1) {
                            // The results are cast to an ordered collection to read the only
                            // element by index.
                            navigator.trademarkDetail().withTrademarkId(((Trademark) ((OrderedRealmCollection) trademarks).get(0)).getId()).build().show();
                        } else {
                            navigator.trademarkList().withProductIds(item.getId()).build().show();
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
                            // AzExhibitorListTab; any other type throws a ClassCastException here.
                            AzExhibitorListTab tab = (AzExhibitorListTab) navigator
                                    .exhibitorList().productIds(item.getId());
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

    public void bind(final View view, final SyncEntry item) {
        TextView tvTitle = (TextView) view.findViewById(R.id.listitem_title);
        tvTitle.setText(item.getName());

        TextView tvSubtitle = (TextView) view.findViewById(R.id.listitem_subtitle);
        // The subtitle joins exhibitor names in result order. For example, exhibitors "A" and "B"
        // give "A, B". The comma goes in only once the builder already holds text, so no comma
        // ever comes first.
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

        ImageView ivLogo = (ImageView) view.findViewById(R.id.listitem_logo);
        // The logo appears only when showFavoritesTab is on and the sync mode is LOGO with a
        // non-null URL. Any sync mode other than NONE or LOGO leaves the view unchanged.
        if (!AppConfig.getCurrent().showFavoritesTab) {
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
     * A null URL hides the view. Otherwise Picasso fills it asynchronously, and it is made visible
     * at once.
     */
    private void loadLogo(final ImageView ivLogo, final SyncEntry item) {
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
     * The marker is visible exactly when the product's relation record has a non-null note.
     */
    private void bindMiniNote(final View view, final SyncEntry item) {
        RelationRecord relation = repository.getProductRecord(item);
        boolean hasNote = relation.getNote() != null;

        View v = view.findViewById(R.id.ivMiniNote);
        v.setVisibility(hasNote ? View.VISIBLE : View.GONE);
    }

    private void bindFavorite(final View view, final SyncEntry item) {
        ImageView iv = (ImageView) view.findViewById(R.id.favorite_image);

        // When showFavorites is set, the icon is hidden. Otherwise the selected or unselected
        // drawable is chosen from the relation's pending flag.
        if (AppConfig.getCurrent().showFavorites) {
            iv.setVisibility(View.GONE);
        } else {
            RelationRecord relation = repository.getProductRecord(item);
            iv.setImageResource(relation.isPending()
                    ? R.drawable.ic_icon_favorites_selected
                    : R.drawable.ic_icon_favorites_unselected);
        }
    }
}
