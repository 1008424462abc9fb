package de.elmenex.messeapp.core.hallplan;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.exhibitorlist.ExhibitorListBuilder;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.listitem.ExhibitorItemHandler.ViewMode;
import de.elmenex.messeapp.core.tools.AppUtils;

/**
 * Builds the "Where am I?" page of the hall plan overview: the exhibitor list in where-am-I view
 * mode, so that choosing the exhibitor whose stand one is at opens that hall's plan with the
 * stand marked as where-am-I.
 */
public class WhereAmIPageBuilder {
  private final ExhibitorListBuilder listBuilder;

  public WhereAmIPageBuilder(ExhibitorListBuilder listBuilder) {
    this.listBuilder = listBuilder;
  }

  public PageItem create() {
    listBuilder.setViewMode(ViewMode.WHEREAMI);
    listBuilder.setKey(AppUtils.getString(R.string.menu_whereami));
    return listBuilder.buildExhibitorList();
  }
}
