/*
 * Ties a Stand and a raw Set to a click handler: create stores them alongside the controller, and
 * each click forwards the stand, the set and the clicked view to the controller's onStandSetClick.
 */
package de.elmenex.messeapp.core.hallplan;

import android.view.View;

import de.elmenex.messeapp.core.realm.exhibition.Stand;

import java.util.Set;

final class StandSetClickListener implements View.OnClickListener {

  private final HallplanController controller;
  private final Stand stand;
  private final Set set;

  private StandSetClickListener(HallplanController controller,
                                Stand stand, Set set) {
    this.controller = controller;
    this.stand = stand;
    this.set = set;
  }

  public static View.OnClickListener create(HallplanController controller,
      Stand stand, Set set) {
    return new StandSetClickListener(controller, stand, set);
  }

  @Override
  public void onClick(View v) {
    controller.onStandSetClick(stand, set, v);
  }
}
