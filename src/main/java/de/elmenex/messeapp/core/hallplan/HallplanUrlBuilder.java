/*
 * Builds a hall-plan URL by appending a target hall, a banner flag and an optional markedstands
 * JSON array. buildUrl resets the url and markedStands fields, then appendMarkedStands gathers up
 * to four entries in fixed order: the selected stand, the where-am-I stand, the favorite
 * exhibitors' stands from Realm, and the stands in the given categories. Each entry is a JSON
 * object whose stands value is a flat comma list of hall,stand pairs. Because per-call state lives
 * in fields, calls on one instance must not overlap.
 */
package de.elmenex.messeapp.core.hallplan;

import android.util.Log;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.realm.exhibition.StandRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.FeatureToggles;

import io.realm.RealmResults;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("ConstantConditions")
public class HallplanUrlBuilder {
	private static final String TAG = HallplanUrlBuilder.class.getSimpleName();

	private String url;
	private String markedStands;
  private boolean hasMarkedStand;

	private void reset() {
    hasMarkedStand = false;
    url = "";
    markedStands = null;
  }

  public String buildUrl(String baseUrl, String hallKey, String markedStandName,
                         String whereAmIStandName, Set<String> categoryIds, FeatureToggles configFlags) {
    reset();

    // Parameters are appended with "&", so baseUrl must already carry a query part.
    url = baseUrl + "&target=" + hallKey;

    if (configFlags.hasValue(FeatureToggles.Toggle.HALLPLAN_HIDE_BANNER, FeatureToggles.Value.ON)) {
      url += "&hideBanner=true";
    } else {
      // When the banner toggle is not ON, the current AppConfig's debugEnabled value is written as
      // its string form.
      url += "&useBannerInStands=" + AppConfig.getCurrent().debugEnabled;
    }

    appendMarkedStands(hallKey, markedStandName, whereAmIStandName, categoryIds);

	  return url;
  }

  private void appendMarkedStands(String hallKey, String markedStandName, String whereAmIStandName, Set<String> categoryIds) {
    List<String> standParams = new LinkedList<>();
    String standParam = buildSelectedEntry(hallKey, markedStandName);
    if(standParam != null) {
      standParams.add(standParam);
    }
    standParam = buildWhereAmIEntry(hallKey, whereAmIStandName);
    if(standParam != null) {
      standParams.add(standParam);
    }
    standParam = buildFavoriteEntry();
    if(standParam != null) {
      standParams.add(standParam);
    }
    standParam = buildGroupEntry(categoryIds);
    if(standParam != null) {
      standParams.add(standParam);
    }

    // Nothing is appended when all four builders return null; for example, only stand "A12"
    // selected in hall "H1" gives &markedstands=[{"stands":"H1,A12","markType":"selected"}].
    if(!standParams.isEmpty()) {
      markedStands = "&markedstands=[";
      for (String standString : standParams) {
        appendMarkedStand(standString);
      }

      markedStands += "]";
      url += markedStands;
    }
  }

  private void appendMarkedStand(String markedStand) {
    if(markedStand != null) {
      // hasMarkedStand turns true after the first entry, so commas go only between entries: X then
      // Y gives [X,Y].
      if(hasMarkedStand) markedStands += ",";
      markedStands += markedStand;
      hasMarkedStand = true;
    }
  }

  private String buildGroupEntry(Set<String> categoryIds) {
    String allStands = collectStandNames(categoryIds);
    return !AppUtils.isEmpty(allStands) ? buildStandJson(allStands, "group") : null;
  }

