/*
 * Ties a Stand and a raw, untyped List to a click handler: create stores them with the controller,
 * and each click passes the stand, the list and the clicked view to onStandListClick.
 */
package de.elmenex.messeapp.core.hallplan;

import android.view.View;

import de.elmenex.messeapp.core.realm.exhibition.Stand;

final class StandListClickListener implements View.OnClickListener {

	private final HallplanController controller;
	private final Stand stand;
  private final java.util.List list;

  private StandListClickListener(HallplanController controller, final Stand stand, java.util.List list) {
		this.controller = controller;
		this.stand = stand;
    this.list = list;
	}

  public static View.OnClickListener create(HallplanController controller, Stand stand, java.util.List list) {
		return new StandListClickListener(controller, stand, list);
	}

	@Override
	public void onClick(View v) {
		controller.onStandListClick(stand, list, v);
	}
}
