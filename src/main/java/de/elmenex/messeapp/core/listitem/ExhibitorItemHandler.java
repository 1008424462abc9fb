/*
 * Binds exhibitor rows and turns taps into navigation, for catalog entries and for stand bindings
 * that link an exhibitor to a stand. The ViewMode set with setMode, DETAIL by default, decides
 * whether a tap opens the exhibitor page or a hall plan that marks the stand or shows it as the
 * stand one is at. A tap on the favorite view runs ExhibitorFavoriteCallback on the repository's
 * ref realm instead. Binding fills in the name, the first stand, the logo and the favorite icon,
 * and a background task fills in up to four indicator mini icons.
 */
package de.elmenex.messeapp.core.listitem;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorItemHandler {

	@SuppressWarnings("unused")
	private final static String TAG = ExhibitorItemHandler.class.getSimpleName();
	
	/**
	 * Exhibitors can be shown in interfaces in different ways...
	 */
	public enum ViewMode {
		DETAIL, // showing the exhibitor detail page
		HALLPLAN, // showing an exhibitor on a hallplan
		WHEREAMI // showing the stand one is at on a hallplan
	}
	
	/**
	 * Package-private so ExhibitorFavoriteCallback can look up the relation record through the
	 * handler.
	 */
	ExhibitorRepository repository;

	private PageComponent navigator;

	/**
	 * Starts as DETAIL and is read on every click; it does not affect binding.
	 */
	private ViewMode mode;
	
	public ExhibitorItemHandler(PageComponent navigator, ExhibitorRepository repository) {
		this.navigator = navigator;
		this.repository = repository;
		this.mode = ViewMode.DETAIL;
	}

	public void setMode(ViewMode mode) {
		this.mode = mode;
	}

	/**
	 * Stand-binding rows navigate in all three modes. HALLPLAN marks the bound stand on its hall
	 * plan, while WHEREAMI shows it as the stand one is at.
	 */
	public void onClick(View view, StandBinding item) {
		switch(mode) {
			case DETAIL:
				navigator.exhibitorPage().setExhibitorId(item.getExhibitor().getId()).build().open();
				break;

			case HALLPLAN:
				navigator.hallplanPage().withHallName(item.getStand().getHall().getHallplanId()).withMarkedStandName(item.getStand().getNumber()).build().open();
				break;

			case WHEREAMI:
				navigator.hallplanPage().withHallName(item.getStand().getHall().getHallplanId()).withWhereAmIStandName(item.getStand().getNumber()).build().open();
				break;
		}
	}

	public void onClick(View view, CatalogEntry item) {
		if(view.getId() == R.id.favorite) {
			repository.getRefRealm().executeTransaction(ExhibitorFavoriteCallback.create(this, item));
		} else {
			// For catalog entries, only DETAIL and HALLPLAN lead anywhere, and any other mode
			// leaves the tap without effect. If the entry has no stand bindings, HALLPLAN opens
			// nothing.
			switch(mode) {
				case DETAIL:
					navigator.exhibitorPage().setExhibitorId(item.getId()).build().open();
					break;

				case HALLPLAN:
					Stand stand = findStand(item);
					if(stand != null) {
						navigator.hallplanPage().withHallName(stand.getHall().getHallplanId()).withMarkedStandName(stand.getNumber()).build().open();
					}
					break;
			}
		}
	}

	/**
	 * Prefers the binding marked as main stand and falls back to the first binding; with no
	 * bindings it returns null. For bindings [B0, B1 main] it returns B1's stand; for [B0, B1]
	 * with no main stand it returns B0's.
	 */
	private Stand findStand(CatalogEntry item) {
		Stand stand = null;
		RealmList<StandBinding> bindings = item.getStandBindings();
		if(!bindings.isEmpty()) {
			// blockingFirst(null) returns null instead of throwing when the predicate lets no
			// binding through.
			StandBinding binding = (StandBinding) io.reactivex.Observable.fromIterable(bindings)
				.filter(HasStandPredicate.getInstance())
				.blockingFirst(null);
			if(binding == null) {
				binding = bindings.get(0);
			}
			stand = binding.getStand();
		}
		return stand;
	}

	public int getLayoutResId() {
		return R.layout.item_exhibitor;
	}

	/**
	 * bindExhibitor runs first; the hall text is then overwritten with this binding's own stand
	 * name, and the favorite and indicator views are hidden. In the reverse order, bindExhibitor
	 * would replace the hall text with the first binding's stand.
	 */
	public void bindStand(View convertView, StandBinding item) {
		bindExhibitor(convertView, item.getExhibitor());

		/* set the hall */
		TextView hall = (TextView) convertView.findViewById(R.id.listitem_hall);
		hall.setText(item.getStand().getName());

		View view = convertView.findViewById(R.id.favorite);
		view.setVisibility(View.GONE);

		view = convertView.findViewById(R.id.linearLayoutExhibitorFavIcons);
		view.setVisibility(View.GONE);
	}

	public void bindExhibitor(View convertView, CatalogEntry item) {
		List<StandBinding> bindings = item.getStandBindings();

		/* set the exhibitor name */
		TextView name = (TextView) convertView.findViewById(R.id.listitem_name);
		name.setText(item.getName());

		// The else branch resets the default color because the row may be recycled.
		if(item.highlighted) {
			name.setTextColor(AppUtils.getColor(R.color.colorPrimary));
		} else {
			name.setTextColor(AppUtils.getColor(R.color.default_text_color));
		}

		/* set the hall */
		TextView hall = (TextView) convertView.findViewById(R.id.listitem_hall);
		// Only the first binding's stand is named, and extra bindings add an ellipsis, so stand
		// "A12" with three bindings shows "A12, ...". With no bindings the hall line is hidden.
		if(bindings.size() > 0) {
			hall.setVisibility(View.VISIBLE);
			Stand stand = bindings.get(0).getStand();
			if(stand == null) {
				Log.e(TAG, "stand is null");
				hall.setText("");
			} else {
				String text = stand.getName();
				if(bindings.size() > 1) {
					text = text + ", ...";
				}
				hall.setText(text);
			}
		} else {
			hall.setVisibility(View.GONE);
		}

		ImageView imageView = (ImageView) convertView.findViewById(R.id.ivListlLogo);

		// NONE hides the logo and LOGO loads it; any other sync mode leaves the image view as it
		// was.
		switch(AppConfig.getCurrent().syncMode) {
			case NONE:
				imageView.setVisibility(View.GONE);
				break;

			case LOGO: {
				loadLogo(imageView, item);
				break;
			}
		}
		bindMiniIcons(convertView, item);
		bindFavorite(convertView, item);
	}

	private void loadLogo(ImageView imageView, CatalogEntry item) {
		if(item.getLogoUrl() != null) {
			Picasso.with(AppContext.getInstance().getContext()).load(item.getLogoUrl()).into(imageView);
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}
	}

	/**
	 * Indicators are read on a worker thread and applied in onPostExecute on the UI thread. The
	 * task looks the exhibitor up again by its id rather than using the passed entry object.
	 */
	private void bindMiniIcons(View convertView, CatalogEntry item) {
		final String exhibitorId = item.getId();

		new AsyncTask<Void, Void, Void>() {

			List<IndicatorType> indicators = new ArrayList<>();
			List<Integer> miniIconIds = new ArrayList<>();

			@Override
			protected Void doInBackground(Void... params) {
				// The task opens its own repository on the worker thread and closes it in finally,
				// even when a lookup throws.
				ExhibitorRepository repository = ExhibitorRepository.builder().build();
				try {
					CatalogEntry exhibitor = repository.getById(exhibitorId);
					RelationRecord ref = repository.getRefOf(exhibitor);

					// Collect the indicators that should be shown
					if(exhibitor.hasNews()) {
						indicators.add(IndicatorType.NEWS);
					}
					if(ref.getNote() != null) {
						indicators.add(IndicatorType.NOTES);
					}
					if(ref.getAppointmentCount() > 0) {
						indicators.add(IndicatorType.APPOINTMENT);
					}
					if(exhibitor.getPremiumLevel() >= 3){
						indicators.add(IndicatorType.PREMIUM);
					}

					// At most four indicators can be collected. With fewer than four, they fill
					// ivMini4, ivMini5 and ivMini6 first, then ivMini1 to ivMini3. With four, the
					// order is ivMini1, ivMini2, ivMini4, ivMini5, ivMini6, ivMini3.
					if(indicators.size() < 4 ) {
						miniIconIds.add(R.id.ivMini4);
						miniIconIds.add(R.id.ivMini5);
						miniIconIds.add(R.id.ivMini6);
						miniIconIds.add(R.id.ivMini1);
						miniIconIds.add(R.id.ivMini2);
						miniIconIds.add(R.id.ivMini3);
					} else if(indicators.size() == 4) {
						miniIconIds.add(R.id.ivMini1);
						miniIconIds.add(R.id.ivMini2);
						miniIconIds.add(R.id.ivMini4);
						miniIconIds.add(R.id.ivMini5);
						miniIconIds.add(R.id.ivMini6);
						miniIconIds.add(R.id.ivMini3);
					}else {
						miniIconIds.add(R.id.ivMini1);
						miniIconIds.add(R.id.ivMini2);
						miniIconIds.add(R.id.ivMini4);
						miniIconIds.add(R.id.ivMini5);
						miniIconIds.add(R.id.ivMini6);
						miniIconIds.add(R.id.ivMini3);
					}
				} finally {
					repository.close();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Each slot, in the chosen order, takes the indicator at the same position or is
				// hidden. With only NEWS and NOTES, ivMini4 shows news, ivMini5 shows notes, and
				// the other four slots are hidden.
				for (int i = 0; i < miniIconIds.size(); i++) {
					ImageView view = (ImageView) convertView.findViewById(miniIconIds.get(i));
					if(indicators.size() > i) {
						view.setVisibility(View.VISIBLE);
						view.setImageResource(indicators.get(i).iconRes);
					} else {
						view.setVisibility(View.GONE);
					}
				}
			}
		}.execute();
	}
	
	/**
	 * Hidden when favorites are flagged in the config; otherwise the icon shows whether the
	 * exhibitor's relation record is pending.
	 */
	private void bindFavorite(View convertView, CatalogEntry item) {
		/* favorite */
		ImageView favoriteView = (ImageView) convertView.findViewById(R.id.favorite);

		AppConfig config = AppConfig.getCurrent();
		if(config.showFavorites) {
			favoriteView.setVisibility(View.GONE);
		} else {
			favoriteView.setImageResource(
			repository.getRefOf(item).isPending()
				? R.drawable.ic_icon_favorites_selected
				: R.drawable.ic_icon_favorites_unselected);
		}
	}
	
	private enum IndicatorType {
		NEWS(R.drawable.ic_indicate_news),
		APPOINTMENT(R.drawable.ic_indicate_meetingrequest),
		FAVORITE(R.drawable.ic_indicate_favorite),
		NOTES(R.drawable.ic_indicate_notes),
		PREMIUM(R.drawable.ic_indicate_premium);

		public final int iconRes;

		IndicatorType(int iconId) {
			this.iconRes = iconId;
		}
	}
}
