/*
 * Configures a hall-plan page from string extras and decides, when it is shown, which page
 * actually displays it. The setters store the hall name, the marked stand, the split category ids
 * and the where-am-I stand in the extras bundle, and createFragment supplies a HallplanController
 * for a single hall. A missing hall name, or one containing "overview", sends display to an HTML
 * overview file if it exists, and otherwise to the only hall's list or to a list of all halls. The
 * same overview test picks the analytics registration key.
 */
package de.elmenex.messeapp.core.hallplan;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.list.hall.HallListBuilder;
import de.elmenex.messeapp.core.textpage.WebPage;
import de.elmenex.messeapp.core.listitem.HallItemHandler.HallMode;
import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import java.io.File;

import javax.inject.Inject;

public class HallplanFragment extends PageItem {
  private PageComponent pageComponent;

  @Inject
  HallplanFragment(PageComponent pageComponent) {
    this.pageComponent = pageComponent;
  }

  void setHallName(String name) {
    getExtras().putString("hallName", name);
  }

  void setMarkedStandName(String standName) {
    getExtras().putString("markedStandName", standName);
  }

  /**
   * The comma list is split without trimming, so "a, b" stores "a" and " b"; a null argument
   * leaves any earlier array untouched.
   */
  void setCategoryIds(String catTypeIds) {
    if(catTypeIds != null) {
      getExtras().putStringArray("categoryIds", catTypeIds.split(","));
    }
  }

  void setWhereAmIStandName(String standName) {
    if(!AppUtils.isEmpty(standName)) {
      getExtras().putString("whereAmIStandName", standName);
    }
  }

  @Override
  public Fragment createFragment() {
    return new HallplanController();
  }

  @Override
  protected void displayPage(boolean visible) {
    // Overview pages hand display to another PageItem instead of showing this one through the
    // superclass.
    if(isOverviewHall()) {
      runBeforeDisplay(visible);
    } else {
      super.displayPage(visible);
    }
  }

  private void runBeforeDisplay(boolean visible) {
    String overviewPageName = "hallplanOverview.html";

    // The path is plain concatenation, so getFilesPath must end with a separator.
    File overviewPage = new File(AppUtils.getFilesPath() + overviewPageName);
    // The existing file wins; only without it does the number of halls in Realm choose the page.
    if (overviewPage.exists()) {
      String extraParams = buildExtraParams(getExtras().getBundle("extraParams"));
      WebPage page = pageComponent.webPageBuilder().setFilePath(overviewPageName + extraParams)
              .setTitle(getTitle()).build();
      page.setPageId("hallplan");

      loadWith(page, visible);
    } else {
      RealmResults halls = getActivity().getRealm().where(Hall.class).findAll();
      // With exactly one hall, its list opens directly, keyed by its location; zero or several
      // halls fall back to the hall list.
      if (halls.size() == 1) {
        Hall hall = (Hall) ((OrderedRealmCollection) halls).get(0);
        loadWith(pageComponent.listBuilder().setKey(hall.getLocation()).build(), visible);
      } else {
        loadWith(((HallListBuilder) pageComponent.hallListBuilder().setKey(getTitle()))
                .setListType(HallMode.HALLPLAN).buildHallList(), visible);
      }
    }
  }

  private String buildExtraParams(Bundle extraParams) {
    String params;

    if (extraParams == null) {
      params = "";
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append("?");
      for (String key : extraParams.keySet()) {
        sb.append(key);
        sb.append("=");
        sb.append(extraParams.getString(key));
        sb.append("&");
      }
      // Drops the trailing "&", so {a=1, b=2} gives "?a=1&b=2", in keySet order; an empty bundle
      // drops the lone "?" and yields "".
      params = sb.substring(0, sb.length() - 1);
    }

    return params;
  }

  private void loadWith(PageItem page, boolean visible) {
    if (visible) {
      page.show();
    } else {
      page.hide();
    }
  }

  private boolean isOverviewHall() {
    String hallName = getExtras().getString("hallName");
    // Matches "overview" or "Overview" anywhere in the name, so "HallOverview2" counts as an
    // overview.
    return hallName == null || hallName.matches(".*[Oo]verview.*");
  }

  @Override
  public String getTitle() {
    return AppUtils.isEmpty(super.getTitle()) ? AppUtils.getString(R.string.tab_hall) : super.getTitle();
  }

  @Override
  protected String getRegistrationKey() {
    if (isOverviewHall()) {
      return TrackedPath.HALLPLAN_OVERVIEW.toString();
    } else {
      // The per-hall key is the tracked-path prefix concatenated with the hall name.
      return TrackedPath.HALLPLAN_HALL + getExtras().getString("hallName");
    }
  }
}
