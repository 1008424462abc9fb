/*
 * Carries a marked stand's name into a click handler: create stores the controller and name, and
 * each click calls the controller's onMarkedStandClick with that name and the clicked view.
 */
package de.elmenex.messeapp.core.hallplan;

import android.view.View;

@SuppressWarnings("ConstantConditions")
final class MarkedStandClickListener implements View.OnClickListener {

  private final HallplanController controller;
  private final String name;

  private MarkedStandClickListener(HallplanController controller, final String name) {
    this.controller = controller;
    this.name = name;
  }

  public static View.OnClickListener create(HallplanController controller, String markedStandName) {
    return new MarkedStandClickListener(controller, markedStandName);
  }

  @Override
  public void onClick(View v) {
    controller.onMarkedStandClick(name, v);
	}
}