  public String collectStandNames(Set<String> categoryIds) {
    String result = null;

    // categoryIds must be non-null; an empty set returns null without opening a repository.
    if(!categoryIds.isEmpty()) {
      try {
        StandRepository standRepository = StandRepository.builder().build();

        try {
          // The query follows standBindings.exhibitor.categoryBindings.category.categoryId,
          // selecting stands whose exhibitors carry any of the given category ids.
          RealmResults<Stand> stands = standRepository.getRealm().where(Stand.class)
                  .in(RealmCategoryHelper.joinWithDots("standBindings", "exhibitor",
                  "categoryBindings", "category", "categoryId"), categoryIds.toArray(new String[categoryIds.size()]))
                  .findAll();

          // entries are "hall,stand" pairs, hall names reduced to alphanumerics
          result = "";
          for (Stand stand : stands) {
            String sField = stand.getHall().getName();
            sField = sField == null ? "_" : sField;
            // For example, hall "Halle 3.1" becomes "Halle_3_1", so the pair added is
            // ",Halle_3_1,B04"; a null hall name becomes "_".
            sField = sField.replaceAll("[^A-Za-z0-9]", "_");

            result += "," + sField + "," + stand.getNumber();
          }
          // Strips the leading comma; if no stands matched, result stays "" and is then turned
          // into null.
          if (!"".equals(result)) {
            result = result.substring(1);
          }
          if (AppUtils.isEmpty(result)) {
            result = null;
          }
        } finally {
          if (standRepository != null) {
            standRepository.close();
          }
        }
      } catch (Exception e) {
        Log.e(TAG, "faild to build stand list", e);
        result = null;
      }
    }

    return result;
  }

  private String buildStandJson(String stands, String markType) {
    // Builds the JSON text by concatenation, so ("H1,A12", "group") gives
    // {"stands":"H1,A12","markType":"group"}.
    return stands != null ? "{\"stands\":\"" + stands + "\",\"markType\":\"" + markType + "\"}" : null;
  }

	private String buildSelectedEntry(String hallKey, String markedStandName) {
		return markedStandName != null ? buildStandJson(hallKey + "," + markedStandName, "selected") : null;
	}

  private String buildWhereAmIEntry(String hallKey, String whereAmIStandName) {
    // Uses the same hall,stand pairing as the selected entry, marked "whereami".
    return whereAmIStandName != null ? buildStandJson(hallKey + "," + whereAmIStandName, "whereami") : null;
  }

  public String buildFavoriteEntry() {
    String allStands = collectFavoriteStandNames();
    return !AppUtils.isEmpty(allStands) ? buildStandJson(allStands, "favorite") : null;
  }

  public String collectFavoriteStandNames() {
		String result = null;

		try {
      ExhibitorRepository exhibitorRepository = ExhibitorRepository.builder().build();

      try {
        // Favorite type ids come from the reference Realm, while exhibitors are loaded from the
        // main Realm by realmId.
        String[] exhibitorCatIds = RealmCategoryHelper
                .getFavoriteTypeIds(exhibitorRepository.getRefRealm(), UserContentType.EXHIBITOR);

        List<CatalogEntry> exhibitors = Collections.emptyList();
        // Without favorite ids the query is skipped, and the empty list leaves result as "", which
        // later becomes null.
        if (exhibitorCatIds.length > 0) {
          exhibitors = exhibitorRepository.getRealm().where(CatalogEntry.class)
                  .in("realmId", exhibitorCatIds).findAll();
        }

        result = "";
        for(CatalogEntry exhibitor : exhibitors) {
          // Each favorite exhibitor adds one hall,stand pair per stand binding, so a stand shared
          // by two favorites appears twice.
          for(StandBinding standBinding : exhibitor.getStandBindings()) {
            Stand stand = standBinding.getStand();
            String sField = stand.getHall().getName();
            sField = sField == null ? "_" : sField;
						sField = sField.replaceAll("[^A-Za-z0-9]", "_");

						result += "," + sField + "," + stand.getNumber();
					}
				}
        if (!"".equals(result)) {
          result = result.substring(1);
        }
        if (AppUtils.isEmpty(result)) {
          result = null;
        }
      } finally {
        if (exhibitorRepository != null) {
          exhibitorRepository.close();
        }
      }
		} catch (Exception e) {
			Log.e(TAG, "failed to get favorites", e);
			result = null;
		}

		return result;
	}
}
