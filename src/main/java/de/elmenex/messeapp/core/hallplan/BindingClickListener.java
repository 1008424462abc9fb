/*
 * Binds one Item to a click handler: create wraps the controller and item, and each click forwards
 * that item plus the clicked view to the controller's onBindingClick.
 */
package de.elmenex.messeapp.core.hallplan;

import android.view.View;

import de.elmenex.messeapp.core.realm.event.Item;

final class BindingClickListener implements View.OnClickListener {

	private final HallplanController controller;
	private final Item item;

  private BindingClickListener(HallplanController controller, final Item item) {
		this.controller = controller;
    this.item = item;
	}

	public static View.OnClickListener create(HallplanController controller, Item item) {
		return new BindingClickListener(controller, item);
	}

	@Override
	public void onClick(View v) {
		controller.onBindingClick(item, v);
	}
}
