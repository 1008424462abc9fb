/*
 * Renders the title block of a detail page, with the name, a logo and a favorite star, read
 * through a FieldGetter and written through a FieldSetter keyed by TitleKey. bind registers with
 * the default EventBus, fills the views and attaches click listeners, and close must be called to
 * unregister. A click toggles the favorite by writing a new ContactEntry in a Realm transaction,
 * then notifies the favorites store and tracks the change. The logo is reloaded when a hash of its
 * URL and version differs from the one stored, and the new hash is written back.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase;
import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.FieldSetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.model.SessionStatus;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.WebImageCache;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * display an image with name and a favorite star
 */

public class TitleBlockPresenter extends DetailBlockPresenter implements View.OnClickListener {

    private FieldGetter<TitleKey, Object> values;
    /**
     * Package-private so FavoriteStatusCallback and PictureHashCallback can write through it
     * inside their transactions.
     */
    FieldSetter<TitleKey, Object> valueWriter;
    private View rootView;

    private TextView nameView;
    private ImageView logoView;
    private ImageView favoriteView;

    public enum TitleKey {
        ENTITY_NAME,
        PICTURE_URL,
        PICTURE_VERSION,
        PICTURE_HASH,
        FAVORITE_STATUS
    }

    public TitleBlockPresenter(LinearLayout parent,
                               FieldGetter<TitleKey, Object> values,
                               FieldSetter<TitleKey, Object> valueWriter) {
        // Inflates with the application context from AppContext rather than the current activity,
        // unlike the other block presenters.
        Context themedContext = AppContext.getInstance().getContext();

        LayoutInflater inflater = AppUtils.layoutInflater(themedContext);
        rootView = inflater.inflate(R.layout.detail_block_title, parent, false);
        this.values = values;
        this.valueWriter = valueWriter;
        parent.addView(rootView);
    }

    @Override
    public void bind(DetailPageBase.CategoryType detailPageType) {
        try {
            // Registered first so SessionStatus events update the star; a failure later in bind
            // still leaves the registration for close to undo.
            EventBus.getDefault().register(this);

            findViews();

            bindContent();

            setClickListeners(this);

        } catch (Exception e) {
            Log.e("TitlePresenter", "init failed", e);
        }
    }

    @Override
    public void close() {
        EventBus.getDefault().unregister(this);
    }

    private void findViews() {
        logoView = ((ImageView) rootView.findViewById(R.id.ivDetailLogo));
        favoriteView = (ImageView) rootView.findViewById(R.id.ivDetailFavorite);
        nameView = ((TextView) rootView.findViewById(R.id.tvDetailName));
    }

    private void bindContent() {
        // hide favorite icon if showfavorites is enabled
        if (AppConfig.getCurrent().showFavorites) {
            favoriteView.setVisibility(View.GONE);
        }

        // A missing name is only logged and the text view keeps its layout default.
        try {
            nameView.setText(values.get(TitleKey.ENTITY_NAME).toString());
        } catch (LookupException ex) {
            Log.e("TitlePresenter", "no name given", ex);
        }

        // handle favorites
        try {
            // A failed FAVORITE_STATUS lookup hides the star; a null status just shows it
            // inactive.
            updateFavoriteIcon(isFavorite());
        } catch (LookupException ex) {
            favoriteView.setVisibility(View.GONE);
        }

        // handle image
        try {
            loadLogo();
        } catch (LookupException ex) {

            Log.w("TitlePresenter", "cannot show logo", ex);
            // A LookupException from any of loadLogo's three lookups lands here and hides the
            // logo.
            logoView.setVisibility(View.GONE);
        }
    }

    private void setClickListeners(View.OnClickListener listener) {
        // Listeners are attached only when showFavorites is off, the same flag that hides the star
        // in bindContent.
        if (!AppConfig.getCurrent().showFavorites) {
            rootView.setOnClickListener(listener);
            favoriteView.setOnClickListener(this);
        }
    }

