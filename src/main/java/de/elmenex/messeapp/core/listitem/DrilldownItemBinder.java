/*
 * Fills a list row for a Company and reacts to taps on it. AppConfig.getCurrent().showFilters
 * decides everything: when it is false the row shows only a name and ignores taps, and when it is
 * true the row shows a title, a subtitle, an optional logo and a favorite icon. getLayout and bind
 * both read that same flag, so the view passed to bind is expected to have been inflated from the
 * layout that getLayout chose. A favorite tap writes to a relation record through the repository's
 * Realm, and any other tap opens the company detail page.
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
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;

import java.util.Date;

public class DrilldownItemBinder {
    // region variables
    private final static String TAG = DrilldownItemBinder.class.getSimpleName();

    /**
     * Builds the pages opened from a tap, here only the company detail page.
     */
    private PageComponent navigator;

    /**
     * Supplies the Realm used for writes and the relation record for each company, which holds the
     * favorite state.
     */
    CompanyRepository repository;
    // endregion

    public DrilldownItemBinder(final PageComponent navigator, final CompanyRepository repository) {
        this.navigator = navigator;
        this.repository = repository;
    }

    /**
     * With showFilters off, no tap does anything, not even a tap on the favorite view.
     */
    public void onClick(final View view, final Company item) {
        if (!AppConfig.getCurrent().showFilters) {
            return;
        }

        // Only the view with the favorite id counts as a favorite tap; every other view id opens
        // the company detail page for the item's id.
        if (view.getId() == R.id.favorite) {
            repository.getDataRealm()
                    .executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The record is fetched inside the write transaction because Realm
                            // allows changes to managed objects only there.
                            RelationRecord relation = repository.getIdentity(item);
                            // Stores a new ContactEntry stamped with the current time in epoch
                            // milliseconds and carrying the record's present pending flag.
                            relation.setRelation(new ContactEntry(new Date().getTime(), relation.isPending()));
                        }
                    });
        } else {
            navigator.companyDetail()
                    .setPersonId(item.getId())
                    .build()
                    .show();
        }
    }

    public int getLayout() {
        // For example, showFilters set to true gives default_item_with_logo, and false gives
        // drilldownitem.
        return AppConfig.getCurrent().showFilters
                ? R.layout.default_item_with_logo
                : R.layout.drilldownitem;
    }

    public void bind(final View view, final Company item) {
        // This branch fills only the name view, because the simpler layout is in use.
        if (!AppConfig.getCurrent().showFilters) {
            TextView tvName = (TextView) view.findViewById(R.id.listitem_name);
            tvName.setText(item.getName());
        } else {
            TextView tvTitle = (TextView) view.findViewById(R.id.listitem_title);
            tvTitle.setText(item.getName());

            TextView tvSubtitle = (TextView) view.findViewById(R.id.listitem_subtitle);
            tvSubtitle.setText(item.getSubtitle());

            ImageView ivLogo = (ImageView) view.findViewById(R.id.listitem_logo);
            // Only NONE and LOGO are handled; any other sync mode leaves the logo view exactly as
            // it was.
            switch (AppConfig.getCurrent().syncMode) {
                case NONE:
                    ivLogo.setVisibility(View.GONE);
                    break;
                case LOGO:
                    loadLogo(ivLogo, item);
                    break;
            }
            bindFavorite(view, item);
        }
    }

    /**
     * A null URL hides the logo. Otherwise Picasso loads the image asynchronously into the view,
     * and the view is shown right away.
     */
    private void loadLogo(final ImageView ivLogo, final Company item) {
        if (item.getLogoUrl() != null) {
            Picasso.with(AppContext.getInstance().getContext())
                    .load(item.getLogoUrl())
                    .into(ivLogo);

            ivLogo.setVisibility(View.VISIBLE);
        } else {
            ivLogo.setVisibility(View.GONE);
        }
    }

    private void bindFavorite(final View view, final Company item) {
        ImageView iv = (ImageView) view.findViewById(R.id.favorite_image);

        // The icon is hidden when showFavorites is set or the company is hidden. Otherwise it is
        // shown, using the selected drawable when the relation is pending and the unselected
        // drawable when it is not.
        if (AppConfig.getCurrent().showFavorites || item.isHidden()) {
            iv.setVisibility(View.GONE);
        } else {
            // This is only a read, so it runs outside any transaction.
            RelationRecord relation = repository.getIdentity(item);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(relation.isPending()
                    ? R.drawable.ic_icon_favorites_selected
                    : R.drawable.ic_icon_favorites_unselected);
        }
    }
}
