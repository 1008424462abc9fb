/*
 * Builds and drives the title row of a person detail screen. The constructor inflates the row into
 * the parent and sets up a CompanyRepository over the primary and user realms; bind must then be
 * called to look up the views, fill in the name, favorite icon and logo, and attach click
 * handling. A click logs an analytics event, writes a new ContactEntry to the user realm through
 * FavoriteToggleCallback and asks the fragment to refresh. Logo hashes are written back to the
 * primary realm, so a changed logo URL or version forces one reload.
 */
package de.elmenex.messeapp.core.fragments.person;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.person.CompanyRepository;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.WebImageCache;

import io.realm.Realm;

public class PersonTitlePresenter implements OnClickListener {
    private ImageView logoView;
    private ImageView favoriteView;
    private TextView nameView;
    /**
     * Package-private so PersonTitleCallback can write the logo hash onto it inside a transaction.
     */
    Company personData;
    private PersonDetailFragment fragment;
    /**
     * Spans both realms: getRealm is used for logo hash writes and getDataRealm for favorite
     * writes.
     */
    private CompanyRepository query;
    private View titleView;

    public PersonTitlePresenter(Company personData, LinearLayout parent, PersonDetailFragment f) {
        this.personData = personData;
        this.fragment = f;

        LayoutInflater layoutInflater = AppUtils.layoutInflater(f.getContext());
        titleView = layoutInflater.inflate(R.layout.person_detail_block_title, parent, false);

        parent.addView(titleView);

        Realm realm = AppContext.getInstance().getRealm();
        Realm dataRealm = AppContext.getInstance().getUserRealm();


        query = CompanyRepository.builder()
            .realm(realm)
            .secondaryRealm(dataRealm)
            .build();
    }

    public void bind() {
        // Any exception from lookup or binding is only logged, so a failure before attachListeners
        // leaves the row partly filled and not clickable.
        try {
            findViews();
            bindData();
            attachListeners(this);
        } catch (Exception ex){
            Log.e("PersonTitlePresenter", "init failed: " + ex.getLocalizedMessage());
        }

    }

    private void findViews() {
        logoView = (ImageView) titleView.findViewById(R.id.ivDetailLogo);
        favoriteView = (ImageView) titleView.findViewById(R.id.ivDetailFavorite);
        nameView = (TextView) titleView.findViewById(R.id.tvDetailName);
    }

    private void bindData() {
        // The icon is hidden when showFavorites is true or the company is read-only;
        // attachListeners tests the exact inverse, so clicks are wired only while the icon is
        // visible.
        if (AppConfig.getCurrent().showFavorites || personData.isReadOnly()) {
            favoriteView.setVisibility(View.GONE);
        }

        nameView.setText(personData.getName());

        updateFavoriteIcon();
        loadLogo();
    }

    private void attachListeners(OnClickListener listener) {
        if (!AppConfig.getCurrent().showFavorites && !personData.isReadOnly()) {
            titleView.setOnClickListener(listener); //title click -> favorite activation
            favoriteView.setOnClickListener(this);
        }
    }

    private void loadLogo() {
        if (personData.getLogoUrl() != null) {
            // URL and version are joined into one string before hashing, so a version bump with
            // the same URL gives a different value from the stored hash and sets redownload to
            // true.
            int hash = (personData.getLogoUrl() + personData.getLogoVersion()).hashCode();
            boolean redownload = (personData.getLogoHash() != hash);
            WebImageCache.getInstance().load(personData.getLogoUrl(), logoView, redownload);

            if (redownload) {
                // Saving the new hash means the next load finds it equal and does not force a
                // download again.
                query.getRealm().executeTransaction(
                    PersonTitleCallback.create(this, hash));
            }
            logoView.setVisibility(View.VISIBLE);
        } else {
            logoView.setVisibility(View.GONE);
        }
    }

    public void updateFavoriteIcon() {
        // The active drawable is shown exactly when the relation's isPending is true.
        if (query.getIdentity(personData).isPending()) {
            favoriteView.setImageResource(R.drawable.ic_indicate_favorite);
        } else {
            favoriteView.setImageResource(R.drawable.ic_indicate_favorite_inactive);
        }
    }

    @Override
    public void onClick(View v) {
        RelationRecord relation = this.query.getIdentity(personData);

        int viewId = v.getId();
        // Clicks on views with any other id change nothing.
        if (viewId == R.id.tvDetailName || viewId == R.id.linearLayoutName || viewId == R.id.ivDetailFavorite) {
            // Tracking runs before the write, so it sees the prior state: pending logs
            // FAVORITE_REMOVE, otherwise FAVORITE_ADD.
            trackFavoriteChange();
            boolean currentState = relation.isPending();

            // The current isPending value is passed as the flag. executeTransaction is
            // synchronous, so refreshFavoriteState runs after the write is committed.
            query.getDataRealm().executeTransaction(
                FavoriteToggleCallback.create(relation, currentState));

            fragment.refreshFavoriteState();
        }
    }

    private void trackFavoriteChange() {
        if (query.getIdentity(personData).isPending()) {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.FAVORITE_REMOVE,
                "personDetails_titleCell", "person_" + personData.getId(), (long) 0);
        } else {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.TrackedEvent.FAVORITE_ADD,
                "personDetails_titleCell", "person_" + personData.getId(), (long) 0);
        }
    }
}