    /**
     * A null URL hides the logo. A null version skips the hash check and always loads. Otherwise
     * hash = (url + version).hashCode(): if it equals the stored PICTURE_HASH, loadPicture is
     * false; if not, it is true and the new hash is stored.
     */
    private void loadLogo() throws LookupException {
        Object oUrl = values.get(TitleKey.PICTURE_URL);
        if (oUrl != null) {
            String url = oUrl.toString();

            boolean loadPicture = true;
            Long version = (Long) values.get(TitleKey.PICTURE_VERSION);
            Long lastVersion = (Long) values.get(TitleKey.PICTURE_HASH);
            if (version != null) {
                int hash = (url + version).hashCode();
                loadPicture = lastVersion.longValue() != hash;
                if (loadPicture) {
                    // Writes the new hash so the next bind for the same URL and version finds a
                    // match.
                    activity.getDataStore().executeTransaction(PictureHashCallback.create(this, hash));
                }
            }
            // loadPicture is passed as load's third argument, true whenever the URL and version
            // pair is new or has no version.
            WebImageCache.getInstance()
                    .load(url, logoView, loadPicture);
            logoView.setVisibility(View.VISIBLE);
        } else {
            logoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // A click acts only for these four ids; other ids, including the root view's if it is not
        // one of them, are ignored.
        if (vid == R.id.ivDetailLogo ||
                vid == R.id.tvDetailName ||
                vid == R.id.relativeLayoutLogoAndName ||
                vid == R.id.ivDetailFavorite) {
            try {
                long favTime = new Date().getTime();
                // the current favorite state becomes the removed flag, which toggles the favorite
                ContactEntry contactEntry = new ContactEntry(favTime, isFavorite());

                // Example: a favorite entry has deleted false, so the new entry has deleted true
                // and isFavorite then returns false. The icon is not changed here; it changes
                // through bindContent or onFavoriteStatusChangedEvent.
                activity.getUserDataStore().executeTransaction(FavoriteStatusCallback.create(this, contactEntry));
                AppContext.getAppComponent().getFavoritesStore().notifyChanged();

                // Called after the transaction, so its own isFavorite call decides between the add
                // and remove events.
                trackFavoriteChange();
            } catch (LookupException e) {
                // do nothing
            }
        }
    }

    @Subscribe
    public void onFavoriteStatusChangedEvent(SessionStatus status) {
        // Delivered through the EventBus registration made in bind.
        updateFavoriteIcon(status.isActive());
    }

    private void updateFavoriteIcon(final boolean currentlyFavorite) {
        if (currentlyFavorite) {
            favoriteView.setImageResource(R.drawable.ic_indicate_favorite);
        } else {
            favoriteView.setImageResource(R.drawable.ic_indicate_favorite_inactive);
        }
    }

    private boolean isFavorite() throws LookupException {
        ContactEntry contactEntry = (ContactEntry) values.get(TitleKey.FAVORITE_STATUS);
        // Example: an entry with timestamp 0 counts as not favorite even if deleted is false.
        return contactEntry != null && contactEntry.timestamp > 0 && !contactEntry.deleted;
    }

    private void trackFavoriteChange() {
        // try to find name to use for tracker call
        String name;
        try {
            name = values.get(TitleKey.ENTITY_NAME).toString();
        } catch (LookupException e) {
            Log.e("TitlePresenter", "no name given", e);
            return;
        }

        // check favorite, fails silently
        boolean favorite = false;
        try {
            favorite = isFavorite();
        } catch (LookupException e) {
            // do nothing
        }


        // The two events also use different labels, one for the navigation bar button and one for
        // the option button.
        if (favorite) {
            AnalyticsTracker.getInstance().trackEvent(
                    AnalyticsTracker.TrackedEvent.FAVORITE_ADD,
                    "exhibitorDetails_navibarButtonFavorite",
                    "exhibitor_" + name,
                    0);
        } else {
            AnalyticsTracker.getInstance().trackEvent(
                    AnalyticsTracker.TrackedEvent.FAVORITE_REMOVE,
                    "exhibitorDetails_optionButtonFavorite",
                    "exhibitor_" + name,
                    0);
        }
    }
}
