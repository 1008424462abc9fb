/*
 * Binds news rows and handles taps on them. A tap on the favorite view runs NewsFavoriteCallback
 * on the repository's cache realm. Any other tap first marks the item read in a transaction on
 * that realm and then opens it by source type: YouTube and Vimeo go to an external app, RSS goes
 * to the RSS page, and all others go to the news page by id. Binding reads the item's cache entry
 * to set bold text for unread items and to set the favorite icon.
 */
package de.elmenex.messeapp.core.listitem;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateFormatter;

import io.realm.Realm;

import java.util.Locale;

public class NewsItemHandler {

	@SuppressWarnings("unused")
	private final static String TAG = NewsItemHandler.class.getSimpleName();

	/**
	 * Package-private so NewsFavoriteCallback can read the cache entry through the handler.
	 */
	NewsItemRepository repository;

	private PageComponent navigator;

	public NewsItemHandler(PageComponent navigator, NewsItemRepository repository) {
		this.navigator = navigator;
		this.repository = repository;
	}

	public void onClick(View view, EventRecord item) {
		if(view.getId() == R.id.favorite) {
			repository.getCacheRealm().executeTransaction(NewsFavoriteCallback.create(this, item));
		} else {
			// mark the item as read
			repository.getCacheRealm().executeTransaction(ItemViewTransaction.create(this, item));
			NewsSource.SourceType type = item.getSource().getType();

			if (type == NewsSource.SourceType.YOUTUBE){
				openMedia(item, "youtube");
			}else if (type == NewsSource.SourceType.VIMEO) {
				openMedia(item, "vimeo");
			} else if(type == NewsSource.SourceType.RSS) {
				// The share button on the RSS page appears only when QR codes and guest access are
				// both enabled.
				boolean showBarcode = AppConfig.getCurrent().showQrCode && AppConfig.getCurrent().allowGuest;
				// Only links starting with http need the network; for any other URL, or a null
				// URL, the page opens even when offline.
				boolean isWebURL = item.getUrl() != null && item.getUrl().startsWith("http");
				if (isWebURL && !AppUtils.isNetworkAvailable()) {
					AppUtils.showToast(R.string.cannot_display_online_content, Toast.LENGTH_LONG);
				} else {
					navigator.rssPage().forItem(item).showShareButton(showBarcode).build().open();
				}
			} else {
				navigator.newsPage().setId(item.getId()).build().open();
			}
		}
	}

	/**
	 * Body of ItemViewTransaction: marks the item's cache entry as read, inside the transaction on
	 * the given realm.
	 */
	void executeItemView(EventRecord item, Realm realm) {
		repository.getCacheEntry(item).setRead(true);
	}

	private void openMedia(EventRecord item, String videoPortal) {

		// Without a URL there is nothing to launch, so neither the intent is started nor the
		// analytics screen is sent.
		if (item.getUrl() == null) return;

		// open the video in an external app
		Intent urlIntent = new Intent(Intent.ACTION_VIEW);
		urlIntent.setData(Uri.parse(item.getUrl()));

		urlIntent.setFlags(
			Intent.FLAG_ACTIVITY_CLEAR_TOP  |
			Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// The portal name and the item title fill the tracking template. Locale.US keeps any
		// locale-sensitive formatting independent of the device locale.
		String path = String.format(Locale.US,
			AnalyticsTracker.TrackedPath.NEWS_ITEM_TEMPLATE.toString(), videoPortal, item.getTitle()
		);

		// The screen is tracked before launching, so it is counted even if no app can handle the
		// intent.
		AnalyticsTracker.getInstance().trackScreen(path, null);
		try {
			AppUtils.startActivity(urlIntent);
		} catch (ActivityNotFoundException e) {
			String message = AppUtils.getString(R.string.error_loading_player);
			AppUtils.showToast(message);
		}
	}

	public int getLayoutResId() {
		return R.layout.default_item_with_logo;
	}

	public void bindView(View convertView, EventRecord item) {
		TextView subtitle = (TextView) convertView.findViewById(R.id.listitem_subtitle);
		TextView title = (TextView) convertView.findViewById(R.id.listitem_title);

		ImageView logo = (ImageView) convertView.findViewById(R.id.listitem_logo);

		AppConfig config = AppConfig.getCurrent();

		/* subtitle */
		String subtitleText = DateFormatter.formatDateTime(item.getDate(), config.titleStyle, config.subtitleStyle);
		StringBuilder builder = new StringBuilder(subtitleText);

		CatalogEntry related = item.getExhibitor();
		if(related != null) {
			// The separator is added only after non-empty date text, so an item whose date text is
			// empty shows just the exhibitor name.
			if(!subtitleText.isEmpty()) {
				builder.append(" / ");
			}
			builder.append(related.getName());
		}

		subtitle.setText(builder);

		/* title */
		title.setText(item.getTitle());
		// The cache entry is looked up once and used for both the read style and the favorite
		// icon.
		RelationRecord relation = repository.getCacheEntry(item);
		if (relation.isRead()) {
			title.setTypeface(null, Typeface.NORMAL);
			subtitle.setTypeface(null, Typeface.NORMAL);
		} else {
			title.setTypeface(null, Typeface.BOLD);
			subtitle.setTypeface(null, Typeface.BOLD);
		}

		/* logo */
		if(AppUtils.isEmpty(item.getImageUrl())) {
			logo.setVisibility(View.GONE);
		} else {
			logo.setVisibility(View.VISIBLE);
			Picasso.with(AppContext.getInstance().getContext()).load(item.getImageUrl()).into(logo);
		}

		ImageView favoriteImageView = (ImageView) convertView.findViewById(R.id.favorite_image);

		// Hidden when favorites are flagged in the config or offline use is not allowed; otherwise
		// the icon reflects the entry's pending flag.
		if(config.showFavorites || !config.allowOffline) {
			favoriteImageView.setVisibility(View.GONE);
		} else {
			favoriteImageView.setImageResource(
			relation.isPending()
				? R.drawable.ic_icon_favorites_selected
				: R.drawable.ic_icon_favorites_unselected);
		}
	}
}
